/*
 * Tests user validation, registration, logout, site and template lookups, and notices. Site rows
 * are rolled back by cmsTransactionManager, but the user rows written to wbsc stay, so each test
 * uses phone numbers no other test uses. The expectations show a site being picked from the user's
 * area and portal type, a token being minted for the user, and malformed or missing codes becoming
 * guest accounts.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalretra.portal.bo.LoginModule;
import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.SiteService;
import com.dalretra.portal.common.PortalConstant;
import com.dalretra.portal.dto.AfficheDto;
import com.dalretra.portal.dto.OperationResult;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserMetaKey;
import com.dalretra.portal.dto.ValidateUserDto;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "cmsTransactionManager")
public class SiteServiceImplTest extends PortalTestSupport {
	@Autowired
	private SiteService siteService;
	@Autowired
	private LoginModule loginModule;
	@Autowired
	private TokenManager tokenManager;

	@Before
	public void sites() {
		// Templates 7 (domain gd, RIA) and 8 (domain wap, WAP) back sites 1 and 2. Area A1 is
		// served by both sites, and only site 1 lists cities for it.
		cms.update("INSERT INTO template VALUES (7, 'ria', 'gd', 'RIA'), (8, 'wap', 'wap', 'WAP')");
		cms.update("INSERT INTO site VALUES (1, 'RIA site', 'RIA', 7), (2, 'WAP site', 'WAP', 8)");
		cms.update("INSERT INTO site_area VALUES (1, 'A1', 'c2'), (1, 'A1', 'c1'), (2, 'A1', NULL)");
	}

	/**
	 * The same value fills both the user code and the phone.
	 */
	private static UserMetaData user(String userCode, String areaCode, String portalType) {
		UserMetaData user = new UserMetaData();
		user.setUserCode(userCode);
		user.setPhone(userCode);
		user.setAreaCode(areaCode);
		user.setPortalType(portalType);
		return user;
	}

	@Test
	public void mobileUserIsRegisteredActivatedAndSignedOnFirstLogin() throws Exception {
		wbsc.update("INSERT INTO user_role VALUES ('13700000001', 'RIA', 'vip')");
		ValidateUserDto result = siteService.validateUser(user("13700000001", "A1", "RIA"));
		// The token decodes back to the user code through TokenManager, which shows validateUser
		// signs the user.
		assertEquals("13700000001", tokenManager.getUserCode(result.getToken()));
		assertEquals("13700000001", result.getUserCode());
		assertEquals(Integer.valueOf(1), result.getSiteInfo().getId());
		assertEquals("A1", result.getAreaId());
		// The cities were inserted as c2, c1 but come back sorted.
		assertEquals(Arrays.asList("c1", "c2"), result.getCities());
		assertEquals(Arrays.asList("vip"), result.getRoles());
		// The first login registers the user with USER_TYPE and marks the account activated.
		assertEquals(Boolean.TRUE, wbsc.queryForObject("SELECT activated FROM portal_user WHERE userCode = '13700000001' AND userType = ?",
				Boolean.class, UserMetaKey.USER_TYPE));
		// The same area with portal type WAP selects site 2 instead of site 1.
		assertEquals("WAP site", siteService.validateUser(user("13700000001", "A1", "WAP")).getSiteInfo().getName());

		assertTrue(loginModule.logout(user("13700000001", null, null)));
		// Logout clears loginTime, and logging out a user who was never registered returns false.
		assertNull(wbsc.queryForObject("SELECT loginTime FROM portal_user WHERE userCode = '13700000001'", Object.class));
		assertFalse(loginModule.logout(user("13700000099", null, null)));
	}

	@Test
	public void malformedOrMissingCodeMakesAGuestWhoseCodeLogsInNextTime() throws Exception {
		// An 18-digit code is not accepted as a phone, so a guest account is created under a new
		// code of its own.
		String guest = siteService.validateUser(user("133343413800000001", "A1", null)).getUserCode();
		assertEquals(Integer.valueOf(UserMetaKey.GUEST_TYPE), wbsc.queryForObject("SELECT userType FROM portal_user WHERE userCode = ?", Integer.class, guest));
		// The generated guest code is accepted as is on the next login, while a null code creates
		// yet another guest.
		assertEquals(guest, siteService.validateUser(user(guest, "A1", null)).getUserCode());
		assertFalse(guest.equals(siteService.validateUser(user(null, "A1", "RIA")).getUserCode()));
	}

	@Test
	public void areaNoSiteServesIsRefused() throws Exception {
		assertRefused(PortalErrorCodes.OBJECT_NOT_FOUND, () -> siteService.validateUser(user("13700000002", "A9", "RIA")));
		// The refusal comes before any user row is written for the area no site serves.
		assertEquals(0, wbsc.queryForInt("SELECT COUNT(*) FROM portal_user WHERE userCode = '13700000002'"));
	}

	@Test
	public void batchRegistrationReportsEachPhone() throws Exception {
		UserMetaData good = user(null, "A1", "RIA");
		good.setPhone("13700000003");
		good.setExtendValue(UserMetaKey.CUST_TYPE, PortalConstant.CUST_TYPE_CO);
		UserMetaData bad = user(null, "A1", "RIA");
		bad.setPhone("1370000");
		// Results are keyed by phone. The good phone lands in the successful map with OK, and the
		// 7-digit one lands in the failed map with a reason.
		OperationResult result = siteService.batchRegiste(Arrays.asList(good, bad));
		assertEquals(PortalErrorCodes.OK, result.getSuccessful().get("13700000003"));
		assertEquals("malformed phone", result.getFailed().get("1370000"));
		// A batch-registered user keeps the customer type given in the extend values and is not
		// activated.
		assertEquals(PortalConstant.CUST_TYPE_CO, wbsc.queryForObject("SELECT custType FROM portal_user WHERE userCode = '13700000003' AND NOT activated", String.class));
		// Registering the same phone again is reported as a failure, not as an exception.
		assertEquals("already registered", siteService.batchRegiste(Arrays.asList(good)).getFailed().get("13700000003"));
	}

	@Test
	public void sitesAndTemplates() throws Exception {
		assertEquals("WAP site", siteService.getSiteInfoByID("", 2).getName());
		// The first label of the host name is matched against the template domain, so gd... finds
		// site 1. An unmatched label gives null.
		assertEquals(Integer.valueOf(1), siteService.getSiteInfoByDomain("", "gd.portal.example.com").getId());
		assertNull(siteService.getSiteInfoByDomain("", "xx.portal.example.com"));
		assertEquals(2, siteService.getAllSites("").size());
		assertEquals("wap", siteService.getTemplateById(8).getDomain());
		assertEquals(Integer.valueOf(7), siteService.findByPortalType("RIA").get(0).getId());
	}

	@Test
	public void noticesWithEmptyContentAreLeftOut() throws Exception {
		// Notices 12 and 13 have blank or null content, and the expectations show they are left
		// out both by site and by id.
		cms.update("INSERT INTO affiche (id, siteId, title, content) VALUES (11, 1, 'a', 'text'), (12, 1, 'b', ' '), (13, 1, 'c', NULL), (14, 2, 'd', 'wap')");
		List<AfficheDto> notices = siteService.getAfficheBySiteId("", 1);
		assertEquals(1, notices.size());
		assertEquals("a", notices.get(0).getTitle());
		assertEquals("d", siteService.getAfficheById("", 14).get(0).getTitle());
		assertTrue(siteService.getAfficheById("", 12).isEmpty());
		String token = siteService.validateUser(user("13700000004", "A1", "RIA")).getToken();
		// With a null id and a valid token, the notices of the user's site are returned, here site
		// 1 through the RIA portal type.
		assertEquals(notices.get(0).getId(), siteService.getAfficheById(token, null).get(0).getId());
	}
}
