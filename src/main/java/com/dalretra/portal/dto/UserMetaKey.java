/*
 * Names string keys for user metadata, such as user code, billing status, roles, city and site,
 * plus two int codes, 1 for a guest and 2 for an identified user.
 */
package com.dalretra.portal.dto;

/**
 * Key case varies, such as STATUS beside cityCode, so code should use these constants rather than
 * retyped strings.
 */
public interface UserMetaKey
{
	/** 内部唯一编码 */
	public static final String USERCODE = "USERCODE";
	/** 合作方编号 */
	public static final String COOPERATE_CODE ="cooperateCode";
	/** 组编号 */
	public static final String GROUP_CODE = "groupCode";
	/** 计费状态 */
	public static final String STATUS = "STATUS";
	/** 用户类型 */
	public static final String USER_CODE_TYPE = "USERCODETYPE";
	/** 收费类型 */
	public static final String ACCESS_TYPE = "ACCESSTYPE";
	/** 用户所属Portal类型 */
	public static final String PORTAL_TYPE = "portalType";
	/** 用户拥有的权限ID列表 */
	public static final String ROLE_SET="ROLES";
	/** 用户分配的所属地市号 */
	public static final String CITY_CODE="cityCode";
	/** 用户分配的所属BOSS系统中SITE的ID值  */
	public static final String SITE_ID="siteId";
	/** 游客 */
	public static final int GUEST_TYPE = 1;
	/** 有身份 */
	public static final int USER_TYPE = 2;
	/** 用户计费类型 */
	public static final String CUST_TYPE = "CUSTTYPE";
}
