/*
 * Manual client that looks up the portal RMI factory and prints the id, title and description of
 * each campaign returned. main must call setUp first, because testGetAllCampaign uses the factory
 * field that setUp sets.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.dto.CampaignDto;

import java.rmi.Naming;
import java.util.List;

public class CampaignServiceTest {
	private PortalServiceFactory portalServiceFactory;
	
	protected void setUp() throws Exception {
		// The default URL is used unless the portal.rmi.url system property is set.
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://127.0.0.1:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}
	
	public void testGetAllCampaign() throws Exception {
		PortalCampaignService campaignService = portalServiceFactory.createCampaignService();
		String token = "";
		List<CampaignDto> list = campaignService.getCampaignInfo(token);
		for(CampaignDto dto : list) {
			System.out.println(dto.getId());
			System.out.println(dto.getTitle());
			System.out.println(dto.getCampaignDesc());
		}
	}

	public static void main(String[] args) throws Exception {
		CampaignServiceTest demo = new CampaignServiceTest();
		demo.setUp();
		demo.testGetAllCampaign();

	}

}
