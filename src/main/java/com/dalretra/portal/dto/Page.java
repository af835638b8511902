/*
 * Generic serializable holder for one page of results. It only stores state and computes neither
 * row offsets nor page counts.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询：调用方给出页码(从1开始)和每页条数，服务填入总条数和当页结果
 */
public class Page<T> implements Serializable
{

	private static final long serialVersionUID = 3920175736401846213L;

	/**
	 * Starts at 1. With the default page size of 10, page 3 covers items 21 to 30.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Stays 0 until the service fills it.
	 */
	private int totalCount;
	/**
	 * Stays null until the service fills it.
	 */
	private List<T> result;

	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public List<T> getResult() {
		return result;
	}
	public void setResult(List<T> result) {
		this.result = result;
	}
}
