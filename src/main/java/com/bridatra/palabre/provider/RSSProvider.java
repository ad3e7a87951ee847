/*
 * Serves article, category, source and source_category rows through a content provider. The public
 * entry points delegate to BaseContentProvider, and this class supplies the database helper and,
 * for each URI, the table, joins, ordering and selection. A static UriMatcher is shared by all
 * instances and guarded by the class lock. It is filled at class load for the authority found by
 * reflection, and getQueryParams adds any further authority it meets on first use. The
 * ARTICLE_WITH_SOURCE path joins article with source, and with source_category when category data
 * is asked for. getType uses the same matcher to name dir or item MIME types.
 */
package com.bridatra.palabre.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteColumns;
import com.bridatra.palabre.provider.base.BaseContentProvider;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.source.SourceColumns;

import java.lang.reflect.Field;

public class RSSProvider extends BaseContentProvider {
    private static final String TAG = RSSProvider.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Resolved once at class load by initAuthority. switchAuthority may later replace it, and
     * getQueryParams compares each incoming authority against its current value.
     */
    public static String AUTHORITY = initAuthority();
    /**
     * Captured at class load from the AUTHORITY value at that moment, so it must stay declared
     * after AUTHORITY, and later switchAuthority calls do not change it. getContentUriBase() gives
     * the base for the current authority.
     */
    public static final String CONTENT_URI_BASE = getContentUriBase();
    private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";
    private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";

    /**
     * Match codes returned by URI_MATCHER. Each _ID code is the single-row form of the code before
     * it, and both getQueryParams and getType switch on these values.
     */
    private static final int URI_TYPE_ARTICLE = 0;
    private static final int URI_TYPE_ARTICLE_ID = 1;
    private static final int URI_TYPE_CATEGORY = 2;
    private static final int URI_TYPE_CATEGORY_ID = 3;
    private static final int URI_TYPE_SOURCE = 4;
    private static final int URI_TYPE_SOURCE_ID = 5;
    private static final int URI_TYPE_SOURCE_CATEGORY = 6;
    private static final int URI_TYPE_SOURCE_CATEGORY_ID = 7;
    /**
     * Kept well apart from the table codes. Its path string comes from
     * ArticleCompleteColumns.ARTICLE_WITH_SOURCE.
     */
    private static final int URI_TYPE_ARTICLE_WITH_SOURCE = 100;

    /**
     * Holds routes for every authority registered so far. addAuthority changes it, and
     * getQueryParams and getType read it, all under the RSSProvider class lock. It must be
     * initialised before the static block calls switchAuthority, which holds because static
     * initialisers run in textual order.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * dynamically set content authority to match
     * 
     * @return authority of the content provider (from the PalabreApiProviderAuthority class)
     */
    public static String initAuthority() {
        // Reads the static CONTENT_AUTHORITY field reflectively, using get(null) because the field
        // is static. If the class or field is absent or inaccessible, the error is logged and the
        // built-in default authority is returned instead.
        String authority;
        try {
            Class<?> clsAuth = RSSProvider.class.getClassLoader().loadClass("com.bridatra.palabre.api.provider.PalabreApiProviderAuthority");
            Field field = clsAuth.getDeclaredField("CONTENT_AUTHORITY");
            authority = field.get(null).toString();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, e.getMessage(), e);
            authority = "com.bridatra.palabre.provider";
        }
        return authority;
    }

    public static String getContentUriBase() {
        return "content://" + AUTHORITY;
    }

    public static String getContentUriBase(String authority) {
        return "content://" + authority;
    }

    /**
     * Makes the given authority the one getQueryParams treats as current and registers its routes.
     * CONTENT_URI_BASE keeps its load-time value.
     */
    public static synchronized void switchAuthority(String authority) {
        AUTHORITY = authority;
        addAuthority(authority);
    }

    /**
     * Registers the nine paths under another authority and leaves AUTHORITY unchanged.
     */
    public static synchronized void addAuthority(String authority) {
        URI_MATCHER.addURI(authority, "article", URI_TYPE_ARTICLE);
        URI_MATCHER.addURI(authority, "article/#", URI_TYPE_ARTICLE_ID);
        URI_MATCHER.addURI(authority, "category", URI_TYPE_CATEGORY);
        URI_MATCHER.addURI(authority, "category/#", URI_TYPE_CATEGORY_ID);
        URI_MATCHER.addURI(authority, "source", URI_TYPE_SOURCE);
        URI_MATCHER.addURI(authority, "source/#", URI_TYPE_SOURCE_ID);
        URI_MATCHER.addURI(authority, "source_category", URI_TYPE_SOURCE_CATEGORY);
        URI_MATCHER.addURI(authority, "source_category/#", URI_TYPE_SOURCE_CATEGORY_ID);
        URI_MATCHER.addURI(authority, ArticleCompleteColumns.ARTICLE_WITH_SOURCE, URI_TYPE_ARTICLE_WITH_SOURCE);
    }

    static {
        // add the default authority to the uri matcher
        switchAuthority(AUTHORITY);
    }

    @Override
    protected SQLiteOpenHelper createSqLiteOpenHelper() {
        // Always the shared helper for the default database name, built by getInstance around the
        // application context.
        return RSSSQLiteOpenHelper.getInstance(getContext());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    protected QueryParams getQueryParams(Uri uri, String selection, String[] projection) {
        QueryParams res = new QueryParams();
        int match;
        // The matcher is read and extended under the class lock that switchAuthority and
        // addAuthority hold, so no match runs while another thread adds to it.
        synchronized (RSSProvider.class) {
            match = URI_MATCHER.match(uri);
            // A URI under an authority not seen before is registered here and matched again. A
            // miss under the current authority, or a retry that still misses, falls to the default
            // case and throws.
            if ((match == UriMatcher.NO_MATCH) && !uri.getAuthority().equals(RSSProvider.AUTHORITY)) {
                RSSProvider.addAuthority(uri.getAuthority());
                match = URI_MATCHER.match(uri);
            }
        }

        switch (match) {
            case URI_TYPE_ARTICLE_WITH_SOURCE: {
                res.table = "article";
                res.idColumn = "_id";
                res.tablesWithJoins = "article";
                res.tablesWithJoins += ", source";
                // A null selection becomes empty so the concatenation below works. A non-empty one
                // is parenthesised so that any OR inside it cannot escape the appended AND.
                selection = selection == null ? "" : selection;
                if (!TextUtils.isEmpty(selection)) {
                    selection = "(" + selection + ") AND ";
                }
                // source_category is joined only when category data is wanted, detected from
                // projected category columns or the text category anywhere in the selection.
                // Example: selection category_id=3 gives tables article, source JOIN
                // source_category ON source_category.source_id=source._id.
                if (CategoryColumns.hasColumns(projection) || selection.contains("category")) {
                    res.tablesWithJoins += " JOIN source_category ON source_category.source_id=source._id";
                }
                // The article-to-source join condition is always appended. With selection read=0
                // the result is (read=0) AND article.source_id=source._id, and this becomes
                // res.selection because this path carries no id.
                selection = selection + "article.source_id=source._id";
                Log.d(TAG, "Selection: " + selection);
                res.orderBy = "article._id";
                break;
            }

            case URI_TYPE_ARTICLE_ID:
            case URI_TYPE_ARTICLE: {
                res.table = "article";
                res.idColumn = "_id";
                res.tablesWithJoins = "article";
                res.orderBy = "article._id";
                break;
            }

            case URI_TYPE_CATEGORY_ID:
            case URI_TYPE_CATEGORY: {
                res.table = "category";
                res.idColumn = "_id";
                res.tablesWithJoins = "category";
                res.orderBy = "category._id";
                break;
            }

            case URI_TYPE_SOURCE_ID:
            case URI_TYPE_SOURCE: {
                res.table = "source";
                res.idColumn = "_id";
                res.tablesWithJoins = "source";
                res.orderBy = "source._id";
                break;
            }

            case URI_TYPE_SOURCE_CATEGORY_ID:
            case URI_TYPE_SOURCE_CATEGORY: {
                res.table = "source_category";
                res.idColumn = "_id";
                res.tablesWithJoins = "source_category";
                // Each LEFT OUTER JOIN is added only when the projection names columns of that
                // table. The aliases source_category__source and source_category__category give
                // each joined table its own qualifier.
                if (SourceColumns.hasColumns(projection))
                    res.tablesWithJoins += " LEFT OUTER JOIN source AS source_category__source ON source_category.source_id=source_category__source._id";
                if (CategoryColumns.hasColumns(projection))
                    res.tablesWithJoins += " LEFT OUTER JOIN category AS source_category__category ON source_category.category_id=source_category__category._id";
                res.orderBy = "source_category._id";
                break;
            }

            default: {
                throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
            }

        }

        String _id;
        switch (match) {
            case URI_TYPE_ARTICLE_ID:
            case URI_TYPE_CATEGORY_ID:
            case URI_TYPE_SOURCE_ID:
            case URI_TYPE_SOURCE_CATEGORY_ID: {
                // The matcher's # wildcard accepts digits only, so this last segment is a run of
                // digits.
                _id = uri.getLastPathSegment();
                break;
            }

            default:
                _id = null;
        }

        if (_id != null) {
            if (selection != null) {
                // Combine the id filter with the caller's own selection.
                res.selection = res.table + "." + res.idColumn + "=" + _id + " and" + " (" + selection + ")";
            } else {
                res.selection = res.table + "." + res.idColumn + "=" + _id;
            }
        } else {
            // Collection paths pass the selection on as given, including the one rewritten in the
            // ARTICLE_WITH_SOURCE case.
            res.selection = selection;
        }
        return res;
    }

    @Override
    protected boolean hasDebug() {
        return DEBUG;
    }

    @Override
    public String getType(Uri uri) {
        // Unlike getQueryParams, this does not register unknown authorities. A URI under an
        // authority not yet seen therefore gets null, as does any unmatched path.
        int match;
        synchronized (RSSProvider.class) {
            match = URI_MATCHER.match(uri);
        }
        switch (match) {
            case URI_TYPE_ARTICLE_WITH_SOURCE:
            // The joined article-with-source listing reports the same collection type as plain
            // article.
            case URI_TYPE_ARTICLE: {
                return TYPE_CURSOR_DIR + "article";
            }
            case URI_TYPE_ARTICLE_ID: {
                return TYPE_CURSOR_ITEM + "article";
            }
            case URI_TYPE_CATEGORY: {
                return TYPE_CURSOR_DIR + "category";
            }
            case URI_TYPE_CATEGORY_ID: {
                return TYPE_CURSOR_ITEM + "category";
            }
            case URI_TYPE_SOURCE: {
                return TYPE_CURSOR_DIR + "source";
            }
            case URI_TYPE_SOURCE_ID: {
                return TYPE_CURSOR_ITEM + "source";
            }
            case URI_TYPE_SOURCE_CATEGORY: {
                return TYPE_CURSOR_DIR + "source_category";
            }
            case URI_TYPE_SOURCE_CATEGORY_ID: {
                return TYPE_CURSOR_ITEM + "source_category";
            }
        }
        return null;
    }
}
