package cn.teldavel.tools.util.queue;

/**
 * 队列MBean
 *
 */
public interface QueueMBean {
	
	
	/**
	 * @param queueSize 最大队列数量
	 */
	public void setQueueSize(int queueSize);
	
	/**
	 * @return 最大队列数量
	 */
	public int getQueueSize();


	/**
	 * @param dataTimeout 数据过期时间（单位：秒）
	 */
	public void setDataTimeout(long dataTimeout);

	/**
	 * @return 数据过期时间（单位：秒）
	 */
	public long getDataTimeout();
	
	/**
	 * @return 读队列检查时间间隔（单位：秒）
	 */
	public long getCheckReadInterval();

	/**
	 * @param checkReadInterval 读队列检查时间间隔（单位：秒）
	 */
	public void setCheckReadInterval(long checkReadInterval); 

	/**
	 * @return 当前队列数量
	 */
	public int getCurrentSize();
	

}
