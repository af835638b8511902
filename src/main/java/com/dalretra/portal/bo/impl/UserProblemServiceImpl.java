/*
 * Records user problem reports and reads them back with their replies from user_answer.
 * setUserProblem stamps the owner and the times. getProblemList runs one query for the user's
 * problems, then one more for each problem's replies. getUserAnswer returns the newest reply, but
 * only when the problem belongs to the caller's user code.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.UserAnswerDto;
import com.dalretra.portal.dto.UserProblemDto;
import com.dalretra.portal.rmi.spi.PortalUserProblemService;

import java.util.Date;
import java.util.List;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * 用户报错反馈；管理员的回复由其他系统写入user_answer表
 */
public class UserProblemServiceImpl extends UserDataSupport implements PortalUserProblemService {

	public void setUserProblem(String userSign, UserProblemDto problemDto) throws Exception {
		problemDto.setUserCode(tokenManager.getUserCode(userSign));
		problemDto.setCreateAt(new Date());
		// Reuses the same Date object, so createAt and updateAt are saved with identical values.
		problemDto.setUpdateAt(problemDto.getCreateAt());
		insert("user_problem", problemDto);
	}

	/**
	 * 用户的反馈，各带其回复
	 */
	public List<UserProblemDto> getProblemList(String userSign) throws Exception {
		List<UserProblemDto> problems = jdbcTemplate.query("SELECT * FROM user_problem WHERE userCode = ? ORDER BY id",
				BeanPropertyRowMapper.newInstance(UserProblemDto.class), tokenManager.getUserCode(userSign));
		// Adds one query per problem, so five problems mean six queries in total. A problem with
		// no replies gets an empty list, not null.
		for (UserProblemDto problem : problems) {
			problem.setAnswer(listBy(userSign, UserAnswerDto.class, "user_answer", "problemId", problem.getId()));
		}
		return problems;
	}

	/**
	 * 用户某条反馈的最新回复，没有回复时返回null
	 */
	public UserAnswerDto getUserAnswer(String userSign, Integer pid) throws Exception {
		// The join on p.userCode limits results to the caller's own problems. Descending id order
		// with LIMIT 1 keeps the newest reply; for example, replies 4 and 9 give 9. singleResult
		// turns zero rows into null.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT a.* FROM user_answer a JOIN user_problem p ON p.id = a.problemId"
				+ " WHERE a.problemId = ? AND p.userCode = ? ORDER BY a.id DESC LIMIT 1",
				BeanPropertyRowMapper.newInstance(UserAnswerDto.class), pid, tokenManager.getUserCode(userSign)));
	}
}
