/*
 * Starts one Task on its own thread and checks that, even when its login fails, the task counts
 * the done latch down within ten seconds and records no timing.
 */
package com.dalretra.portal.rmi.spi;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BssNodeServiceStressTaskTest {
	@Test
	public void aFailedWorkerStillCountsDownAndRecordsNoTime() throws Exception {
		// setUpBeforeClass never ran, so the worker's first login fails
		List<Long> result = new ArrayList<Long>();
		CountDownLatch done = new CountDownLatch(1);
		// A start latch of zero lets the worker proceed at once.
		new Thread(new BssNodeServiceStressTest().new Task(null, result, 1, new CountDownLatch(0), done)).start();
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertTrue(result.isEmpty());
	}
}
