/*
 * Drives user registration and validation against the remote site service as a hand-run client.
 * setUp resolves the factory over RMI, and each method obtains its own PortalSiteService from it.
 * main runs the steps in a fixed order: batch registration, then validation of a user with a
 * well-formed code, then validation of a guest whose code is not well formed. Each validation
 * prints the token and user code the service returns.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.common.PortalConstant;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.ValidateUserDto;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册等。
 */
public class RegisteUserTest {
	// 工厂是rmi应用程序总入口，所以可以通过服务器ip和端口直接调用
	private PortalServiceFactory portalServiceFactory;

	protected void setUp() throws Exception {
		// The portal.rmi.url system property overrides the default registry URL.
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://192.168.1.133:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}

	/**
	 * 合法用户测试。 userCode合法，其他数据均是实际数据。
	 */
	public void validateUserTest() throws Exception {
		PortalSiteService service = portalServiceFactory.createSiteService();
		UserMetaData user = new UserMetaData();
		user.setUserCode("13800000001");
		user.setPhone("13800000001");
		user.setAreaCode("441900");
		// cooperateCode and groupCode are passed as extended values rather than dedicated fields.
		user.setExtendValue("cooperateCode", "3001");
		user.setExtendValue("groupCode", "00");
		ValidateUserDto v = service.validateUser(user);
		System.out.println("user token : " + v.getToken());
		System.out.println("user usercode : " + v.getUserCode());
	}

	/**
	 * 测试访客注册。 userCode不合法，其他数据均是实际数据。
	 */
	public void validateGuestTest() throws Exception {
		PortalSiteService service = portalServiceFactory.createSiteService();
		UserMetaData user = new UserMetaData();
		// This code has eighteen digits against eleven in the user case, which makes it the guest
		// case; no phone is set either.
		user.setUserCode("133343413800000001");
		user.setAreaCode("441900");
		user.setExtendValue("cooperateCode", "3001");
		user.setExtendValue("groupCode", "00");
		ValidateUserDto v = service.validateUser(user);
		System.out.println("guest token : " + v.getToken());
		System.out.println("guest usercode : " + v.getUserCode());
	}

	/**
	 * 批量注册用户。
	 * 
	 * @throws Exception
	 */
	public void batchRegiste() throws Exception{
		PortalSiteService service = portalServiceFactory.createSiteService();
		List<UserMetaData> userList = new ArrayList<UserMetaData>();
		// i runs from 3 to 8, giving six users whose phones are the fixed prefix plus that digit,
		// e.g. i = 3 gives "13000138003". Each gets portal type RIA and CUST_TYPE_CO under
		// CUSTTYPE, but no user code.
		for(int i=3;i<9;i++){
			UserMetaData um = new UserMetaData();
			um.setPhone("1300013800"+i);
			um.setPortalType("RIA");
			um.setAreaCode("441900");
			um.setExtendValue("CUSTTYPE",PortalConstant.CUST_TYPE_CO);
			userList.add(um);
		}
		// All six users go to the service in a single remote call.
		service.batchRegiste(userList);
	}

	public static void main(String[] args) throws Exception {
		RegisteUserTest demo = new RegisteUserTest();
		demo.setUp();
		demo.batchRegiste();
		demo.validateUserTest();
		demo.validateGuestTest();
	}
}
