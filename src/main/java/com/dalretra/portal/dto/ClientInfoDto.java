/*
 * Serializable bean returned by a client version check. It holds the client type, the version
 * values, an upgrade link, and a status code taken from the constants below.
 */
package com.dalretra.portal.dto;

import java.io.Serializable;

/**
 * 终端版本信息
 */
public class ClientInfoDto implements Serializable
{

	private static final long serialVersionUID = 545363681616962640L;

	/** 查询失败 */
	public static final int STATUS_FAILED = 0;
	/** 已是最新版本 */
	public static final int STATUS_LATEST = 1;
	/** 可升级 */
	public static final int STATUS_UPDATE = 2;
	/** 强制升级 */
	public static final int STATUS_FORCE_UPDATE = 3;

	private String clientType;
	private String version;
	private String postVersion;
	private String upgradeUrl;
	/**
	 * Holds one of the STATUS_ constants. A new instance reads 0, which equals STATUS_FAILED until
	 * a status is set.
	 */
	private int status;

	public String getClientType() {
		return clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getPostVersion() {
		return postVersion;
	}
	public void setPostVersion(String postVersion) {
		this.postVersion = postVersion;
	}
	public String getUpgradeUrl() {
		return upgradeUrl;
	}
	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
