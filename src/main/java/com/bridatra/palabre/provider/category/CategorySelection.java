package com.bridatra.palabre.provider.category;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection for the {@link android.net.Uri} "category".
 */
public class CategorySelection extends AbstractSelection<CategorySelection> {
    @Override
    protected Uri baseUri() {
        // The literal "/category" must stay equal to CategoryColumns.TABLE_NAME so queries reach
        // the same Uri as inserts and updates.
        return Uri.parse(RSSProvider.getContentUriBase() + "/category");
    }

    @Override
    protected Uri baseUri(String authority) {
        // Uri for the given authority, with the same path suffix as baseUri().
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/category");
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // A null cursor from the resolver is returned as null, not wrapped, so callers must check
        // before reading.
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new CategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Same as the authority query above, but against the default Uri.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new CategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, so ordering is left to the provider.
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver) {
        // Null projection and sort order: all columns, in the provider's default order.
        return query(contentResolver, null, null);
    }

    /**
     * Only the id filter qualifies its column as "category._id", so it stays unambiguous if a
     * query covers another table with an _id column. toObjectArray boxes the long varargs into the
     * array form addEquals takes.
     */
    public CategorySelection id(long... value) {
        addEquals("category." + CategoryColumns._ID, toObjectArray(value));
        return this;
    }

    public CategorySelection title(String... value) {
        // Each filter adds to this selection and returns it, so calls can be chained.
        addEquals(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleNot(String... value) {
        addNotEquals(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleLike(String... value) {
        addLike(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleContains(String... value) {
        addContains(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleStartsWith(String... value) {
        addStartsWith(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleEndsWith(String... value) {
        addEndsWith(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection feedlyId(String... value) {
        addEquals(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdNot(String... value) {
        addNotEquals(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdLike(String... value) {
        addLike(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdContains(String... value) {
        addContains(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdStartsWith(String... value) {
        addStartsWith(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdEndsWith(String... value) {
        addEndsWith(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection newestFirst(boolean value) {
        // Takes a single boolean, not varargs. toObjectArray wraps it in the array addEquals
        // expects.
        addEquals(CategoryColumns.NEWEST_FIRST, toObjectArray(value));
        return this;
    }

    public CategorySelection categoryNotification(boolean value) {
        addEquals(CategoryColumns.CATEGORY_NOTIFICATION, toObjectArray(value));
        return this;
    }

    public CategorySelection categoryLastUnread(int... value) {
        addEquals(CategoryColumns.CATEGORY_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    public CategorySelection categoryLastUnreadNot(int... value) {
        addNotEquals(CategoryColumns.CATEGORY_LAST_UNREAD, toObjectArray(value));
        return this;
    }


    /**
     * Range filters take exactly one value, unlike the equality filters, which take varargs.
     */
    public CategorySelection categoryLastUnreadGt(int value) {
        addGreaterThan(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadGtEq(int value) {
        addGreaterThanOrEquals(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadLt(int value) {
        addLessThan(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadLtEq(int value) {
        addLessThanOrEquals(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection orderIndex(int... value) {
        addEquals(CategoryColumns.ORDER_INDEX, toObjectArray(value));
        return this;
    }

    public CategorySelection orderIndexNot(int... value) {
        addNotEquals(CategoryColumns.ORDER_INDEX, toObjectArray(value));
        return this;
    }


    /**
     * Compares against the stored order index. Combined with orderIndexLt this can select a window
     * of positions.
     */
    public CategorySelection orderIndexGt(int value) {
        addGreaterThan(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexGtEq(int value) {
        addGreaterThanOrEquals(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexLt(int value) {
        addLessThan(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexLtEq(int value) {
        addLessThanOrEquals(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection feedlyContinuation(String... value) {
        // The continuation is matched as a string, so a null-valued row is not found by equality
        // with a non-null value.
        addEquals(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationNot(String... value) {
        addNotEquals(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationLike(String... value) {
        addLike(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationContains(String... value) {
        addContains(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationStartsWith(String... value) {
        addStartsWith(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationEndsWith(String... value) {
        addEndsWith(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }
}
