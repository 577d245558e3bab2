/*
 * Pairs data with the creation time of its holder, which has no setter and stays fixed when data
 * is replaced.
 */
package cn.teldavel.tools.util.queue;

/**
 * 队列中的数据及其入队时间
 */
public class DataHolder<E> {

	private E data;

	/** 数据记录时间（单位：毫秒） */
	private long recordTime = System.currentTimeMillis();

	public E getData() {
		return data;
	}

	public void setData(E data) {
		this.data = data;
	}

	public long getRecordTime() {
		return recordTime;
	}
}
