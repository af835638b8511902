/*
 * Exercises content lookup with sub contents, the time windows of TV programmes and weather
 * forecasts, help entries and site favorites. All rows go into cms and are rolled back by
 * cmsTransactionManager after each test, and an empty or null user sign is accepted for all of
 * these reads.
 */
package com.dalretra.portal.bo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalretra.portal.bo.ContentService;
import com.dalretra.portal.bo.SiteFavoriteService;
import com.dalretra.portal.bo.SystemHelpService;
import com.dalretra.portal.dto.SiteFavoriteDto;
import com.dalretra.portal.dto.TVProgramDto;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.TransactionConfiguration;

@TransactionConfiguration(transactionManager = "cmsTransactionManager")
public class ContentServiceImplTest extends PortalTestSupport {
	@Autowired
	private ContentService contentService;
	@Autowired
	private SystemHelpService systemHelpService;
	@Autowired
	private SiteFavoriteService siteFavoriteService;

	@Test
	public void contentsComeWithTheirSubContents() throws Exception {
		cms.update("INSERT INTO content (contentId, titleCN, seriesType) VALUES ('X', 'series', 1), ('Y', 'film', 0)");
		// Sub contents are inserted out of setNO order, so the x1-first expectation below shows
		// they are sorted by setNO.
		cms.update("INSERT INTO sub_content (subContentId, contentId, setNO) VALUES ('x2', 'X', 2), ('x1', 'X', 1), ('y1', 'Y', 1)");
		assertEquals("series", contentService.get("", "X").getTitleCN());
		assertNull(contentService.get("", "Z"));
		// Of X, Z and Y, the unknown Z is dropped, leaving 2 results.
		assertEquals(2, contentService.batchGet("", new String[] { "X", "Z", "Y" }).size());
		assertEquals("x1", contentService.getSubContents("", "X").get(0).getSubContentId());
		assertEquals("y1", contentService.getDetail(null, "Y").getSubContents().get(0).getSubContentId());
	}

	@Test
	public void programmesAndForecastsInsideTheWindow() throws Exception {
		cms.update("INSERT INTO tv_program VALUES ('ch1', 'early', '2009-08-19 05:00:00', '2009-08-19 05:30:00'),"
				+ " ('ch1', 'news', '2009-08-19 05:30:00', '2009-08-19 06:00:00'), ('ch1', 'late', '2009-08-19 06:30:00', '2009-08-19 07:30:00'),"
				+ " ('ch2', 'other', '2009-08-19 06:00:00', '2009-08-19 06:30:00')");
		// In the window 05:30 to 07:00, only 'news' on ch1 qualifies. 'early' starts before the
		// window, 'late' runs past its end, and 'other' is on ch2.
		List<TVProgramDto> programmes = contentService.getTVProgram("", "ch1", Timestamp.valueOf("2009-08-19 05:30:00"), Timestamp.valueOf("2009-08-19 07:00:00"));
		assertEquals(1, programmes.size());
		assertEquals("news", programmes.get(0).getProgramName());
		cms.update("INSERT INTO weather VALUES ('441900', '2026-12-15', 'rain', 10, 15), ('441900', '2026-12-16', 'sun', 12, 20), ('441900', '2026-12-18', 'sun', 11, 19)");
		// With a window from the 16th to the 17th, the first forecast is the 16th, with a maximum
		// of 20.
		assertEquals(Integer.valueOf(20), contentService.getWeather("", "441900", Timestamp.valueOf("2026-12-16 00:00:00"),
				Timestamp.valueOf("2026-12-17 00:00:00")).get(0).getMaxTemperature());
		// From the 16th to the 18th, the 16th and the 18th are returned (there is no row for the
		// 17th), so a forecast dated exactly at the end of the window is included.
		assertEquals(2, contentService.getWeather("", "441900", Timestamp.valueOf("2026-12-16 00:00:00"), Timestamp.valueOf("2026-12-18 00:00:00")).size());
	}

	@Test
	public void helpEntriesAndSiteFavorites() throws Exception {
		cms.update("INSERT INTO node (id, code) VALUES (950, 'HELP')");
		cms.update("INSERT INTO content (contentId, titleCN) VALUES ('h1', 'how to log in')");
		cms.update("INSERT INTO node_content (nodeId, contentId) VALUES (950, 'h1')");
		// Help entries are the contents attached to the node whose code is HELP.
		assertEquals("how to log in", systemHelpService.list("").get(0).getTitleCN());
		cms.update("INSERT INTO site_favorite (id, siteId, favorItemName, orderSeq) VALUES (1, 45000, 'second', 2), (2, 45000, 'first', 1), (3, 45001, 'other', 0)");
		// Only favorites of site 45000 are returned, sorted by orderSeq, so 'first' comes ahead of
		// 'second'.
		List<SiteFavoriteDto> favorites = siteFavoriteService.getFavorites("", 45000);
		assertEquals(2, favorites.size());
		assertEquals("first", favorites.get(0).getFavorItemName());
	}
}
