package com.dalretra.portal.bo;

import com.dalretra.portal.dto.UserCommentDto;

import java.rmi.Remote;
import java.util.List;

/**
 * 用户评论
 *
 */
public interface UserCommentService extends Remote {
	
	/**
	 * 设置用户评论
	 * @param userSign
	 * @param userComment
	 */
	public void setUserComment(String userSign, UserCommentDto userComment) throws Exception;
	
	/**
	 * 根据内容ID获取用户评论
	 * @param userSign
	 * @param cid
	 * @return
	 * @throws Exception
	 */
	public List<UserCommentDto> getUserCommentByContentId(String userSign, Integer cid) throws Exception;
	
	/**
	 * 根据节点ID获取用户评论
	 * @param userSign
	 * @param nid
	 * @return
	 * @throws Exception
	 */
	public List<UserCommentDto> getUserCommentByNodeId(String userSign, Integer nid) throws Exception;
	
}
