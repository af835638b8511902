/*
 * Serializable bean for one announcement: its site, title, body and publish time. It has plain
 * getters and setters only and does no checks.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 公告
 */
public class AfficheDto implements Serializable
{

	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 2080241222855773941L;

	private Integer id;
	/**
	 * Boxed, so null means no site was set.
	 */
	private Integer siteId;
	private String title;
	private String content;
	private Date publishedAt;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getSiteId() {
		return siteId;
	}
	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getPublishedAt() {
		return publishedAt;
	}
	public void setPublishedAt(Date publishedAt) {
		this.publishedAt = publishedAt;
	}
}
