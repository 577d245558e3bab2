/*
 * Binds one queue to a set of handlers and runs each handler on its own HandlerThread, which
 * repeatedly pulls items from the shared queue and passes them to that handler. The queue and the
 * handlers must be set before initialize, which creates one thread per handler; a handler added
 * later gets no thread. startup starts the threads and stop kills them.
 */
package cn.teldavel.tools.util.queue;

import cn.teldavel.tools.util.WatchThread;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultQueueHandlerManager<E> implements QueueHandlerManager<E> {

	private Logger log = LoggerFactory.getLogger(DefaultQueueHandlerManager.class);
	
	private IQueue<E> queue;
	private List<QueueHandler<E>> handlers;
	private List<HandlerThread> threads;
	
	public DefaultQueueHandlerManager() {
		handlers = new LinkedList<QueueHandler<E>>();
		threads = new LinkedList<HandlerThread>();
	}

	@Override
	public void setQueue(IQueue<E> queue) {
		this.queue = queue;
	}

	@Override
	public void addQueueHandler(QueueHandler<E> handler) {
		this.handlers.add(handler);
	}
	
	@Override
	public void addQueueHandlers(List<? extends QueueHandler<E>> handlers) {
		this.handlers.addAll(handlers);
	}
	

	@Override
	public void initialize() throws Exception {
		for(QueueHandler<E> handler : handlers) {
			HandlerThread thread = new HandlerThread(handler);
			threads.add(thread);	
		}
	}

	@Override
	public void startup() throws Exception {
		for(WatchThread thread : threads) {
			thread.start();
		}		
	}

	@Override
	public void stop() throws Exception {
		for(WatchThread thread : threads) {
			thread.kill();
		}
	}
	
	class HandlerThread extends WatchThread {
		private QueueHandler<E> handler;

		public HandlerThread(QueueHandler<E> handler) {
			super("[DefaultQueueHandlerManager:HandlerThread]");
			this.handler = handler;
		}

		/**
		 * A null item means the queue wait timed out, so the handler is skipped. Errors from the
		 * queue or the handler are logged rather than thrown out of doRun.
		 */
		public void doRun() throws Exception {
			try {
				E data = queue.getData();
				if (data == null) {
					return;
				}
				handler.handle(data);
			} catch (Exception ex) {
				log.error("处理队列中的数据时出现错误。", ex);
			}
		}
	}

}
