/*
 * Lower priority numbers should come out first, equal priorities in arrival order, and
 * out-of-range priorities last.
 */
package cn.teldavel.tools.util.queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PriorityQueueTest {

	@Test
	public void lowerNumbersFirstEqualInArrivalOutOfRangeLast() throws Exception {
		PriorityQueue<Integer> queue = new PriorityQueue<Integer>() {
			@Override
			public int getPriority(Integer data) {
				return data / 100;
			}
		};
		queue.initialize();
		List<Integer> in = Arrays.asList(501, 1101, 201, 502, 1, 202, 1001);
		for (Integer data : in) {
			queue.addData(data);
		}
		List<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < in.size(); i++) {
			out.add(queue.getData());
		}
		// The priorities are 5, 11, 2, 5, 0, 2 and 10. The 2s come out first and then the 5s, each
		// in arrival order. Then 11, 0 and 10 follow in arrival order, which shows those three
		// count as out of range.
		assertEquals(Arrays.asList(201, 202, 501, 502, 1101, 1, 1001), out);
	}
}
