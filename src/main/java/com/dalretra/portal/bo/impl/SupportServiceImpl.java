/*
 * Registers portal users in portal_user through the wbsc JdbcTemplate. batchRegiste validates each
 * phone and calls register, which LoginModuleImpl also uses for single users and guests. A
 * duplicate user code shows up as a false return rather than an exception.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.bo.SupportService;
import com.dalretra.portal.dto.OperationResult;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserMetaKey;

import java.util.List;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 用户注册，用户存于wbsc库portal_user表；手机用户的用户编码即手机号
 */
public class SupportServiceImpl implements SupportService {
	/** 11位手机号 */
	static final Pattern MOBILE = Pattern.compile("1\\d{10}");

	@Autowired
	@Qualifier("wbscJdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	public OperationResult batchRegiste(List<UserMetaData> userMetaDataList) throws PortalServiceException {
		OperationResult result = new OperationResult();
		// Each entry is judged on its own, so one bad entry does not stop the rest; results are
		// keyed by phone.
		for (UserMetaData user : userMetaDataList) {
			String phone = user.getPhone();
			if (phone == null || !MOBILE.matcher(phone).matches()) {
				result.getFailed().put(phone, "malformed phone");
			} else if (register(phone, user, UserMetaKey.USER_TYPE)) {
				result.getSuccessful().put(phone, PortalErrorCodes.OK);
			} else {
				result.getFailed().put(phone, "already registered");
			}
		}
		return result;
	}

	/**
	 * 以user的地域、Portal类型和计费类型注册用户，未激活；用户已存在时返回false
	 */
	boolean register(String userCode, UserMetaData user, int userType) {
		try {
			// Relies on the insert failing with DuplicateKeyException when the code already
			// exists; other database errors propagate. custType comes from the user's extended
			// values.
			jdbcTemplate.update("INSERT INTO portal_user (userCode, areaCode, portalType, userType, custType) VALUES (?, ?, ?, ?, ?)",
					userCode, user.getAreaCode(), user.getPortalType(), userType, user.getExtendValue(UserMetaKey.CUST_TYPE));
			return true;
		} catch (DuplicateKeyException e) {
			return false;
		}
	}
}
