/*
 * Keeps dataQueue sorted by priority, with 1 as the highest and priorityLevel as the lowest.
 * priorities[p-1] counts the entries whose priority is at most p, which is also the index just
 * past the last entry of priority p. A new entry is inserted at that index, giving FIFO order
 * within each level, and getData takes the head. Subclasses supply getPriority, which must return
 * the same value for an item at insert and at removal, or the counts drift from the list.
 * setPriorityLevel must be called before initialize.
 */
package cn.teldavel.tools.util.queue;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * 优先处理的队列
 *
 */
public abstract class PriorityQueue<E> extends BaseQueue<E> {

	/** 优先级队列中对应优先级在优先级对象集合中的起始标记 */
    private int[] priorities;
    
    /** 优先级级别数 */
    private int priorityLevel = 10;    

    
    
	/**
	 * @return 优先级级别数
	 */
	public int getPriorityLevel() {
		return priorityLevel;
	}

	/**
	 * @param priorityLevel 优先级级别数
	 */
	public void setPriorityLevel(int priorityLevel) {
		this.priorityLevel = priorityLevel;
	}

	@Override
	public void initialize() throws Exception {
		super.initialize();
		// The array is sized from priorityLevel here, so later changes to the level count do not
		// resize it.
		priorities = new int[priorityLevel];
		for(int i = 0; i< priorityLevel; i++) {
			priorities[i] = 0;
		}
	}

	public void addData(E data) throws Exception {
		if (isStopped) {
			throw new Exception("队列已经停止，不再处理消息!");
		}
		synchronized (dataQueue) {
			if (dataQueue.size() >= queueSize) {
				throw new Exception("超过队列可以承接的最大任务数!");
			}
			DataHolder<E> messageHolder = new DataHolder<E>();
			
			int priority = getPriority(data);			
			// Out-of-range priorities fall to the lowest level; with 10 levels, both 0 and 12
			// become 10.
			if (priority > priorityLevel ||  priority < 1){
				priority = priorityLevel;
			}
			messageHolder.setData(data);								
			// Example: with counts [1,3,3,...] there is one priority-1 entry and two priority-2
			// entries, so a new priority-2 item goes to index 3, and addPriority(2) then makes the
			// counts [1,4,4,...].
			dataQueue.add(priorities[priority - 1], messageHolder);
			addPriority(priority);
		}
		semData.release();
	}

	public E getData() throws Exception {
		try {
			boolean checkStatus = semData.tryAcquire(checkReadInterval, TimeUnit.SECONDS);
			if (!checkStatus) {
				return null;
			}
		} catch (Exception ex) {
			return null;
		}
		synchronized (dataQueue) {
			E data = null;
			if (dataQueue.size() > 0) {
				DataHolder<E> dataHolder = dataQueue.remove(0);
				data = dataHolder.getData();
				// The removed item's priority is recomputed to decrement the counts that were
				// raised when it was inserted.
				subPriority(getPriority(data));
			}
			return data;
		}
	}

	protected void checkQueue() throws Exception {
		synchronized (dataQueue) {
			long currTime = System.currentTimeMillis();
			Iterator<DataHolder<E>> iter = dataQueue.iterator();
			while (iter.hasNext()) {
				DataHolder<E> messageHolder = iter.next();
				long recordTime = messageHolder.getRecordTime();
				if ((currTime - recordTime) > dataTimeout * 1000) {
					iter.remove();
					// Keeps the counts matching the list after an expired entry is removed from
					// the middle.
					subPriority(getPriority(messageHolder.getData()));
					fireTimeoutEvent(messageHolder.getData());
				}
			}
		}
	}

	abstract public int getPriority(E data);

	/**
	 * 增加优先级操作
	 * @param priority 消息对应优先级
	 */
	private void addPriority(int priority) {
		for (int i = priority - 1; i < priorityLevel; i++) {
			priorities[i]++;
		}
	}

	/**
	 * 减少优先级操作
	 * @param priority 消息对应优先级
	 */
	private void subPriority(int priority) {
		// Applies the same clamping as addData so the decrement matches the earlier increment.
		if (priority > priorityLevel || priority < 1){
			priority = priorityLevel;
		}
		for (int i = priority - 1; i < priorityLevel; i++) {
			priorities[i]--;
		}

	}

}
