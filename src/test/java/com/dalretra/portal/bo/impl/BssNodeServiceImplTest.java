/*
 * Checks node lookups, tree levels, child ordering, content paging and recommendation, and
 * external app configs. A small node tree is inserted into cms before each test, and
 * cmsTransactionManager rolls it back afterwards. The expectations show that children come out by
 * orderSeq: 902 and 903 share orderSeq 1, keep that relative order, and both precede 901 at
 * orderSeq 2. Unknown ids give null or -1, or are skipped in batch results. An empty user sign is
 * enough for reads, while a forged one is refused.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalretra.portal.bo.BssNodeService;
import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.ContentDto;
import com.dalretra.portal.dto.ExtAppConfigDto;
import com.dalretra.portal.dto.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "cmsTransactionManager")
public class BssNodeServiceImplTest extends PortalTestSupport {
	@Autowired
	private BssNodeService nodeService;

	@Before
	public void nodeTree() {
		// Builds root 900 of site 900 with children 901 (orderSeq 2), 902 and 903 (orderSeq 1),
		// and the single leaf 904 with code SPEC under 901.
		cms.update("INSERT INTO node (id, parentId, siteId, code, name, orderSeq) VALUES (900, NULL, 900, NULL, 'root', 0),"
				+ " (901, 900, 900, NULL, 'c', 2), (902, 900, 900, NULL, 'a', 1), (903, 900, 900, NULL, 'b', 1), (904, 901, 900, 'SPEC', 'leaf', 0)");
	}

	private static List<Integer> ids(List<?> items) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object item : items) {
			// Anything that is not a BssNodeDto is cast to ContentDto, and its contentId is turned
			// into an Integer so both kinds of list can be compared with the same id lists.
			ids.add(item instanceof BssNodeDto ? ((BssNodeDto) item).getId() : Integer.valueOf(((ContentDto) item).getContentId()));
		}
		return ids;
	}

	@Test
	public void nodeLookupsLevelsAndTree() throws Exception {
		assertEquals("c", nodeService.get("", 901).getName());
		assertNull(nodeService.get("", 999));
		assertEquals(Integer.valueOf(904), nodeService.getSpecailNode("", "SPEC").getId());
		// The unknown id 999 is dropped, and the remaining nodes keep their request order (901,
		// 904).
		assertEquals(Arrays.asList(901, 904), ids(nodeService.batchGet("", new Integer[] { 901, 999, 904 })));
		// Levels count from the root: 900 is 0, and 904 is 2 because it sits under 901. The
		// unknown node 999 gives -1 rather than an exception.
		assertEquals(Arrays.asList(0, 2, -1), Arrays.asList(nodeService.getTreeLevel(900), nodeService.getTreeLevel(904), nodeService.getTreeLevel(999)));
		assertEquals(Arrays.asList(902, 903, 901), nodeService.getIndexBssNodesId("", 900));
		assertEquals(Arrays.asList(904), nodeService.getChildrenBssNodesId("", 901));
		// For the leaf 904, the children lookup returns the node's own id instead of an empty
		// list.
		assertEquals(Arrays.asList(904), nodeService.getChildrenBssNodesId("", 904));
		assertRefused(PortalErrorCodes.TOKEN_ILLEGAL, () -> nodeService.get("forged.sign", 901));

		BssNodeDto root = nodeService.getNodeTreeBySite(900);
		assertEquals(Integer.valueOf(900), root.getId());
		assertEquals(Arrays.asList(902, 903, 901), ids(root.getChildren()));
		assertEquals(Arrays.asList(904), ids(root.getChildren().get(2).getChildren()));
		// A leaf's children list must be empty rather than null, otherwise isEmpty would throw.
		assertTrue(root.getChildren().get(2).getChildren().get(0).getChildren().isEmpty());
	}

	@Test
	public void contentsArePagedAndRecommended() throws Exception {
		cms.update("INSERT INTO content (contentId) VALUES ('1'), ('2'), ('3'), ('4')");
		// Columns after the ids hold an order value and a recommended flag. Node 904 therefore
		// lists contents 2, 3, 1 (values 1, 2, 3), and only 2 and 4 are flagged.
		cms.update("INSERT INTO node_content VALUES (904, '1', 3, FALSE), (904, '2', 1, TRUE), (904, '3', 2, FALSE), (902, '4', 0, TRUE)");
		Page<ContentDto> page = new Page<ContentDto>();
		page.setPageSize(2);
		page.setPageNo(2);
		// With a page size of 2, page 2 of the three contents of 904 holds only the third one,
		// content 1, while the total count stays 3.
		page = nodeService.getContentsByNode("", 904, page);
		assertEquals(3, page.getTotalCount());
		assertEquals(Arrays.asList(1), ids(page.getResult()));
		page.setPageNo(1);
		// The same page object is reused at page 1, and reaching 904 through its code SPEC gives
		// the first two contents, 2 and 3.
		assertEquals(Arrays.asList(2, 3), ids(nodeService.getContentsBySpecailNode("", "SPEC", page).getResult()));
		assertEquals(Arrays.asList(2), ids(nodeService.getRecommendedContentsByNode("", 904)));
		// The site-wide lookup covers every node of site 900, so it adds content 4 of node 902 to
		// the 2 from node 904.
		assertEquals(Arrays.asList(2, 4), ids(nodeService.getRecommendedContentsBySite("", 900)));
	}

	@Test
	public void appConfigsMatchNodeAndEveryGivenField() throws Exception {
		cms.update("INSERT INTO ext_app_config (id, nodeId, appName, OS, machineUid, extentionKey1, extentionValue1) VALUES"
				+ " ('a1', 904, 'x', 'S60', 'M1', 'k1', 'v1'), ('a2', 904, 'x', 'MS4SE', NULL, NULL, NULL), ('a3', NULL, '12580', 'MS4SE', NULL, NULL, NULL)");
		ExtAppConfigDto condition = new ExtAppConfigDto();
		condition.setMachineUid("M1");
		// Only a1 matches both node 904 and machineUid M1. Its extentionKey1/extentionValue1 pair
		// shows up as the entry k1 -> v1 in getExtentions.
		List<ExtAppConfigDto> configs = nodeService.getExternalAppConfig(null, 904, condition);
		assertEquals(1, configs.size());
		assertEquals("v1", configs.get(0).getExtentions().get("k1"));
		condition = new ExtAppConfigDto();
		condition.setOS("MS4SE");
		// A null node id applies no node filter, so both MS4SE rows match, including a3, which has
		// no node.
		assertEquals(2, nodeService.getExternalAppConfig(null, null, condition).size());
		condition.setAppName("12580");
		// Setting a second field narrows the match, so every field given in the condition must
		// match.
		assertEquals("a3", nodeService.getExternalAppConfig(null, null, condition).get(0).getId());
	}
}
