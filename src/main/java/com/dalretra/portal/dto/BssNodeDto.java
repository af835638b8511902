/*
 * Serializable bean for one BSS column node that can hold its child nodes, so a list of root nodes
 * forms a tree. parentId links a node upward and children links it downward. Nothing here keeps
 * the two consistent or fills children.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.List;

/**
 * BSS栏目节点
 */
public class BssNodeDto implements Serializable
{

	private static final long serialVersionUID = 8842514861359412280L;

	private Integer id;
	private Integer parentId;
	private Integer siteId;
	private String code;
	private String name;
	private String iconUrl;
	/**
	 * Primitive, so a type that was never set reads as 0.
	 */
	private int type;
	/**
	 * Stored as an int rather than a boolean, and reads 0 when never set.
	 */
	private int isFinalNode;
	private Integer orderSeq;
	/**
	 * Null until set. Serializing a node also serializes its whole subtree through this list.
	 */
	private List<BssNodeDto> children;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getParentId() {
		return parentId;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	public Integer getSiteId() {
		return siteId;
	}
	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getIsFinalNode() {
		return isFinalNode;
	}
	public void setIsFinalNode(int isFinalNode) {
		this.isFinalNode = isFinalNode;
	}
	public Integer getOrderSeq() {
		return orderSeq;
	}
	public void setOrderSeq(Integer orderSeq) {
		this.orderSeq = orderSeq;
	}
	public List<BssNodeDto> getChildren() {
		return children;
	}
	public void setChildren(List<BssNodeDto> children) {
		this.children = children;
	}
}
