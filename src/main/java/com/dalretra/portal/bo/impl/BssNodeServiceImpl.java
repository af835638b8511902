/*
 * Serves the portal's node tree and node contents by querying node, node_content and content
 * through the cms JdbcTemplate. Most public methods first pass the caller's sign to
 * TokenManager.check, so an empty sign is served and an invalid one fails before any query runs.
 * getTreeLevel and getNodeTreeBySite skip that check. The batch and list variants build on get and
 * getIndexBssNodes, so each element repeats the sign check and the query. Lookups that match
 * nothing give null, an empty list or -1, except getNodeTreeBySite, which throws when a site has
 * no root.
 */
package com.dalretra.portal.bo.impl;

import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.PortalServiceException;
import com.dalretra.portal.dto.BssNodeComparator;
import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.ExtAppConfig;
import com.dalretra.portal.dto.ExtAppConfigDto;
import com.dalretra.portal.dto.Page;
import com.dalretra.portal.rmi.spi.PortalNodeService;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * 栏目节点服务：节点树存于cms库node表，节点下的内容(含顺序、推荐标记)存于node_content表。
 * 站点的根节点没有父节点。
 */
public class BssNodeServiceImpl implements PortalNodeService {
	/**
	 * Built once and reused by every query in this class; columns are matched to DTO properties by
	 * name.
	 */
	private static final RowMapper<BssNodeDto> NODE = BeanPropertyRowMapper.newInstance(BssNodeDto.class);
	private static final RowMapper<ContentDto> CONTENT = BeanPropertyRowMapper.newInstance(ContentDto.class);
	/**
	 * Shared FROM/WHERE tail that joins contents to a node through node_content. Callers prefix a
	 * SELECT list, may append AND conditions and ordering, and must bind the node id as the first
	 * argument.
	 */
	private static final String NODE_CONTENTS = " FROM content c JOIN node_content nc ON nc.contentId = c.contentId WHERE nc.nodeId = ?";

	@Autowired
	@Qualifier("cmsJdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private TokenManager tokenManager;

	public BssNodeDto get(String userSign, Integer cid) throws Exception {
		tokenManager.check(userSign);
		// singleResult gives null when no row matches and throws when more than one does.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM node WHERE id = ?", NODE, cid));
	}

	public BssNodeDto getSpecailNode(String userSign, String code) throws Exception {
		tokenManager.check(userSign);
		// Same lookup keyed by the node's code instead of its id; a code matching several rows
		// makes singleResult throw.
		return DataAccessUtils.singleResult(jdbcTemplate.query("SELECT * FROM node WHERE code = ?", NODE, code));
	}

	public List<BssNodeDto> batchGet(String userSign, Integer[] cids) throws Exception {
		List<BssNodeDto> nodes = new ArrayList<BssNodeDto>();
		// Each id goes through get, so the sign is checked once per element. Ids with no node are
		// dropped, and the remaining nodes keep the input order.
		for (Integer cid : cids) {
			BssNodeDto node = get(userSign, cid);
			if (node != null) {
				nodes.add(node);
			}
		}
		return nodes;
	}

	/**
	 * 根节点为0层，节点不存在时为-1
	 */
	public int getTreeLevel(Integer cid) throws Exception {
		// Starts at -1 so that a missing first node returns -1 unchanged, because break leaves the
		// loop before its level++ runs.
		int level = -1;
		// Walks up one parent per pass. Example: root 1 has parent null and child 5 has parent 1.
		// For 5, the first pass reads parent 1 and level becomes 0; the second reads parent null
		// and level becomes 1; the loop then stops and 1 is returned. A null cid returns -1
		// without a query.
		for (Integer id = cid; id != null; level++) {
			List<Integer> parent = jdbcTemplate.queryForList("SELECT parentId FROM node WHERE id = ?", Integer.class, id);
			// An empty list means the id is not in the table. A root yields a one-element list
			// holding null, which ends the loop after that level is counted.
			if (parent.isEmpty()) {
				break;
			}
			id = parent.get(0);
		}
		return level;
	}

	/**
	 * cid的子节点，按BssNodeComparator排序
	 */
	public List<BssNodeDto> getIndexBssNodes(String userSign, Integer cid) throws Exception {
		tokenManager.check(userSign);
		List<BssNodeDto> children = jdbcTemplate.query("SELECT * FROM node WHERE parentId = ?", NODE, cid);
		Collections.sort(children, new BssNodeComparator());
		return children;
	}

	public List<Integer> getIndexBssNodesId(String userSign, Integer cid) throws Exception {
		return ids(getIndexBssNodes(userSign, cid));
	}

	/**
	 * cid的子节点；没有子节点时为cid节点本身
	 */
	public List<BssNodeDto> getChildrenBssNodes(String userSign, Integer cid) throws Exception {
		List<BssNodeDto> children = getIndexBssNodes(userSign, cid);
		// A second lookup happens only for a leaf. If that lookup also finds nothing, the result
		// is an empty list.
		BssNodeDto node = children.isEmpty() ? get(userSign, cid) : null;
		if (node != null) {
			children.add(node);
		}
		return children;
	}

	public List<Integer> getChildrenBssNodesId(String userSign, Integer cid) throws Exception {
		return ids(getChildrenBssNodes(userSign, cid));
	}

	/**
	 * Keeps the input order and one id per node, duplicates included.
	 */
	private static List<Integer> ids(List<BssNodeDto> nodes) {
		List<Integer> ids = new ArrayList<Integer>();
		for (BssNodeDto node : nodes) {
			ids.add(node.getId());
		}
		return ids;
	}

	public Page<ContentDto> getContentsByNode(String userSign, Integer cid, Page<ContentDto> page) throws Exception {
		tokenManager.check(userSign);
		// The total comes from a separate COUNT over the same join, so the page knows the full
		// size apart from the slice fetched next.
		page.setTotalCount(jdbcTemplate.queryForObject("SELECT COUNT(*)" + NODE_CONTENTS, Integer.class, cid));
		// OFFSET is (pageNo - 1) * pageSize, so page 3 of size 10 skips 20 rows. contentId fixes
		// the order among equal orderSeq values. A null cid compares nodeId = NULL, which matches
		// no row, giving a count of 0 and an empty result.
		page.setResult(jdbcTemplate.query("SELECT c.*" + NODE_CONTENTS + " ORDER BY nc.orderSeq, c.contentId LIMIT ? OFFSET ?", CONTENT,
				cid, page.getPageSize(), (page.getPageNo() - 1) * page.getPageSize()));
		return page;
	}

	public Page<ContentDto> getContentsBySpecailNode(String userSign, String code, Page<ContentDto> page) throws Exception {
		BssNodeDto node = getSpecailNode(userSign, code);
		// An unknown code passes null on, which yields an empty page instead of an error.
		return getContentsByNode(userSign, node == null ? null : node.getId(), page);
	}

	public List<ContentDto> getRecommendedContentsByNode(String userSign, Integer cid) throws Exception {
		tokenManager.check(userSign);
		// nc.recommended is used directly as a boolean condition. There is no paging here, so
		// every recommended content of the node is returned.
		return jdbcTemplate.query("SELECT c.*" + NODE_CONTENTS + " AND nc.recommended ORDER BY nc.orderSeq, c.contentId", CONTENT, cid);
	}

	public List<ContentDto> getRecommendedContentsBySite(String userSign, Integer sid) throws Exception {
		tokenManager.check(userSign);
		// The IN subquery lists each content once, even when it is recommended under several nodes
		// of the site.
		return jdbcTemplate.query("SELECT * FROM content WHERE contentId IN (SELECT nc.contentId FROM node_content nc JOIN node n ON n.id = nc.nodeId"
				+ " WHERE n.siteId = ? AND nc.recommended) ORDER BY contentId", CONTENT, sid);
	}

	/**
	 * 站点的根节点，其下各层的children按BssNodeComparator排序，没有子节点时为空列表
	 */
	public BssNodeDto getNodeTreeBySite(Integer siteId) throws Exception {
		// Loads the whole site in one query and links the nodes in memory, instead of querying
		// level by level.
		List<BssNodeDto> nodes = jdbcTemplate.query("SELECT * FROM node WHERE siteId = ?", NODE, siteId);
		Map<Integer, BssNodeDto> byId = new HashMap<Integer, BssNodeDto>();
		// The first pass gives every node an empty children list and indexes it by id. The second
		// pass can then attach a child in whatever order the rows arrive.
		for (BssNodeDto node : nodes) {
			node.setChildren(new ArrayList<BssNodeDto>());
			byId.put(node.getId(), node);
		}
		BssNodeDto root = null;
		for (BssNodeDto node : nodes) {
			if (node.getParentId() == null) {
				root = node;
			} else if (byId.containsKey(node.getParentId())) {
				byId.get(node.getParentId()).getChildren().add(node);
			}
		}
		if (root == null) {
			throw new PortalServiceException(PortalErrorCodes.OBJECT_NOT_FOUND, "site " + siteId + " has no node tree");
		}
		// Sorting runs only after all children are attached, so each list is sorted once in full;
		// leaves keep their empty list.
		for (BssNodeDto node : nodes) {
			Collections.sort(node.getChildren(), new BssNodeComparator());
		}
		return root;
	}

	/**
	 * siteId为节点ID；条件中每个不为null的字段都须相等
	 */
	public List<ExtAppConfigDto> getExternalAppConfig(String userSign, Integer siteId, ExtAppConfigDto extAppConfigCondition) throws Exception {
		tokenManager.check(userSign);
		// "1 = 1" lets every optional filter be appended the same way, as " AND ...".
		StringBuilder sql = new StringBuilder("SELECT * FROM ext_app_config WHERE 1 = 1");
		List<Object> args = new ArrayList<Object>();
		// siteId filters the nodeId column; a null siteId skips that filter.
		if (siteId != null) {
			sql.append(" AND nodeId = ?");
			args.add(siteId);
		}
		if (extAppConfigCondition != null) {
			// 字段名即列名
			BeanWrapper condition = new BeanWrapperImpl(extAppConfigCondition);
			// Only String-valued properties become conditions, so null and non-string properties,
			// including the bean's class property, are ignored. Each property name goes into the
			// SQL as a column name, and its value is bound in the same order as its placeholder.
			for (PropertyDescriptor field : condition.getPropertyDescriptors()) {
				Object value = condition.getPropertyValue(field.getName());
				if (value instanceof String) {
					sql.append(" AND ").append(field.getName()).append(" = ?");
					args.add(value);
				}
			}
		}
		List<ExtAppConfigDto> configs = new ArrayList<ExtAppConfigDto>();
		// Rows are ordered by id and mapped to ExtAppConfig, and each is then turned into the
		// returned DTO type by convertExtentions.
		for (ExtAppConfig config : jdbcTemplate.query(sql + " ORDER BY id", BeanPropertyRowMapper.newInstance(ExtAppConfig.class), args.toArray())) {
			configs.add(config.convertExtentions());
		}
		return configs;
	}
}
