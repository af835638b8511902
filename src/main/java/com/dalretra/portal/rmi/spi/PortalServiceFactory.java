/*
 * Remote factory that clients look up by name and then ask for each portal service stub. Every
 * method declares RemoteException because each call crosses the network and can fail there.
 */
package com.dalretra.portal.rmi.spi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PortalServiceFactory extends Remote {
	/**
	 * The test clients log in through createSiteService first and then pass the returned token to
	 * the other services' calls.
	 */
	PortalClientService createClientService() throws RemoteException;
	
	PortalContentService createContentService()throws RemoteException;
	
	PortalUserFavoriteService createUserFavoriteService()throws RemoteException;

	PortalNodeService createNodeService() throws RemoteException;

	PortalSiteService createSiteService() throws RemoteException;

	PortalUserCommentService createUserCommentService() throws RemoteException;

	PortalUserVoteService createUserVoteService() throws RemoteException;

	PortalCampaignService createCampaignService() throws RemoteException;
	
	PortalUserProblemService createUserProblemService()throws RemoteException;
	
	PortalSystemHelpService createSystemHelpService()throws RemoteException;

	PortalSiteFavoriteService createSiteFavoriteService() throws RemoteException;
	
	PortalUserAppLibService createUserAppLibService() throws RemoteException;
}
