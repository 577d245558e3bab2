/*
 * Bounded FIFO queue: addData appends a DataHolder under the dataQueue lock and releases one
 * semaphore permit, and getData waits up to checkReadInterval seconds for a permit before removing
 * the head. A CheckThread purges entries older than dataTimeout seconds and fires timeout events
 * to the listeners. initialize must run before startup, addData or getData, because it creates the
 * semaphore and the thread.
 */
package cn.teldavel.tools.util.queue;

import cn.teldavel.tools.util.WatchThread;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 一般队列
 */
public class BaseQueue<E> extends Queue<E> {

	/** 队列事件监听器列表 */
	protected List<QueueListener<E>> listeners;
	
	/** 队列中数据的列表 */
	protected List<DataHolder<E>> dataQueue;

	/**
	 * Holds one permit per added entry, so readers block until something is added.
	 */
	protected Semaphore semData;
	protected CheckThread checkThread;

	protected boolean isStopped = false;

	public BaseQueue() {
		// Defaults: at most 1024 entries, expiry after 300 seconds, and a reader wait of 5
		// seconds.
		this.queueSize = 1024;
		this.dataTimeout = 300;
		this.checkReadInterval = 5;
		this.dataQueue = new LinkedList<DataHolder<E>>();
		this.listeners = new LinkedList<QueueListener<E>>();
	}

	@Override
	public void initialize() throws Exception {
		// Starts with zero permits, so getData waits until the first addData.
		semData = new Semaphore(0);
		checkThread = new CheckThread();
	}

	@Override
	public void startup() throws Exception {
		checkThread.start();
	}

	@Override
	public void stop() throws Exception {
		isStopped = true;
		checkThread.kill();
	}

	@Override
	public void addData(E data) throws Exception {
		if (isStopped) {
			throw new Exception("队列已经停止，不再处理消息!");
		}
		synchronized (dataQueue) {
			// The capacity check and the add share one lock, so concurrent adders cannot push the
			// size past queueSize.
			if (dataQueue.size() >= queueSize) {
				throw new Exception("超过队列可以承接的最大任务数!");
			}
			DataHolder<E> messageHolder = new DataHolder<E>();
			messageHolder.setData(data);
			dataQueue.add(messageHolder);
		}
		semData.release();
	}

	@Override
	public E getData() throws Exception {
		try {
			// Returns null when no permit arrives within checkReadInterval seconds or when the
			// wait is interrupted.
			boolean checkStatus = semData.tryAcquire(checkReadInterval, TimeUnit.SECONDS);
			if (!checkStatus) {
				return null;
			}
		} catch (Exception ex) {
			return null;
		}
		synchronized (dataQueue) {
			E data = null;
			// The purge removes entries without taking their permits, so a permit can outlive its
			// entry; in that case data stays null and null is returned.
			if (dataQueue.size() > 0) {
				DataHolder<E> dataHolder = dataQueue.remove(0);
				data = dataHolder.getData();
			}
			// Fires after any take that leaves the list empty, including a take that found
			// nothing, while the lock is still held.
			if (dataQueue.size() == 0) {
				fireEmptyEvent();
			}
			return data;
		}
	}

	@Override
	public void addListener(QueueListener<E> listener) {
		listeners.add(listener);
	}
	
	@Override
	public int getCurrentSize() {
		synchronized (dataQueue) {
			return dataQueue.size();
		}
	}

	protected void checkQueue() throws Exception {
		synchronized (dataQueue) {
			long currTime = System.currentTimeMillis();
			Iterator<DataHolder<E>> iter = dataQueue.iterator();
			while (iter.hasNext()) {
				DataHolder<E> messageHolder = iter.next();
				long recordTime = messageHolder.getRecordTime();
				// recordTime is in milliseconds and dataTimeout is in seconds; with the default of
				// 300, an entry recorded more than 300000 ms ago is removed.
				if ((currTime - recordTime) > dataTimeout * 1000) {
					iter.remove();
					fireTimeoutEvent(messageHolder.getData());
				}
			}
		}
	}

	/**
	 * 触发消息过期事件
	 * @param message
	 */
	protected void fireTimeoutEvent(E message) {
		// Listener exceptions are swallowed so that one failing listener does not prevent the rest
		// from being notified.
		if (listeners != null) {
			for (QueueListener<E> listener : listeners) {
				try {
					listener.onTimeout(message);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 触发队列为空事件
	 */
	protected void fireEmptyEvent() {
		if (listeners != null) {
			for (QueueListener<E> listener : listeners) {
				try {
					listener.onQueueEmpty();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 定时检查并删除过期消息
	 */
	class CheckThread extends WatchThread {
		public CheckThread() {
			super("[BaseQueue-CheckThread]");
		}

		/**
		 * Each call waits up to 30 seconds on this thread's own monitor and then purges expired
		 * entries.
		 */
		public synchronized void doRun() throws Exception {
			try {
				this.wait(30 * 1000);
			} catch (Exception ex) {
			}
			checkQueue();
		}
	}
}
