/*
 * Checks the joined article-with-source queries against a fixture built before each test. The
 * fixture has the sources news and sport, world linked to news, games linked to sport, and four
 * articles. alpha is unread with note 2, beta is read with note 0, gamma is saved with note 1, and
 * delta of sport has no note, at dates 1000 to 4000. Each list check reads titles in cursor order,
 * so the expected lists also pin the row order.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridatra.palabre.provider.ProviderTestCase;
import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.article.ArticleSelection;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleCompleteSelectionTest extends ProviderTestCase {
    private static final String[] FULL = ArticleCompleteColumns.FULL_PROJECTION;
    /**
     * Ids are reassigned before each test, since the base class empties the tables first.
     */
    private long news;
    private long world;
    private long sport;
    private long alpha;
    private long beta;
    private long gamma;

    @Before
    public void addArticles() {
        news = source("news");
        sport = source("sport");
        world = category("world", 1);
        link(news, world);
        link(sport, category("games", 2));
        // Arguments after the title: read, saved, note, date in milliseconds.
        alpha = article(news, "alpha storm", false, false, 2, 1000L);
        beta = article(news, "beta storm", true, false, 0, 2000L);
        gamma = article(news, "gamma", false, true, 1, 3000L);
        article(sport, "delta storm", false, false, null, 4000L);
    }

    /**
     * Drains and closes the cursor, so any cursor passed in can be used only once.
     */
    private static List<String> titles(ArticleCompleteCursor cursor) {
        List<String> titles = new ArrayList<>();
        while (cursor.moveToNext()) titles.add(cursor.getTitle());
        cursor.close();
        return titles;
    }

    @Test
    public void articleListReadsArticlesWithTheirSource() {
        ArticleCompleteCursor cursor = new ArticleCompleteSelection().query(context, FULL, null, null, null, null, true);
        // With true, all four articles come back whatever their category.
        assertEquals(4, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(alpha, cursor.getId());
        assertEquals("alpha storm", cursor.getTitle());
        assertEquals("news", cursor.getSourceTitle());
        assertEquals(news, cursor.getSourceId());
        assertFalse(cursor.isRead());
        cursor.close();

        // With false, beta (read) and gamma (saved) drop out, leaving alpha and delta.
        assertEquals(List.of("alpha storm", "delta storm"), titles(new ArticleCompleteSelection().query(context, FULL, null, null, null, null, false)));
        // The world id limits rows to news, the one source linked to it; the string "null" with
        // the sport id limits rows to that source.
        assertEquals(List.of("alpha storm", "beta storm", "gamma"), titles(new ArticleCompleteSelection().query(context, FULL, null, String.valueOf(world), null, null, true)));
        assertEquals(List.of("delta storm"), titles(new ArticleCompleteSelection().query(context, FULL, null, "null", String.valueOf(sport), null, true)));
        // Every term must appear; the search wins over the category filter.
        assertEquals(List.of("alpha storm"), titles(new ArticleCompleteSelection().query(context, FULL, null, String.valueOf(world), null, "storm alpha", true)));
    }

    @Test
    public void previewProjectionCutsTheSummaryTo200Characters() {
        // The stored summary is 300 characters long, so the 200 read back shows the preview
        // projection cuts it.
        new ArticleContentValues().putSummary("s".repeat(300)).update(resolver, new ArticleSelection().id(alpha));
        ArticleCompleteCursor cursor = new ArticleCompleteSelection().query(context, ArticleCompleteColumns.LIST_PROJECTION_WITH_PREVIEW, null, null, null, null, true);
        assertTrue(cursor.moveToFirst());
        assertEquals(200, cursor.getSummary().length());
        cursor.close();
    }

    @Test
    public void alwaysReadArticleIdKeepsAReadArticleInTheList() {
        // beta is read but its id is in the set, so it stays in a list that otherwise drops read
        // articles; gamma, which is saved, still drops.
        assertEquals(List.of("alpha storm", "beta storm", "delta storm"), titles(new ArticleCompleteSelection()
                .query(context, FULL, null, null, null, null, false, Collections.singleton(beta), true)));
    }

    @Test
    public void notesListFiltersOnANewSelection() {
        assertEquals(List.of("alpha storm", "delta storm"), titles(new ArticleCompleteSelection().queryNotes(context, FULL, null, null, null, null, false)));
        assertEquals(List.of("alpha storm", "beta storm", "gamma"), titles(new ArticleCompleteSelection().queryNotes(context, FULL, null, String.valueOf(world), null, null, true)));
        // "storm" keeps the three titles that contain it, from both sources; gamma does not
        // contain it.
        assertEquals(List.of("alpha storm", "beta storm", "delta storm"), titles(new ArticleCompleteSelection().queryNotes(context, FULL, null, null, null, "storm", true)));
    }

    @Test
    public void countsTheNotedArticles() {
        ArticleCompleteCursor cursor = new ArticleCompleteSelection().queryCounts(context, ArticleCompleteColumns.WIDGET_COUNT_PROJECTION, null, null, null, null, true);
        assertTrue(cursor.moveToFirst());
        // 2 counts alpha (note 2) and gamma (note 1); beta's note 0 and delta's missing note are
        // not counted.
        assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow("count")));
        cursor.close();
    }

    @Test
    public void savedForLaterListsTheSavedArticles() {
        // gamma is the only article saved in the fixture.
        assertEquals(List.of("gamma"), titles(new ArticleCompleteSelection().querySavedForLater(context, FULL, null, null, null, false, null, null)));
    }

    @Test
    public void relatedArticlesAreUnreadOfTheSameSourceByNoteThenNewest() {
        article(news, "epsilon", false, false, 1, 5000L);
        article(news, "zeta", false, false, 0, 100L);
        // alpha is excluded and beta is read, which leaves zeta (note 0), then epsilon (note 1,
        // date 5000) before gamma (note 1, date 3000): note ascending, then newest first.
        assertEquals(List.of("zeta", "epsilon", "gamma"),
                titles(new ArticleCompleteSelection().queryRelated(null, context, ArticleCompleteColumns.RELATED_PROJECTION, news, alpha)));
    }

    @Test
    public void oneArticleIsReadWithItsSource() {
        ArticleCompleteCursor cursor = new ArticleCompleteSelection().query(null, context, FULL, gamma);
        assertTrue(cursor.moveToFirst());
        assertEquals("gamma", cursor.getTitle());
        assertEquals("news", cursor.getSourceTitle());
        assertTrue(cursor.isSaved());
        cursor.close();

        String[] args = {String.valueOf(alpha)};
        // The id column is qualified with its table because the query joins tables.
        assertEquals(List.of("alpha storm"), titles(new ArticleCompleteSelection().queryArticleWithThumbnail(null, context, ArticleCompleteColumns.WIDGET_PROJECTION, null, "article._id=?", args)));
        assertEquals(List.of("alpha storm"), titles(new ArticleCompleteSelection().queryArticleAndSource(context, ArticleCompleteColumns.COMPLEMENT_PROJECTION, null, "article._id=?", args)));
        // alpha matches on note 2 and beta on read 1; the selection string is used as given.
        assertEquals(List.of("alpha storm", "beta storm"), titles(new ArticleCompleteSelection().query(context, FULL, null, "article.note=? OR article.read=?", new String[] {"2", "1"}, null)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aColumnOutsideTheProjectionThrows() {
        // LIST_PROJECTION has no source title column, so reading one throws.
        ArticleCompleteCursor cursor = new ArticleCompleteSelection().query(null, context, ArticleCompleteColumns.LIST_PROJECTION, alpha);
        cursor.moveToFirst();
        cursor.getSourceTitle();
    }
}
