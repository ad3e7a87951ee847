package com.bridatra.palabre.provider.article;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code article} table.
 */
public class ArticleSelection extends AbstractSelection<ArticleSelection> {
    @Override
    protected Uri baseUri() {
        // Repeats the table name as a literal; it must match ArticleColumns.TABLE_NAME.
        return Uri.parse(RSSProvider.getContentUriBase() + "/article");
    }

    @Override
    protected Uri baseUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/article");
    }

    /**
     * Query the given content resolver at the given content URI base using this selection.
     *
     * @param authority The authority whose content URI base to use.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
     * @return A {@code ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query may return null, and that null is passed on unwrapped, so callers
        // must check it. The caller owns the returned cursor and must close it.
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new ArticleCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Same as above, at the default content URI base.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new ArticleCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver at the given content URI base using this selection.
     *
     * @param authority The authority whose content URI base to use.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver) {
        // Requests every column and leaves ordering to the provider.
        return query(contentResolver, null, null);
    }


    /**
     * _id is qualified with the table name so it stays unambiguous if the query joins another
     * table with an _id column; the other columns here are left bare. toObjectArray boxes the
     * primitive array for addEquals.
     */
    public ArticleSelection id(long... value) {
        addEquals("article._id", toObjectArray(value));
        return this;
    }


    public ArticleSelection title(String... value) {
        // Column names are bare strings repeated from ArticleColumns, so renaming a column means
        // updating them here too.
        addEquals("title", value);
        return this;
    }

    public ArticleSelection titleNot(String... value) {
        addNotEquals("title", value);
        return this;
    }

    public ArticleSelection titleLike(String... value) {
        addLike("title", value);
        return this;
    }

    public ArticleSelection titleContains(String... value) {
        addContains("title", value);
        return this;
    }

    public ArticleSelection titleStartsWith(String... value) {
        addStartsWith("title", value);
        return this;
    }

    public ArticleSelection titleEndsWith(String... value) {
        addEndsWith("title", value);
        return this;
    }

    public ArticleSelection summary(String... value) {
        addEquals("summary", value);
        return this;
    }

    public ArticleSelection summaryNot(String... value) {
        addNotEquals("summary", value);
        return this;
    }

    public ArticleSelection summaryLike(String... value) {
        addLike("summary", value);
        return this;
    }

    public ArticleSelection summaryContains(String... value) {
        addContains("summary", value);
        return this;
    }

    public ArticleSelection summaryStartsWith(String... value) {
        addStartsWith("summary", value);
        return this;
    }

    public ArticleSelection summaryEndsWith(String... value) {
        addEndsWith("summary", value);
        return this;
    }

    public ArticleSelection content(String... value) {
        addEquals("content", value);
        return this;
    }

    public ArticleSelection contentNot(String... value) {
        addNotEquals("content", value);
        return this;
    }

    public ArticleSelection contentLike(String... value) {
        addLike("content", value);
        return this;
    }

    public ArticleSelection contentContains(String... value) {
        addContains("content", value);
        return this;
    }

    public ArticleSelection contentStartsWith(String... value) {
        addStartsWith("content", value);
        return this;
    }

    public ArticleSelection contentEndsWith(String... value) {
        addEndsWith("content", value);
        return this;
    }

    public ArticleSelection fullContent(String... value) {
        addEquals("full_content", value);
        return this;
    }

    public ArticleSelection fullContentNot(String... value) {
        addNotEquals("full_content", value);
        return this;
    }

    public ArticleSelection fullContentLike(String... value) {
        addLike("full_content", value);
        return this;
    }

    public ArticleSelection fullContentContains(String... value) {
        addContains("full_content", value);
        return this;
    }

    public ArticleSelection fullContentStartsWith(String... value) {
        addStartsWith("full_content", value);
        return this;
    }

    public ArticleSelection fullContentEndsWith(String... value) {
        addEndsWith("full_content", value);
        return this;
    }

    /**
     * Matches against the column written by ArticleContentValues.putDate, which stores epoch
     * milliseconds.
     */
    public ArticleSelection date(Date... value) {
        addEquals("date", value);
        return this;
    }

    public ArticleSelection dateNot(Date... value) {
        addNotEquals("date", value);
        return this;
    }

    /**
     * Targets the stored milliseconds directly, e.g. date(1500L) matches a row written with
     * putDate(new Date(1500)).
     */
    public ArticleSelection date(Long... value) {
        addEquals("date", value);
        return this;
    }

    /**
     * Strictly after: a row whose date equals value is excluded, while dateAfterEq includes it.
     */
    public ArticleSelection dateAfter(Date value) {
        addGreaterThan("date", value);
        return this;
    }

    public ArticleSelection dateAfterEq(Date value) {
        addGreaterThanOrEquals("date", value);
        return this;
    }

    /**
     * Strictly before; dateBeforeEq also matches an equal date.
     */
    public ArticleSelection dateBefore(Date value) {
        addLessThan("date", value);
        return this;
    }

    public ArticleSelection dateBeforeEq(Date value) {
        addLessThanOrEquals("date", value);
        return this;
    }

    public ArticleSelection linkUrl(String... value) {
        addEquals("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlNot(String... value) {
        addNotEquals("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlLike(String... value) {
        addLike("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlContains(String... value) {
        addContains("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlStartsWith(String... value) {
        addStartsWith("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlEndsWith(String... value) {
        addEndsWith("link_url", value);
        return this;
    }

    public ArticleSelection feedlyId(String... value) {
        addEquals("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdNot(String... value) {
        addNotEquals("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdLike(String... value) {
        addLike("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdContains(String... value) {
        addContains("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdStartsWith(String... value) {
        addStartsWith("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdEndsWith(String... value) {
        addEndsWith("feedly_id", value);
        return this;
    }

    public ArticleSelection author(String... value) {
        addEquals("author", value);
        return this;
    }

    public ArticleSelection authorNot(String... value) {
        addNotEquals("author", value);
        return this;
    }

    public ArticleSelection authorLike(String... value) {
        addLike("author", value);
        return this;
    }

    public ArticleSelection authorContains(String... value) {
        addContains("author", value);
        return this;
    }

    public ArticleSelection authorStartsWith(String... value) {
        addStartsWith("author", value);
        return this;
    }

    public ArticleSelection authorEndsWith(String... value) {
        addEndsWith("author", value);
        return this;
    }

    public ArticleSelection image(String... value) {
        addEquals("image", value);
        return this;
    }

    public ArticleSelection imageNot(String... value) {
        addNotEquals("image", value);
        return this;
    }

    public ArticleSelection imageLike(String... value) {
        addLike("image", value);
        return this;
    }

    public ArticleSelection imageContains(String... value) {
        addContains("image", value);
        return this;
    }

    public ArticleSelection imageStartsWith(String... value) {
        addStartsWith("image", value);
        return this;
    }

    public ArticleSelection imageEndsWith(String... value) {
        addEndsWith("image", value);
        return this;
    }

    /**
     * Boxed Integer varargs, unlike the range filters below, which take a primitive int and so
     * cannot be given null.
     */
    public ArticleSelection note(Integer... value) {
        addEquals("note", value);
        return this;
    }

    public ArticleSelection noteNot(Integer... value) {
        addNotEquals("note", value);
        return this;
    }

    public ArticleSelection noteGt(int value) {
        addGreaterThan("note", value);
        return this;
    }

    public ArticleSelection noteGtEq(int value) {
        addGreaterThanOrEquals("note", value);
        return this;
    }

    public ArticleSelection noteLt(int value) {
        addLessThan("note", value);
        return this;
    }

    public ArticleSelection noteLtEq(int value) {
        addLessThanOrEquals("note", value);
        return this;
    }

    /**
     * Takes one Boolean, not varargs; toObjectArray wraps it into the array addEquals expects.
     */
    public ArticleSelection read(Boolean value) {
        addEquals("read", toObjectArray(value));
        return this;
    }

    public ArticleSelection saved(Boolean value) {
        addEquals("saved", toObjectArray(value));
        return this;
    }

    public ArticleSelection offline(Boolean value) {
        addEquals("offline", toObjectArray(value));
        return this;
    }

    /**
     * Like id(), the primitive values are boxed through toObjectArray. The primitive type rules
     * out a null match, consistent with source_id never being NULL.
     */
    public ArticleSelection sourceId(long... value) {
        addEquals("source_id", toObjectArray(value));
        return this;
    }

    public ArticleSelection sourceIdNot(long... value) {
        addNotEquals("source_id", toObjectArray(value));
        return this;
    }

    /**
     * Strict comparison. The GtEq and LtEq variants include the boundary value, e.g. sourceIdGt(5)
     * skips 5 while sourceIdGtEq(5) keeps it.
     */
    public ArticleSelection sourceIdGt(long value) {
        addGreaterThan("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdGtEq(long value) {
        addGreaterThanOrEquals("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdLt(long value) {
        addLessThan("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdLtEq(long value) {
        addLessThanOrEquals("source_id", value);
        return this;
    }
}
