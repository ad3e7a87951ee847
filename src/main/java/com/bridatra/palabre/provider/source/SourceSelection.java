package com.bridatra.palabre.provider.source;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection helper for the {@code source} table.
 */
public class SourceSelection extends AbstractSelection<SourceSelection> {
    @Override
    protected Uri baseUri() {
        // Same URI as SourceColumns.getContentUri(), built here directly.
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + SourceColumns.TABLE_NAME);
    }

    @Override
    protected Uri baseUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + SourceColumns.TABLE_NAME);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is discouraged to prevent reading data from storage that isn't going to be used.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The query uses the conditions added so far, through sel() and args().
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        // A null cursor from the resolver is passed on as null, not wrapped, so callers must check
        // the result.
        if (cursor == null) return null;
        return new SourceCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is discouraged to prevent reading data from storage that isn't going to be used.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new SourceCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is discouraged to prevent reading data from storage that isn't going to be used.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider; pass SourceColumns.DEFAULT_ORDER for
        // id order.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is discouraged to prevent reading data from storage that isn't going to be used.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.  @param contentResolver The content resolver to query.
     *
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver) {
        // Null projection and null sort order: every column, in provider ordering.
        return query(contentResolver, null, null);
    }


    public SourceSelection id(long... value) {
        // Qualified as source._id so the condition cannot clash with another table's _id; the long
        // values are boxed first.
        addEquals(SourceColumns.TABLE_NAME + "." + SourceColumns._ID, toObjectArray(value));
        return this;
    }


    public SourceSelection title(String... value) {
        // Other columns stay unqualified; TITLE itself carries the source__ prefix.
        addEquals(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleNot(String... value) {
        addNotEquals(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleLike(String... value) {
        addLike(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleContains(String... value) {
        addContains(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleStartsWith(String... value) {
        addStartsWith(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleEndsWith(String... value) {
        addEndsWith(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection url(String... value) {
        addEquals(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlNot(String... value) {
        addNotEquals(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlLike(String... value) {
        addLike(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlContains(String... value) {
        addContains(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlStartsWith(String... value) {
        addStartsWith(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlEndsWith(String... value) {
        addEndsWith(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection dataUrl(String... value) {
        addEquals(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlNot(String... value) {
        addNotEquals(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlLike(String... value) {
        addLike(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlContains(String... value) {
        addContains(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlStartsWith(String... value) {
        addStartsWith(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlEndsWith(String... value) {
        addEndsWith(SourceColumns.DATA_URL, value);
        return this;
    }


    /**
     * Takes a single nullable Boolean, not varargs, unlike the string filters.
     */
    public SourceSelection newestFirst(Boolean value) {
        addEquals(SourceColumns.NEWEST_FIRST, toObjectArray(value));
        return this;
    }



    public SourceSelection iconUrl(String... value) {
        addEquals(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlNot(String... value) {
        addNotEquals(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlLike(String... value) {
        addLike(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlContains(String... value) {
        addContains(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlStartsWith(String... value) {
        addStartsWith(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlEndsWith(String... value) {
        addEndsWith(SourceColumns.ICON_URL, value);
        return this;
    }


    public SourceSelection feedlyId(String... value) {
        addEquals(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdNot(String... value) {
        addNotEquals(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdLike(String... value) {
        addLike(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdContains(String... value) {
        addContains(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdStartsWith(String... value) {
        addStartsWith(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdEndsWith(String... value) {
        addEndsWith(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection sourceNotification(boolean value) {
        addEquals(SourceColumns.SOURCE_NOTIFICATION, toObjectArray(value));
        return this;
    }

    public SourceSelection sourceLastUnread(int... value) {
        // Int values are boxed through toObjectArray before being added.
        addEquals(SourceColumns.SOURCE_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    public SourceSelection sourceLastUnreadNot(int... value) {
        addNotEquals(SourceColumns.SOURCE_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    /**
     * Strict comparison: sourceLastUnreadGt(5) matches 6 and up, while sourceLastUnreadGtEq(5)
     * also matches 5.
     */
    public SourceSelection sourceLastUnreadGt(int value) {
        addGreaterThan(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    public SourceSelection sourceLastUnreadGtEq(int value) {
        addGreaterThanOrEquals(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    /**
     * Likewise, sourceLastUnreadLt(5) matches 4 and below, while sourceLastUnreadLtEq(5) also
     * matches 5.
     */
    public SourceSelection sourceLastUnreadLt(int value) {
        addLessThan(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    public SourceSelection sourceLastUnreadLtEq(int value) {
        addLessThanOrEquals(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }
}
