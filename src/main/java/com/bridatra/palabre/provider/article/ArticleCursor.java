package com.bridatra.palabre.provider.article;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code article} table.
 */
public class ArticleCursor extends AbstractCursor implements ArticleModel {
    /**
     * Getters read the current row of the wrapped cursor, so position it with moveToNext or
     * similar before calling them.
     */
    public ArticleCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id is required. A NULL value throws with a message naming the column instead of failing
        // on unboxing.
        Long res = getLongOrNull(ArticleColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Article title
     */
    public String getTitle() {
        // Nullable columns return reference or boxed types so a NULL cell comes back as null.
        return getStringOrNull(ArticleColumns.TITLE);
    }

    /**
     * Article short text version
     */
    public String getSummary() {
        return getStringOrNull(ArticleColumns.SUMMARY);
    }

    /**
     * Article HTML text version
     */
    public String getContent() {
        return getStringOrNull(ArticleColumns.CONTENT);
    }

    /**
     * Full Article HTML text version
     */
    public String getFullContent() {
        return getStringOrNull(ArticleColumns.FULL_CONTENT);
    }

    /**
     * Article creation date
     */
    public Date getDate() {
        return getDateOrNull(ArticleColumns.DATE);
    }

    /**
     * URL to original article
     */
    public String getLinkUrl() {
        return getStringOrNull(ArticleColumns.LINK_URL);
    }

    /**
     * Feedly ID of this article
     */
    public String getFeedlyId() {
        return getStringOrNull(ArticleColumns.FEEDLY_ID);
    }

    public String getAuthor() {
        return getStringOrNull(ArticleColumns.AUTHOR);
    }

    public String getImage() {
        return getStringOrNull(ArticleColumns.IMAGE);
    }

    public Integer getNote() {
        return getIntegerOrNull(ArticleColumns.NOTE);
    }

    /**
     * This article has been read
     */
    public Boolean getRead() {
        return getBooleanOrNull(ArticleColumns.READ);
    }

    /**
     * This article has been saved
     */
    public Boolean getSaved() {
        return getBooleanOrNull(ArticleColumns.SAVED);
    }

    /**
     * This article has been downloaded for offline read
     */
    public Boolean getOffline() {
        return getBooleanOrNull(ArticleColumns.OFFLINE);
    }

    /**
     * Ref to Source article in table SOURCE
     * Cannot be {@code null}.
     */
    public long getSourceId() {
        // source_id is required like _id. Returning a primitive long leaves no way to report NULL
        // except by throwing.
        Long res = getLongOrNull(ArticleColumns.SOURCE_ID);
        if (res == null)
            throw new NullPointerException("The value of 'source_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
