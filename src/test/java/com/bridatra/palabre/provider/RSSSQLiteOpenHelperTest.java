/*
 * Tests the SQLite schema built by two open helpers, using the context, content resolver and
 * row-building helpers inherited from ProviderTestCase. A fresh database must have exactly four
 * tables. Deleting a source must remove its articles and category links, and a repeated
 * source-category pair must be stored only once. A hand-built version-1 database is opened through
 * the helper and must come out at version 14 with its rows migrated.
 */
package com.bridatra.palabre.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridatra.palabre.customprovider.RssSQLiteOpenHelper;
import com.bridatra.palabre.provider.article.ArticleSelection;
import com.bridatra.palabre.provider.source.SourceSelection;
import com.bridatra.palabre.provider.sourcecategory.SourceCategorySelection;

import org.junit.Test;

import java.io.File;

public class RSSSQLiteOpenHelperTest extends ProviderTestCase {

    /**
     * Returns the user tables' names as one sorted, comma-separated string. SQLite's own tables
     * (such as sqlite_sequence, which AUTOINCREMENT creates) and Android's metadata table are
     * filtered out so only schema tables are compared.
     */
    private static String tables(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT group_concat(name) FROM (SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite%' AND name NOT LIKE 'android%' ORDER BY name)", null);
        cursor.moveToFirst();
        String res = cursor.getString(0);
        cursor.close();
        return res;
    }

    @Test
    public void newDatabaseCascadesAndKeepsOneLinkPerPair() {
        SQLiteDatabase db = RSSSQLiteOpenHelper.getInstance(context).getWritableDatabase();
        assertTrue(db.getPath().endsWith("palabre.db"));
        assertTrue(new File(db.getPath()).exists());
        assertEquals("article,category,source,source_category", tables(db));

        long news = source("news");
        long sport = source("sport");
        long world = category("world", 1);
        link(news, world);
        // The same pair is linked twice on purpose; the count of 1 asserted below shows the schema
        // keeps a single row per pair.
        link(news, world);
        link(sport, world);
        article(news, "a", false, false, null, 1L);
        article(sport, "b", false, false, null, 1L);
        assertEquals(1, new SourceCategorySelection().sourceId(news).query(resolver).getCount());

        SourceSelection selection = new SourceSelection().id(news);
        // Deleting the news source must cascade: both of its dependent tables lose its rows, while
        // sport's article and link stay, giving the counts of 1.
        resolver.delete(selection.uri(), selection.sel(), selection.args());
        assertEquals(0, new ArticleSelection().sourceId(news).query(resolver).getCount());
        assertEquals(0, new SourceCategorySelection().sourceId(news).query(resolver).getCount());
        assertEquals(1, new ArticleSelection().query(resolver).getCount());
        assertEquals(1, new SourceCategorySelection().query(resolver).getCount());
    }

    @Test
    public void anOldDatabaseIsUpgradedTo14() {
        String name = "upgrade.db";
        // Removes any file left from an earlier run, so the old schema below is built from
        // nothing.
        context.deleteDatabase(name);
        SQLiteDatabase old = context.openOrCreateDatabase(name, 0, null);
        old.execSQL("CREATE TABLE source (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, data_url TEXT, icon_url TEXT, feedly_id TEXT)");
        old.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, feedly_id TEXT, feedly_continuation TEXT)");
        old.execSQL("CREATE TABLE article (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, summary TEXT, content TEXT, date INTEGER, link_url TEXT, feedly_id TEXT, author TEXT, note INTEGER, read INTEGER DEFAULT 0, saved INTEGER DEFAULT 0, source_id INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE source_category (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_id INTEGER NOT NULL, category_id INTEGER NOT NULL)");
        // The thumbnail, keyword and article_keyword tables must not survive the upgrade; the
        // expected table list has no such names but adds widget.
        old.execSQL("CREATE TABLE thumbnail (article_id INTEGER, url TEXT)");
        old.execSQL("CREATE TABLE keyword (_id INTEGER PRIMARY KEY)");
        old.execSQL("CREATE TABLE article_keyword (_id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO source (_id, title) VALUES (4, 'news')");
        old.execSQL("INSERT INTO category (_id, title) VALUES (7, 'world')");
        old.execSQL("INSERT INTO article (_id, title, source_id) VALUES (9, 'a', 4)");
        // One thumbnail row holds two space-separated URLs; the upgrade must copy only the first,
        // a.jpg, into article.image.
        old.execSQL("INSERT INTO thumbnail VALUES (9, 'a.jpg b.jpg')");
        old.execSQL("INSERT INTO source_category (source_id, category_id) VALUES (4, 7), (4, 7)");
        // Marking the file as version 1 makes the helper run its upgrade path from 1 up to 14
        // instead of creating a fresh schema.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = RSSSQLiteOpenHelper.getInstance(context, name).getWritableDatabase();
        assertEquals(14, db.getVersion());
        assertEquals("article,category,source,source_category,widget", tables(db));
        // With one row in each table, the join yields one row. The title columns are read under
        // their prefixed names. The last column counts link rows to check that the duplicated (4,
        // 7) pair was merged.
        Cursor cursor = db.rawQuery("SELECT source.source__title, category.category__title, category.order_index, article.image, article.offline, article.full_content,"
                + " (SELECT count(*) FROM source_category) FROM article, source, category WHERE article.source_id=source._id", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("news", cursor.getString(0));
        assertEquals("world", cursor.getString(1));
        // order_index is expected to equal the category's old _id, 7.
        assertEquals(7, cursor.getInt(2));
        assertEquals("a.jpg", cursor.getString(3));
        assertEquals(0, cursor.getInt(4));
        assertTrue(cursor.isNull(5));
        assertEquals(1, cursor.getInt(6));
        cursor.close();
    }

    @Test
    public void theSecondHelperCreatesItsFourTables() {
        // Uses the other helper class, from the customprovider package, with its default file
        // name.
        SQLiteDatabase db = RssSQLiteOpenHelper.getInstance(context).getWritableDatabase();
        assertTrue(db.getPath().endsWith(RssSQLiteOpenHelper.DATABASE_FILE_NAME));
        assertEquals("article,category,source,source_category", tables(db));
    }
}
