/*
 * Manual RMI client that calls portal services one at a time and prints what they return. setUp
 * looks up the factory. testLogin validates a fixed user and keeps the token and ValidateUserDto
 * in fields, which later methods passing the token depend on. testShowSiteInfo walks the site's
 * node tree depth-first through testShowChildrenNodeList and testShowContentListByNode and indents
 * output by depth. main chooses which methods run and in what order.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.AfficheDto;
import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.CampaignDto;
import com.dalretra.portal.dto.ClientInfoDto;
import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.Page;
import com.dalretra.portal.dto.TVProgramDto;
import com.dalretra.portal.dto.UserAnswerDto;
import com.dalretra.portal.dto.UserAppCategoryDto;
import com.dalretra.portal.dto.UserAppCategoryMapDto;
import com.dalretra.portal.dto.UserAppClickTimesDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserProblemDto;
import com.dalretra.portal.dto.ValidateUserDto;

import java.rmi.Naming;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PortalServiceFactoryClientTest {
	private PortalServiceFactory portalServiceFactory;
	/**
	 * Null until testLogin succeeds; every service call that takes this field must come after it.
	 */
	private String token;
	private ValidateUserDto validateResult;

	protected void setUp() throws Exception {
		// Must run before any other method, since they all dereference portalServiceFactory; the
		// portal.rmi.url property overrides the default URL.
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://192.168.3.250:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}

	/**
	 * Builds a RIA user with area code and extend values; on PortalServiceException it prints the
	 * error code and rethrows, so main stops before calls that need the token.
	 */
	public void testLogin() throws Exception {
		PortalSiteService service = portalServiceFactory.createSiteService();

		UserMetaData user = new UserMetaData();
		user.setPortalType("RIA");
		user.setUserCode("13000000000");
		user.setAreaCode("441900");
		user.setExtendValue("cooperateCode", "31");
		user.setExtendValue("groupCode", "0");
		
		try {
			validateResult = service.validateUser(user);
			token = validateResult.getToken();
			System.out.println("token:" + token);
		} catch (PortalServiceException ex) {
			System.err.println("Authen fail:" + ex.getErrorCode());
			throw ex;
		}
	}

	public void testShowSiteInfo() throws Exception {
		PortalNodeService nodeService = portalServiceFactory.createNodeService();
		// Throws NullPointerException if testLogin has not run, because validateResult is still
		// null.
		System.out.println("SiteName:" + validateResult.getSiteInfo().getName());
		//首页推荐内容列表。
		nodeService.getRecommendedContentsBySite(token,validateResult.getSiteInfo().getId());
		List<BssNodeDto> indexNodeList = nodeService.getIndexBssNodes(token, validateResult.getSiteInfo().getId());
		
		// Starts at 0 so direct children of index nodes print with one leading space.
		int level = 0;
		for (BssNodeDto node : indexNodeList){
			System.out.println(node.getName() + "->" + node.getIconUrl() + "->" + node.getType());
			// Type-1 nodes that are not final are expanded into children, and type-1 final nodes
			// list their contents; nodes of any other type are only printed.
			if (node.getType() == 1 && node.getIsFinalNode() != 1)
				testShowChildrenNodeList(node, level + 1);
			else if(node.getType() == 1 && node.getIsFinalNode()==1){
				testShowContentListByNode(node,level+1);
			}
		}
	}

	/**
	 * Recurses depth-first, adding one space of indent per level. For example, a child listed at
	 * level 1 prints after one space and its own children print at level 2. The recursion ends at
	 * final nodes, at non-type-1 nodes and at a null child list.
	 */
	public void testShowChildrenNodeList(BssNodeDto father, int level) throws Exception {
		PortalNodeService service = portalServiceFactory.createNodeService();
		List<BssNodeDto> childrenNodeList = service.getChildrenBssNodes(token, father.getId());
		// A null reply ends this branch quietly instead of failing in the loop.
		if (childrenNodeList == null) {
			return;
		}

		for (BssNodeDto node : childrenNodeList) {
			printFormat(level);
			System.out.println(node.getName() + "->" + node.getIconUrl() + "->" + node.getType());
			if (node.getType() == 1 && node.getIsFinalNode() != 1)
				testShowChildrenNodeList(node, level + 1);
			else if(node.getType() == 1 && node.getIsFinalNode()==1){
				testShowContentListByNode(node,level+1);
			}
		}
	}

	public void testShowContentListByNode(BssNodeDto node,int level) throws Exception{
		PortalNodeService service = portalServiceFactory.createNodeService();
		// Only the page size of 20 is set, and the reply replaces pageInfo, so at most the first
		// page is printed.
		Page<ContentDto> pageInfo=new Page<ContentDto>();
		pageInfo.setPageSize(20);
		pageInfo=service.getContentsByNode(token, node.getId(),pageInfo);
		// When the total count is 0 the result list is never read, and one indented "No content!"
		// line is printed instead.
		if(pageInfo.getTotalCount()>0){
			for(ContentDto content:pageInfo.getResult()){
				printFormat(level);
				System.out.println(content.getContentId()+"->"+content.getTitleCN()+"->"+content.getIconType());
				testShowContentDetail(content);
			}
		}
		else{
			printFormat(level);
			System.out.println("No content!");
		}
	}
	
	public void testSetProblem() throws Exception{
		PortalUserProblemService problemService = portalServiceFactory.createUserProblemService();
		
		UserProblemDto dto = new UserProblemDto();
		// Appending the current milliseconds makes the text of each submission different.
		dto.setProblem("我有问题要反馈" + System.currentTimeMillis());
		dto.setProblemType(1);
		dto.setStatus(1);
		dto.setCreateAt(new Date());
		dto.setUpdateAt(new Date());
		
		problemService.setUserProblem(token, dto);
		System.out.println("===========反馈意见成功！==========");
	}
	
	public void testGetProblem() throws Exception{
		System.out.println("===========获取我的反馈信息及回复信息！==========");
		PortalUserProblemService problemService = portalServiceFactory.createUserProblemService();
		
		List<UserProblemDto> list = problemService.getProblemList(token);
		for(UserProblemDto d : list){
			System.out.println("问题：" + d.getProblem());
			System.out.println("提问时间：" + d.getCreateAt());
			// Problems with no answers return null here, and the check skips the answer loop for
			// them.
			if(d.getAnswer() != null)
			for(UserAnswerDto a : d.getAnswer()){
				System.out.println("回复如下：" + a.getAnswer());
			}
		}
		System.out.println("===========获取我的反馈信息及回复信息\u3000结束！==========");
	}
	
	public void testGetSystemHelp() throws Exception{
		System.out.println("===========获取系统帮助信息！==========");
		PortalSystemHelpService systemHelpService = portalServiceFactory.createSystemHelpService();
		
		// Exceptions are printed and swallowed, so the closing banner always prints and main
		// carries on.
		try{
			List<ContentDto> list = systemHelpService.list(token);
			for(ContentDto d : list){
				System.out.println("标题：" + d.getTitleCN());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		System.out.println("===========获取系统帮助信息\u3000结束！==========");
	}
	
	public void testGetAffiche() throws Exception{
		System.out.println("===========获取公告信息！==========");
		PortalSiteService siteService = portalServiceFactory.createSiteService();
		
		// Any failure, including a null list, is printed and swallowed so the closing banner still
		// prints.
		try{
			List<AfficheDto> list = siteService.getAfficheById(token, 50000);
			for(AfficheDto d : list){
				System.out.println("公告标题：" + d.getTitle());
				System.out.println("内容：" + d.getContent());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		System.out.println("===========获取公告信息\u3000结束！==========");
	}

	public void testShowContentDetail(ContentDto content) throws Exception{
	}
	
	/**
	 * Prints level spaces with no newline so the next println continues the same line; for 0 or a
	 * negative level the loop does not run.
	 */
	private void printFormat(int level) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < level; ++i) {
			sb.append(" ");
		}
		System.out.print(sb.toString());
	}
	
	public void testTVProgram() throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		String contentId = "21190001100100908071606205801198";
		// The pattern is parsed in the JVM's default time zone, so the Timestamps sent depend on
		// where the test runs.
		Timestamp startTS = new Timestamp(sdf.parse("20090819 05:30:00").getTime());
		Timestamp endTS = new Timestamp(sdf.parse("20090819 07:00:00").getTime());
		
		// The timed span covers creating the content service stub as well as the getTVProgram
		// call.
		long time = System.currentTimeMillis();
		PortalContentService service = portalServiceFactory.createContentService();	
		
		List<TVProgramDto> list = service.getTVProgram("", contentId, startTS, endTS);
		
		time = System.currentTimeMillis() - time;
		System.out.println("queryTVProgram time=" + time);
		
		System.out.println(list.size());
	}
	
	/**
	 * Needs no token, which is why main can call it before testLogin. The upgrade URL prints only
	 * for STATUS_UPDATE or STATUS_FORCE_UPDATE, and a PortalServiceException prints its
	 * description instead of propagating.
	 */
	public void testClientService() throws Exception{
		try{
			PortalClientService service = portalServiceFactory.createClientService();
			ClientInfoDto dto = new ClientInfoDto();
			dto.setVersion("1_0_0");
			dto.setClientType("RIA");
			dto.setPostVersion("20_240x320_441900_31_61");
			dto = service.checkUpdate(dto);
			System.out.println("Client status=" + dto.getStatus());
			if(dto.getStatus() == ClientInfoDto.STATUS_UPDATE || dto.getStatus() == ClientInfoDto.STATUS_FORCE_UPDATE){
				System.out.println("Client upgradeUrl=" + dto.getUpgradeUrl());
			}
		}
		catch(PortalServiceException ex){
			System.out.println(ex.getErrorDescription());
		}
	}
	
	public void testGetCampaign() throws Exception{
		System.out.println("===========获取活动信息！==========");
		PortalCampaignService campaignService = portalServiceFactory.createCampaignService();
		
		List<CampaignDto> list = campaignService.getCampaignInfo(token);
		// A null or empty reply is handled the same way, with one notice line.
		if(list != null && list.size() > 0){
			for(CampaignDto dto : list){
				System.out.println("id = " + dto.getId());
				System.out.println("title = " + dto.getTitle());
				System.out.println("desc = " + dto.getCampaignDesc());
			}
		} else {
			System.out.println("没有活动信息\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
		} 
		System.out.println("===========获取活动信息..end！==========");
	}
	
	public void testSetCampaign() throws Exception{
		System.out.println("用户确认参加活动......");
		// Any exception is printed along with the failure line instead of being thrown to main.
		try {
			PortalCampaignService campaignService = portalServiceFactory.createCampaignService();
			boolean bln = campaignService.setAttendCampaignFlag(this.token, "9F02CF62B18C4E7A919853A1C2116137");
			System.out.println("result :" + bln);
			System.out.println("用户确认参加活动成功......success!");
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("用户确认参加活动失败......fail!");
		}
	}
	
	/**
	 * Runs the app-library calls in order: map an app to a category, create a category, list
	 * categories, list apps in categoryId, remove the mapping and delete the category, then record
	 * a click and read often-used apps. The first exception skips the remaining steps and is
	 * printed.
	 */
	public void testUserAppLibService() throws Exception {
		String categoryId = "1";
		System.out.println("begin test user app lib..........");
		try {
			PortalUserAppLibService userAppLibService = portalServiceFactory.createUserAppLibService();

			UserAppCategoryMapDto map = new UserAppCategoryMapDto();
			map.setAppId("sfd5s2df5s2dfsf5d2sdf5");
			map.setAppName("飞信");
			map.setCategoryId("20");
			userAppLibService.setAppToCategory(token, map);
			
			UserAppCategoryDto category = new UserAppCategoryDto();
			category.setName("娱乐");
			category.setCreateDate(new Date());
			userAppLibService.setCategory(token, category);
			
			List<UserAppCategoryDto> listCategory = userAppLibService.findAllCategory(token);
			System.out.println("category size =" + listCategory.size());
			
			List<UserAppCategoryMapDto> listApp = userAppLibService.findAppByCategory(token, categoryId);
			System.out.println("app in category size =" + listApp.size());
			
			userAppLibService.deleteAppFromCategory(token, map);
			userAppLibService.deleteCategory(token, categoryId);
			
			UserAppClickTimesDto clickRecord = new UserAppClickTimesDto();
			clickRecord.setAppId("4");
			clickRecord.setAppName("sdfsdfeesadf");
			category.setCreateDate(new Date());
			userAppLibService.setAppClickRecord(token, clickRecord);
			
			List<UserAppClickTimesDto> lstHistory = userAppLibService.getOftenUserApp(token);
			System.out.println("use history top 3. size = " + lstHistory.size());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("调第三方应用个性化接口失败！");
		}
		System.out.println("end test user app lib..........");
	}

	public static void main(String[] args) throws Exception{
		PortalServiceFactoryClientTest demo = new PortalServiceFactoryClientTest();
		long time = System.currentTimeMillis();
		demo.setUp();
		time = System.currentTimeMillis() - time;
		System.out.println("setUp time=" + time + " mills!");
		// The timer restarts here, so the figure printed below covers testClientService and
		// testLogin only.
		time = System.currentTimeMillis();
		
		demo.testClientService();
		demo.testLogin();
		boolean tempTest = false;
		// With the flag true, this would list the children of one fixed node and return before the
		// app-library test.
		if(tempTest){
			BssNodeDto father = new BssNodeDto();
			father.setId(502100);
			demo.testShowChildrenNodeList(father, 1);
			return;
		}
		
		time = System.currentTimeMillis() - time;
		System.out.println(time + " mills");
		// The bound of 1 runs testUserAppLibService once; raising it repeats the whole sequence
		// with the same token.
		for(int i = 0; i < 1; i ++)
		demo.testUserAppLibService();
	}

}
