/*
 * Lifecycle contract: set the queue and add handlers, then call initialize, startup, and finally
 * stop, in that order.
 */
package cn.teldavel.tools.util.queue;

import java.util.List;

public interface QueueHandlerManager<E> {

	public void setQueue(IQueue<E> queue);
	
	public void addQueueHandler(QueueHandler<E> handler);
	
	public void addQueueHandlers(List<? extends QueueHandler<E>> handlers);
	
	public void initialize() throws Exception;

	public void startup() throws Exception;

	public void stop() throws Exception;
}
