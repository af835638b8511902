package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.ValidateUserDto;

/**
 * 认证登陆入口
 * 
 *
 */
public interface LoginModule {
	
	/**
	 * 认证登录
	 * @param userMetaData 认证登陆的用户参数
	 * @return 登陆结果
	 * @throws PortalServiceException
	 */
	public ValidateUserDto login(UserMetaData userMetaData) throws PortalServiceException;
	
	/**
	 * 用户退出
	 * @param userMetaData 用户参数
	 * @throws PortalServiceException
	 */
	public boolean logout(UserMetaData userMetaData) throws PortalServiceException;
	
}
