/*
 * Binds the portal service factory into an RMI registry on a free port and seeds one site with its
 * area through the cms JdbcTemplate. It then looks up the factory by its rmi URL and validates
 * users through a site service it creates. Area R1 must resolve to the seeded site's name, and R9
 * must fail with OBJECT_NOT_FOUND. The seeded rows are deleted and the registry is unexported
 * whether or not the assertions pass.
 */
package com.dalretra.portal.rmi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.rmi.spi.PortalServiceFactory;
import com.dalretra.portal.rmi.spi.PortalSiteService;

import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/portalContext.xml")
public class PortalServiceFactoryImplTest {
	@Autowired
	private ApplicationContext context;
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate cms;

	@Test
	public void clientsLoginThroughTheBoundFactory() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed before binding so the
		// registry can take that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Registry registry = PortalServiceFactoryImpl.bind(context, port);
		cms.update("INSERT INTO site VALUES (777, 'rmi site', 'RIA', NULL)");
		cms.update("INSERT INTO site_area VALUES (777, 'R1', NULL)");
		try {
			PortalServiceFactory factory = (PortalServiceFactory) Naming.lookup("rmi://localhost:" + port + "/PortalServiceFactory");
			PortalSiteService siteService = factory.createSiteService();
			UserMetaData user = new UserMetaData();
			user.setAreaCode("R1");
			assertEquals("rmi site", siteService.validateUser(user).getSiteInfo().getName());
			user.setAreaCode("R9");
			try {
				siteService.validateUser(user);
				// Reached only if the unknown area R9 was accepted.
				fail();
			} catch (PortalServiceException e) {
				assertEquals(PortalErrorCodes.OBJECT_NOT_FOUND, e.getErrorCode());
			}
		} finally {
			cms.update("DELETE FROM site WHERE id = 777");
			cms.update("DELETE FROM site_area WHERE siteId = 777");
			// Force-unexporting the registry releases its port even if calls are still in
			// progress.
			UnicastRemoteObject.unexportObject(registry, true);
		}
	}
}
