/*
 * Opens the SQLite database behind RSSProvider and caches one helper per process for the last
 * database name requested. A new database gets the four tables from the CREATE statements at
 * version 14. Older databases are handed to RSSSQLiteOpenHelperCallbacks.onUpgrade, and the same
 * object also receives the pre-create, post-create and open calls. Every writable open turns on
 * SQLite foreign keys so the ON DELETE CASCADE clauses in the schema take effect.
 */
package com.bridatra.palabre.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/**
 * Helper for managing {@link SQLiteDatabase} that stores data for {@link RSSProvider}.
 */
public class RSSSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = RSSSQLiteOpenHelper.class.getSimpleName();

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases. The callback class
     * has steps up to 14, and the CREATE statements below must match the schema those steps
     * produce.
     */
    private static final int DATABASE_VERSION = 14;

    /**
     * The foreign key to source can be declared before source exists, because SQLite checks the
     * parent table only when rows change. Once foreign keys are on, deleting a source deletes its
     * articles.
     */
    public static final String SQL_CREATE_TABLE_ARTICLE = "CREATE TABLE IF NOT EXISTS article ( _id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, summary TEXT, content TEXT, full_content TEXT, date INTEGER, link_url TEXT, feedly_id TEXT, author TEXT, image TEXT, note INTEGER, read INTEGER DEFAULT 0, saved INTEGER DEFAULT 0, offline INTEGER DEFAULT 0, source_id INTEGER NOT NULL , CONSTRAINT fk_source foreign key (source_id) references source (_id) on delete cascade );";

    public static final String SQL_CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS category ( _id INTEGER PRIMARY KEY AUTOINCREMENT, category__title TEXT, category__feedly_id TEXT, category__newest_first INTEGER NOT NULL DEFAULT 1, category_notification INTEGER NOT NULL DEFAULT 0, category_last_unread INTEGER NOT NULL DEFAULT 0, order_index INTEGER NOT NULL, feedly_continuation TEXT  );";

    public static final String SQL_CREATE_TABLE_SOURCE = "CREATE TABLE IF NOT EXISTS source ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source__title TEXT, url TEXT, data_url TEXT, source__newest_first INTEGER DEFAULT 1, icon_url TEXT, source__feedly_id TEXT, source_notification INTEGER NOT NULL DEFAULT 0, source_last_unread INTEGER NOT NULL DEFAULT 0  );";

    /**
     * Because the (source_id, category_id) pair is unique with ON CONFLICT REPLACE, inserting an
     * existing link deletes the old row and stores a new one instead of failing.
     */
    public static final String SQL_CREATE_TABLE_SOURCE_CATEGORY = "CREATE TABLE IF NOT EXISTS source_category ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source_id INTEGER NOT NULL, category_id INTEGER NOT NULL , CONSTRAINT fk_source_id FOREIGN KEY (source_id) REFERENCES source (_id) ON DELETE CASCADE, CONSTRAINT fk_category_id FOREIGN KEY (category_id) REFERENCES category (_id) ON DELETE CASCADE, CONSTRAINT unique_name UNIQUE (source_id, category_id) ON CONFLICT REPLACE );";

    private final Context mContext;
    private final RSSSQLiteOpenHelperCallbacks mOpenHelperCallbacks;
    /**
     * Both constructors overwrite this with the name passed in. getInstance compares it to decide
     * whether the cached helper still fits.
     */
    private String dbName = "palabre.db";

    private static RSSSQLiteOpenHelper sInstance;

    private RSSSQLiteOpenHelper(Context context, DatabaseErrorHandler errorHandler, String dbName) {
        super(context, dbName, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
        this.dbName = dbName;
    }

    private RSSSQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
        this.dbName = dbName;
    }

    public static RSSSQLiteOpenHelper getInstance(Context context) {
        return getInstance(context, "palabre.db");
    }

    public static RSSSQLiteOpenHelper getInstance(Context context, String dbName) {
        // A request for a different name replaces the cached helper rather than keeping both. The
        // application context is stored so the cached helper holds no shorter-lived context.
        if (sInstance == null || !sInstance.getDbName().equals(dbName)) {
            sInstance = newInstance(context.getApplicationContext(), dbName);
        }
        return sInstance;
    }

    private static RSSSQLiteOpenHelper newInstance(Context context, String dbName) {
        // The error-handler constructor and DefaultDatabaseErrorHandler exist only from API 11, so
        // older platforms use the plain constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return newInstancePreHoneycomb(context, dbName);
        }
        return newInstancePostHoneycomb(context, dbName);
    }

    /*
     * Pre Honeycomb.
     */
    private static RSSSQLiteOpenHelper newInstancePreHoneycomb(Context context, String dbName) {
        return new RSSSQLiteOpenHelper(context, dbName);
    }

    /*
     * Post Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static RSSSQLiteOpenHelper newInstancePostHoneycomb(Context context, String dbName) {
        return new RSSSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler(), dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only for a database file with no version yet; existing files go through onUpgrade
        // instead. Any table added here therefore also needs a matching migration step.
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
        // SQLite leaves foreign keys off on each new connection, so they are enabled on every
        // open. Read-only connections are skipped.
        if (!db.isReadOnly()) {
            setForeignKeyConstraintsEnabled(db);
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    // Enable foreign key constraints
    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setForeignKeyConstraintsEnabledPreJellyBean(db);
        } else {
            setForeignKeyConstraintsEnabledPostJellyBean(db);
        }
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }

    public String getDbName() {
        return this.dbName;
    }
}
