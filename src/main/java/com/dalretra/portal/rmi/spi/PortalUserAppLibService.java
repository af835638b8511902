package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.UserAppLibService;

import java.rmi.Remote;

/**
 * Joins UserAppLibService with Remote for the app-library calls in the client test.
 */
public interface PortalUserAppLibService extends Remote, UserAppLibService {

}
