/*
 * Serializable bean for one item a site lists as a favorite. It holds the item's id, name and type
 * as strings and a sort position.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 站点收藏项
 */
public class SiteFavoriteDto implements Serializable
{

	private static final long serialVersionUID = 3956957380441106266L;

	/**
	 * Both id and siteId are Integer, so null means the value was not set.
	 */
	private Integer id;
	private Integer siteId;
	/**
	 * The item id is a String, so it can hold keys that are not numbers.
	 */
	private String favorItemId;
	private String favorItemName;
	private String favorItemType;
	/**
	 * Boxed, so null means no position was given; nothing here sorts by it.
	 */
	private Integer orderSeq;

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
	public String getFavorItemId() {
		return favorItemId;
	}
	public void setFavorItemId(String favorItemId) {
		this.favorItemId = favorItemId;
	}
	public String getFavorItemName() {
		return favorItemName;
	}
	public void setFavorItemName(String favorItemName) {
		this.favorItemName = favorItemName;
	}
	public String getFavorItemType() {
		return favorItemType;
	}
	public void setFavorItemType(String favorItemType) {
		this.favorItemType = favorItemType;
	}
	public Integer getOrderSeq() {
		return orderSeq;
	}
	public void setOrderSeq(Integer orderSeq) {
		this.orderSeq = orderSeq;
	}
}
