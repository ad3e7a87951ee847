package com.bridatra.palabre.provider.source;

import android.content.ContentResolver;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code source} table.
 */
public class SourceContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return SourceColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        // Same URI as SourceColumns.getContentUri(authority), built here directly.
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + SourceColumns.TABLE_NAME);
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, SourceSelection where) {
        // A null where passes a null selection, which updates every row of the table; the return
        // value is the number of rows changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(String authority, ContentResolver contentResolver, SourceSelection where) {
        // Same as above, but against the provider whose content URI base is derived from authority.
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Each put method returns this so calls can be chained before update.
     */
    public SourceContentValues putTitle(String value) {
        mContentValues.put(SourceColumns.TITLE, value);
        return this;
    }

    public SourceContentValues putTitleNull() {
        mContentValues.putNull(SourceColumns.TITLE);
        return this;
    }

    public SourceContentValues putUrl(String value) {
        mContentValues.put(SourceColumns.URL, value);
        return this;
    }

    public SourceContentValues putUrlNull() {
        mContentValues.putNull(SourceColumns.URL);
        return this;
    }

    public SourceContentValues putDataUrl(String value) {
        mContentValues.put(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceContentValues putDataUrlNull() {
        mContentValues.putNull(SourceColumns.DATA_URL);
        return this;
    }

    /**
     * Boxed Boolean; passing null here or calling putNewestFirstNull stores SQL NULL.
     */
    public SourceContentValues putNewestFirst(Boolean value) {
        mContentValues.put(SourceColumns.NEWEST_FIRST, value);
        return this;
    }

    public SourceContentValues putNewestFirstNull() {
        mContentValues.putNull(SourceColumns.NEWEST_FIRST);
        return this;
    }

    public SourceContentValues putIconUrl(String value) {
        mContentValues.put(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceContentValues putIconUrlNull() {
        mContentValues.putNull(SourceColumns.ICON_URL);
        return this;
    }

    public SourceContentValues putFeedlyId(String value) {
        mContentValues.put(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceContentValues putFeedlyIdNull() {
        mContentValues.putNull(SourceColumns.FEEDLY_ID);
        return this;
    }

    /**
     * Takes a primitive and has no Null variant, matching SourceCursor, which throws if this
     * column is null.
     */
    public SourceContentValues putSourceNotification(boolean value) {
        mContentValues.put(SourceColumns.SOURCE_NOTIFICATION, value);
        return this;
    }


    /**
     * Same rule as putSourceNotification: this column cannot be set to NULL here.
     */
    public SourceContentValues putSourceLastUnread(int value) {
        mContentValues.put(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }
}
