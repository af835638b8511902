/*
 * Serializable bean returned from user authentication. It bundles the token, the user code, the
 * user's site, area and city list, and the user's role names.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 用户认证结果
 */
public class ValidateUserDto implements Serializable
{

	private static final long serialVersionUID = 5475270654777870840L;

	private String token;
	private String userCode;
	/**
	 * A nested bean that must also be serializable for this object to serialize, and SiteInfoDto
	 * is.
	 */
	private SiteInfoDto siteInfo;
	private String areaId;
	/**
	 * Null until set; no order or uniqueness is enforced here.
	 */
	private List<String> cities;
	/**
	 * A list of plain role names, null until set.
	 */
	private List<String> roles;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public SiteInfoDto getSiteInfo() {
		return siteInfo;
	}
	public void setSiteInfo(SiteInfoDto siteInfo) {
		this.siteInfo = siteInfo;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public List<String> getCities() {
		return cities;
	}
	public void setCities(List<String> cities) {
		this.cities = cities;
	}
	public List<String> getRoles() {
		return roles;
	}
	public void setRoles(List<String> roles) {
		this.roles = roles;
	}
}
