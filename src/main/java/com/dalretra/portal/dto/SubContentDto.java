/*
 * Holds one file-level entry of a content item: title, set number, type, size, play URL, format,
 * extension, flags, language, publish details and change dates. Identity rests only on
 * subContentId: equals and hashCode read that one field, so entries sharing an id collapse to one
 * in a HashSet or as map keys even if their URLs or sizes differ. Every numeric field is boxed, so
 * an unset value reads as null rather than zero.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 文件层
 */
public class SubContentDto implements Serializable 
{

	private static final long serialVersionUID = 215521148972096077L;
	
    /**
     * The only field that equals and hashCode consult; changing it while the object sits in a
     * HashSet or as a HashMap key leaves it filed under the old hash.
     */
    private String subContentId;
	private String title;
	/**
	 * Boxed like the other numbers, so callers must handle null before unboxing or comparing it.
	 */
	private Integer setNO;
	private String attrName;
	private Integer subContentType;
	/**
	 * An Integer, so values above Integer.MAX_VALUE cannot be held here.
	 */
	private Integer fileSize;
	private String playUrl;
	private String fileFormat;
	private String fileExtension;
	private Integer dlFlag;
	private Integer drmType;
	private String language;
	private Date publishedAt;
	private String publishArea;
	private String publishCompany;
	private Integer srcFlag;
	private Date updatedAt;
	private Date createdAt;
	
	
	public String getAttrName() {
		return attrName;
	}
	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
	public Date getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
	public Integer getDlFlag() {
		return dlFlag;
	}
	public void setDlFlag(Integer dlFlag) {
		this.dlFlag = dlFlag;
	}
	public Integer getDrmType() {
		return drmType;
	}
	public void setDrmType(Integer drmType) {
		this.drmType = drmType;
	}
	public String getFileExtension() {
		return fileExtension;
	}
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}
	public String getFileFormat() {
		return fileFormat;
	}
	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}
	public Integer getFileSize() {
		return fileSize;
	}
	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public String getPublishArea() {
		return publishArea;
	}
	public void setPublishArea(String publishArea) {
		this.publishArea = publishArea;
	}
	public String getPublishCompany() {
		return publishCompany;
	}
	public void setPublishCompany(String publishCompany) {
		this.publishCompany = publishCompany;
	}
	public Date getPublishedAt() {
		return publishedAt;
	}
	public void setPublishedAt(Date publishedAt) {
		this.publishedAt = publishedAt;
	}
	public Integer getSetNO() {
		return setNO;
	}
	public void setSetNO(Integer setNO) {
		this.setNO = setNO;
	}
	public Integer getSrcFlag() {
		return srcFlag;
	}
	public void setSrcFlag(Integer srcFlag) {
		this.srcFlag = srcFlag;
	}
	public String getSubContentId() {
		return subContentId;
	}
	public void setSubContentId(String subContentId) {
		this.subContentId = subContentId;
	}
	public Integer getSubContentType() {
		return subContentType;
	}
	public void setSubContentType(Integer subContentType) {
		this.subContentType = subContentType;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Date getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	/**
	 * Equal exactly when the other object is a SubContentDto or subclass carrying the same
	 * non-null subContentId; for example, two entries with id "f1" but different playUrl values
	 * are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This check runs before the type test, so an instance with a null subContentId equals
		// nothing but itself.
		if (getSubContentId() == null) {
			return false;
		}
		// Reached only after the null-id check, so this side's id is non-null below; if the other
		// side's id is null, String.equals returns false.
		if (!(obj instanceof SubContentDto)) {
			return false;
		}
		SubContentDto c = (SubContentDto) obj;
		return this.getSubContentId().equals(c.getSubContentId());
    }

	/**
	 * This matches equals by hashing subContentId only. All instances with a null subContentId
	 * share Integer.MIN_VALUE, which does no harm because each equals only itself.
	 */
	@Override
	public int hashCode() {
		if (this.getSubContentId() != null) {
			return this.getSubContentId().hashCode();
		} else
			return Integer.MIN_VALUE;
	}

}
