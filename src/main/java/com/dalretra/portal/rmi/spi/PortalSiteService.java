package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.SiteService;

import java.rmi.Remote;

/**
 * Joins SiteService with Remote; clients log in through this stub's validateUser.
 */
public interface PortalSiteService extends Remote, SiteService {

}
