/*
 * Names the source_category table and its columns as constants, builds its content URIs from the
 * provider's base URI, and tests whether a projection asks for either link column.
 */
package com.bridatra.palabre.provider.sourcecategory;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

public class SourceCategoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "source_category";

    public static final String _ID = "_id";

    public static final String SOURCE_ID = "source_id";

    public static final String CATEGORY_ID = "category_id";

    public static final String PREFIX_SOURCE = TABLE_NAME + "__" + "source";

    public static final String PREFIX_CATEGORY = TABLE_NAME + "__" + "category";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SOURCE_ID,
            CATEGORY_ID
    };

    public static boolean hasColumns(String[] projection) {
        // A null projection counts as asking for every column, so it returns true. Otherwise a
        // name matches bare or after any dot prefix, e.g. "x.category_id"; {"_id"} alone returns
        // false.
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(SOURCE_ID) || c.contains("." + SOURCE_ID)) return true;
            if (c.equals(CATEGORY_ID) || c.contains("." + CATEGORY_ID)) return true;
        }
        return false;
    }

    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }

    /**
     * Same path as the form above, but the base URI is built from the given authority.
     */
    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }

}
