/*
 * Exercises favorites, comments, votes, problems, campaigns, the app library, click ranking and
 * personal nodes against wbsc, which wbscTransactionManager rolls back after each test. Every
 * write takes a token minted by TokenManager for a user code of its own, and the services read the
 * user from that token rather than from the DTO. Several reads accept an empty sign. The node rows
 * for personal settings go into cms, which is not rolled back here.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalretra.portal.bo.CampaignService;
import com.dalretra.portal.bo.PersonalSettingService;
import com.dalretra.portal.bo.PortalErrorCodes;
import com.dalretra.portal.bo.UserAppLibService;
import com.dalretra.portal.bo.UserCommentService;
import com.dalretra.portal.bo.UserFavoriteService;
import com.dalretra.portal.bo.UserProblemService;
import com.dalretra.portal.bo.UserVoteService;
import com.dalretra.portal.dto.BssNodeDto;
import com.dalretra.portal.dto.CampaignDto;
import com.dalretra.portal.dto.UserAppCategoryDto;
import com.dalretra.portal.dto.UserAppCategoryMapDto;
import com.dalretra.portal.dto.UserAppClickTimesDto;
import com.dalretra.portal.dto.UserCommentDto;
import com.dalretra.portal.dto.UserFavoriteDto;
import com.dalretra.portal.dto.UserMetaData;
import com.dalretra.portal.dto.UserProblemDto;
import com.dalretra.portal.dto.UserVoteDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "wbscTransactionManager")
public class UserDataServicesTest extends PortalTestSupport {
	@Autowired
	private TokenManager tokenManager;
	@Autowired
	private UserFavoriteService favoriteService;
	@Autowired
	private UserCommentService commentService;
	@Autowired
	private UserVoteService voteService;
	@Autowired
	private UserProblemService problemService;
	@Autowired
	private CampaignService campaignService;
	@Autowired
	private UserAppLibService appLibService;
	@Autowired
	private PersonalSettingService personalSettingService;

	/**
	 * Only the user code is set before signing, which is enough for every service call below.
	 */
	private String token(String userCode) {
		UserMetaData user = new UserMetaData();
		user.setUserCode(userCode);
		return tokenManager.getUserToken(user);
	}

	@Test
	public void favoritesCommentsAndVotesAreSetThenListed() throws Exception {
		UserFavoriteDto favorite = new UserFavoriteDto();
		favorite.setSiteId("45000");
		favorite.setTitle("news");
		favoriteService.setUserFavorite(token("13600000001"), favorite);
		assertEquals("news", favoriteService.getUserFavoriteByUserSign(token("13600000001"), "45000").get(0).getTitle());
		// Favorites belong to the token's user, so a different user sees none for the same site.
		assertTrue(favoriteService.getUserFavoriteByUserSign(token("13600000002"), "45000").isEmpty());

		UserCommentDto comment = new UserCommentDto();
		comment.setContentId(5);
		comment.setNodeId(6);
		comment.setComment("good");
		commentService.setUserComment(token("13600000001"), comment);
		// The comment's user code was never set on the DTO, so the service filled it in from the
		// token.
		assertEquals("13600000001", commentService.getUserCommentByContentId("", 5).get(0).getUserCode());
		// The generated comment id, read back through the node lookup, links the vote below to
		// this comment.
		Integer commentId = commentService.getUserCommentByNodeId("", 6).get(0).getId();

		UserVoteDto vote = new UserVoteDto();
		vote.setContentId(5);
		vote.setCommentId(commentId);
		vote.setVote(1);
		voteService.setUserVote(token("13600000002"), vote);
		assertEquals(1, voteService.getUserVoteByContentId("", 5).size());
		assertEquals(1, voteService.getUserVoteByCommentId("", commentId).size());
		// The vote carries only a content id and a comment id, so looking it up by node 6 finds
		// nothing.
		assertTrue(voteService.getUserVoteByNodeId("", 6).isEmpty());
	}

	@Test
	public void problemsComeWithTheirAnswers() throws Exception {
		UserProblemDto problem = new UserProblemDto();
		problem.setProblem("cannot log in");
		problemService.setUserProblem(token("13600000003"), problem);
		Integer id = problemService.getProblemList(token("13600000003")).get(0).getId();
		// Two answers are added to the generated problem id directly in wbsc.
		wbsc.update("INSERT INTO user_answer (problemId, answer) VALUES (?, 'retry'), (?, 'fixed')", id, id);
		assertEquals(2, problemService.getProblemList(token("13600000003")).get(0).getAnswer().size());
		// getUserAnswer returns 'fixed', the second of the two answers inserted, while another
		// user gets null for a problem that is not theirs.
		assertEquals("fixed", problemService.getUserAnswer(token("13600000003"), id).getAnswer());
		assertNull(problemService.getUserAnswer(token("13600000004"), id));
	}

	@Test
	public void campaignsByDateLeaveOutAttendedOnes() throws Exception {
		wbsc.update("INSERT INTO campaign (id, title, data) VALUES ('past', 'p', DATEADD(DAY, -1, CURRENT_DATE)), ('today', 't', CURRENT_DATE),"
				+ " ('future', 'f', DATEADD(DAY, 2, CURRENT_DATE))");
		List<CampaignDto> all = campaignService.getCampaignInfo("");
		// Campaigns dated yesterday, today and in two days come back with types 0, 1 and 2, in
		// that order.
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(all.get(0).getType(), all.get(1).getType(), all.get(2).getType()));
		// With an empty sign there is no user, so the phone stays null.
		assertNull(all.get(0).getPhone());
		// The future campaign's date is read back as the database renders it, so that the flag
		// string matches the stored value.
		String future = wbsc.queryForObject("SELECT CAST(data AS VARCHAR) FROM campaign WHERE id = 'future'", String.class);
		// The comma-separated flag names one campaign by id and one by its date, and both count as
		// attended afterwards.
		assertTrue(campaignService.setAttendCampaignFlag(token("13600000005"), "today," + future));
		List<CampaignDto> left = campaignService.getCampaignInfo(token("13600000005"));
		assertEquals(1, left.size());
		assertEquals("past", left.get(0).getId());
		// Only the past campaign remains, and it carries the token user's phone.
		assertEquals("13600000005", left.get(0).getPhone());
	}

	@Test
	public void appCategoriesAndTheirApps() throws Exception {
		String token = token("13600000006");
		wbsc.update("INSERT INTO app_category (userCode, name) VALUES (NULL, 'music'), (NULL, 'games')");
		// Default categories are the rows with a null user code, returned in insertion order.
		assertEquals("music", appLibService.getDefaultCategory(token).get(0).getName());
		assertEquals(2, appLibService.getDefaultCategory(token).size());
		UserAppCategoryDto category = new UserAppCategoryDto();
		category.setName("mine");
		appLibService.setCategory(token, category);
		List<UserAppCategoryDto> categories = appLibService.findAllCategory(token);
		assertEquals(3, categories.size());
		// The user's own category comes after the two defaults, so it is at index 2.
		String categoryId = categories.get(2).getId();
		UserAppCategoryMapDto app = new UserAppCategoryMapDto();
		app.setCategoryId(categoryId);
		app.setAppId("a1");
		appLibService.setAppToCategory(token, app);
		assertEquals("a1", appLibService.findAppByCategory(token, categoryId).get(0).getAppId());
		appLibService.deleteAppFromCategory(token, app);
		assertTrue(appLibService.findAppByCategory(token, categoryId).isEmpty());
		appLibService.deleteCategory(token, categoryId);
		// Deleting the user's category leaves only the two defaults.
		assertEquals(2, appLibService.findAllCategory(token).size());
	}

	private List<String> oftenAppIds(String token) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (UserAppClickTimesDto app : appLibService.getOftenUserApp(token)) {
			ids.add(app.getAppId());
		}
		return ids;
	}

	private void click(String token, String appId, Integer type) throws Exception {
		UserAppClickTimesDto click = new UserAppClickTimesDto();
		click.setAppId(appId);
		click.setType(type);
		appLibService.setAppClickRecord(token, click);
	}

	@Test
	public void oftenUsedAppsRankByClicksThenAppIdThenReadingTypes() throws Exception {
		String token = token("13600000007");
		for (String appId : new String[] { "11", "11", "12", "12", "13" }) {
			// A null type records a plain app click. 12 and 11 end up with two clicks each, and 13
			// with one.
			click(token, appId, null);
		}
		click(token, "read", 1);
		click(token, "book", 0);
		click(token, "book", 0);
		// At equal click counts 12 precedes 11, and 13 follows with one click. The clicks that
		// carried a type, 'read' and 'book', never appear under their own ids, and the last entry
		// is a fixed id from the service rather than any id clicked here.
		assertEquals(Arrays.asList("12", "11", "13", "85098121"), oftenAppIds(token));
		click(token("13600000008"), "read", 1);
		// A user whose only click carries a type gets four fixed ids from the service.
		assertEquals(Arrays.asList("85098112", "85098119", "85098120", "85098122"), oftenAppIds(token("13600000008")));
		wbsc.update("INSERT INTO app_click (userCode, appId, clickTimes) VALUES ('13600000009', 'x', 0)");
		// A row with zero clicks is left out, giving an empty list.
		assertTrue(oftenAppIds(token("13600000009")).isEmpty());
	}

	private List<Integer> nodeIds(List<BssNodeDto> nodes) {
		List<Integer> ids = new ArrayList<Integer>();
		for (BssNodeDto node : nodes) {
			ids.add(node.getId());
		}
		return ids;
	}

	@Test
	public void personalNodesAreEditedDeletedAndRecovered() throws Exception {
		// MERGE is used because cms rows are not rolled back under the wbsc manager, so a plain
		// INSERT would collide on a second run.
		cms.update("MERGE INTO node (id, parentId, siteId, name) VALUES (800, NULL, 800, 'root'), (801, 800, 800, 'first'), (802, 801, 800, 'second')");
		String token = token("13600000010");
		BssNodeDto first = new BssNodeDto();
		first.setId(801);
		first.setOrderSeq(2);
		BssNodeDto second = new BssNodeDto();
		second.setId(802);
		second.setOrderSeq(1);
		// EDIT stores the new orderSeq values under parent 800, so 802 (orderSeq 1) now lists
		// before 801 (orderSeq 2).
		assertTrue(personalSettingService.updatePersonalNode(token, "800", Arrays.asList(first, second), "EDIT"));
		assertEquals(Arrays.asList(802, 801), nodeIds(personalSettingService.getAllPersonalNodes(token, "800")));
		// Index and children lookups still follow the node tree: 801 hangs directly under the
		// root, and 802 hangs below 801.
		assertEquals(Arrays.asList(801), nodeIds(personalSettingService.getPersonalIndexNodes(token, "800")));
		assertEquals(Arrays.asList(802), nodeIds(personalSettingService.getPersonalChildrenNodes(token, "800")));
		// DELETE works with a null parent and removes 801 from the personal list until RECOVER
		// brings it back.
		assertTrue(personalSettingService.updatePersonalNode(token, null, first, "DELETE"));
		assertEquals(Arrays.asList(802), nodeIds(personalSettingService.getAllPersonalNodes(token, "800")));
		assertTrue(personalSettingService.updatePersonalNode(token, "800", first, "RECOVER"));
		assertEquals(2, personalSettingService.getAllPersonalNodes(token, "800").size());
		// The personal nodes are kept under 800 only, so asking for 801 gives none.
		assertTrue(personalSettingService.getAllPersonalNodes(token, "801").isEmpty());
		// An operation other than EDIT, DELETE or RECOVER returns false instead of throwing.
		assertFalse(personalSettingService.updatePersonalNode(token, "800", first, "MOVE"));
	}

	@Test
	public void emptyUserSignIsUnauthorizedAndForgedOneIllegal() throws Exception {
		assertRefused(PortalErrorCodes.UNAUTHORIZED, () -> favoriteService.setUserFavorite("", new UserFavoriteDto()));
		assertRefused(PortalErrorCodes.TOKEN_ILLEGAL, () -> problemService.getProblemList("13600000001.forged"));
	}
}
