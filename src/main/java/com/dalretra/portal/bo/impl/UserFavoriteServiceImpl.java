/*
 * Saves and lists a user's favorites in user_favorite. Saving stamps the user code from the sign
 * and the current time. Listing turns the sign into a user code and filters by that code and
 * siteId, in id order.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.UserFavoriteDto;
import com.dalretra.portal.rmi.spi.PortalUserFavoriteService;

import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

public class UserFavoriteServiceImpl extends UserDataSupport implements PortalUserFavoriteService {

	/**
	 * Changes favoriteDto in place: any userCode or createAt the caller set is replaced.
	 */
	public void setUserFavorite(String userSign, UserFavoriteDto favoriteDto) throws Exception {
		favoriteDto.setUserCode(tokenManager.getUserCode(userSign));
		favoriteDto.setCreateAt(new Date());
		insert("user_favorite", favoriteDto);
	}

	public List<UserFavoriteDto> getUserFavoriteByUserSign(String userSign, String siteId) throws Exception {
		// Written out instead of using listBy because it filters on two columns; only getUserCode
		// is called here, not tokenManager.check.
		return jdbcTemplate.query("SELECT * FROM user_favorite WHERE userCode = ? AND siteId = ? ORDER BY id",
				BeanPropertyRowMapper.newInstance(UserFavoriteDto.class), tokenManager.getUserCode(userSign), siteId);
	}
}
