package com.bridatra.palabre.provider.category;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * Column names and Uris for the category table.
 */
public class CategoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "category";

    /** ID internal to the database **/
    public static final String _ID = BaseColumns._ID;

    /**
     * The title of the category
     */
    public static final String TITLE = "category__title";

    /**
     * The Feedly category ID
     */
    public static final String FEEDLY_ID = "category__feedly_id";

    /**
     * Is the category sorted newest first
     */
    public static final String NEWEST_FIRST = "category__newest_first";

    /**
     * True if a notification should be fired when new items are sync
     */
    public static final String CATEGORY_NOTIFICATION = "category_notification";

    /**
     * Total unread posts for this category the last time we updated this data
     */
    public static final String CATEGORY_LAST_UNREAD = "category_last_unread";

    /**
     * Order in which the category should be displayed
     */
    public static final String ORDER_INDEX = "order_index";

    /**
     * Next continuation point when retrieving RSS post for this category
     */
    public static final String FEEDLY_CONTINUATION = "feedly_continuation";

    /**
     * Includes _ID, which hasColumns() does not check.
     */
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            TITLE,
            FEEDLY_ID,
            NEWEST_FIRST,
            CATEGORY_NOTIFICATION,
            CATEGORY_LAST_UNREAD,
            ORDER_INDEX,
            FEEDLY_CONTINUATION,
    };

    /**
     * Qualified as "category._id" so the order stays unambiguous if a query also covers another
     * table with an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME+"."+_ID;

    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }

    /**
     * Same path as getContentUri(), but under the base Uri for the given authority.
     */
    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }

    /**
     * Tells whether a projection asks for any non-id column of this table. A null projection means
     * all columns, so it returns true. An empty array, or one holding only _id, returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // A name matches either bare or after a dot, so prefixed forms such as
            // "category.category__title" also count.
            if (c.equals(TITLE) || c.contains("."+TITLE)) return true;
            if (c.equals(FEEDLY_ID) || c.contains("."+FEEDLY_ID)) return true;
            if (c.equals(NEWEST_FIRST) || c.contains("."+NEWEST_FIRST)) return true;
            if (c.equals(CATEGORY_NOTIFICATION) || c.contains("."+CATEGORY_NOTIFICATION)) return true;
            if (c.equals(CATEGORY_LAST_UNREAD) || c.contains("."+CATEGORY_LAST_UNREAD)) return true;
            if (c.equals(ORDER_INDEX) || c.contains("."+ORDER_INDEX)) return true;
            if (c.equals(FEEDLY_CONTINUATION) || c.contains("."+FEEDLY_CONTINUATION)) return true;
        }
        return false;
    }
}
