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
        String res = getStringOrNull(ArticleColumns.TITLE);
        return res;
    }

    /**
     * Article short text version
     */
    public String getSummary() {
        String res = getStringOrNull(ArticleColumns.SUMMARY);
        return res;
    }

    /**
     * Article HTML text version
     */
    public String getContent() {
        String res = getStringOrNull(ArticleColumns.CONTENT);
        return res;
    }

    /**
     * Full Article HTML text version
     */
    public String getFullContent() {
        String res = getStringOrNull(ArticleColumns.FULL_CONTENT);
        return res;
    }

    /**
     * Article creation date
     */
    public Date getDate() {
        Date res = getDateOrNull(ArticleColumns.DATE);
        return res;
    }

    /**
     * URL to original article
     */
    public String getLinkUrl() {
        String res = getStringOrNull(ArticleColumns.LINK_URL);
        return res;
    }

    /**
     * Feedly ID of this article
     */
    public String getFeedlyId() {
        String res = getStringOrNull(ArticleColumns.FEEDLY_ID);
        return res;
    }

    public String getAuthor() {
        String res = getStringOrNull(ArticleColumns.AUTHOR);
        return res;
    }

    public String getImage() {
        String res = getStringOrNull(ArticleColumns.IMAGE);
        return res;
    }

    public Integer getNote() {
        Integer res = getIntegerOrNull(ArticleColumns.NOTE);
        return res;
    }

    /**
     * This article has been read
     */
    public Boolean getRead() {
        Boolean res = getBooleanOrNull(ArticleColumns.READ);
        return res;
    }

    /**
     * This article has been saved
     */
    public Boolean getSaved() {
        Boolean res = getBooleanOrNull(ArticleColumns.SAVED);
        return res;
    }

    /**
     * This article has been downloaded for offline read
     */
    public Boolean getOffline() {
        Boolean res = getBooleanOrNull(ArticleColumns.OFFLINE);
        return res;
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
