/*
 * Wraps a cursor over the article-with-source join and reads each field by the alias names from
 * ArticleCompleteColumns, so a getter only works when the query's projection included that alias.
 * Columns are found through the base class's cached index lookup rather than fixed positions,
 * which lets the one class read any of the differing projections.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

import java.util.Date;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ArticleCompleteCursor extends AbstractCursor {
    public ArticleCompleteCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public long getId() {
        // Reads the _id alias, which the projections beginning with article._id AS _id supply;
        // several, such as COMPLEMENT_PROJECTION, do not.
        return getLongOrNull(ArticleCompleteColumns._ID);
    }

    public String getTitle() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.TITLE));
    }

    public String getSummary() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.SUMMARY));
    }

    public Integer getNote() {
        return getInt(getCachedColumnIndexOrThrow(ArticleCompleteColumns.NOTE));
    }

    public String getContent() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.CONTENT));
    }

    public String getFeedlyId() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.FEEDLY_ID));
    }

    public String getFullContent() {
        // Among the projections in ArticleCompleteColumns, only COMPLEMENT_PROJECTION selects
        // full_content.
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.FULL_CONTENT));
    }

    public Date getDate() {
        return getDateOrNull(ArticleCompleteColumns.DATE);
    }

    public String getAuthor() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.AUTHOR));
    }

    public String getLinkUrl() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.LINK_URL));
    }

    public String getImage() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.IMAGE));
    }

    public String getSourceTitle() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.SOURCE_TITLE));
    }

    public String getSourceFavicon() {
        return getString(getCachedColumnIndexOrThrow(ArticleCompleteColumns.SOURCE_FAVICON));
    }

    public Boolean getSourceDefaultOrder() {
        return getBooleanOrNull(ArticleCompleteColumns.SOURCE_DEFAULT_ORDER);
    }

    public long getSourceId() {
        // Reads the article's own source_id alias, not source__id from the joined source row.
        return getLongOrNull(ArticleCompleteColumns.SOURCE_ID);
    }

    public boolean isRead() {
        return getBooleanOrNull(ArticleCompleteColumns.READ);
    }

    public boolean isSaved() {
        return getBooleanOrNull(ArticleCompleteColumns.SAVED);
    }

    public boolean isOffline() {
        return getBooleanOrNull(ArticleCompleteColumns.OFFLINE);
    }
}
