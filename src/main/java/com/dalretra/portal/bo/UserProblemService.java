package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserAnswerDto;
import com.dalretra.portal.dto.UserProblemDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 用户报错反馈
 *
 */
public interface UserProblemService extends Remote {
	
	/**
	 * 设置用户报错反馈
	 * @param userSign
	 * @param problemDto
	 */
	public void setUserProblem(String userSign, UserProblemDto problemDto) throws Exception;
	
	/**
	 * 根据用户标示符获取用户报错反馈列表
	 * @param userSign
	 * @return
	 * @throws Exception
	 */
	public List<UserProblemDto> getProblemList(String userSign) throws Exception;
	
	/**
	 * 根据报错ID获取管理员回复
	 * @param userSign
	 * @param pid
	 * @return
	 * @throws Exception
	 */
	public UserAnswerDto getUserAnswer(String userSign, Integer pid) throws Exception;
	
}
