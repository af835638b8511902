/*
 * Joins CampaignService with Remote so the factory can return it as an RMI stub.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.CampaignService;

import java.rmi.Remote;

public interface PortalCampaignService extends Remote, CampaignService {


}
