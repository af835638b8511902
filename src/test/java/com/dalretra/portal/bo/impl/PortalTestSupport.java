package com.dalretra.portal.bo.impl;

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
}
