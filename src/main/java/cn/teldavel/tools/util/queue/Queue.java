package cn.teldavel.tools.util.queue;

/**
 * 队列处理的抽象类
 */
public abstract class Queue<E> implements QueueMBean, IQueue<E> {
	
	/** 最大队列数量 */
	protected int queueSize;
	
	/** 数据过期时间（单位：秒） */
	protected long dataTimeout;
	
	/** 读队列检查时间间隔（单位：秒） */
	protected long checkReadInterval;

	@Override
	public abstract int getCurrentSize();

	
	/**
	 * @return 数据过期时间（单位：秒）
	 */
	public long getDataTimeout() {
		return dataTimeout;
	}

	/**
	 * @param dataTimeout 数据过期时间（单位：秒）
	 */
	public void setDataTimeout(long dataTimeout) {
		this.dataTimeout = dataTimeout;
	}

	
	/**
	 * @return 最大队列数量
	 */
	public int getQueueSize() {
		return queueSize;
	}

	/**
	 * @param queueSize 最大队列数量
	 */
	public void setQueueSize(int queueSize) {
		this.queueSize = queueSize;
	}

	/**
	 * @return 读队列检查时间间隔（单位：秒）
	 */
	public long getCheckReadInterval() {
		return checkReadInterval;
	}

	/**
	 * @param checkReadInterval 读队列检查时间间隔（单位：秒）
	 */
	public void setCheckReadInterval(long checkReadInterval) {
		this.checkReadInterval = checkReadInterval;
	}

}
