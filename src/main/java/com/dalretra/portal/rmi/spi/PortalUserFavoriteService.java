package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.UserFavoriteService;

import java.rmi.Remote;

/**
 * Exposes UserFavoriteService as a remote interface for the portal factory.
 */
public interface PortalUserFavoriteService extends Remote, UserFavoriteService{

}
