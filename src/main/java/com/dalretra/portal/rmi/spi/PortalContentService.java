/*
 * Exposes ContentService as a remote interface for PortalServiceFactory.createContentService.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.ContentService;

import java.rmi.Remote;

public interface PortalContentService extends ContentService,Remote {

}
