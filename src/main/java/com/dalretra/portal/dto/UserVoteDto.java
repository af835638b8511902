/*
 * Serializable bean for one row of user_vote. The service sets userCode and createAt on save and
 * lists votes by contentId, nodeId or commentId.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户投票
 */
public class UserVoteDto implements Serializable
{

	private static final long serialVersionUID = 5916497446257569881L;

	private Integer id;
	private String userCode;
	private Integer contentId;
	private Integer nodeId;
	/**
	 * contentId, nodeId and commentId are all boxed, so a vote may leave any of them null. A row
	 * with a null in that column never matches a lookup on it.
	 */
	private Integer commentId;
	/**
	 * Boxed, and nothing here limits its range.
	 */
	private Integer vote;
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
	public Integer getCommentId() {
		return commentId;
	}
	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
	public Integer getVote() {
		return vote;
	}
	public void setVote(Integer vote) {
		this.vote = vote;
	}
	public Date getCreateAt() {
		return createAt;
	}
	public void setCreateAt(Date createAt) {
		this.createAt = createAt;
	}
}
