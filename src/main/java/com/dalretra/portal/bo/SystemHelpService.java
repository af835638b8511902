package com.dalretra.portal.bo;

import com.dalretra.portal.dto.ContentDto;

import java.rmi.Remote;
import java.util.List;

/**
 * Help entries come back as ContentDto, the type used for content queries.
 */
public interface SystemHelpService extends Remote {
	
	/**
	 * 获取系统帮助
	 * @param userSign 用户签名
	 * @return 帮助信息
	 * @throws Exception
	 */
	public List<ContentDto> list(String userSign) throws Exception;
}
