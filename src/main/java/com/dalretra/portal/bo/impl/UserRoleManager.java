/*
 * Reads role data from the wbsc database: the role names a user has for one portal type, and the
 * details of a role looked up by its name.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.entity.UserRole;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 用户角色，存于wbsc库
 */
public class UserRoleManager {
	@Autowired
	@Qualifier("wbscJdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	/**
	 * 用户在某类Portal下的角色名
	 */
	public List<String> getUserRolesFromDb(String userCode, String portalType) {
		// Names come back in alphabetical order. A user with no rows for that portal type gets an
		// empty list.
		return jdbcTemplate.queryForList("SELECT roleName FROM user_role WHERE userCode = ? AND portalType = ? ORDER BY roleName",
				String.class, userCode, portalType);
	}

	/**
	 * 角色详情，没有该角色时返回null
	 */
	public UserRole getRoleDetail(String name) {
		// singleResult throws if more than one role row has this name, so each name must match at
		// most one row.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM role WHERE name = ?",
				BeanPropertyRowMapper.newInstance(UserRole.class), name));
	}
}
