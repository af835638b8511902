/*
 * Logs users in across two databases: users live in portal_user through the wbsc JdbcTemplate,
 * while sites, their areas and cities come from the cms JdbcTemplate. login finds or registers the
 * user through SupportServiceImpl and marks them activated with a login time. It then returns a
 * TokenManager sign with the site, area, cities and roles. getUserSite, used by SiteServiceImpl,
 * finds a registered user's site from the area and portal type stored at registration.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.LoginModule;
import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.SiteInfoDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserMetaKey;
import com.dalretra.portal.dto.ValidateUserDto;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 认证登录：手机号用户首次登录时注册并激活；用户编码为空或不合法时注册新的游客，
 * 其用户编码下次登录可用。用户所属站点由其地域(及Portal类型)决定。
 */
public class LoginModuleImpl implements LoginModule {
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate cmsJdbcTemplate;
	@Autowired
	@Qualifier("wbscJdbcTemplate")
	private JdbcTemplate wbscJdbcTemplate;
	@Autowired
	private SupportServiceImpl supportService;
	@Autowired
	private TokenManager tokenManager;
	@Autowired
	private UserRoleManager userRoleManager;

	public ValidateUserDto login(UserMetaData userMetaData) throws PortalServiceException {
		String userCode = userMetaData.getUserCode();
		Map<String, Object> user = findUser(userCode);
		String areaCode = userMetaData.getAreaCode();
		// A request without an area falls back to the area stored for an existing user.
		if (areaCode == null && user != null) {
			areaCode = (String) user.get("AREACODE");
		}
		// The site is resolved before any registration, so an area that no site serves throws and
		// creates no user.
		SiteInfoDto site = getSite(areaCode, userMetaData.getPortalType());
		if (user == null) {
			// A missing user whose code is an 11-digit mobile number is registered under that
			// number.
			if (userCode != null && SupportServiceImpl.MOBILE.matcher(userCode).matches()) {
				supportService.register(userCode, userMetaData, UserMetaKey.USER_TYPE);
			} else {
				// Any other unknown code, including null, is replaced by a new guest code: "G"
				// followed by the next guest_seq value, e.g. "G42". The caller must use the
				// userCode returned in the result.
				userCode = "G" + wbscJdbcTemplate.queryForObject("SELECT NEXT VALUE FOR guest_seq", Long.class);
				supportService.register(userCode, userMetaData, UserMetaKey.GUEST_TYPE);
			}
		}
		// Runs for new and existing users alike; register inserted new users as not yet activated.
		wbscJdbcTemplate.update("UPDATE portal_user SET activated = TRUE, loginTime = CURRENT_TIMESTAMP WHERE userCode = ?", userCode);

		ValidateUserDto result = new ValidateUserDto();
		// The sign is built from a fresh object that holds only the user code, so nothing else
		// from the request goes into it.
		UserMetaData signed = new UserMetaData();
		signed.setUserCode(userCode);
		result.setToken(tokenManager.getUserToken(signed));
		result.setUserCode(userCode);
		result.setSiteInfo(site);
		result.setAreaId(areaCode);
		// Cities are listed only for the resolved site and area, and rows without a city code are
		// skipped.
		result.setCities(cmsJdbcTemplate.queryForList("SELECT cityCode FROM site_area WHERE siteId = ? AND areaCode = ? AND cityCode IS NOT NULL ORDER BY cityCode",
				String.class, site.getId(), areaCode));
		result.setRoles(userRoleManager.getUserRolesFromDb(userCode, userMetaData.getPortalType()));
		return result;
	}

	/**
	 * 撤销登录记录，返回用户是否存在
	 */
	public boolean logout(UserMetaData userMetaData) throws PortalServiceException {
		// update returns the row count, so false means no portal_user row had this code.
		return wbscJdbcTemplate.update("UPDATE portal_user SET loginTime = NULL WHERE userCode = ?", userMetaData.getUserCode()) > 0;
	}

	/**
	 * 注册用户所属的站点
	 */
	SiteInfoDto getUserSite(String userCode) throws PortalServiceException {
		Map<String, Object> user = findUser(userCode);
		if (user == null) {
			throw new PortalServiceException(PortalErrorCodes.OBJECT_NOT_FOUND, "unknown user " + userCode);
		}
		return getSite((String) user.get("AREACODE"), (String) user.get("PORTALTYPE"));
	}

	private Map<String, Object> findUser(String userCode) {
		// The row map is read below with upper-case keys (AREACODE, PORTALTYPE); singleResult
		// gives null when no row matches.
		return DataAccessUtils.singleResult(wbscJdbcTemplate.queryForList("SELECT * FROM portal_user WHERE userCode = ?", userCode));
	}

	/**
	 * 服务该地域(portalType不为null时还须是该类Portal)的站点
	 */
	private SiteInfoDto getSite(String areaCode, String portalType) throws PortalServiceException {
		String sql = "SELECT s.* FROM site s JOIN site_area a ON a.siteId = s.id WHERE a.areaCode = ?";
		// With a null portalType, any site serving the area qualifies. Ordering by s.id means the
		// lowest id is returned when several match.
		List<SiteInfoDto> sites = portalType == null
				? cmsJdbcTemplate.query(sql + " ORDER BY s.id", BeanPropertyRowMapper.newInstance(SiteInfoDto.class), areaCode)
				: cmsJdbcTemplate.query(sql + " AND s.portalType = ? ORDER BY s.id", BeanPropertyRowMapper.newInstance(SiteInfoDto.class), areaCode, portalType);
		if (sites.isEmpty()) {
			throw new PortalServiceException(PortalErrorCodes.OBJECT_NOT_FOUND, "no site serves area " + areaCode);
		}
		return sites.get(0);
	}
}
