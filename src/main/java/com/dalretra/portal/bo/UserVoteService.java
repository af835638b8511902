package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserVoteDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 用户投票
 *
 */
public interface UserVoteService extends Remote {
	
	/**
	 * 设置用户投票
	 * @param userSign
	 * @param userVoteDto
	 */
	public void setUserVote(String userSign, UserVoteDto userVoteDto) throws Exception;
	
	/**
	 * 根据内容ID获取用户投票
	 * @param userSign
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public List<UserVoteDto> getUserVoteByContentId(String userSign, Integer cid) throws Exception;
	
	/**
	 * 根据节点ID获取用户投票
	 * @param userSign
	 * @param nid
	 * @return
	 * @throws Exception
	 */
	public List<UserVoteDto> getUserVoteByNodeId(String userSign, Integer nid) throws Exception;
	
	/**
	 * 根据评论ID获取用户投票
	 * @param userSign
	 * @param ccid
	 * @return
	 * @throws Exception
	 */
	public List<UserVoteDto> getUserVoteByCommentId(String userSign, Integer ccid) throws Exception;
	
}
