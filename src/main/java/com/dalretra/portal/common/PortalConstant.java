/*
 * Holds a shared string constant; fields of an interface are implicitly public static final.
 */
package com.dalretra.portal.common;

public interface PortalConstant {
	/** 用户计费类型(UserMetaKey.CUST_TYPE)：集团客户 */
	public static final String CUST_TYPE_CO = "CO";
}
