/*
 * Calls doRun in a loop until kill clears the volatile flag. An exception from one pass is
 * swallowed, so the loop continues.
 */
package cn.teldavel.tools.util;

/**
 * 循环执行doRun直到被kill的后台线程
 */
public abstract class WatchThread extends Thread {

	private volatile boolean alive = true;

	public WatchThread(String name) {
		super(name);
	}

	@Override
	public void run() {
		while (alive) {
			try {
				doRun();
			} catch (Exception ex) {
				// 单次执行出错不结束线程
			}
		}
	}

	/**
	 * 结束循环，并唤醒正在进行的等待或休眠
	 */
	public void kill() {
		alive = false;
		// The interrupt ends a sleep or wait inside doRun, so the flag is checked again promptly.
		interrupt();
	}

	/**
	 * 每次循环执行的任务
	 * @throws Exception
	 */
	protected abstract void doRun() throws Exception;
}
