package cn.teldavel.tools.util.queue;

/**
 * 队列事件
 *
 */
public interface QueueListener<E> {

	/**
	 * 触发消息过期事件
	 * @param message
	 */
	public void onTimeout(E message);

	/**
	 * 触发队列为空事件
	 */
	public void onQueueEmpty();
}
