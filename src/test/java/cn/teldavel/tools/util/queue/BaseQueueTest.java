/*
 * Drives BaseQueue without calling startup, through a listener that records timeout and empty
 * events. It checks first-in first-out order, the empty event after the last item is taken,
 * refusal when the queue is full or stopped, and the dropping of stale items on checkQueue.
 */
package cn.teldavel.tools.util.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BaseQueueTest {

	/**
	 * JUnit creates a new instance for each test, so each test starts with an empty events list.
	 */
	private final List<String> events = new ArrayList<String>();

	private BaseQueue<String> queue() throws Exception {
		BaseQueue<String> queue = new BaseQueue<String>();
		queue.addListener(new QueueListener<String>() {
			public void onTimeout(String message) {
				events.add("timeout:" + message);
			}

			public void onQueueEmpty() {
				events.add("empty");
			}
		});
		queue.initialize();
		return queue;
	}

	@Test
	public void handsDataBackInOrderThenFiresEmpty() throws Exception {
		BaseQueue<String> queue = queue();
		queue.addData("a");
		queue.addData("b");
		assertEquals("a", queue.getData());
		// No empty event has fired yet, because "b" is still queued.
		assertEquals(0, events.size());
		assertEquals("b", queue.getData());
		assertEquals("[empty]", events.toString());
	}

	@Test
	public void refusesDataWhenFullOrStopped() throws Exception {
		BaseQueue<String> queue = queue();
		// With a capacity of 1, the second add throws.
		queue.setQueueSize(1);
		queue.addData("a");
		assertThrows(Exception.class, () -> queue.addData("b"));
		queue.getData();
		// Once stopped, adds throw even though the queue has room again.
		queue.stop();
		assertThrows(Exception.class, () -> queue.addData("c"));
	}

	@Test
	public void dropsDataOlderThanTimeout() throws Exception {
		BaseQueue<String> queue = queue();
		// Sleeping 1.1 s past a timeout of 1 leaves "old" stale and "new" fresh when checkQueue
		// runs, so only "old" is dropped.
		queue.setDataTimeout(1);
		queue.addData("old");
		Thread.sleep(1100);
		queue.addData("new");
		queue.checkQueue();
		assertEquals("[timeout:old]", events.toString());
		assertEquals(1, queue.getCurrentSize());
	}
}
