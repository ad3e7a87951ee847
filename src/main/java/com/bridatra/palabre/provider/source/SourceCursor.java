/*
 * Reads the current row of a wrapped Cursor as a source model, looking each column up by name
 * through the base class's typed getters. Nullable columns pass their value through, while _id,
 * source_notification and source_last_unread are unboxed to primitives after a null check.
 */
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
        // Checked before unboxing so that a null id fails with a message naming the column instead
        // of a bare unboxing error.
        Long res = getLongOrNull(SourceColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getTitle() {
        return getStringOrNull(SourceColumns.TITLE);
    }

    public String getUrl() {
        return getStringOrNull(SourceColumns.URL);
    }

    public String getDataUrl() {
        return getStringOrNull(SourceColumns.DATA_URL);
    }

    /**
     * Boxed, so a null in the row comes back as null rather than false.
     */
    public Boolean getNewestFirst() {
        return getBooleanOrNull(SourceColumns.NEWEST_FIRST);
    }

    public String getIconUrl() {
        return getStringOrNull(SourceColumns.ICON_URL);
    }

    public String getFeedlyId() {
        return getStringOrNull(SourceColumns.FEEDLY_ID);
    }

    public boolean getSourceNotification() {
        Boolean res = getBooleanOrNull(SourceColumns.SOURCE_NOTIFICATION);
        if (res == null)
            throw new NullPointerException("The value of 'source_notification' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public int getSourceLastUnread() {
        Integer res = getIntegerOrNull(SourceColumns.SOURCE_LAST_UNREAD);
        // Uses the same null check as the id; a stored 0 is returned normally.
        if (res == null)
            throw new NullPointerException("The value of 'source_last_unread' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
