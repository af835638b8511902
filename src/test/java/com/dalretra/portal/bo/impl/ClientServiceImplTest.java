/*
 * Checks that checkUpdate compares a client's version with the stored versions of its client type.
 * Underscore and dot separators are treated alike, and parts are compared as numbers, so 1.10
 * ranks above 1.9 and 1.10.0 equals 1.10.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;

import com.dalretra.portal.bo.ClientService;
import com.dalretra.portal.dto.ClientInfoDto;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "cmsTransactionManager")
public class ClientServiceImplTest extends PortalTestSupport {
	@Autowired
	private ClientService clientService;

	private ClientInfoDto check(String version) throws Exception {
		ClientInfoDto dto = new ClientInfoDto();
		dto.setClientType("T1");
		dto.setVersion(version);
		return clientService.checkUpdate(dto);
	}

	@Test
	public void checkUpdateComparesBothVersionFormsNumerically() throws Exception {
		// Rows are client type, version, upgrade URL and a force flag. Only 1.9 is forced, and
		// 1.10 is the newest.
		cms.update("INSERT INTO client_version VALUES ('T1', '1_0_0', 'u100', FALSE), ('T1', '1.9', 'u19', TRUE), ('T1', '1.10', 'u110', FALSE)");
		ClientInfoDto forced = check("1_0_0");
		// 1_0_0 is below the forced 1.9, so the status is a forced update, yet the URL offered is
		// that of the newest version, u110.
		assertEquals(ClientInfoDto.STATUS_FORCE_UPDATE, forced.getStatus());
		assertEquals("u110", forced.getUpgradeUrl());
		ClientInfoDto update = check("1_9");
		// 1_9 already has the forced release, and only the unforced 1.10 is newer, so a plain
		// update is offered.
		assertEquals(ClientInfoDto.STATUS_UPDATE, update.getStatus());
		assertEquals("u110", update.getUpgradeUrl());
		assertEquals(ClientInfoDto.STATUS_LATEST, check("1.10.0").getStatus());

		ClientInfoDto latest = new ClientInfoDto();
		latest.setClientType("T1");
		assertEquals("1.10", clientService.get(latest).getVersion());
		ClientInfoDto unknown = new ClientInfoDto();
		unknown.setClientType("NONE");
		// An unknown client type yields a result with STATUS_FAILED instead of null or an
		// exception.
		assertEquals(ClientInfoDto.STATUS_FAILED, clientService.get(unknown).getStatus());
	}
}
