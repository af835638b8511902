/*
 * Joins BssNodeService with Remote so clients can browse nodes over RMI.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.BssNodeService;

import java.rmi.Remote;

public interface PortalNodeService extends BssNodeService, Remote {
}
