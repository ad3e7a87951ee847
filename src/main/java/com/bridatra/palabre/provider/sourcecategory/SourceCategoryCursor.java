package com.bridatra.palabre.provider.sourcecategory;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code source_category} table.
 */
public class SourceCategoryCursor extends AbstractCursor implements SourceCategoryModel {
    /**
     * Getters look up columns by name, including joined source and category columns, so those
     * resolve only when the query's projection supplies them.
     */
    public SourceCategoryCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code _id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getId() {
        // Read as a nullable Long and checked first, so a null cell raises a NullPointerException
        // naming the column instead of a bare unboxing failure.
        Long value = getLongOrNull(SourceCategoryColumns._ID);
        if (value == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code source_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getSourceId() {
        Long value = getLongOrNull(SourceCategoryColumns.SOURCE_ID);
        if (value == null)
            throw new NullPointerException("The value of 'source_id' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code source__title} value.
     * Can be {@code null}.
     */
    public String getSourceTitle() {
        // Joined source fields are read under aliased names such as "source__title". url, data_url
        // and icon_url are read without a prefix.
        return getStringOrNull("source__title");
    }

    /**
     * Get the {@code url} value.
     * Can be {@code null}.
     */
    public String getSourceUrl() {
        return getStringOrNull("url");
    }

    /**
     * Get the {@code data_url} value.
     * Can be {@code null}.
     */
    public String getSourceDataUrl() {
        return getStringOrNull("data_url");
    }

    /**
     * Returns a nullable Boolean. getCategoryNewestFirst instead throws on null.
     */
    public Boolean getSourceNewestFirst() {
        return getBooleanOrNull("source__newest_first");
    }

    /**
     * Get the {@code icon_url} value.
     * Can be {@code null}.
     */
    public String getSourceIconUrl() {
        return getStringOrNull("icon_url");
    }

    /**
     * Get the {@code source__feedly_id} value.
     * Can be {@code null}.
     */
    public String getSourceFeedlyId() {
        return getStringOrNull("source__feedly_id");
    }

    /**
     * Get the {@code source_notification} value.
     * Cannot be {@code null}.
     */
    public boolean getSourceSourceNotification() {
        // Non-null getters for joined columns follow the same rule: a null cell throws
        // NullPointerException rather than returning a default.
        Boolean value = getBooleanOrNull("source_notification");
        if (value == null)
            throw new NullPointerException("The value of 'source_notification' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code source_last_unread} value.
     * Cannot be {@code null}.
     */
    public int getSourceSourceLastUnread() {
        // source_last_unread is read as an Integer and unboxed only after the null check.
        Integer value = getIntegerOrNull("source_last_unread");
        if (value == null)
            throw new NullPointerException("The value of 'source_last_unread' in the database was null, which is not allowed according to the model definition");
        return value;
    }


    /**
     * Get the {@code category_id} value.
     * Cannot be {@code null}.
     */
    @Override
    public long getCategoryId() {
        Long value = getLongOrNull(SourceCategoryColumns.CATEGORY_ID);
        if (value == null)
            throw new NullPointerException("The value of 'category_id' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code category__title} value.
     * Can be {@code null}.
     */
    public String getCategoryTitle() {
        // Category fields mix aliased names such as "category__title" with unprefixed ones such as
        // order_index and feedly_continuation.
        return getStringOrNull("category__title");
    }

    /**
     * Get the {@code category__feedly_id} value.
     * Can be {@code null}.
     */
    public String getCategoryFeedlyId() {
        return getStringOrNull("category__feedly_id");
    }

    /**
     * Get the {@code category__newest_first} value.
     * Cannot be {@code null}.
     */
    public boolean getCategoryNewestFirst() {
        Boolean value = getBooleanOrNull("category__newest_first");
        if (value == null)
            throw new NullPointerException("The value of 'newest_first' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code category_notification} value.
     * Cannot be {@code null}.
     */
    public boolean getCategoryCategoryNotification() {
        Boolean value = getBooleanOrNull("category_notification");
        if (value == null)
            throw new NullPointerException("The value of 'category_notification' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code category_last_unread} value.
     * Cannot be {@code null}.
     */
    public int getCategoryCategoryLastUnread() {
        Integer value = getIntegerOrNull("category_last_unread");
        if (value == null)
            throw new NullPointerException("The value of 'category_last_unread' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code order_index} value.
     * Cannot be {@code null}.
     */
    public int getCategoryOrderIndex() {
        // Throws when order_index is null, so any query that reads it must supply a value for
        // every row.
        Integer value = getIntegerOrNull("order_index");
        if (value == null)
            throw new NullPointerException("The value of 'order_index' in the database was null, which is not allowed according to the model definition");
        return value;
    }

    /**
     * Get the {@code feedly_continuation} value.
     * Can be {@code null}.
     */
    public String getCategoryFeedlyContinuation() {
        return getStringOrNull("feedly_continuation");
    }
}
