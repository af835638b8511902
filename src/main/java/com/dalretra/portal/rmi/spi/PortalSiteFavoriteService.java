package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.SiteFavoriteService;

import java.rmi.Remote;

/**
 * 站点收藏服务。
 *
 */
public interface PortalSiteFavoriteService extends Remote, SiteFavoriteService {

}
