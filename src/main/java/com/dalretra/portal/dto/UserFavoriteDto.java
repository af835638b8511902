/*
 * Serializable bean for one row of user_favorite. UserFavoriteServiceImpl fills userCode and
 * createAt on save and reads rows back by userCode and siteId.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户收藏
 */
public class UserFavoriteDto implements Serializable
{

	private static final long serialVersionUID = 8838681121152269347L;

	/**
	 * Assigned by the database, and not copied back onto the bean after the insert.
	 */
	private Integer id;
	private String userCode;
	/**
	 * A String here, although AfficheDto and other beans use an Integer siteId. The listing query
	 * binds it as a string.
	 */
	private String siteId;
	private Integer nodeId;
	/**
	 * contentId is a String here, while UserCommentDto uses an Integer.
	 */
	private String contentId;
	private String title;
	private Date createAt;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getSiteId() {
		return siteId;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public Integer getNodeId() {
		return nodeId;
	}
	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
}
