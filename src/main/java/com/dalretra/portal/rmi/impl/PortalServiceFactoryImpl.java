/*
 * Serves the portal's service beans over RMI. The constructor exports every bean in the Spring
 * context that implements Remote, and the factory itself is exported by the UnicastRemoteObject
 * constructor. Each create method only looks up the single context bean of the requested type, and
 * RMI sends it to the client as a remote reference because it was exported earlier. bind creates a
 * registry inside this JVM and rebinds a new factory under BINDING_NAME. main loads
 * portalContext.xml, works out the port, calls bind and then blocks so the registry and the
 * exported objects stay reachable.
 */
package com.dalretra.portal.rmi.impl;

import com.dalretra.portal.rmi.spi.PortalCampaignService;
import com.dalretra.portal.rmi.spi.PortalClientService;
import com.dalretra.portal.rmi.spi.PortalContentService;
import com.dalretra.portal.rmi.spi.PortalNodeService;
import com.dalretra.portal.rmi.spi.PortalServiceFactory;
import com.dalretra.portal.rmi.spi.PortalSiteFavoriteService;
import com.dalretra.portal.rmi.spi.PortalSiteService;
import com.dalretra.portal.rmi.spi.PortalSystemHelpService;
import com.dalretra.portal.rmi.spi.PortalUserAppLibService;
import com.dalretra.portal.rmi.spi.PortalUserCommentService;
import com.dalretra.portal.rmi.spi.PortalUserFavoriteService;
import com.dalretra.portal.rmi.spi.PortalUserProblemService;
import com.dalretra.portal.rmi.spi.PortalUserVoteService;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * RMI服务端：各create*Service返回portalContext.xml中的服务bean，这些bean在工厂创建时导出为远程对象。
 * main加载portalContext.xml，在portal.properties的rmi.port端口建立RMI注册表，绑定工厂为PortalServiceFactory。
 */
public class PortalServiceFactoryImpl extends UnicastRemoteObject implements PortalServiceFactory {
	private static final long serialVersionUID = -6203542174468520617L;
	/**
	 * Clients look the factory up under this registry name; bind uses it and main prints it.
	 */
	public static final String BINDING_NAME = "PortalServiceFactory";

	/**
	 * Transient because the context is server-side state used only to look up beans on each call,
	 * and it is not meant to travel with the factory if the factory is serialized.
	 */
	private final transient ApplicationContext context;

	public PortalServiceFactoryImpl(ApplicationContext context) throws RemoteException {
		this.context = context;
		// Port 0 lets RMI choose an anonymous port for each bean. exportObject throws an
		// ExportException for a bean that is already exported, so a second factory built on the
		// same context fails here.
		for (Remote service : context.getBeansOfType(Remote.class).values()) {
			UnicastRemoteObject.exportObject(service, 0);
		}
	}

	/**
	 * 在port端口建立RMI注册表并绑定context的服务工厂
	 */
	public static Registry bind(ApplicationContext context, int port) throws RemoteException {
		// The registry lives in this JVM, and createRegistry throws if the port is already taken.
		// The returned registry is the caller's only handle to it.
		Registry registry = LocateRegistry.createRegistry(port);
		// rebind replaces any object already bound under the name instead of failing.
		registry.rebind(BINDING_NAME, new PortalServiceFactoryImpl(context));
		return registry;
	}

	public static void main(String[] args) throws Exception {
		ApplicationContext context = new ClassPathXmlApplicationContext("/portalContext.xml");
		// A -Drmi.port system property takes precedence over rmi.port in portal.properties. If
		// neither is set, parseInt receives null and throws NumberFormatException before anything
		// is bound.
		int port = Integer.parseInt(System.getProperty("rmi.port", PropertiesLoaderUtils.loadAllProperties("portal.properties").getProperty("rmi.port")));
		bind(context, port);
		System.out.println(BINDING_NAME + " bound in the RMI registry on port " + port);
		// The current thread waits for itself to end, which never happens, so main blocks until
		// the JVM is stopped or the thread is interrupted.
		Thread.currentThread().join();
	}

	/**
	 * getBean by type needs exactly one matching bean in the context and throws a Spring
	 * BeansException if there is none or more than one. The same rule holds for every create
	 * method below.
	 */
	public PortalClientService createClientService() throws RemoteException {
		return context.getBean(PortalClientService.class);
	}

	public PortalContentService createContentService() throws RemoteException {
		return context.getBean(PortalContentService.class);
	}

	public PortalUserFavoriteService createUserFavoriteService() throws RemoteException {
		return context.getBean(PortalUserFavoriteService.class);
	}

	public PortalNodeService createNodeService() throws RemoteException {
		return context.getBean(PortalNodeService.class);
	}

	public PortalSiteService createSiteService() throws RemoteException {
		return context.getBean(PortalSiteService.class);
	}

	public PortalUserCommentService createUserCommentService() throws RemoteException {
		return context.getBean(PortalUserCommentService.class);
	}

	public PortalUserVoteService createUserVoteService() throws RemoteException {
		return context.getBean(PortalUserVoteService.class);
	}

	public PortalCampaignService createCampaignService() throws RemoteException {
		return context.getBean(PortalCampaignService.class);
	}

	public PortalUserProblemService createUserProblemService() throws RemoteException {
		return context.getBean(PortalUserProblemService.class);
	}

	public PortalSystemHelpService createSystemHelpService() throws RemoteException {
		return context.getBean(PortalSystemHelpService.class);
	}

	public PortalSiteFavoriteService createSiteFavoriteService() throws RemoteException {
		return context.getBean(PortalSiteFavoriteService.class);
	}

	public PortalUserAppLibService createUserAppLibService() throws RemoteException {
		return context.getBean(PortalUserAppLibService.class);
	}
}
