package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.SystemHelpService;

import java.rmi.Remote;

/**
 * Exposes SystemHelpService as a remote interface returned by the factory.
 */
public interface PortalSystemHelpService extends SystemHelpService, Remote {

}
