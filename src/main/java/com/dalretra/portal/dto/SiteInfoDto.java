/*
 * Serializable bean describing one site by id, name, portal type and template id. ValidateUserDto
 * carries one as its siteInfo.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 站点信息
 */
public class SiteInfoDto implements Serializable
{

	private static final long serialVersionUID = 8490539026135319669L;

	private Integer id;
	private String name;
	/**
	 * A String code, kept exactly as given.
	 */
	private String portalType;
	/**
	 * Boxed, so a site with no template can hold null.
	 */
	private Integer templateId;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPortalType() {
		return portalType;
	}
	public void setPortalType(String portalType) {
		this.portalType = portalType;
	}
	public Integer getTemplateId() {
		return templateId;
	}
	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}
}
