package com.bridatra.palabre.provider.sourcecategory;

import android.content.ContentResolver;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code source_category} table.
 */
public class SourceCategoryContentValues extends AbstractContentValues {
    /**
     * Uses the default authority; uri(String) builds the same table path under the given
     * authority.
     */
    @Override
    public Uri uri() {
        return SourceCategoryColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + SourceCategoryColumns.TABLE_NAME);
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, SourceCategorySelection where) {
        // A null where passes a null selection and null args, which the resolver treats as every
        // row of the table.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Same as update(ContentResolver, SourceCategorySelection), but targets the table under the
     * given authority.
     */
    public int update(String authority, ContentResolver contentResolver, SourceCategorySelection where) {
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Returns this so several puts can be chained before update.
     */
    public SourceCategoryContentValues putSourceId(long value) {
        mContentValues.put(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategoryContentValues putCategoryId(long value) {
        mContentValues.put(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }
}
