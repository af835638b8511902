/*
 * Serializable bean holding the click count for one app, along with the app's id, name and kind.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 应用点击次数；type为null是普通应用，0是图书类，1是手机阅读类
 */
public class UserAppClickTimesDto implements Serializable
{

	private static final long serialVersionUID = 645198181100374566L;

	private String appId;
	private String appName;
	/**
	 * Boxed so it can be null, which has its own meaning given in the class comment.
	 */
	private Integer type;
	/**
	 * Primitive int, so a count that was never set reads as 0.
	 */
	private int clickTimes;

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
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public int getClickTimes() {
		return clickTimes;
	}
	public void setClickTimes(int clickTimes) {
		this.clickTimes = clickTimes;
	}
}
