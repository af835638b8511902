/*
 * Serializable bean for one campaign: a string id, title, description, phone, contents, a date and
 * an int type, with plain accessors only.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 活动信息
 */
public class CampaignDto implements Serializable
{

	private static final long serialVersionUID = 3741603982383516983L;

	/**
	 * A String, unlike the Integer ids of most other beans here.
	 */
	private String id;
	private String title;
	private String campaignDesc;
	private String phone;
	private String contents;
	/**
	 * The date is kept in a field named data, so bean-property mapping goes through getData and
	 * setData.
	 */
	private Date data;
	/**
	 * Primitive int, so a type that was never set reads as 0.
	 */
	private int type;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCampaignDesc() {
		return campaignDesc;
	}
	public void setCampaignDesc(String campaignDesc) {
		this.campaignDesc = campaignDesc;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
