package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dalretra.portal.bo.PortalServiceException;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Tests run against the beans of portalContext.xml on in-memory databases. Subclasses name the
 * transaction manager whose work is rolled back after each test; rows written to the other
 * database stay, so each test uses keys of its own.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/portalContext.xml")
@Transactional
public abstract class PortalTestSupport {
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	protected JdbcTemplate cms;
	@Autowired
	@Qualifier("wbscJdbcTemplate")
	protected JdbcTemplate wbsc;

	protected interface Call {
		void run() throws Exception;
	}

	protected static void assertRefused(String errorCode, Call call) throws Exception {
		try {
			call.run();
			fail("not refused");
		} catch (PortalServiceException e) {
			assertEquals(errorCode, e.getErrorCode());
		}
	}
}
