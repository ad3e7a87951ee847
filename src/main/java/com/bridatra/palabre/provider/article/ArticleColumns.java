/*
 * Holds the article table's name, its column names, the content URIs for the table and a check of
 * query projections against its columns. The URIs come from the provider's base URI with
 * "/article" appended, either for the default authority or for a given one. ALL_COLUMNS lists
 * every column, and hasColumns uses the same names to decide whether a projection asks for any
 * article column.
 */
package com.bridatra.palabre.provider.article;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * Multiple articles from RSS feeds
 */
public class ArticleColumns implements BaseColumns {
    public static final String TABLE_NAME = "article";

    public static Uri getContentUri() {
        // The table name also serves as the URI path segment, so renaming TABLE_NAME changes the
        // URI too.
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }

    /**
     * Same path as getContentUri(), but under the given authority instead of the default one.
     */
    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }

    /**
     * Redeclares BaseColumns._ID with the same "_id" value.
     */
    public static final String _ID = "_id";

    /**
     * Article title
     */
    public static final String TITLE = "title";

    /**
     * Article short text version
     */
    public static final String SUMMARY = "summary";

    /**
     * Article HTML text version
     */
    public static final String CONTENT = "content";

    /**
     * Full Article HTML text version
     */
    public static final String FULL_CONTENT = "full_content";

    /**
     * Article creation date
     */
    public static final String DATE = "date";

    /**
     * URL to original article
     */
    public static final String LINK_URL = "link_url";

    /**
     * Feedly ID of this article
     */
    public static final String FEEDLY_ID = "feedly_id";

    public static final String AUTHOR = "author";

    public static final String IMAGE = "image";

    public static final String NOTE = "note";

    /**
     * This article has been read
     */
    public static final String READ = "read";

    /**
     * This article has been saved
     */
    public static final String SAVED = "saved";

    /**
     * This article has been downloaded for offline read
     */
    public static final String OFFLINE = "offline";

    /**
     * Ref to Source article in table SOURCE
     */
    public static final String SOURCE_ID = "source_id";

    /**
     * The id is qualified as "article._id", so the sort still names this table's id when another
     * table with an _id column is part of the query.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    public static final String[] ALL_COLUMNS = {
            BaseColumns._ID,
            ArticleColumns.TITLE,
            ArticleColumns.SUMMARY,
            ArticleColumns.CONTENT,
            ArticleColumns.FULL_CONTENT,
            ArticleColumns.DATE,
            ArticleColumns.LINK_URL,
            ArticleColumns.FEEDLY_ID,
            ArticleColumns.AUTHOR,
            ArticleColumns.IMAGE,
            ArticleColumns.NOTE,
            ArticleColumns.READ,
            ArticleColumns.SAVED,
            ArticleColumns.OFFLINE,
            ArticleColumns.SOURCE_ID,
    };

    /**
     * Returns true if the projection is null or asks for any article column other than _id, so a
     * projection of only "_id" gives false.
     */
    public static boolean hasColumns(String[] projection) {
        // A null projection stands for all columns, so it always counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Each test accepts the bare name or any entry containing "." plus that name, such as
            // "article.title". Because this is a substring test, "source.title" matches as well.
            if (c.equals(TITLE) || c.contains("." + TITLE)) return true;
            if (c.equals(SUMMARY) || c.contains("." + SUMMARY)) return true;
            if (c.equals(CONTENT) || c.contains("." + CONTENT)) return true;
            if (c.equals(FULL_CONTENT) || c.contains("." + FULL_CONTENT)) return true;
            if (c.equals(DATE) || c.contains("." + DATE)) return true;
            if (c.equals(LINK_URL) || c.contains("." + LINK_URL)) return true;
            if (c.equals(FEEDLY_ID) || c.contains("." + FEEDLY_ID)) return true;
            if (c.equals(AUTHOR) || c.contains("." + AUTHOR)) return true;
            if (c.equals(IMAGE) || c.contains("." + IMAGE)) return true;
            if (c.equals(NOTE) || c.contains("." + NOTE)) return true;
            if (c.equals(READ) || c.contains("." + READ)) return true;
            if (c.equals(SAVED) || c.contains("." + SAVED)) return true;
            if (c.equals(OFFLINE) || c.contains("." + OFFLINE)) return true;
            if (c.equals(SOURCE_ID) || c.contains("." + SOURCE_ID)) return true;
        }
        // Reached for an empty projection too, since the loop never runs.
        return false;
    }
}
