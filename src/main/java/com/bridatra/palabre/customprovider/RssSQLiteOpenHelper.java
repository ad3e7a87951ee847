/*
 * Creates and opens the SQLite database behind the RSS provider. It holds four tables: sources,
 * categories, the source_category table linking them many to many, and articles that each belong
 * to one source. One process-wide instance is built on first request from the application context.
 * Where the API level allows, it uses the platform's default corruption handler. Creation, opening
 * and upgrades all pass through RSSSQLiteOpenHelperCallbacks, which gets a hook before and after
 * the tables are made, after each open, and the whole of any version upgrade.
 */
package com.bridatra.palabre.customprovider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bridatra.palabre.provider.RSSSQLiteOpenHelperCallbacks;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class RssSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_FILE_NAME = "palabre_rss.db";
    // Raising this number makes SQLiteOpenHelper call onUpgrade on the next open with the stored
    // and new versions, and the migration itself lives entirely in the callbacks.
    private static final int DATABASE_VERSION = 13;
    private static RssSQLiteOpenHelper sInstance;
    private final Context mContext;
    private final RSSSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    // @formatter:off
    public static final String SQL_CREATE_TABLE_ARTICLE = "CREATE TABLE IF NOT EXISTS "
            + "article ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "title TEXT, "
            + "summary TEXT, "
            + "content TEXT, "
            + "full_content TEXT, "
            + "date INTEGER, "
            + "link_url TEXT, "
            + "feedly_id TEXT, "
            + "author TEXT, "
            + "image TEXT, "
            + "note INTEGER, "
            + "read INTEGER DEFAULT 0, "
            + "saved INTEGER DEFAULT 0, "
            + "offline INTEGER DEFAULT 0, "
            + "source_id INTEGER NOT NULL , "
            + "CONSTRAINT fk_source foreign key (source_id) references source (_id) on delete cascade "
            + " );";

    // order_index is NOT NULL with no default, so every category insert must supply it; the
    // notification and last-unread columns fall back to 0 and newest-first to 1.
    public static final String SQL_CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS "
            + "category ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "category__title TEXT, "
            + "category__feedly_id TEXT, "
            + "category__newest_first INTEGER NOT NULL DEFAULT 1, "
            + "category_notification INTEGER NOT NULL DEFAULT 0, "
            + "category_last_unread INTEGER NOT NULL DEFAULT 0, "
            + "order_index INTEGER NOT NULL, "
            + "feedly_continuation TEXT "
            + " );";

    public static final String SQL_CREATE_TABLE_SOURCE = "CREATE TABLE IF NOT EXISTS "
            + "source ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "source__title TEXT, "
            + "url TEXT, "
            + "data_url TEXT, "
            + "source__newest_first INTEGER DEFAULT 1, "
            + "icon_url TEXT, "
            + "source__feedly_id TEXT, "
            + "source_notification INTEGER NOT NULL DEFAULT 0, "
            + "source_last_unread INTEGER NOT NULL DEFAULT 0 "
            + " );";

    // Each row links one source to one category, and deleting either side removes the link through
    // the cascades once foreign keys are enabled in onOpen.
    public static final String SQL_CREATE_TABLE_SOURCE_CATEGORY = "CREATE TABLE IF NOT EXISTS "
            + "source_category ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "source_id INTEGER NOT NULL, "
            + "category_id INTEGER NOT NULL , CONSTRAINT fk_source_id FOREIGN KEY (source_id"
            + ") REFERENCES source (_id) ON DELETE CASCADE, CONSTRAINT fk_category_id FOREIGN KEY ("
            + "category_id) REFERENCES category (_id) ON DELETE CASCADE "
            + " );";
    // @formatter:on

    @NonNull
    public static RssSQLiteOpenHelper getInstance(@NonNull Context context) {
        // Only the first call builds the helper; later calls return the cached one whatever
        // context they pass.
        if (sInstance == null) {
            // The application context is stored rather than the caller's, so the cached instance
            // does not keep an Activity or Service alive.
            sInstance = newInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    @NonNull
    private static RssSQLiteOpenHelper newInstance(@NonNull Context context) {
        // The constructor taking a DatabaseErrorHandler only exists from Honeycomb on, so older
        // devices get the one without a handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return newInstancePreHoneycomb(context);
        }
        return newInstancePostHoneycomb(context);
    }


    /*
     * Pre Honeycomb.
     */
    @NonNull
    private static RssSQLiteOpenHelper newInstancePreHoneycomb(@NonNull Context context) {
        return new RssSQLiteOpenHelper(context);
    }

    private RssSQLiteOpenHelper(@NonNull Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
    }

    /*
     * Post Honeycomb.
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static RssSQLiteOpenHelper newInstancePostHoneycomb(@NonNull Context context) {
        return new RssSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private RssSQLiteOpenHelper(@NonNull Context context, @NonNull DatabaseErrorHandler errorHandler) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The pre hook runs before any table exists and the post hook after all four are created.
        // Article is declared before source, which SQLite accepts because foreign keys are only
        // checked when rows change.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        db.execSQL(SQL_CREATE_TABLE_ARTICLE);
        db.execSQL(SQL_CREATE_TABLE_CATEGORY);
        db.execSQL(SQL_CREATE_TABLE_SOURCE);
        db.execSQL(SQL_CREATE_TABLE_SOURCE_CATEGORY);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite leaves foreign key enforcement off on each connection. Without it the ON DELETE
        // CASCADE clauses do nothing, and deleting a source would leave its articles and links
        // behind. Read-only connections are skipped.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            setForeignKeyConstraintsEnabled(db);
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    private void setForeignKeyConstraintsEnabled(@NonNull SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setForeignKeyConstraintsEnabledPreJellyBean(db);
        } else {
            setForeignKeyConstraintsEnabledPostJellyBean(db);
        }
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(@NonNull SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(@NonNull SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No tables are dropped or altered here, so whatever the callbacks do is the only
        // migration between versions.
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }

    private static final String TAG = "RssSQLiteOpenHelper";
}
