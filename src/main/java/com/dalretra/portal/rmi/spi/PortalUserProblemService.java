package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.UserProblemService;

import java.rmi.Remote;

/**
 * Joins UserProblemService with Remote, used for feedback submission and listing.
 */
public interface PortalUserProblemService extends Remote, UserProblemService {

}
