/*
 * Exercises the remote user-problem service as a hand-run client. setUp looks up the factory over
 * RMI, and each test then gets a PortalUserProblemService from it to either print a user's
 * problems or submit a new one. setUp must run before either test, since both use
 * portalServiceFactory.
 */
package com.dalretra.portal.rmi.spi;

import com.dalretra.portal.bo.impl.TokenManager;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserProblemDto;

import java.rmi.Naming;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ProblemServiceTest {

	private PortalServiceFactory portalServiceFactory;
	
	@Autowired
	private TokenManager tokenManager;

	protected void setUp() throws Exception {
		// 工厂是rmi应用程序总入口，直接在rmi上注册的，所以可以通过服务器ip和端口直接调用
		portalServiceFactory = (PortalServiceFactory) Naming.lookup(System.getProperty("portal.rmi.url", "rmi://192.168.3.69:99/PortalServiceFactory"));
		System.out.println(portalServiceFactory);
	}

	public void testGetProblem() throws Exception {
		// 获得目标接口的实例
		PortalUserProblemService problemService = portalServiceFactory.createUserProblemService();
		// Problems are fetched by user code; an empty list prints nothing.
		List<UserProblemDto> list = problemService.getProblemList("13800000002");
		for(UserProblemDto dto:list){
			System.out.println(dto.getId());
			System.out.println(dto.getProblem());
			System.out.println(dto.getProblemType());
		}
	}
	
	public void testSetProblem() throws Exception {
		
		PortalUserProblemService problemService = portalServiceFactory.createUserProblemService();
		UserMetaData user = new UserMetaData();
		user.setUserCode("13800000001");
		user.setPhone("13800000001");
		user.setAreaCode("441900");
		// The token is built locally for the same user code that the dto carries, and is sent
		// alongside it on the submit call.
		String token = tokenManager.getUserToken(user);
		UserProblemDto dto = new UserProblemDto();
		dto.setProblem("我有问题要反馈");
		dto.setProblemType(1);
		dto.setStatus(1);
		dto.setUserCode("13800000001");
		dto.setCreateAt(new Date());
		dto.setUpdateAt(new Date());
		problemService.setUserProblem(token, dto);
	}

	public static void main(String[] args) throws Exception {
		// tokenManager must be set before testSetProblem runs; main then calls only that test.
		ProblemServiceTest demo = new ProblemServiceTest();
		demo.tokenManager = new TokenManager();
		demo.setUp();
		demo.testSetProblem();
	}

}
