package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserAppCategoryDto;
import com.dalretra.portal.dto.UserAppCategoryMapDto;
import com.dalretra.portal.dto.UserAppClickTimesDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 用户应用库界面服务
 *
 */
public interface UserAppLibService extends Remote {
	
	/**
	 * 获取某一分类下所有的APP
	 * @param userSign 用户标示符(用户唯一标识)
	 * @param categoryId 分类ID
	 * @return
	 * @throws Exception
	 */
	public List<UserAppCategoryMapDto> findAppByCategory(String userSign, String categoryId) throws Exception;
	
	
	/**
	 * 获取所有的分类
	 * @param userSign
	 * @return
	 * @throws Exception
	 */
	public List<UserAppCategoryDto> findAllCategory(String userSign) throws Exception;
	
	/**
	 * 设置APP来源与分类
	 * @param userSign
	 * @param categoryMap
	 * @throws Exception
	 */
	public void setAppToCategory(String userSign, UserAppCategoryMapDto categoryMap) throws Exception;
	
	/**
	 * 用户添加一个分类
	 * @param userSign
	 * @param category
	 * @throws Exception
	 */
	public void setCategory(String userSign, UserAppCategoryDto category) throws Exception;
	
	/**
	 * 添加默认分类
	 * @param userSign
	 * @return
	 */
	public List<UserAppCategoryDto> getDefaultCategory(String userSign) throws Exception;
	
	/**
	 * 从某一个分类中删除APP
	 * @param userSign
	 * @param categoryMap
	 * @throws Exception
	 */
	public void deleteAppFromCategory(String userSign, UserAppCategoryMapDto categoryMap) throws Exception;
	
	/**
	 * 删除分类
	 * @param userSign
	 * @param categoryId
	 * @throws Exception
	 */
	public void deleteCategory(String userSign, String categoryId) throws Exception;
	
	
	/**
	 * 添加某一类APP的领击次数
	 * @param userSign
	 * @param clickTimes
	 * @throws Exception
	 */
	public void setAppClickRecord(String userSign, UserAppClickTimesDto clickTimes) throws Exception;
	
	
	/**
	 * 获取个人点击次数最多的APP 用于推荐
	 * 排序方式：根据点击次数降序排序，显示次数目前定为4次
	 * 推荐逻辑： （A》J》T，其中J=0）
	 *          1.普通APP：根据点击次数降序排序，点击次数相同时appID值降序排，其中如果所有点击次数都为0，不返回数据
	 *          2.图书类（T=0）：返回85098121
	 *          3.手机阅读类（T=1）：返回 85098112、85098119、85098120、85098122
	 * @param userSign
	 * @return
	 * @throws Exception
	 */
	public List<UserAppClickTimesDto> getOftenUserApp(String userSign) throws Exception;
	
	
}
