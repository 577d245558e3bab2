package cn.teldavel.tools.util.queue;

public interface IQueue<E> {


	public void addData(E data) throws Exception;

	/**
	 * 读取一个要处理的数据
	 * @return
	 * @throws Exception
	 */
	public E getData() throws Exception;
	
	/**
	 * 加上队列事件监听器
	 * @param listener
	 */
	public void addListener(QueueListener<E> listener);

	/**
	 * 初始化队列
	 * @throws Exception
	 */
	public void initialize() throws Exception;

	/**
	 * 启动队列
	 * @throws Exception
	 */
	public void startup() throws Exception;

	/**
	 * 停止队列
	 * @throws Exception
	 */
	public void stop() throws Exception;
}
