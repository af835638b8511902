/*
 * Answers client update checks from the client_version rows of the client's type, comparing
 * version strings segment by segment with compareVersion. checkUpdate and getLatestVersion both
 * scan every row returned by versions, and get builds on getLatestVersion.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.ClientInfoDto;
import com.dalretra.portal.rmi.spi.PortalClientService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 终端版本服务，版本存于cms库client_version表
 */
public class ClientServiceImpl implements PortalClientService {
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	/**
	 * 没有比终端版本更新的版本时为已是最新
	 */
	public ClientInfoDto checkUpdate(ClientInfoDto pubDto) throws Exception {
		// newest starts as the client's own record, so when no newer version exists the client's
		// own upgradeUrl comes back unchanged.
		ClientInfoDto newest = pubDto;
		// The input object is read, updated and returned, so the caller's object changes.
		pubDto.setStatus(ClientInfoDto.STATUS_LATEST);
		for (ClientInfoDto version : versions(pubDto.getClientType())) {
			if (compareVersion(version.getVersion(), pubDto.getVersion()) > 0) {
				// 较新的版本中有一个要求强制升级，就须强制升级
				pubDto.setStatus(Math.max(pubDto.getStatus(), version.getStatus()));
				if (compareVersion(version.getVersion(), newest.getVersion()) > 0) {
					newest = version;
				}
			}
		}
		pubDto.setUpgradeUrl(newest.getUpgradeUrl());
		return pubDto;
	}

	/**
	 * 没有该类终端的版本时返回null
	 */
	public ClientInfoDto getLatestVersion(ClientInfoDto clientDto) throws Exception {
		ClientInfoDto latest = null;
		for (ClientInfoDto version : versions(clientDto.getClientType())) {
			// The first row seeds latest, and later rows replace it only when strictly newer, so
			// among equal versions the first one read wins.
			if (latest == null || compareVersion(version.getVersion(), latest.getVersion()) > 0) {
				latest = version;
			}
		}
		return latest;
	}

	public ClientInfoDto get(ClientInfoDto dto) throws Exception {
		ClientInfoDto latest = getLatestVersion(dto);
		if (latest == null) {
			// When the type has no version, the caller's own object comes back marked failed
			// instead of null.
			dto.setStatus(ClientInfoDto.STATUS_FAILED);
			return dto;
		}
		latest.setStatus(ClientInfoDto.STATUS_LATEST);
		return latest;
	}

	/**
	 * 该类终端的所有版本，status为升级到该版本的方式(可升级或强制升级)
	 */
	private List<ClientInfoDto> versions(String clientType) {
		// The two status constants are written into the SQL text, so the query picks each row's
		// status from its forceUpdate flag.
		return jdbcTemplate.query("SELECT clientType, version, upgradeUrl, CASE WHEN forceUpdate THEN "
				+ ClientInfoDto.STATUS_FORCE_UPDATE + " ELSE " + ClientInfoDto.STATUS_UPDATE
				+ " END status FROM client_version WHERE clientType = ?", BeanPropertyRowMapper.newInstance(ClientInfoDto.class), clientType);
	}

	/**
	 * 逐段比较版本号，gaitpad近似1_0_0，其他近似2.0，缺少的段按0计
	 */
	static int compareVersion(String a, String b) {
		// Segments are split on '.' or '_' and parsed as ints, so "1_0_0" equals "1.0" and "2.0"
		// is below "2.0.1". A non-numeric segment makes parseInt throw NumberFormatException.
		String[] x = a.split("[._]");
		String[] y = b.split("[._]");
		// A missing segment counts as 0, and the first unequal segment decides the result.
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
