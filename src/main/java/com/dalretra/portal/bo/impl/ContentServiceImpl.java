/*
 * Reads contents, their sub-contents, TV programmes and weather through the cms JdbcTemplate.
 * Every query method first passes the sign to TokenManager.check, so an empty sign is accepted and
 * an invalid one throws. batchGet and getDetail reach the queries through get and getSubContents.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.SubContentDto;
import com.dalretra.portal.dto.TVProgramDto;
import com.dalretra.portal.dto.WeatherDto;
import com.dalretra.portal.rmi.spi.PortalContentService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 内容集服务：内容及其文件(子内容)、电视节目单、天气预报存于cms库
 */
public class ContentServiceImpl implements PortalContentService {
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private TokenManager tokenManager;

	public ContentDto get(String userSign, String ccid) throws Exception {
		tokenManager.check(userSign);
		// Gives null when no content has this id; singleResult throws if several do.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM content WHERE contentId = ?",
				BeanPropertyRowMapper.newInstance(ContentDto.class), ccid));
	}

	public List<ContentDto> batchGet(String userSign, String[] cids) throws Exception {
		List<ContentDto> contents = new ArrayList<ContentDto>();
		// Each id calls get, which repeats the sign check. Missing contents are skipped, and the
		// input order is kept.
		for (String cid : cids) {
			ContentDto content = get(userSign, cid);
			if (content != null) {
				contents.add(content);
			}
		}
		return contents;
	}

	/**
	 * 套系返回其各集，其他内容返回其本身的文件
	 */
	public List<SubContentDto> getSubContents(String userSign, String ccid) throws Exception {
		tokenManager.check(userSign);
		// Sorted by setNO first, with subContentId fixing the order within one setNO.
		return jdbcTemplate.query("SELECT * FROM sub_content WHERE contentId = ? ORDER BY setNO, subContentId",
				BeanPropertyRowMapper.newInstance(SubContentDto.class), ccid);
	}

	/**
	 * 内容连同其子内容
	 */
	public ContentDto getDetail(String registerId, String ccid) throws Exception {
		// Passes an empty sign, which check lets through, so this lookup runs without a sign.
		ContentDto content = get("", ccid);
		if (content != null) {
			// Sub-contents are fetched only when the content exists; otherwise null is returned.
			content.setSubContents(getSubContents("", ccid));
		}
		return content;
	}

	/**
	 * 时间段内播出的节目
	 */
	public List<TVProgramDto> getTVProgram(String userSign, String channelId, Date startTime, Date endTime) throws Exception {
		tokenManager.check(userSign);
		// A programme must start at or after startTime and end at or before endTime, so one that
		// crosses either edge of the window is left out.
		return jdbcTemplate.query("SELECT * FROM tv_program WHERE channelId = ? AND startTime >= ? AND endTime <= ? ORDER BY startTime",
				BeanPropertyRowMapper.newInstance(TVProgramDto.class), channelId, startTime, endTime);
	}

	public List<WeatherDto> getWeather(String userSign, String areaId, Date startTime, Date endTime) throws Exception {
		tokenManager.check(userSign);
		// BETWEEN includes both ends of the date range.
		return jdbcTemplate.query("SELECT * FROM weather WHERE areaId = ? AND weatherDate BETWEEN ? AND ? ORDER BY weatherDate",
				BeanPropertyRowMapper.newInstance(WeatherDto.class), areaId, startTime, endTime);
	}
}
