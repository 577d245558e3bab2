/*
 * Processes one item taken from a queue; DefaultQueueHandlerManager logs any exception it throws.
 */
package cn.teldavel.tools.util.queue;

public interface QueueHandler<E> {

	public void handle(E data) throws Exception;
}
