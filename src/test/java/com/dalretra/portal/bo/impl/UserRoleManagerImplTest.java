/*
 * Checks role lookup by user and portal type, and that tokens carry their user code and refuse
 * tampering. Rows go into wbsc and are rolled back by wbscTransactionManager.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.dto.UserMetaData;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "wbscTransactionManager")
public class UserRoleManagerImplTest extends PortalTestSupport {
	@Autowired
	private UserRoleManager userRoleManager;
	@Autowired
	private TokenManager tokenManager;

	@Test
	public void storedRolesOfThePortalTypeComeBack() {
		wbsc.update("INSERT INTO role VALUES ('vip', 'paying user')");
		wbsc.update("INSERT INTO user_role VALUES ('13911110000', 'RIA', 'vip'), ('13911110000', 'RIA', 'base'), ('13911110000', 'WAP', 'wap')");
		// Only the RIA roles come back, sorted ('base' before 'vip'), and the WAP role is
		// excluded.
		assertEquals(Arrays.asList("base", "vip"), userRoleManager.getUserRolesFromDb("13911110000", "RIA"));
		assertEquals("paying user", userRoleManager.getRoleDetail("vip").getDescription());
		// 'base' has a user_role row but no role row, so its detail is null.
		assertNull(userRoleManager.getRoleDetail("base"));
	}

	@Test
	public void tokenCarriesItsUserAndTamperingIsRefused() throws Exception {
		UserMetaData user = new UserMetaData();
		user.setUserCode("13911110001");
		String token = tokenManager.getUserToken(user);
		assertEquals("13911110001", tokenManager.getUserCode(token));
		// The first 11 characters, the user code, are replaced while the rest of the token is
		// kept, and the result is refused as illegal.
		assertRefused(PortalErrorCodes.TOKEN_ILLEGAL, () -> tokenManager.getUserCode("13911110002" + token.substring(11)));
		assertRefused(PortalErrorCodes.TOKEN_ILLEGAL, () -> tokenManager.getUserCode("13911110001"));
		// A bare user code without the rest of the token is illegal, while an empty one is
		// unauthorized.
		assertRefused(PortalErrorCodes.UNAUTHORIZED, () -> tokenManager.getUserCode(""));
	}
}
