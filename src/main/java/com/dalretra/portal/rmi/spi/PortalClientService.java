/*
 * Joins ClientService with Remote, making update checks callable through the RMI factory.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.ClientService;

import java.rmi.Remote;

public interface PortalClientService extends ClientService, Remote {

}
