/*
 * Keeps each user's app categories, category memberships and click counts through the inherited
 * JdbcTemplate and TokenManager. Every method resolves the user code from the sign, so each one
 * needs a valid sign. Category rows with a null userCode are defaults that getDefaultCategory
 * copies to a user, and click counts recorded by setAppClickRecord feed getOftenUserApp.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.UserAppCategoryDto;
import com.dalretra.portal.dto.UserAppCategoryMapDto;
import com.dalretra.portal.dto.UserAppClickTimesDto;
import com.dalretra.portal.rmi.spi.PortalUserAppLibService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * 用户应用库：分类(userCode为空的是默认分类)、分类下的APP、APP点击次数
 */
public class UserAppLibServiceImpl extends UserDataSupport implements PortalUserAppLibService {
	/** 推荐的APP个数 */
	private static final int OFTEN_APP_COUNT = 4;
	/** 图书类(T=0)和手机阅读类(T=1)推荐的APP */
	private static final Map<Integer, String[]> READING_APPS = new HashMap<Integer, String[]>();
	static {
		// Type 0 maps to one fixed app id and type 1 to four; getOftenUserApp uses these lists in
		// place of clicks of those types.
		READING_APPS.put(0, new String[] { "85098121" });
		READING_APPS.put(1, new String[] { "85098112", "85098119", "85098120", "85098122" });
	}

	public List<UserAppCategoryMapDto> findAppByCategory(String userSign, String categoryId) throws Exception {
		// Only the signed user's memberships are returned, ordered by appId.
		return jdbcTemplate.query("SELECT * FROM app_category_map WHERE userCode = ? AND categoryId = ? ORDER BY appId",
				BeanPropertyRowMapper.newInstance(UserAppCategoryMapDto.class), tokenManager.getUserCode(userSign), categoryId);
	}

	public List<UserAppCategoryDto> findAllCategory(String userSign) throws Exception {
		return jdbcTemplate.query("SELECT * FROM app_category WHERE userCode = ? ORDER BY id",
				BeanPropertyRowMapper.newInstance(UserAppCategoryDto.class), tokenManager.getUserCode(userSign));
	}

	public void setAppToCategory(String userSign, UserAppCategoryMapDto categoryMap) throws Exception {
		// MERGE keyed on (userCode, categoryId, appId) updates the name of an existing membership
		// instead of adding a duplicate.
		jdbcTemplate.update("MERGE INTO app_category_map (userCode, categoryId, appId, appName) KEY (userCode, categoryId, appId) VALUES (?, ?, ?, ?)",
				tokenManager.getUserCode(userSign), categoryMap.getCategoryId(), categoryMap.getAppId(), categoryMap.getAppName());
	}

	public void setCategory(String userSign, UserAppCategoryDto category) throws Exception {
		// userCode and createDate are set on the caller's object, replacing any values it held,
		// before the inherited insert writes it.
		category.setUserCode(tokenManager.getUserCode(userSign));
		category.setCreateDate(new Date());
		insert("app_category", category);
	}

	/**
	 * 把用户还没有的默认分类复制给用户，返回用户的这些默认分类
	 */
	public List<UserAppCategoryDto> getDefaultCategory(String userSign) throws Exception {
		String userCode = tokenManager.getUserCode(userSign);
		// Copies, in default-id order, only the defaults whose name the user lacks, so calling
		// again adds nothing new.
		jdbcTemplate.update("INSERT INTO app_category (userCode, name, createDate) SELECT ?, name, CURRENT_TIMESTAMP FROM app_category d"
				+ " WHERE userCode IS NULL AND NOT EXISTS (SELECT 1 FROM app_category u WHERE u.userCode = ? AND u.name = d.name) ORDER BY id", userCode, userCode);
		// Returns every user category whose name matches a default, including one the user created
		// under a default's name.
		return jdbcTemplate.query("SELECT * FROM app_category WHERE userCode = ? AND name IN (SELECT name FROM app_category WHERE userCode IS NULL) ORDER BY id",
				BeanPropertyRowMapper.newInstance(UserAppCategoryDto.class), userCode);
	}

	public void deleteAppFromCategory(String userSign, UserAppCategoryMapDto categoryMap) throws Exception {
		jdbcTemplate.update("DELETE FROM app_category_map WHERE userCode = ? AND categoryId = ? AND appId = ?",
				tokenManager.getUserCode(userSign), categoryMap.getCategoryId(), categoryMap.getAppId());
	}

	public void deleteCategory(String userSign, String categoryId) throws Exception {
		String userCode = tokenManager.getUserCode(userSign);
		// Memberships are deleted first, then the category itself. categoryId is a string, so the
		// id column is cast to text for the comparison.
		jdbcTemplate.update("DELETE FROM app_category_map WHERE userCode = ? AND categoryId = ?", userCode, categoryId);
		jdbcTemplate.update("DELETE FROM app_category WHERE userCode = ? AND CAST(id AS VARCHAR) = ?", userCode, categoryId);
	}

	/**
	 * APP的点击次数加1
	 */
	public void setAppClickRecord(String userSign, UserAppClickTimesDto clickTimes) throws Exception {
		String userCode = tokenManager.getUserCode(userSign);
		// Tries the increment first, and inserts a row with count 1 only when no row was updated.
		// So name and type are stored from the first click only.
		if (jdbcTemplate.update("UPDATE app_click SET clickTimes = clickTimes + 1 WHERE userCode = ? AND appId = ?", userCode, clickTimes.getAppId()) == 0) {
			jdbcTemplate.update("INSERT INTO app_click (userCode, appId, appName, type, clickTimes) VALUES (?, ?, ?, ?, 1)",
					userCode, clickTimes.getAppId(), clickTimes.getAppName(), clickTimes.getType());
		}
	}

	/**
	 * 普通APP按点击次数降序、次数相同按appId降序，其后是图书类、手机阅读类的APP(A》J》T，J=0)，
	 * 至多OFTEN_APP_COUNT个；所有点击次数都为0时不返回数据
	 */
	public List<UserAppClickTimesDto> getOftenUserApp(String userSign) throws Exception {
		List<UserAppClickTimesDto> clicks = jdbcTemplate.query("SELECT * FROM app_click WHERE userCode = ? ORDER BY clickTimes DESC, appId DESC",
				BeanPropertyRowMapper.newInstance(UserAppClickTimesDto.class), tokenManager.getUserCode(userSign));
		List<UserAppClickTimesDto> often = new ArrayList<UserAppClickTimesDto>();
		// Rows are sorted by count, highest first, so a top count of 0 means no app has been
		// clicked and nothing is returned.
		if (clicks.isEmpty() || clicks.get(0).getClickTimes() == 0) {
			return often;
		}
		List<UserAppClickTimesDto> reading = new ArrayList<UserAppClickTimesDto>();
		Set<Integer> readingTypes = new HashSet<Integer>();
		for (UserAppClickTimesDto click : clicks) {
			// Types with no entry in READING_APPS are ordinary apps and keep their place in click
			// order.
			String[] appIds = READING_APPS.get(click.getType());
			if (appIds == null) {
				often.add(click);
			} else if (readingTypes.add(click.getType())) {
				for (String appId : appIds) {
					UserAppClickTimesDto app = new UserAppClickTimesDto();
					app.setAppId(appId);
					app.setType(click.getType());
					app.setClickTimes(click.getClickTimes());
					reading.add(app);
				}
			}
		}
		// Reading apps come after every ordinary app, whatever their counts. Example: clicks A
		// (type 5, count 9), B (type 1, count 7), C (type 0, count 3) and D (type 5, count 2) give
		// A, D, the four type-1 apps and then the type-0 app. That list is cut to A, D and the
		// first two type-1 apps.
		often.addAll(reading);
		// The sublist is copied so that the result does not stay tied to the longer list.
		return new ArrayList<UserAppClickTimesDto>(often.subList(0, Math.min(OFTEN_APP_COUNT, often.size())));
	}
}
