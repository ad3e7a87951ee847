package com.bridatra.palabre.provider.source;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code source} table.
 */
public class SourceCursor extends AbstractCursor implements SourceModel {
    public SourceCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id must never be null; a null value throws instead of returning 0.
        Long res = getLongOrNull(SourceColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getTitle() {
        // Nullable columns return null for SQL NULL instead of throwing.
        String res = getStringOrNull(SourceColumns.TITLE);
        return res;
    }

    public String getUrl() {
        String res = getStringOrNull(SourceColumns.URL);
        return res;
    }

    public String getDataUrl() {
        String res = getStringOrNull(SourceColumns.DATA_URL);
        return res;
    }

    public Boolean getNewestFirst() {
        Boolean res = getBooleanOrNull(SourceColumns.NEWEST_FIRST);
        return res;
    }

    public String getIconUrl() {
        String res = getStringOrNull(SourceColumns.ICON_URL);
        return res;
    }

    public String getFeedlyId() {
        String res = getStringOrNull(SourceColumns.FEEDLY_ID);
        return res;
    }

    /**
     * Non-null by model definition; a NULL in the row throws NullPointerException rather than
     * defaulting to false.
     */
    public boolean getSourceNotification() {
        Boolean res = getBooleanOrNull(SourceColumns.SOURCE_NOTIFICATION);
        if (res == null)
            throw new NullPointerException("The value of 'source_notification' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public int getSourceLastUnread() {
        // Same rule: NULL throws instead of becoming 0.
        Integer res = getIntegerOrNull(SourceColumns.SOURCE_LAST_UNREAD);
        if (res == null)
            throw new NullPointerException("The value of 'source_last_unread' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
