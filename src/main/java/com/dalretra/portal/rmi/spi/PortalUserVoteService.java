package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.UserVoteService;

import java.rmi.Remote;

/**
 * Exposes UserVoteService as a remote interface returned by the factory.
 */
public interface PortalUserVoteService extends Remote, UserVoteService {

}
