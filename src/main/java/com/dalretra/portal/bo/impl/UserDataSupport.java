/*
 * Shared base for the user data services, working on the wbsc JdbcTemplate. It has one insert
 * helper and one lookup helper that filters on a single column. Subclasses pass fixed table and
 * column names, and tokenManager turns signs into user codes or checks them.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.PortalServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/**
 * 用户数据服务共用：数据存于wbsc库，列名即DTO字段名，id由库生成
 */
abstract class UserDataSupport {
	/**
	 * The qualifier picks the wbscJdbcTemplate bean by name, so no other JdbcTemplate bean is
	 * injected here.
	 */
	@Autowired
	@Qualifier("wbscJdbcTemplate")
	protected JdbcTemplate jdbcTemplate;
	@Autowired
	protected TokenManager tokenManager;

	/**
	 * Builds a new SimpleJdbcInsert on each call, which reads the table's metadata. It leaves id
	 * out of the column list so the database assigns it, and fills the other columns from bean
	 * properties with the same names. The generated id is not written back to row.
	 */
	protected void insert(String table, Object row) {
		new SimpleJdbcInsert(jdbcTemplate).withTableName(table).usingGeneratedKeyColumns("id")
				.execute(new BeanPropertySqlParameterSource(row));
	}

	/**
	 * 表中column等于value的行，按写入顺序；未登入也可读
	 */
	protected <T> List<T> listBy(String userSign, Class<T> type, String table, String column, Object value) throws PortalServiceException {
		// Runs before the query, so any exception check raises ends the read before any SQL is
		// sent.
		tokenManager.check(userSign);
		// table and column are placed into the SQL text as given, and only value is bound as a
		// parameter. A null value matches no rows.
		return jdbcTemplate.query("SELECT * FROM " + table + " WHERE " + column + " = ? ORDER BY id", BeanPropertyRowMapper.newInstance(type), value);
	}
}
