/*
 * Names the columns of the source table, builds its content URIs from the provider's base, and
 * tells whether a projection asks for any of its columns. Three column names carry a source__
 * prefix while the others are bare.
 */
package com.bridatra.palabre.provider.source;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

public class SourceColumns implements BaseColumns {
    public static final String TABLE_NAME = "source";

    public static final String TITLE = "source__title";

    public static final String URL = "url";

    public static final String DATA_URL = "data_url";

    public static final String NEWEST_FIRST = "source__newest_first";

    public static final String ICON_URL = "icon_url";

    public static final String FEEDLY_ID = "source__feedly_id";

    public static final String SOURCE_NOTIFICATION = "source_notification";

    public static final String SOURCE_LAST_UNREAD = "source_last_unread";

    /**
     * Use to sort the data in the default order
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    /**
     * Lists _ID first, then the data columns in declaration order; hasColumns checks all of these
     * names except _ID.
     */
    public static final String[] ALL_COLUMNS = new String[]{
            _ID,
            TITLE,
            URL,
            DATA_URL,
            NEWEST_FIRST,
            ICON_URL,
            FEEDLY_ID,
            SOURCE_NOTIFICATION,
            SOURCE_LAST_UNREAD};

    /**
     * Appends the table name to the provider's default base URI, giving base + "/source".
     */
    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }

    /**
     * @param authority authority of the specific content Uri base
     */
    public static Uri getContentUri(final String authority) {
        // Builds the same path, but the base comes from the given authority.
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }

    /**
     * @return true if the projection is null or if any of its column names (plain or table-prefixed) belongs to this table
     */
    public static boolean hasColumns(final String[] projection) {
        // A null projection means all columns, so the table is always involved.
        if (projection == null) return true;
        for (String column : projection) {
            // The contains test accepts qualified names: "source.source__title" matches because it
            // holds ".source__title".
            if (column.equals(TITLE) || column.contains("." + TITLE)) return true;
            if (column.equals(URL) || column.contains("." + URL)) return true;
            if (column.equals(DATA_URL) || column.contains("." + DATA_URL)) return true;
            if (column.equals(NEWEST_FIRST) || column.contains("." + NEWEST_FIRST)) return true;
            if (column.equals(ICON_URL) || column.contains("." + ICON_URL)) return true;
            if (column.equals(FEEDLY_ID) || column.contains("." + FEEDLY_ID)) return true;
            if (column.equals(SOURCE_NOTIFICATION) || column.contains("." + SOURCE_NOTIFICATION)) return true;
            if (column.equals(SOURCE_LAST_UNREAD) || column.contains("." + SOURCE_LAST_UNREAD)) return true;
        }
        // _ID is the only column not tested, so a projection of just {"_id"} returns false.
        return false;
    }

}
