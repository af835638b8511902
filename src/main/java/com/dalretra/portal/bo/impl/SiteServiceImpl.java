/*
 * Answers site, template and notice queries through the cms JdbcTemplate, and forwards login to
 * LoginModuleImpl and batch registration to SupportServiceImpl. Site and notice lookups check the
 * sign with TokenManager.check first, while template lookups take no sign. getAfficheById without
 * an id needs a real sign, because it finds the caller's own site through the sign's user code.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.AfficheDto;
import com.dalretra.portal.dto.OperationResult;
import com.dalretra.portal.dto.SiteInfoDto;
import com.dalretra.portal.dto.TemplateInfoDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.ValidateUserDto;
import com.dalretra.portal.rmi.spi.PortalSiteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * 站点服务：站点、模板、公告存于cms库；登录交由LoginModule，批量注册交由SupportService
 */
public class SiteServiceImpl implements PortalSiteService {
	/**
	 * Mappers built once and shared by the queries below.
	 */
	private static final RowMapper<SiteInfoDto> SITE = BeanPropertyRowMapper.newInstance(SiteInfoDto.class);
	private static final RowMapper<TemplateInfoDto> TEMPLATE = BeanPropertyRowMapper.newInstance(TemplateInfoDto.class);
	/** 内容为空的公告无效 */
	private static final String VALID_AFFICHE = "SELECT * FROM affiche WHERE TRIM(content) <> '' AND ";

	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private LoginModuleImpl loginModule;
	@Autowired
	private SupportServiceImpl supportService;
	@Autowired
	private TokenManager tokenManager;

	public SiteInfoDto getSiteInfoByID(String userSign, Integer siteId) throws Exception {
		tokenManager.check(userSign);
		// Gives null for an unknown id.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM site WHERE id = ?", SITE, siteId));
	}

	/**
	 * 域名前缀即站点模板中填写的域名
	 */
	public SiteInfoDto getSiteInfoByDomain(String userSign, String domain) throws Exception {
		tokenManager.check(userSign);
		// Only the part before the first dot is matched, e.g. "abc.def.ghi" looks up "abc"; a
		// domain with no dot is used whole. ORDER BY s.id with LIMIT 1 picks the lowest site id
		// when several sites share the template.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT s.* FROM site s JOIN template t ON s.templateId = t.id WHERE t.domain = ? ORDER BY s.id LIMIT 1",
				SITE, domain.split("\\.")[0]));
	}

	public List<AfficheDto> getAfficheBySiteId(String userSign, Integer siteId) throws Exception {
		tokenManager.check(userSign);
		// VALID_AFFICHE ends with "AND ", so each caller appends exactly one condition.
		return jdbcTemplate.query(VALID_AFFICHE + "siteId = ? ORDER BY id", BeanPropertyRowMapper.newInstance(AfficheDto.class), siteId);
	}

	public List<AfficheDto> getAfficheById(String userSign, Integer afficheId) throws Exception {
		if (afficheId == null) {
			// Without an id, the caller's registered site is used. getUserCode throws on an empty
			// or invalid sign, getUserSite throws for an unknown user, and getAfficheBySiteId then
			// checks the sign again.
			return getAfficheBySiteId(userSign, loginModule.getUserSite(tokenManager.getUserCode(userSign)).getId());
		}
		tokenManager.check(userSign);
		// Gives an empty list when no notice has this id or its content is blank.
		return jdbcTemplate.query(VALID_AFFICHE + "id = ?", BeanPropertyRowMapper.newInstance(AfficheDto.class), afficheId);
	}

	public ValidateUserDto validateUser(UserMetaData userMetaData) throws Exception {
		// Login takes no sign; the whole request goes to LoginModuleImpl.
		return loginModule.login(userMetaData);
	}

	public TemplateInfoDto getTemplateById(Integer templateId) throws Exception {
		// Gives null for an unknown id; there is no sign check.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM template WHERE id = ?", TEMPLATE, templateId));
	}

	public List<TemplateInfoDto> findByPortalType(String portalType) throws Exception {
		return jdbcTemplate.query("SELECT * FROM template WHERE portalType = ? ORDER BY id", TEMPLATE, portalType);
	}

	public List<SiteInfoDto> getAllSites(String userSign) throws Exception {
		tokenManager.check(userSign);
		return jdbcTemplate.query("SELECT * FROM site ORDER BY id", SITE);
	}

	public OperationResult batchRegiste(List<UserMetaData> userMetaDataList) throws Exception {
		return supportService.batchRegiste(userMetaDataList);
	}
}
