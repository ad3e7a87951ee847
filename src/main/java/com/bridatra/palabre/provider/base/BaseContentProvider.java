/*
 * Maps content-resolver calls onto the database of one SQLiteOpenHelper. Each method first asks
 * the subclass's getQueryParams for the table. For update, delete and query, the selection the
 * subclass returns, not the caller's, is the one run, while the caller's selectionArgs pass
 * through unchanged. onCreate must run before any other method, since it sets the helper. query
 * alone reads tablesWithJoins, qualifies the id column and falls back to the default order.
 */
package com.bridatra.palabre.provider.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.Arrays;

/**
 * Base of the content provider: each URI is turned into QueryParams by the subclass, and the
 * statements run on the database of the subclass's open helper.
 */
public abstract class BaseContentProvider extends ContentProvider {
    private static final String TAG = BaseContentProvider.class.getSimpleName();

    /**
     * Null until onCreate runs.
     */
    protected SQLiteOpenHelper mSqLiteOpenHelper;

    protected abstract SQLiteOpenHelper createSqLiteOpenHelper();

    protected abstract boolean hasDebug();

    protected abstract QueryParams getQueryParams(Uri uri, String selection, String[] projection);

    /**
     * Filled by the subclass for each URI: table and idColumn name the row's own table, and
     * tablesWithJoins is the FROM text that query reads.
     */
    public static class QueryParams {
        public String table;
        public String idColumn;
        public String tablesWithJoins;
        public String selection;
        public String orderBy;
    }

    @Override
    public boolean onCreate() {
        mSqLiteOpenHelper = createSqLiteOpenHelper();
        // The database is not opened here; getWritableDatabase or getReadableDatabase opens it on
        // first use.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert has no selection or projection, so both are passed as null.
        String table = getQueryParams(uri, null, null).table;
        if (hasDebug()) Log.d(TAG, "insert uri=" + uri + " values=" + values);
        long rowId = mSqLiteOpenHelper.getWritableDatabase().insert(table, null, values);
        // SQLiteDatabase.insert reports an error as -1, and the caller then gets a null URI.
        if (rowId == -1) return null;
        // Example: row 7 inserted through .../article returns .../article/7.
        return ContentUris.withAppendedId(uri, rowId);
    }

    /**
     * All rows go in one transaction; returns the number of rows inserted.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = getQueryParams(uri, null, null).table;
        if (hasDebug()) Log.d(TAG, "bulkInsert uri=" + uri + " values.length=" + values.length);
        SQLiteDatabase db = mSqLiteOpenHelper.getWritableDatabase();
        int res = 0;
        // If an insert throws, endTransaction runs without setTransactionSuccessful and every row
        // of the batch is rolled back; rows that only return -1 are skipped and the rest still
        // commit.
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                if (db.insert(table, null, v) != -1) res++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return res;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        if (hasDebug()) Log.d(TAG, "update uri=" + uri + " values=" + values + " selection=" + queryParams.selection + " selectionArgs=" + Arrays.toString(selectionArgs));
        // params.selection must keep its placeholders in the order of the caller's selectionArgs.
        return mSqLiteOpenHelper.getWritableDatabase().update(queryParams.table, values, queryParams.selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        if (hasDebug()) Log.d(TAG, "delete uri=" + uri + " selection=" + queryParams.selection + " selectionArgs=" + Arrays.toString(selectionArgs));
        return mSqLiteOpenHelper.getWritableDatabase().delete(queryParams.table, queryParams.selection, selectionArgs);
    }

    /**
     * Reads from the joined tables; a null sortOrder takes the params' orderBy.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        QueryParams queryParams = getQueryParams(uri, selection, projection);
        // Done before logging so the log shows the projection that actually runs.
        projection = ensureIdIsFullyQualified(projection, queryParams.table, queryParams.idColumn);
        if (hasDebug()) Log.d(TAG, "query uri=" + uri + " tables=" + queryParams.tablesWithJoins + " projection=" + Arrays.toString(projection) + " selection=" + queryParams.selection + " selectionArgs=" + Arrays.toString(selectionArgs));
        // No GROUP BY or HAVING is used.
        return mSqLiteOpenHelper.getReadableDatabase().query(queryParams.tablesWithJoins, projection, queryParams.selection, selectionArgs, null, null, sortOrder == null ? queryParams.orderBy : sortOrder);
    }

    /**
     * A bare _id would be ambiguous once other tables are joined, so it is read from the
     * params' own table.
     */
    private static String[] ensureIdIsFullyQualified(String[] projection, String table, String idColumn) {
        // A null projection selects all columns and is passed on as null.
        if (projection == null) return null;
        String[] res = new String[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Example: with table "article" and idColumn "_id", the entry "_id" becomes
            // "article._id AS _id"; the match is exact, so an entry already qualified stays as it
            // is.
            res[i] = projection[i].equals(idColumn) ? table + "." + idColumn + " AS " + BaseColumns._ID : projection[i];
        }
        return res;
    }
}
