package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.UserCommentService;

import java.rmi.Remote;

/**
 * Joins UserCommentService with Remote so the factory can return it over RMI.
 */
public interface PortalUserCommentService extends Remote, UserCommentService {

}
