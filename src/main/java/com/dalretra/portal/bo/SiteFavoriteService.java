package com.dalretra.portal.bo;

import com.dalretra.portal.dto.SiteFavoriteDto;

import java.rmi.Remote;
import java.util.List;

public interface SiteFavoriteService  extends Remote {
	/**
	 * 获取站点收藏数据
	 * @param userSign
	 * @param siteId
	 * @return
	 * @throws Exception
	 */
	public List<SiteFavoriteDto> getFavorites(String userSign,Integer siteId) throws Exception;
}
