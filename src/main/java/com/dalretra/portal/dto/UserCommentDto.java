/*
 * Serializable bean for one row of user_comment. Its property names are also the column names,
 * both for the insert and for the BeanPropertyRowMapper reads in UserCommentServiceImpl.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户评论
 */
public class UserCommentDto implements Serializable
{

	private static final long serialVersionUID = 5315389816265151663L;

	/**
	 * Left for the database to assign; the insert leaves this column out.
	 */
	private Integer id;
	/**
	 * Overwritten by setUserComment with the code resolved from the sign, so callers need not set
	 * it.
	 */
	private String userCode;
	private Integer contentId;
	private Integer nodeId;
	private String comment;
	/**
	 * Also overwritten on save, with the current time.
	 */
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
	public Integer getContentId() {
		return contentId;
	}
	public void setContentId(Integer contentId) {
		this.contentId = contentId;
	}
	public Integer getNodeId() {
		return nodeId;
	}
	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
}
