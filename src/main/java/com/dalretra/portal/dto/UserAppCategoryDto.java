/*
 * Serializable bean for one of a user's app categories: a string id, the owner's user code, a name
 * and a creation date, with plain accessors.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户应用分类
 */
public class UserAppCategoryDto implements Serializable
{

	private static final long serialVersionUID = 2319724388333390735L;

	/**
	 * A String id, not an Integer.
	 */
	private String id;
	private String userCode;
	private String name;
	/**
	 * Named createDate, unlike the createAt field used by the comment, vote and problem beans.
	 */
	private Date createDate;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
