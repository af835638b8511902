/*
 * Saves user votes to user_vote and lists them by content id, node id or comment id through the
 * shared helpers, oldest first.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.UserVoteDto;
import com.dalretra.portal.rmi.spi.PortalUserVoteService;

import java.util.Date;
import java.util.List;

public class UserVoteServiceImpl extends UserDataSupport implements PortalUserVoteService {

	/**
	 * Replaces any userCode and createAt the caller set on the DTO; id is left for the database to
	 * assign.
	 */
	public void setUserVote(String userSign, UserVoteDto userVoteDto) throws Exception {
		userVoteDto.setUserCode(tokenManager.getUserCode(userSign));
		userVoteDto.setCreateAt(new Date());
		insert("user_vote", userVoteDto);
	}

	public List<UserVoteDto> getUserVoteByContentId(String userSign, Integer cid) throws Exception {
		// A null cid gives an empty list, because contentId = NULL matches nothing.
		return listBy(userSign, UserVoteDto.class, "user_vote", "contentId", cid);
	}

	public List<UserVoteDto> getUserVoteByNodeId(String userSign, Integer nid) throws Exception {
		return listBy(userSign, UserVoteDto.class, "user_vote", "nodeId", nid);
	}

	/**
	 * Each lookup filters on exactly one column; the other id columns of a row are not checked.
	 */
	public List<UserVoteDto> getUserVoteByCommentId(String userSign, Integer ccid) throws Exception {
		return listBy(userSign, UserVoteDto.class, "user_vote", "commentId", ccid);
	}
}
