/*
 * Exercises RSSProvider's table URIs, both through the Selection, ContentValues and Cursor classes
 * and through raw resolver calls. It covers filters and their SQL forms, updates and deletes by
 * selection or by row URI, bulk insert, MIME types, an unknown path and a second authority. Every
 * test starts from the empty tables set up by the base class.
 */
package com.bridatra.palabre.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteColumns;
import com.bridatra.palabre.provider.article.ArticleColumns;
import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.article.ArticleCursor;
import com.bridatra.palabre.provider.article.ArticleSelection;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.category.CategoryCursor;
import com.bridatra.palabre.provider.category.CategorySelection;
import com.bridatra.palabre.provider.source.SourceColumns;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.source.SourceCursor;
import com.bridatra.palabre.provider.source.SourceSelection;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryColumns;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryContentValues;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryCursor;
import com.bridatra.palabre.provider.sourcecategory.SourceCategorySelection;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

public class RSSProviderTest extends ProviderTestCase {

    @Test
    public void sourcesAreInsertedFilteredUpdatedAndDeleted() {
        long news = source("news");
        source("sport");

        // "ne" becomes the pattern "ne%", which matches news but not sport.
        SourceCursor cursor = new SourceSelection().titleStartsWith("ne").query(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals(news, cursor.getId());
        assertEquals("http://news", cursor.getUrl());
        // The source helper never sets this flag, so false is what the row holds by default.
        assertFalse(cursor.getSourceNotification());
        assertEquals(1, cursor.getCount());
        cursor.close();

        // update returns the number of rows changed, one for a selection by id.
        assertEquals(1, new SourceContentValues().putIconUrl("icon.png").update(resolver, new SourceSelection().id(news)));
        cursor = new SourceSelection().iconUrl("icon.png").query(resolver);
        assertTrue(cursor.moveToFirst());
        assertEquals("news", cursor.getTitle());
        cursor.close();

        SourceSelection sport = new SourceSelection().url("http://sport");
        // sel() and args() can go straight to a raw resolver call.
        assertEquals(1, resolver.delete(SourceColumns.getContentUri(), sport.sel(), sport.args()));
        cursor = new SourceSelection().query(resolver);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void categoriesAreReadInTheirDisplayOrderWindow() {
        // Inserted from c5 down to c1, so the order checked below comes from the sort column, not
        // from insertion.
        for (int i = 5; i >= 1; i--) category("c" + i, i);

        // Two conditions are joined with AND: order_index 2 and 3 only.
        CategoryCursor cursor = new CategorySelection().orderIndexGt(1).orderIndexLt(4).query(resolver, null, CategoryColumns.ORDER_INDEX);
        // Only order_index 2 and 3 lie strictly between 1 and 4.
        assertEquals(2, cursor.getCount());
        cursor.moveToNext();
        assertEquals("c2", cursor.getTitle());
        assertEquals(2, cursor.getOrderIndex());
        // The category helper never sets this flag, so true is what the row holds by default.
        assertTrue(cursor.getNewestFirst());
        cursor.moveToNext();
        assertEquals(3, cursor.getOrderIndex());
        cursor.close();
    }

    @Test
    public void articlesAreFilteredByDateFlagsNoteAndSource() {
        long source = source("news");
        long other = source("sport");
        long old = article(source, "old", true, false, 1, 1000L);
        long saved = article(source, "saved", false, true, 3, 5000L);
        article(other, "elsewhere", false, false, 5, 9000L);
        new ArticleContentValues().putOffline(true).update(resolver, new ArticleSelection().id(saved));

        // Dates compare as milliseconds, Booleans as 1 or 0.
        ArticleCursor cursor = new ArticleSelection().sourceId(source).dateAfter(new Date(1000L)).query(resolver);
        assertTrue(cursor.moveToFirst());
        // dateAfter is strict: old, dated exactly 1000, is left out, and elsewhere is excluded by
        // its source.
        assertEquals(1, cursor.getCount());
        assertEquals(saved, cursor.getId());
        assertEquals(new Date(5000L), cursor.getDate());
        assertEquals(Integer.valueOf(3), cursor.getNote());
        assertTrue(cursor.getSaved());
        assertTrue(cursor.getOffline());
        assertFalse(cursor.getRead());
        assertEquals(source, cursor.getSourceId());
        cursor.close();

        assertOnlyArticle(old, new ArticleSelection().read(true));
        // saved matches the flag and has note 3, which is above 1.
        assertOnlyArticle(saved, new ArticleSelection().saved(true).noteGt(1));
        // The long overload compares the stored milliseconds directly.
        assertOnlyArticle(old, new ArticleSelection().date(1000L));
        // The "Eq" form includes the bound, so old at 1000 matches.
        assertOnlyArticle(old, new ArticleSelection().dateBeforeEq(new Date(1000L)));
    }

    @Test
    public void nullValuesMatchIsNullAndIsNotNull() {
        long source = source("news");
        long noted = article(source, "noted", false, false, 2, 1L);
        long plain = article(source, "plain", false, false, null, 2L);

        // A null value becomes "note IS NULL" with no argument.
        assertOnlyArticle(plain, new ArticleSelection().note((Integer) null));
        assertOnlyArticle(noted, new ArticleSelection().noteNot((Integer) null));
        // Gives "(note=? OR note IS NULL)" with the argument "7"; no note is 7, so only plain
        // matches.
        assertOnlyArticle(plain, new ArticleSelection().note(7, null));
        // Both titles are excluded with AND, so only noted remains.
        assertOnlyArticle(noted, new ArticleSelection().titleNot("plain", "other"));
    }

    /**
     * Asserts that the selection matches exactly one row, the one with the given id.
     */
    private void assertOnlyArticle(long id, ArticleSelection selection) {
        ArticleCursor cursor = selection.query(resolver);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(id, cursor.getId());
        cursor.close();
    }

    @Test
    public void linksAreReadWithTheirSourceAndCategoryColumns() {
        long source = source("news");
        long world = category("world", 1);
        long link = link(source, world);

        // Mixes columns of the link, source and category tables in one projection, which the
        // joined query serves.
        String[] projection = {SourceCategoryColumns._ID, SourceCategoryColumns.SOURCE_ID, SourceCategoryColumns.CATEGORY_ID,
                SourceColumns.TITLE, CategoryColumns.TITLE, CategoryColumns.ORDER_INDEX};
        // The filter is on the category's title, which is reached through the join.
        SourceCategoryCursor cursor = new SourceCategorySelection().categoryTitle("world").query(resolver, projection);
        assertTrue(cursor.moveToFirst());
        // The bare _id of a joined query is the link's own.
        assertEquals(link, cursor.getId());
        assertEquals(source, cursor.getSourceId());
        assertEquals(world, cursor.getCategoryId());
        assertEquals("news", cursor.getSourceTitle());
        assertEquals("world", cursor.getCategoryTitle());
        assertEquals(1, cursor.getCategoryOrderIndex());
        cursor.close();
    }

    @Test
    public void oneRowIsReachedByItsUri() {
        long source = source("news");
        // values() returns the built ContentValues without inserting them.
        ContentValues[] rows = new ContentValues[3];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ArticleContentValues().putSourceId(source).putTitle("a" + i).values();
        }
        // bulkInsert returns the count of rows inserted, all 3 here.
        assertEquals(3, resolver.bulkInsert(ArticleColumns.getContentUri(), rows));

        ArticleCursor cursor = new ArticleSelection().title("a1").query(resolver);
        cursor.moveToFirst();
        Uri uri = ContentUris.withAppendedId(ArticleColumns.getContentUri(), cursor.getId());
        cursor.close();
        // A null projection returns all columns; the raw cursor is wrapped to use the typed
        // getters.
        cursor = new ArticleCursor(resolver.query(uri, null, null, null, null));
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("a1", cursor.getTitle());
        cursor.close();
        ContentValues read = new ArticleContentValues().putRead(true).values();
        // With a null selection, the id in the URI alone limits the update to one row.
        assertEquals(1, resolver.update(uri, read, null, null));
        assertEquals(1, new ArticleSelection().read(true).query(resolver).getCount());
        assertEquals(1, resolver.delete(uri, null, null));
        assertEquals(0, new ArticleSelection().title("a1").query(resolver).getCount());
        // 3 inserted minus 1 deleted leaves 2.
        assertEquals(2, new ArticleSelection().query(resolver).getCount());
    }

    @Test
    public void getTypeNamesAllNineUris() {
        String[] tables = {"article", "category", "source", "source_category"};
        for (String table : tables) {
            Uri dir = Uri.parse(RSSProvider.getContentUriBase() + "/" + table);
            assertEquals("vnd.android.cursor.dir/" + table, resolver.getType(dir));
            // The id 3 only gives the URI an item form; no such row needs to exist.
            assertEquals("vnd.android.cursor.item/" + table, resolver.getType(ContentUris.withAppendedId(dir, 3)));
        }
        // The joined article URI reports the type of an article list.
        assertEquals("vnd.android.cursor.dir/article",
                resolver.getType(ArticleCompleteColumns.getContentUri(null, ArticleCompleteColumns.ARTICLE_WITH_SOURCE)));
    }

    @Test
    public void anUnknownPathIsRefused() {
        try {
            resolver.query(Uri.parse(RSSProvider.getContentUriBase() + "/widget"), null, null, null, null);
            // Reached only if the query on the unmatched path did not throw
            // IllegalArgumentException.
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void anotherAuthorityIsServed() {
        String other = "com.example.reader.provider";
        // A second provider instance answers under the other authority.
        Robolectric.buildContentProvider(RSSProvider.class).create(other);
        // No provider is registered for this authority, so the resolver returns null.
        assertNull(resolver.getType(SourceColumns.getContentUri(other + ".unused")));

        // The overloads taking an authority target the second provider instead of the default one.
        long source = ContentUris.parseId(new SourceContentValues().putTitle("news").insert(other, resolver));
        new SourceCategoryContentValues().putSourceId(source).putCategoryId(category("world", 1)).insert(other, resolver);
        SourceCursor cursor = new SourceSelection().id(source).query(other, resolver, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        assertEquals(1, new SourceCategorySelection().sourceId(source).query(other, resolver, null).getCount());
        assertEquals("vnd.android.cursor.item/source", resolver.getType(ContentUris.withAppendedId(SourceColumns.getContentUri(other), source)));
        // The authority argument goes straight into the built URI.
        assertEquals(Uri.parse("content://" + other + "/article_with_source"),
                ArticleCompleteColumns.getContentUri(other, ArticleCompleteColumns.ARTICLE_WITH_SOURCE));

        // Kept so the finally block can restore it for the tests that follow.
        String authority = RSSProvider.AUTHORITY;
        // After the switch, uri() with no argument builds on the other authority.
        RSSProvider.switchAuthority(other);
        try {
            assertEquals(Uri.parse("content://" + other + "/category"), new CategorySelection().uri());
            // The world category, written through the original authority, is found through the
            // other one.
            assertEquals(1, new CategorySelection().title("world").query(resolver).getCount());
        } finally {
            RSSProvider.switchAuthority(authority);
        }
    }
}
