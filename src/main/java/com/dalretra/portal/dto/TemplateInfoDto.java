/*
 * Holds a template's id, name, domain and portal type as a serializable bean, each field set and
 * read only through its paired accessor, with no checks on the values.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 模板信息
 */
public class TemplateInfoDto implements Serializable
{

	private static final long serialVersionUID = 892723338049442008L;

	/**
	 * Boxed Integer, so id stays null until set.
	 */
	private Integer id;
	private String name;
	private String domain;
	private String portalType;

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
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public String getPortalType() {
		return portalType;
	}
	public void setPortalType(String portalType) {
		this.portalType = portalType;
	}
}
