/*
 * Holds one content item's descriptive fields, such as titles, ratings, dates, provider, language
 * and category, plus a list of SubContentDto entries. Identity rests only on contentId: equals and
 * hashCode read that field alone, so two instances with the same contentId count as one in sets
 * and as map keys whatever their other fields hold. The sub-content list starts null and is
 * created lazily by addSubContentEntity, while setSubContents replaces it outright.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 内容层
 */
public class ContentDto implements Serializable 
{

	/**
	 * Fixed so serialized instances stay readable across builds while the fields stay compatible.
	 */
	private static final long serialVersionUID = -8805801530556198453L;
	
	private String contentId;
	private String titleCN;
	private String titleEN;
	/**
	 * Primitive int, unlike the other numeric fields, so it reads as 0 rather than null when never
	 * set.
	 */
	private int serviceType;
	private String iconType;
	private Integer starLevel;
	private Integer rating;
	private String viewPoint;
	private Integer version;
	private Date updatedAt;
	private Date createdAt;
	private Date publishedAt;
	private String providerID;
	private String keyWord;
	private String tag;
	private String language;
	private Integer seriesType;
	/**
	 * Null until setSubContents or addSubContentEntity runs; getSubContents returns this list
	 * itself, so a caller that modifies it modifies this object.
	 */
	private List<SubContentDto> subContents;
	private String category;
	private Integer directoryID;
	private String copyRight;
	private String sourceCMSP; 
	
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getCopyRight() {
		return copyRight;
	}
	public void setCopyRight(String copyRight) {
		this.copyRight = copyRight;
	}
	public Date getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
	public Integer getDirectoryID() {
		return directoryID;
	}
	public void setDirectoryID(Integer directoryID) {
		this.directoryID = directoryID;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getProviderID() {
		return providerID;
	}
	public void setProviderID(String providerID) {
		this.providerID = providerID;
	}
	public Date getPublishedAt() {
		return publishedAt;
	}
	public void setPublishedAt(Date publishedAt) {
		this.publishedAt = publishedAt;
	}
	public Integer getRating() {
		return rating;
	}
	public void setRating(Integer rating) {
		this.rating = rating;
	}
	public Integer getSeriesType() {
		return seriesType;
	}
	public void setSeriesType(Integer seriesType) {
		this.seriesType = seriesType;
	}
	public int getServiceType() {
		return serviceType;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public String getSourceCMSP() {
		return sourceCMSP;
	}
	public void setSourceCMSP(String sourceCMSP) {
		this.sourceCMSP = sourceCMSP;
	}
	public Integer getStarLevel() {
		return starLevel;
	}
	public void setStarLevel(Integer starLevel) {
		this.starLevel = starLevel;
	}
	public List<SubContentDto> getSubContents() {
		return subContents;
	}
	/**
	 * Stores the caller's list directly, and later addSubContentEntity calls append to that same
	 * list.
	 */
	public void setSubContents(List<SubContentDto> subContents) {
		this.subContents = subContents;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getTitleCN() {
		return titleCN;
	}
	public void setTitleCN(String titleCN) {
		this.titleCN = titleCN;
	}
	public String getTitleEN() {
		return titleEN;
	}
	public void setTitleEN(String titleEN) {
		this.titleEN = titleEN;
	}
	public Date getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	public Integer getVersion() {
		return version;
	}
	public void setVersion(Integer version) {
		this.version = version;
	}
	public String getViewPoint() {
		return viewPoint;
	}
	public void setViewPoint(String viewPoint) {
		this.viewPoint = viewPoint;
	}
	public String getIconType() {
		return iconType;
	}
	public void setIconType(String iconType) {
		this.iconType = iconType;
	}

	/**
	 * Creates a LinkedList on first use, then appends; duplicates are not checked, so adding the
	 * same sub-content twice stores it twice.
	 */
	public void addSubContentEntity(SubContentDto subContentDto){
		 if(subContents == null){
			 subContents = new LinkedList<SubContentDto>();
		 }
		 subContents.add(subContentDto);
	}
	/**
	 * Two instances are equal exactly when both are ContentDto with the same non-null contentId;
	 * for example, ids "A" and "A" match even if their titles differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This check runs before the type test, so an instance with a null contentId equals
		// nothing but itself.
		if (getContentId() == null) {
			return false;
		}
		// A subclass of ContentDto passes this test too, so a subclass instance with the same
		// contentId counts as equal.
		if (!(obj instanceof ContentDto)) {
			return false;
		}
		ContentDto c = (ContentDto) obj;
		return this.getContentId().equals(c.getContentId());
    }

	/**
	 * This matches equals by hashing contentId only. All instances with a null contentId share
	 * Integer.MIN_VALUE, which is harmless since each equals only itself.
	 */
	@Override
	public int hashCode() {
		if (this.getContentId() != null) {
			return this.getContentId().hashCode();
		} else
			return Integer.MIN_VALUE;
	}

}
