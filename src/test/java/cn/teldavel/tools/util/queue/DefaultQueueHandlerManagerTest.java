/*
 * Wires a started BaseQueue to a DefaultQueueHandlerManager with one handler, feeds it 20 integers
 * and waits until the handler has seen all of them in order. It then finds the threads named with
 * either class's prefix and expects exactly two. After stop, each of them must end within two
 * seconds.
 */
package cn.teldavel.tools.util.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultQueueHandlerManagerTest {

	@Test
	public void handlerThreadsPassEveryItemUntilStopped() throws Exception {
		BaseQueue<Integer> queue = new BaseQueue<Integer>();
		queue.initialize();
		queue.startup();
		// The handler runs on a worker thread rather than the test thread, so the list is
		// synchronized.
		final List<Integer> handled = Collections.synchronizedList(new ArrayList<Integer>());
		final CountDownLatch latch = new CountDownLatch(20);
		DefaultQueueHandlerManager<Integer> manager = new DefaultQueueHandlerManager<Integer>();
		manager.setQueue(queue);
		manager.addQueueHandler(new QueueHandler<Integer>() {
			public void handle(Integer data) {
				handled.add(data);
				latch.countDown();
			}
		});
		manager.initialize();
		manager.startup();
		List<Integer> added = new ArrayList<Integer>();
		for (int i = 0; i < 20; i++) {
			queue.addData(i);
			added.add(i);
		}
		// Waits up to 5 seconds for all 20 handle calls; the equality check then shows that the
		// items passed through in the order they were added.
		assertTrue(latch.await(5, TimeUnit.SECONDS));
		assertEquals(added, handled);

		List<Thread> threads = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("[DefaultQueueHandlerManager") || thread.getName().startsWith("[BaseQueue")) {
				threads.add(thread);
			}
		}
		assertEquals(2, threads.size());
		// Stops the manager and then the queue, then joins each found thread and requires it to
		// have exited.
		manager.stop();
		queue.stop();
		for (Thread thread : threads) {
			thread.join(2000);
			assertFalse(thread.isAlive());
		}
	}
}
