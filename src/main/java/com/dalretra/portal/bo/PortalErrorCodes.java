/*
 * Defines portal status codes as string constants; most reuse HTTP status numbers, while
 * TOKEN_ILLEGAL uses 600, outside the HTTP range.
 */
package com.dalretra.portal.bo;

/**
 * Interface fields are implicitly public static final, so these values are shared constants.
 */
public interface PortalErrorCodes {
	//请求无效 
	public static final String BAD_REQUEST="400";
	//未授权 
	public static final String UNAUTHORIZED="401";
	//禁止访问 
	public static final String ACCESS_FORBIDDEN="403";
	//对象不存在
	public static final String OBJECT_NOT_FOUND="404";
	//系统错误 
	public static final String SERVER_ERROR="500";
	//未实现 
	public static final String NOT_IMPLEMENTED="501";
	//请求超时 
	public static final String GATEWAY_TIMEOUT="504";
	//token验证非法
	public static final String TOKEN_ILLEGAL="600";
	//成功
	public static final String OK="200";
}
