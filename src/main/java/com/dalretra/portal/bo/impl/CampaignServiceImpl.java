/*
 * Lists the campaigns a user has not yet attended and records attendance, using the inherited
 * JdbcTemplate and TokenManager. An attendance row stores either the campaign id or its date as
 * text, and a campaign counts as attended when either form matches.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.CampaignDto;
import com.dalretra.portal.rmi.spi.PortalCampaignService;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * 活动：参数phone为用户签名，空表示未登入。用户参加过的活动记为活动ID或活动日期(yyyy-MM-dd)。
 */
public class CampaignServiceImpl extends UserDataSupport implements PortalCampaignService {

	/**
	 * 用户未参加的活动，type为0:过去的，1:今天的，2:未来的
	 */
	public List<CampaignDto> getCampaignInfo(String phone) throws Exception {
		// An empty phone leaves userCode null, and "a.userCode = NULL" never holds, so every
		// campaign is returned. A non-empty phone must be a valid sign or getUserCode throws.
		String userCode = phone == null || phone.length() == 0 ? null : tokenManager.getUserCode(phone);
		List<CampaignDto> campaigns = jdbcTemplate.query("SELECT c.*, CASE WHEN data < CURRENT_DATE THEN 0 WHEN data = CURRENT_DATE THEN 1 ELSE 2 END type"
				+ " FROM campaign c WHERE NOT EXISTS (SELECT 1 FROM campaign_attend a WHERE a.userCode = ? AND a.campaignTime IN (c.id, CAST(c.data AS VARCHAR)))"
				+ " ORDER BY data, id", BeanPropertyRowMapper.newInstance(CampaignDto.class), userCode);
		for (CampaignDto campaign : campaigns) {
			campaign.setPhone(userCode);
		}
		return campaigns;
	}

	/**
	 * 记录用户参加了campaignTime中以逗号分隔的各项
	 */
	public boolean setAttendCampaignFlag(String phone, String campaignTime) throws Exception {
		String userCode = tokenManager.getUserCode(phone);
		// Each comma-separated entry is trimmed and blank entries are skipped, e.g. "12, ,7"
		// records "12" and "7".
		for (String attended : campaignTime.split(",")) {
			if (attended.trim().length() > 0) {
				// MERGE keyed on (userCode, campaignTime) leaves one row when the same entry is
				// recorded twice.
				jdbcTemplate.update("MERGE INTO campaign_attend (userCode, campaignTime) KEY (userCode, campaignTime) VALUES (?, ?)", userCode, attended.trim());
			}
		}
		return true;
	}
}
