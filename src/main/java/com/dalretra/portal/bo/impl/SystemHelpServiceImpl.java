/*
 * Lists the contents of the node with code HELP by asking BssNodeService for them as one page.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.BssNodeService;
import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.Page;
import com.dalretra.portal.rmi.spi.PortalSystemHelpService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 系统帮助：编码为HELP的栏目下的内容
 */
public class SystemHelpServiceImpl implements PortalSystemHelpService {
	static final String HELP_NODE_CODE = "HELP";

	@Autowired
	private BssNodeService bssNodeService;

	public List<ContentDto> list(String userSign) throws Exception {
		Page<ContentDto> all = new Page<ContentDto>();
		// The page size is as large as an int allows, so that one page can hold the node's
		// contents.
		all.setPageSize(Integer.MAX_VALUE);
		return bssNodeService.getContentsBySpecailNode(userSign, HELP_NODE_CODE, all).getResult();
	}
}
