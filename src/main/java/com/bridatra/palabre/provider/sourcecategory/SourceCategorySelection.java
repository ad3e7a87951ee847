/*
 * Builds a filter on source_category rows and runs it through a ContentResolver, wrapping the
 * resulting Cursor in a SourceCategoryCursor. Each filter method hands a column name and its
 * values to a helper inherited from AbstractSelection and returns this, so calls chain and add to
 * the same object before query reads the gathered sel() and args(). Filters cover the link table's
 * own ids and also columns such as source__title, url and order_index, which the cursor reads from
 * joined source and category data. Each query overload uses either the default content URI or one
 * built from a given authority, and the shorter overloads fill in null for sort order and
 * projection.
 */
package com.bridatra.palabre.provider.sourcecategory;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection for the {@code source_category} table.
 */
public class SourceCategorySelection extends AbstractSelection<SourceCategorySelection> {
    /**
     * Supplies the table URI from SourceCategoryColumns. The authority form below builds the same
     * path under the caller's authority.
     */
    @Override
    protected Uri baseUri() {
        return SourceCategoryColumns.getContentUri();
    }

    @Override
    protected Uri baseUri(String authority) {
        return SourceCategoryColumns.getContentUri(authority);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code SourceCategoryCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCategoryCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Queries the authority-specific URI with the selection text and arguments gathered so far
        // by the filter methods on this object.
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        // The resolver can return null, and that null is passed back rather than wrapped, so
        // callers must check it before reading rows.
        if (cursor == null) {
            return null;
        }
        return new SourceCategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code SourceCategoryCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCategoryCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Same steps as the authority form, but against the default content URI.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new SourceCategoryCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public SourceCategoryCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sortOrder, leaving row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Authority counterpart of the two-argument query. It forwards with a null sortOrder to the
     * four-argument authority form.
     */
    public SourceCategoryCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public SourceCategoryCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sort order, so all columns are requested; hasColumns
        // likewise treats a null projection as every column.
        return query(contentResolver, null, null);
    }


    /**
     * Qualifies _id with the table name, unlike the other filters, since the cursor reads columns
     * joined from source and category data and a bare _id could be ambiguous there. The long
     * varargs are boxed by toObjectArray, e.g. id(3, 7) hands a two-element Object array to
     * addEquals.
     */
    public SourceCategorySelection id(long... value) {
        addEquals("source_category._id", toObjectArray(value));
        return this;
    }


    public SourceCategorySelection sourceId(long... value) {
        // The primitive long varargs must be boxed into an Object array before addEquals and
        // addNotEquals can take them.
        addEquals(SourceCategoryColumns.SOURCE_ID, toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceIdNot(long... value) {
        addNotEquals(SourceCategoryColumns.SOURCE_ID, toObjectArray(value));
        return this;
    }

    /**
     * Gt, GtEq, Lt and LtEq take a single long and pass it directly, without toObjectArray.
     */
    public SourceCategorySelection sourceIdGt(long value) {
        addGreaterThan(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdGtEq(long value) {
        addGreaterThanOrEquals(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdLt(long value) {
        addLessThan(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdLtEq(long value) {
        addLessThanOrEquals(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    /**
     * String filters pass the varargs array as given, with no boxing, and use the joined column
     * name source__title rather than a bare title.
     */
    public SourceCategorySelection sourceTitle(String... value) {
        addEquals("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleNot(String... value) {
        addNotEquals("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleLike(String... value) {
        // addLike receives the value exactly as the caller wrote it. The Contains, StartsWith and
        // EndsWith forms pass plain text to separate helpers that decide where it must appear.
        addLike("source__title", value);
        return this;
    }

    /**
     * Adds a filter that checks whether `source__title` contains the argument.
     */
    public SourceCategorySelection sourceTitleContains(String... value) {
        addContains("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleStartsWith(String... value) {
        addStartsWith("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleEndsWith(String... value) {
        addEndsWith("source__title", value);
        return this;
    }

    /**
     * url, data_url and icon_url are filtered by their bare names, the same keys the cursor reads,
     * with no source__ prefix.
     */
    public SourceCategorySelection sourceUrl(String... value) {
        addEquals("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlNot(String... value) {
        addNotEquals("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlLike(String... value) {
        addLike("url", value);
        return this;
    }

    /**
     * Adds a filter that checks whether `url` contains the argument.
     */
    public SourceCategorySelection sourceUrlContains(String... value) {
        addContains("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlStartsWith(String... value) {
        addStartsWith("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlEndsWith(String... value) {
        addEndsWith("url", value);
        return this;
    }

    /**
     * data_url offers the same six string operations as url: equals, not equals, like, contains,
     * starts with and ends with.
     */
    public SourceCategorySelection sourceDataUrl(String... value) {
        addEquals("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlNot(String... value) {
        addNotEquals("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlLike(String... value) {
        addLike("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlContains(String... value) {
        addContains("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlStartsWith(String... value) {
        addStartsWith("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlEndsWith(String... value) {
        addEndsWith("data_url", value);
        return this;
    }

    /**
     * Takes a boxed Boolean, matching getSourceNewestFirst, which may return null.
     * categoryNewestFirst takes a primitive instead.
     */
    public SourceCategorySelection sourceNewestFirst(Boolean value) {
        addEquals("source__newest_first", toObjectArray(value));
        return this;
    }

    /**
     * icon_url follows the same six-operation pattern as the other source string columns.
     */
    public SourceCategorySelection sourceIconUrl(String... value) {
        addEquals("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlNot(String... value) {
        addNotEquals("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlLike(String... value) {
        addLike("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlContains(String... value) {
        addContains("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlStartsWith(String... value) {
        addStartsWith("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlEndsWith(String... value) {
        addEndsWith("icon_url", value);
        return this;
    }

    /**
     * Uses the prefixed name source__feedly_id, the key the cursor reads, which keeps it distinct
     * from category__feedly_id.
     */
    public SourceCategorySelection sourceFeedlyId(String... value) {
        addEquals("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdNot(String... value) {
        addNotEquals("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdLike(String... value) {
        addLike("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdContains(String... value) {
        addContains("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdStartsWith(String... value) {
        addStartsWith("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdEndsWith(String... value) {
        addEndsWith("source__feedly_id", value);
        return this;
    }

    /**
     * The single boolean is wrapped by toObjectArray so that it can go to the same addEquals used
     * by the array filters. Flags offer only equality.
     */
    public SourceCategorySelection sourceSourceNotification(boolean value) {
        addEquals("source_notification", toObjectArray(value));
        return this;
    }


    /**
     * source_last_unread filters take int values. The varargs forms box them with toObjectArray,
     * e.g. (0, 1) becomes two Objects, while the comparison forms pass one int.
     */
    public SourceCategorySelection sourceSourceLastUnread(int... value) {
        addEquals("source_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadNot(int... value) {
        addNotEquals("source_last_unread", toObjectArray(value));
        return this;
    }

    /**
     * Single-value comparison, in the same style as the sourceId range filters.
     */
    public SourceCategorySelection sourceSourceLastUnreadGt(int value) {
        addGreaterThan("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadGtEq(int value) {
        addGreaterThanOrEquals("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadLt(int value) {
        addLessThan("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadLtEq(int value) {
        addLessThanOrEquals("source_last_unread", value);
        return this;
    }


    /**
     * category_id counterpart of the sourceId filters, using the unqualified column constant from
     * SourceCategoryColumns.
     */
    public SourceCategorySelection categoryId(long... value) {
        addEquals(SourceCategoryColumns.CATEGORY_ID, toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryIdNot(long... value) {
        addNotEquals(SourceCategoryColumns.CATEGORY_ID, toObjectArray(value));
        return this;
    }

    /**
     * Comparison filters on category_id take one long each, with no array boxing.
     */
    public SourceCategorySelection categoryIdGt(long value) {
        addGreaterThan(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdGtEq(long value) {
        addGreaterThanOrEquals(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdLt(long value) {
        addLessThan(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdLtEq(long value) {
        addLessThanOrEquals(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    /**
     * Filters on the joined column category__title, the key getCategoryTitle reads.
     */
    public SourceCategorySelection categoryTitle(String... value) {
        addEquals("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleNot(String... value) {
        addNotEquals("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleLike(String... value) {
        addLike("category__title", value);
        return this;
    }

    /**
     * Adds a filter that checks whether `category__title` contains the argument.
     */
    public SourceCategorySelection categoryTitleContains(String... value) {
        addContains("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleStartsWith(String... value) {
        addStartsWith("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleEndsWith(String... value) {
        addEndsWith("category__title", value);
        return this;
    }

    /**
     * Uses category__feedly_id, the prefixed key that the cursor reads for the category side.
     */
    public SourceCategorySelection categoryFeedlyId(String... value) {
        addEquals("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdNot(String... value) {
        addNotEquals("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdLike(String... value) {
        addLike("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdContains(String... value) {
        addContains("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdStartsWith(String... value) {
        addStartsWith("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdEndsWith(String... value) {
        addEndsWith("category__feedly_id", value);
        return this;
    }

    /**
     * Takes a primitive boolean, unlike sourceNewestFirst. getCategoryNewestFirst throws when this
     * column is null.
     */
    public SourceCategorySelection categoryNewestFirst(boolean value) {
        addEquals("category__newest_first", toObjectArray(value));
        return this;
    }

    /**
     * Equality-only flag filter. The boolean is boxed through toObjectArray for addEquals.
     */
    public SourceCategorySelection categoryCategoryNotification(boolean value) {
        addEquals("category_notification", toObjectArray(value));
        return this;
    }

    /**
     * Integer filters on category_last_unread mirror the source_last_unread set, boxing the
     * varargs for equals and not equals.
     */
    public SourceCategorySelection categoryCategoryLastUnread(int... value) {
        addEquals("category_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadNot(int... value) {
        addNotEquals("category_last_unread", toObjectArray(value));
        return this;
    }

    /**
     * One int is passed directly to each comparison helper.
     */
    public SourceCategorySelection categoryCategoryLastUnreadGt(int value) {
        addGreaterThan("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadGtEq(int value) {
        addGreaterThanOrEquals("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadLt(int value) {
        addLessThan("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadLtEq(int value) {
        addLessThanOrEquals("category_last_unread", value);
        return this;
    }

    /**
     * Filters on order_index, the column getCategoryOrderIndex reads and requires to be non-null.
     * The varargs are boxed, e.g. (0, 2) becomes two Objects.
     */
    public SourceCategorySelection categoryOrderIndex(int... value) {
        addEquals("order_index", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryOrderIndexNot(int... value) {
        addNotEquals("order_index", toObjectArray(value));
        return this;
    }

    /**
     * order_index comparisons take a single int each, like the other numeric range filters.
     */
    public SourceCategorySelection categoryOrderIndexGt(int value) {
        addGreaterThan("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexGtEq(int value) {
        addGreaterThanOrEquals("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexLt(int value) {
        addLessThan("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexLtEq(int value) {
        addLessThanOrEquals("order_index", value);
        return this;
    }

    /**
     * feedly_continuation is filtered by its bare name, matching getCategoryFeedlyContinuation,
     * which may return null.
     */
    public SourceCategorySelection categoryFeedlyContinuation(String... value) {
        addEquals("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationNot(String... value) {
        addNotEquals("feedly_continuation", value);
        return this;
    }

    /**
     * The value goes to addLike as written, with the same split from the Contains, StartsWith and
     * EndsWith forms as the other string columns.
     */
    public SourceCategorySelection categoryFeedlyContinuationLike(String... value) {
        addLike("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationContains(String... value) {
        addContains("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationStartsWith(String... value) {
        addStartsWith("feedly_continuation", value);
        return this;
    }

    /**
     * Last of the six string operations for feedly_continuation. It returns this, like every
     * filter, so it can be chained before query.
     */
    public SourceCategorySelection categoryFeedlyContinuationEndsWith(String... value) {
        addEndsWith("feedly_continuation", value);
        return this;
    }
}
