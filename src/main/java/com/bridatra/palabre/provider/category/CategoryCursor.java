package com.bridatra.palabre.provider.category;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@link android.net.Uri} "category".
 */
public class CategoryCursor extends AbstractCursor implements CategoryModel {
    /**
     * Each getter reads the matching column of the wrapped cursor's current row.
     */
    public CategoryCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code _ID} value.
     */
    @Override
    public long getId() {
        // A null id breaks the model rule. It is thrown as a NullPointerException rather than
        // returned as a default such as 0.
        Long res = getLongOrNull(CategoryColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns._ID + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * The title of the category
     * Can be {@code null}.
     */
    @Override
    public String getTitle() {
        // No check here: a NULL title comes back as null.
        return getStringOrNull(CategoryColumns.TITLE);
    }

    /**
     * The Feedly category ID
     * Can be {@code null}.
     */
    @Override
    public String getFeedlyId() {
        return getStringOrNull(CategoryColumns.FEEDLY_ID);
    }

    /**
     * Is the category sorted newest first
     */
    @Override
    public boolean getNewestFirst() {
        // The getter returns a primitive, so a NULL value is thrown rather than unboxed.
        Boolean res = getBooleanOrNull(CategoryColumns.NEWEST_FIRST);
        if (res == null)
            throw new NullPointerException("The value of 'newest_first' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * True if a notification should be fired when new items are sync
     */
    @Override
    public boolean getCategoryNotification() {
        // Non-null by the model. A NULL value throws here instead of being read as false.
        Boolean res = getBooleanOrNull(CategoryColumns.CATEGORY_NOTIFICATION);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.CATEGORY_NOTIFICATION + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Total unread posts for this category the last time we updated this data
     */
    @Override
    public int getCategoryLastUnread() {
        // A NULL count throws rather than being read as 0.
        Integer res = getIntegerOrNull(CategoryColumns.CATEGORY_LAST_UNREAD);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.CATEGORY_LAST_UNREAD + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Order in which the category should be displayed
     */
    @Override
    public int getOrderIndex() {
        // A NULL order index throws, so every row must have one set.
        Integer res = getIntegerOrNull(CategoryColumns.ORDER_INDEX);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.ORDER_INDEX + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Next continuation point when retrieving RSS post for this category
     * Can be {@code null}.
     */
    @Override
    public String getFeedlyContinuation() {
        // Null is a normal result here.
        return getStringOrNull(CategoryColumns.FEEDLY_CONTINUATION);
    }
}
