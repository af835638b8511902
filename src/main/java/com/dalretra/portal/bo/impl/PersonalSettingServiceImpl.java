/*
 * Stores a user's chosen nodes per site in personal_node through the inherited JdbcTemplate and
 * TokenManager, and turns them back into full nodes through BssNodeService. EDIT upserts a row
 * with the node's tree level, while DELETE and RECOVER only flip its deleted flag. The list
 * methods return the undeleted rows of a given level.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.BssNodeService;
import com.dalretra.portal.bo.PersonalSettingService;
import com.dalretra.portal.dto.BssNodeDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 个性化栏目：用户为站点选的cms栏目及其顺序；删除的可恢复。treeLevel为栏目在节点树中的层级。
 */
public class PersonalSettingServiceImpl extends UserDataSupport implements PersonalSettingService {
	@Autowired
	private BssNodeService bssNodeService;

	/**
	 * 未知的操作类型返回false
	 */
	public boolean updatePersonalNode(String userSign, String siteId, BssNodeDto node, String opr) throws Exception {
		// Every operation needs a valid sign; an empty one makes getUserCode throw.
		String userCode = tokenManager.getUserCode(userSign);
		if ("EDIT".equals(opr)) {
			// MERGE keyed on (userCode, siteId, nodeId) inserts the row or overwrites its order
			// and level, and clears deleted. A node missing from the tree is stored with level -1.
			return jdbcTemplate.update("MERGE INTO personal_node (userCode, siteId, nodeId, orderSeq, treeLevel, deleted) KEY (userCode, siteId, nodeId)"
					+ " VALUES (?, ?, ?, ?, ?, FALSE)", userCode, siteId, node.getId(), node.getOrderSeq(), bssNodeService.getTreeLevel(node.getId())) > 0;
		}
		if (!"DELETE".equals(opr) && !"RECOVER".equals(opr)) {
			return false;
		}
		// siteId为null时对各站点的该栏目操作
		String sql = "UPDATE personal_node SET deleted = ? WHERE userCode = ? AND nodeId = ?";
		boolean deleted = "DELETE".equals(opr);
		// update returns the number of changed rows, so false means the user had no matching row.
		return (siteId == null ? jdbcTemplate.update(sql, deleted, userCode, node.getId())
				: jdbcTemplate.update(sql + " AND siteId = ?", deleted, userCode, node.getId(), siteId)) > 0;
	}

	public boolean updatePersonalNode(String userSign, String siteId, List<BssNodeDto> nodeList, String opr) throws Exception {
		boolean done = true;
		for (BssNodeDto node : nodeList) {
			// &= keeps going after a failure, so every node is processed. The result is true only
			// if each call succeeded, and true for an empty list.
			done &= updatePersonalNode(userSign, siteId, node, opr);
		}
		return done;
	}

	public List<BssNodeDto> getAllPersonalNodes(String userSign, String siteId) throws Exception {
		return personalNodes(userSign, siteId, "");
	}

	public List<BssNodeDto> getPersonalIndexNodes(String userSign, String siteId) throws Exception {
		return personalNodes(userSign, siteId, " AND treeLevel = 1");
	}

	public List<BssNodeDto> getPersonalChildrenNodes(String userSign, String siteId) throws Exception {
		return personalNodes(userSign, siteId, " AND treeLevel = 2");
	}

	/**
	 * 用户未删除的栏目，按用户定的顺序
	 */
	private List<BssNodeDto> personalNodes(String userSign, String siteId, String levelCondition) throws Exception {
		List<BssNodeDto> nodes = new ArrayList<BssNodeDto>();
		// levelCondition is one of the fixed fragments above and is appended before ORDER BY.
		for (Map<String, Object> row : jdbcTemplate.queryForList("SELECT nodeId, orderSeq FROM personal_node WHERE userCode = ? AND siteId = ? AND NOT deleted"
				+ levelCondition + " ORDER BY orderSeq, nodeId", tokenManager.getUserCode(userSign), siteId)) {
			// Each row fetches its node again. Rows for nodes no longer in the tree are dropped,
			// and orderSeq is overwritten with the user's value.
			BssNodeDto node = bssNodeService.get(userSign, (Integer) row.get("NODEID"));
			if (node != null) {
				node.setOrderSeq((Integer) row.get("ORDERSEQ"));
				nodes.add(node);
			}
		}
		return nodes;
	}
}
