/*
 * Serializable bean that pairs a category id with an app id and app name. All three are Strings,
 * and nothing here checks them.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 分类下的应用
 */
public class UserAppCategoryMapDto implements Serializable
{

	private static final long serialVersionUID = 5182513832886728665L;

	/**
	 * Has the same String type as UserAppCategoryDto.id.
	 */
	private String categoryId;
	private String appId;
	private String appName;

	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
}
