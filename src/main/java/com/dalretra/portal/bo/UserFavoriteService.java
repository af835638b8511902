package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserFavoriteDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 用户收藏
 *
 */
public interface UserFavoriteService extends Remote {
	
	/**
	 * 设置用户收藏
	 * @param userSign
	 * @param favoriteDto
	 */
	public void setUserFavorite(String userSign, UserFavoriteDto favoriteDto) throws Exception;
	
	/**
	 * 根据用户标示符获取用户收藏
	 * @param userSign
	 * @param siteId
	 * @return
	 * @throws Exception
	 */
	public List<UserFavoriteDto> getUserFavoriteByUserSign(String userSign, String siteId) throws Exception;

}
