/*
 * Load test for the remote portal node service: 70 worker threads each log in and read the site's
 * index nodes 10 times, then the main thread prints timing figures. main first calls
 * setUpBeforeClass, which stores the RMI factory in a static field that every Task reads. A start
 * latch holds all workers until they are created so they reach the server together. A done latch
 * lets test wait for them, and each finished worker adds its elapsed milliseconds to a shared
 * list.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.ValidateUserDto;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import junit.framework.Assert;
import junit.framework.TestCase;

public class BssNodeServiceStressTest extends TestCase {
	/**
	 * Static so the inner Task instances on other threads use the one stub that setUpBeforeClass
	 * looked up; it stays null until that method has run.
	 */
	private static PortalServiceFactory portalServiceFactory;

	public static void setUpBeforeClass() throws Exception {
		// The portal.rmi.url system property overrides the default URL, and the cast throws
		// ClassCastException if the bound object is not a PortalServiceFactory.
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://192.168.3.250:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}

	public static void tearDownAfterClass() throws Exception {
		System.out.println("test end");
		Thread.sleep(200000000);
	}

	public void test() {
		try {
			long totaltime = System.currentTimeMillis();
			int threadcount = 70;
			int count = 10;
			// Synchronized because all workers add to it at the same time; its size equals
			// threadcount only when no worker failed.
			List<Long> result = Collections.synchronizedList(new ArrayList<Long>());
			// A count of 1 means the single countDown below releases every waiting worker at once.
			CountDownLatch startSignal = new CountDownLatch(1);
			CountDownLatch doneSignal = new CountDownLatch(threadcount);
			for (int i = 0; i < threadcount; ++i) {
				new Thread(new Task(null, result, count, startSignal,
						doneSignal)).start();
			}
			startSignal.countDown();
			doneSignal.await();
			// Example: 70 workers taking 2000 ms each give a total of 140000, an average of 2000
			// per worker and 2000 / 10 = 200 per login-and-browse round, with integer division
			// truncating.
			if (result.size() == threadcount) {
				long total = 0;
				for (long l : result) {
					total += l;
				}
				System.out.println("Index test consume: " + total
						+ ", average boundle consume: " + (total / result.size())
						+ ", average per request :"
						+ (total / result.size() / count));
			}

			// This wall-clock figure also covers thread creation and the wait on the done latch.
			totaltime = System.currentTimeMillis() - totaltime;
			System.out.println("total consume: " + totaltime);
			Thread.sleep(100000000);
		} catch (Exception ex) {
			ex.printStackTrace();
			Assert.assertTrue(false);
		}
	}

	/**
	 * An inner class so it can call the inherited fail and assertNotNull and read the outer static
	 * factory; its token and validateResult are private to one worker.
	 */
	class Task implements Runnable {
		private String token;
		private ValidateUserDto validateResult;

		/**
		 * Starts as the null passed by test. After the first login it holds the user code the
		 * server returns, which later rounds send as both user code and phone.
		 */
		String userCode = null;
		List<Long> result;
		int count;
		CountDownLatch start;
		CountDownLatch done;

		public Task(String userCode, List<Long> r, int c,
				CountDownLatch start, CountDownLatch done) {
			this.userCode = userCode;
			this.count = c;
			this.result = r;
			this.start = start;
			this.done = done;
		}

		/**
		 * Sets validateResult and token for testShowSiteInfo, so it must run first in each round;
		 * fail throws AssertionFailedError, which run's catch does not handle.
		 */
		public void testLogin()  throws Exception {
			PortalSiteService service = portalServiceFactory.createSiteService();
			UserMetaData user = new UserMetaData();
			user.setPortalType("RIA");
			user.setPortalServerIp("203.0.113.10");
			user.setSwitchCode("switchuser");
			user.setSwitchKey("SWITCH_KEY_PLACEHOLDER");
			user.setUserCode(userCode);
			user.setPhone(userCode);
			user.setAreaCode("441900");
			user.setExtendValue("cooperateCode", "31");
			user.setExtendValue("groupCode", "0");
			try {
				validateResult = service.validateUser(user);
				this.token = validateResult.getToken();
				this.userCode=validateResult.getUserCode();
			} catch (PortalServiceException ex) {
				fail("Authen fail:" + ex.getErrorCode());
				throw ex;
			}
		}

		public void testShowSiteInfo()  throws Exception  {
			PortalNodeService nodeService = portalServiceFactory.createNodeService();
			assertNotNull(validateResult.getSiteInfo().getName());
			List<BssNodeDto> indexNodeList = nodeService.getIndexBssNodes(token,validateResult.getSiteInfo().getId());
			for(BssNodeDto node : indexNodeList){
				// Only type-1 nodes that are not final get one level of children requested; the
				// returned lists are not read.
				if(node.getType()==1 && node.getIsFinalNode() != 1)nodeService.getChildrenBssNodes(token, node.getId());
			}
		}

		public void run() {
			try {
				// An interrupt here is only printed, and the worker then goes on without waiting
				// for the start signal.
				start.await();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			System.out.println(Thread.currentThread().getName() + " start!");
			long time = System.currentTimeMillis();
			try {
				for (int i = 0; i < count; ++i) {
					testLogin();
					testShowSiteInfo();
				}
				time = System.currentTimeMillis() - time;
				// The time is added before countDown so the list is complete once doneSignal.await
				// returns. A failed worker adds none, so the summary is skipped.
				result.add(time);
			} catch (Exception ex) {
				ex.printStackTrace();
				fail(ex.getMessage());
			} finally {
				// fail() throws, so the count goes down here or the main thread waits forever.
				done.countDown();
			}
		}
	}

	public static void main(String[] args) throws Exception {
		setUpBeforeClass();
		BssNodeServiceStressTest test = new BssNodeServiceStressTest();
		test.test();
		tearDownAfterClass();
	}
}
