/*
 * Holds the schema hooks that RSSSQLiteOpenHelper calls, and only the upgrade hook does any work.
 * onUpgrade runs a chain of version checks in ascending order, so a database at any older version
 * runs every later step in turn and ends at the version 14 schema. Several steps rebuild a table:
 * they create a copy with the new column set, copy the rows across, drop the old table and rename
 * the copy. Rebuilding is how these steps rename or remove columns, while ALTER TABLE is used here
 * only to add them.
 */
package com.bridatra.palabre.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RSSSQLiteOpenHelperCallbacks {
    private static final String TAG = RSSSQLiteOpenHelperCallbacks.class.getSimpleName();
    /**
     * The helper calls these before and after it creates the tables and on every open; they
     * currently do nothing.
     */
    public void onPreCreate(Context context, SQLiteDatabase db) {
    }

    public void onPostCreate(Context context, SQLiteDatabase db) {
    }

    public void onOpen(final Context context, SQLiteDatabase db) {
    }

    /**
     * Example: a database at version 7 skips the blocks up to oldVersion < 8 and runs migrateTo8
     * through migrateTo14 in order. SQLiteOpenHelper runs this in one transaction before onOpen
     * enables foreign keys. A failing statement therefore rolls back every step, and dropping a
     * parent table here does not cascade into child rows.
     */
    public void onUpgrade(final Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE source add newest_first INTEGER DEFAULT 1;");
            db.execSQL("ALTER TABLE category add newest_first INTEGER DEFAULT 1;");
        }

        if (oldVersion < 3) {
            // Rebuilds source with exactly these seven columns, dropping any other old column. _id
            // values are kept, so article and link rows that point at them stay valid.
            db.execSQL("CREATE TABLE IF NOT EXISTS source2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, data_url TEXT, newest_first INTEGER DEFAULT '1', icon_url TEXT, feedly_id TEXT  );");
            db.execSQL("INSERT INTO source2 (_id, title, url, data_url, newest_first, icon_url, feedly_id)   SELECT _id, title, url, data_url, newest_first, icon_url, feedly_id FROM source;");
            db.execSQL("DROP TABLE source;");
            db.execSQL("ALTER TABLE source2 RENAME TO source;");
        }

        if (oldVersion < 5) {
	        migrateTo5(db);
        }

        if (oldVersion < 6) {
	        migrateTo6(db);
        }

        if (oldVersion < 7) {
	        migrateTo7(db);
        }

        if (oldVersion < 8) {
            migrateTo8(db);
        }

        if (oldVersion < 9) {
            migrateTo9(db);
        }

        if (oldVersion < 10) {
            migrateTo10(db);
        }

        if (oldVersion < 11) {
            migrateTo11(db);
        }

        if (oldVersion < 12) {
            migrateTo12(db);
        }

        if (oldVersion < 13) {
            migrateTo13(db);
        }

        if (oldVersion < 14) {
            migrateTo14(db);
        }
    }

    private void migrateTo5(final SQLiteDatabase db) {
        // Renames columns by copying: title, newest_first and feedly_id become source__title,
        // source__newest_first and source__feedly_id. The same is done for category below.
        db.execSQL("CREATE TABLE IF NOT EXISTS source2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source__title TEXT, url TEXT, data_url TEXT, source__newest_first INTEGER DEFAULT '1', icon_url TEXT, source__feedly_id TEXT  );");
        db.execSQL("INSERT INTO source2 (_id,source__title,url,data_url,source__newest_first,icon_url,source__feedly_id)   SELECT _id, title, url, data_url, newest_first, icon_url, feedly_id FROM source;");
        db.execSQL("DROP TABLE source;");
        db.execSQL("ALTER TABLE source2 RENAME TO source;");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS category2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, category__title TEXT, category__feedly_id TEXT, category__newest_first INTEGER NOT NULL DEFAULT '1', feedly_continuation TEXT  );");
        db.execSQL("INSERT INTO category2 (_id,category__title,category__feedly_id,category__newest_first,feedly_continuation)   SELECT _id, title, feedly_id, newest_first, feedly_continuation FROM category;");
        db.execSQL("DROP TABLE category;");
        db.execSQL("ALTER TABLE category2 RENAME TO category;");
    }

    private void migrateTo6(final SQLiteDatabase db) {
        // SQLite accepts an added NOT NULL column only with a non-null default. The update then
        // copies each category's _id into order_index, so existing categories keep their creation
        // order.
        db.execSQL("ALTER TABLE category add order_index INTEGER NOT NULL DEFAULT 0;");
        db.execSQL("UPDATE category SET order_index=_id;");
    }

    private void migrateTo7(final SQLiteDatabase db) {
        // Each NOT NULL column needs its DEFAULT 0 for ALTER TABLE to accept it, and existing rows
        // take that 0.
        db.execSQL("ALTER TABLE category add category_notification INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE category add category_last_unread INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE source add source_notification INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE source add source_last_unread INTEGER NOT NULL DEFAULT 0; ");
    }

    private void migrateTo8(final SQLiteDatabase db) {
        db.execSQL("ALTER TABLE article add image TEXT;");
        // Copies thumbnail URLs onto the new article.image column. This must finish before the
        // thumbnail table is dropped below, since the drop discards that data.
        final Cursor cursor = db.query("thumbnail", new String[] {
                "article_id", "url"
        }, null, null, null, null, null);
        while (cursor.moveToNext()) {
            final String url = cursor.getString(1);
            // Example: a stored value a.jpg b.jpg splits on whitespace into two parts, and a.jpg
            // is written to the article whose _id matches article_id.
            final String urls[] = url.split("\\s+");
            // Thumbnail url contains possibly two urls. We take the very first one. 
            if (urls.length > 0) db.execSQL("UPDATE article SET image=? WHERE _id=?", new Object[] { urls[0], cursor.getLong(0) });
        }
        cursor.close();
        db.execSQL("DROP TABLE thumbnail;");
    }

    private void migrateTo9(final SQLiteDatabase db) {
        db.execSQL("DROP TABLE article_keyword;");
        db.execSQL("DROP TABLE keyword;");
    }

    private void migrateTo10(final SQLiteDatabase db) {
        // Rebuilds article with exactly the listed columns plus the cascading foreign key to
        // source. Any other old column is dropped, and ids are kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS article2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, summary TEXT, content TEXT, date INTEGER, link_url TEXT, feedly_id TEXT, author TEXT, image TEXT, note INTEGER, read INTEGER DEFAULT 0, saved INTEGER DEFAULT 0, source_id INTEGER NOT NULL , CONSTRAINT fk_source foreign key (source_id) references source (_id) on delete cascade );");
        db.execSQL("INSERT INTO article2 (_id, title , summary , content , date , link_url , feedly_id , author , image , note , read , saved , source_id  )   SELECT _id, title , summary , content , date , link_url , feedly_id , author , image , note , read , saved , source_id   FROM article;");
        db.execSQL("DROP TABLE article;");
        db.execSQL("ALTER TABLE article2 RENAME TO article;");
    }

    private void migrateTo11(final SQLiteDatabase db) {
        // Together with migrateTo12, this brings article to the column set in
        // SQL_CREATE_TABLE_ARTICLE.
        db.execSQL("ALTER TABLE article add full_content TEXT;");
    }

    private void migrateTo12(final SQLiteDatabase db) {
        db.execSQL("ALTER TABLE article add offline INTEGER DEFAULT 0;");
    }

    private void migrateTo13(final SQLiteDatabase db) {
    	// IF NOT EXISTS keeps this step harmless if the widget table is already present.
    	db.execSQL("CREATE TABLE IF NOT EXISTS widget ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, app_widget_id INTEGER, type INTEGER, category INTEGER, source INTEGER, current_article_id INTEGER, total_count INTEGER  );");
    }

    private void migrateTo14(final SQLiteDatabase db) {
        // Rebuilds source_category with cascading foreign keys and the unique pair. Duplicate
        // pairs in the old table collapse during the copy, since ON CONFLICT REPLACE keeps the row
        // inserted last.
        db.execSQL("CREATE TABLE IF NOT EXISTS source_category2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source_id INTEGER NOT NULL, category_id INTEGER NOT NULL , CONSTRAINT fk_source_id FOREIGN KEY (source_id) REFERENCES source (_id) ON DELETE CASCADE, CONSTRAINT fk_category_id FOREIGN KEY (category_id) REFERENCES category (_id) ON DELETE CASCADE, CONSTRAINT unique_name UNIQUE (source_id, category_id) ON CONFLICT REPLACE );");
        db.execSQL("INSERT INTO source_category2 (_id, source_id , category_id )   SELECT _id, source_id , category_id   FROM source_category;");
        db.execSQL("DROP TABLE source_category;");
        db.execSQL("ALTER TABLE source_category2 RENAME TO source_category;");
    }
}
