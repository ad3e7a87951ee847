package com.bridatra.palabre.provider.category;

import android.content.ContentResolver;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@link android.net.Uri} "category".
 */
public class CategoryContentValues extends AbstractContentValues {

    @Override
    public Uri uri() {
        return CategoryColumns.getContentUri();
    }

    /**
     * Builds the path from the literal "/category". This must stay equal to
     * CategoryColumns.TABLE_NAME, or inserts and updates for an authority go to a different Uri than
     * queries.
     */
    @Override
    public Uri uri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/category");
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, CategorySelection where) {
        // A null selection passes null for both clause and arguments, so every row at the Uri is
        // updated. Otherwise the clause and its arguments come from the same selection object.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Same as the update above, but against the Uri for the given authority.
     */
    public int update(String authority, ContentResolver contentResolver, CategorySelection where) {
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }



    /**
     * The title of the category
     */
    public CategoryContentValues putTitle(String value) {
        // Passing null stores a NULL value, as putTitleNull() does.
        mContentValues.put(CategoryColumns.TITLE, value);
        return this;
    }

    public CategoryContentValues putTitleNull() {
        mContentValues.putNull(CategoryColumns.TITLE);
        return this;
    }

    /**
     * The Feedly category ID
     */
    public CategoryContentValues putFeedlyId(String value) {
        mContentValues.put(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategoryContentValues putFeedlyIdNull() {
        mContentValues.putNull(CategoryColumns.FEEDLY_ID);
        return this;
    }

    /**
     * Is the category sorted newest first
     */
    public CategoryContentValues putNewestFirst(boolean value) {
        // There is no null variant: CategoryCursor throws if this column reads back null.
        mContentValues.put(CategoryColumns.NEWEST_FIRST, value);
        return this;
    }

    /**
     * True if a notification should be fired when new items are sync
     */
    public CategoryContentValues putCategoryNotification(boolean value) {
        // Non-null column; CategoryCursor throws on a null value.
        mContentValues.put(CategoryColumns.CATEGORY_NOTIFICATION, value);
        return this;
    }

    /**
     * Total unread posts for this category the last time we updated this data
     */
    public CategoryContentValues putCategoryLastUnread(int value) {
        // Non-null column; there is no putter for null, and the cursor throws on one.
        mContentValues.put(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    /**
     * Order in which the category should be displayed
     */
    public CategoryContentValues putOrderIndex(int value) {
        // Non-null column, read back as a primitive int by CategoryCursor.
        mContentValues.put(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    /**
     * Next continuation point when retrieving RSS post for this category
     */
    public CategoryContentValues putFeedlyContinuation(String value) {
        // Passing null stores NULL, which reads back as a null continuation.
        mContentValues.put(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategoryContentValues putFeedlyContinuationNull() {
        mContentValues.putNull(CategoryColumns.FEEDLY_CONTINUATION);
        return this;
    }
}
