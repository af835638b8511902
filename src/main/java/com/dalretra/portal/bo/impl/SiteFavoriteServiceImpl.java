/*
 * Lists a site's favorites from site_favorite in the cms database, ordered by orderSeq with id
 * breaking ties. TokenManager.check runs first: an empty sign passes and an invalid one is
 * rejected.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.SiteFavoriteDto;
import com.dalretra.portal.rmi.spi.PortalSiteFavoriteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 站点收藏，存于cms库
 */
public class SiteFavoriteServiceImpl implements PortalSiteFavoriteService {
	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private TokenManager tokenManager;

	public List<SiteFavoriteDto> getFavorites(String userSign, Integer siteId) throws Exception {
		tokenManager.check(userSign);
		return jdbcTemplate.query("SELECT * FROM site_favorite WHERE siteId = ? ORDER BY orderSeq, id",
				BeanPropertyRowMapper.newInstance(SiteFavoriteDto.class), siteId);
	}
}
