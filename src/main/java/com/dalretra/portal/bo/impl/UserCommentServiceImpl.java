/*
 * Saves user comments to user_comment and lists them by content id or node id, oldest first,
 * through the shared insert and listBy helpers. On save, the author comes from the sign and the
 * time is the current time.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.dto.UserCommentDto;
import com.dalretra.portal.rmi.spi.PortalUserCommentService;

import java.util.Date;
import java.util.List;

public class UserCommentServiceImpl extends UserDataSupport implements PortalUserCommentService {

	/**
	 * Overwrites any userCode or createAt the caller set on the passed DTO before the row is
	 * inserted.
	 */
	public void setUserComment(String userSign, UserCommentDto userComment) throws Exception {
		userComment.setUserCode(tokenManager.getUserCode(userSign));
		userComment.setCreateAt(new Date());
		insert("user_comment", userComment);
	}

	/**
	 * A null cid gives an empty list, because contentId = NULL never matches a row.
	 */
	public List<UserCommentDto> getUserCommentByContentId(String userSign, Integer cid) throws Exception {
		return listBy(userSign, UserCommentDto.class, "user_comment", "contentId", cid);
	}

	public List<UserCommentDto> getUserCommentByNodeId(String userSign, Integer nid) throws Exception {
		return listBy(userSign, UserCommentDto.class, "user_comment", "nodeId", nid);
	}
}
