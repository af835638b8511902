/*
 * Hand-run RMI client that queries several portal services (sites, node trees, external app
 * configurations and site favorites) and prints what each returns. setUp must run first to resolve
 * the shared factory. After that, each test creates the service it needs from the factory and does
 * not depend on the other tests. main calls only testGetExternalAppConfigs, so the other tests run
 * only when called by hand.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.ExtAppConfigDto;
import com.dalretra.portal.dto.SiteFavoriteDto;
import com.dalretra.portal.dto.SiteInfoDto;

import java.rmi.Naming;
import java.util.List;

/**
 * 此类是测试用的RMI客户端程序。
 */
public class SiteClientTest {

	private PortalServiceFactory portalServiceFactory;

	protected void setUp() throws Exception {
		// 工厂是rmi应用程序总入口，直接在rmi上注册的，所以可以通过服务器ip和端口直接调用
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://localhost:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}

	public void testGetAllSites() throws Exception {
		System.out.println("== get all sites ==");
		// 获得目标接口的实例
		PortalSiteService service = portalServiceFactory.createSiteService();
		// The sole argument is an empty string; each site prints as name and id.
		List<SiteInfoDto> sites = service.getAllSites("");
		for (SiteInfoDto site : sites) {
			System.out.println(site.getName() + " -- " + site.getId());
		}
	}

	public void testGetNodeTree() throws Exception {
		System.out.println("== get node tree ==");
		PortalNodeService service = portalServiceFactory.createNodeService();
		// Only two levels print: the root's children, then each child's children indented with a
		// tab. Deeper descendants and the root itself are not shown.
		BssNodeDto siteRoot = service.getNodeTreeBySite(45100);
		// 此结点为全体节目列表，不显示
		List<BssNodeDto> firstLevel = siteRoot.getChildren();
		System.out.println("First & Second Level Nodes:");
		for (BssNodeDto n : firstLevel) {
			System.out.println(n.getName() + " [" + n.getOrderSeq() + "] " + n.getId());
			// SecondLevel
			List<BssNodeDto> secondLevels = n.getChildren();
			for (BssNodeDto n2 : secondLevels) {
				System.out.println("\t" + n2.getName() + " [" + n2.getOrderSeq() + "] " + n2.getId());
			}
			System.out.println();
		}
	}

	public void testGetExternalAppConfigs() throws Exception {
		System.out.println("== get 12580 app config ==");
		PortalNodeService service = portalServiceFactory.createNodeService();
		ExtAppConfigDto clientInfo = new ExtAppConfigDto();
		// The first query identifies the client by machine uid together with a node id, and passes
		// null as the first argument.
		clientInfo.setMachineUid("0x20002D83");
		int nodeId = 501105;
		List<ExtAppConfigDto> appConfigs = service.getExternalAppConfig(null, nodeId, clientInfo);
		for (ExtAppConfigDto appConfig : appConfigs) {
			System.out.println(appConfig.getAppName() + " : " + appConfig.getInvokeBy() + "=" + appConfig.getInvokeInfo());
			System.out.println("Extention " + appConfig.getExtentions());
		}
		
		// A fresh dto is built here so the machine uid from the first query does not carry over.
		// This time the client is described by OS, runtime and app name instead.
		clientInfo = new ExtAppConfigDto();
		clientInfo.setOS("MS4SE");
		clientInfo.setAppRuntime("J2ME");
		clientInfo.setAppName("12580");
		
		// The node id is now null as well, so the lookup rests only on the client description.
		appConfigs = service.getExternalAppConfig(null, null, clientInfo);
		for (ExtAppConfigDto appConfig : appConfigs) {
			System.out.println(appConfig.getAppName() + " : " + appConfig.getInvokeBy() + "=" + appConfig.getInvokeInfo());
			System.out.println("Extention " + appConfig.getExtentions());
		}
	}

	public void testGetSiteFavorite() throws Exception
	{
		System.out.println("== get site favorite ==");
		PortalSiteFavoriteService service = portalServiceFactory.createSiteFavoriteService();
		
		// Favorites are requested with an empty string and a fixed numeric id; each entry prints
		// name, id, type and order, then a blank line.
		List<SiteFavoriteDto> favors = service.getFavorites("", 45000);
		for(SiteFavoriteDto f: favors){
			System.out.println("收藏项");
			System.out.println("name " + f.getFavorItemName());
			System.out.println("id " + f.getFavorItemId());
			System.out.println("type " + f.getFavorItemType());
			System.out.println("order " + f.getOrderSeq());
			System.out.println();
		}
	}
	
	public static void main(String[] args) throws Exception {
		// Only setUp and the external app config test run from main.
		SiteClientTest demo = new SiteClientTest();
		demo.setUp();
		demo.testGetExternalAppConfigs();
	}

}
