/*
 * Builds SQL conditions for articles joined with their sources and categories and runs them
 * through the content resolver against the article_with_source URI, wrapping each result in an
 * ArticleCompleteCursor. Most query methods append raw text to the inherited selection with
 * addRaw, then pass sel() and args() to the resolver, so the order and spacing of those appends
 * decide the final clause. query, queryNotes and queryCounts share the read-state, search and
 * category or source filters but differ in how they join the pieces with AND. A few methods
 * instead forward a caller-given selection untouched.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bridatra.palabre.provider.article.ArticleColumns;
import com.bridatra.palabre.provider.base.AbstractSelection;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.source.SourceColumns;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "Convert2streamapi", "unused"})
public class ArticleCompleteSelection extends AbstractSelection<ArticleCompleteSelection> {
    private static final String TAG = ArticleCompleteSelection.class.getSimpleName();
    // Maps each article, source and category column to a select expression whose alias swaps the
    // dot for an underscore; it is filled once when the class loads.
    private static final HashMap<String, String> mColumnMap = buildColumnMap();

    @Override
    protected Uri baseUri() {
        return ArticleCompleteColumns.getContentUri(null, ArticleCompleteColumns.ARTICLE_WITH_SOURCE);
    }

    @Override
    protected Uri baseUri(@Nullable final String authority) {
        return ArticleCompleteColumns.getContentUri(authority, ArticleCompleteColumns.ARTICLE_WITH_SOURCE);
    }

    private Uri uriFor(String tableName) {
        return ArticleCompleteColumns.getContentUri(null, tableName);
    }

    public ArticleCompleteCursor query(Context context, String[] projection, String order, String categoryId, String sourceId, String searchQuery, boolean displayRead) {
        // Delegates with an empty id set, includeSaved true and the default authority.
        return query(context, projection, order, categoryId, sourceId, searchQuery, displayRead, new HashSet<Long>(), true);
    }

    public ArticleCompleteCursor query(Context context, String[] projection, String order, String categoryId, String sourceId, String searchQuery,
                                       boolean displayRead, Set<Long> alwaysReadArticleId, boolean includeSaved) {
        return query(context, null, projection, order, categoryId, sourceId, searchQuery, displayRead, alwaysReadArticleId, includeSaved);
    }

    public ArticleCompleteCursor query(Context context, @Nullable String authority, String[] projection, String order, @Nullable String categoryId, @Nullable String sourceId, String searchQuery, boolean displayRead, Set<Long> alwaysReadArticleId, boolean includeSaved) {
        // When read articles are hidden, saved ones are hidden too. An opening parenthesis is left
        // open here and closed below so the optional id list can join the unread test with OR;
        // with ids 5 and 9 the result is ((article.read=0 AND article.saved=0 ) OR article._id IN
        // (5,9)).
        if (!displayRead) {
            addRaw("((article.read=0 AND article.saved=0 )");

            if (alwaysReadArticleId.size() > 0) {
                StringBuilder articlesId = new StringBuilder("(");
                for (Long articleId : alwaysReadArticleId) {
                    articlesId.append(articleId).append(",");
                }
                // The builder ends with a trailing comma, which substring drops before the closing
                // parenthesis is appended; the set's iteration order decides the order of the ids.
                addRaw(" OR article._id IN " + articlesId.substring(0, articlesId.length() - 1) + ")");
            }
            addRaw(")");
        }

        // A search replaces the category and source filters entirely. Each space-separated term
        // must appear in the title or content, and the terms are joined with AND, so foo bar needs
        // both words. Two spaces in a row give an empty term, whose pattern %% matches any
        // non-null value.
        if (!TextUtils.isEmpty(searchQuery)) {
            for (String term : searchQuery.split(" ")) {
                // The AND is added only when something precedes it, so a search with read articles
                // shown starts the clause without one.
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                // double quotes are doubled so the term stays inside the quoted literal
                addRaw(" (article.title LIKE \"%" + term.replace("\"", "\"\"") + "%\"");
                addRaw(" OR article.content LIKE \"%" + term.replace("\"", "\"\"") + "%\")");
            }
        } else {
            // Both ids go into the SQL as written, and the text null counts as no filter, just
            // like an empty string.
            if (!TextUtils.isEmpty(categoryId) && !categoryId.equals("null")) {
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                addRaw("source_category.category_id=" + categoryId);
            }
            if (!TextUtils.isEmpty(sourceId) && !sourceId.equals("null")) {
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                addRaw("source_category.source_id=" + sourceId);
            }
        }
        Cursor cursor = context.getContentResolver().query(baseUri(authority), projection, sel(), args(), order);
        return new ArticleCompleteCursor(cursor);
    }


    // Unlike query(), the text "null" is not treated as absent.
    public ArticleCompleteCursor queryNotes(Context context, String[] projection, String order, String categoryId, String sourceId, String searchQuery, boolean displayRead) {
        if (!displayRead) {
            // Here the parentheses close at once because no id list follows.
            addRaw("((article.read=0 AND article.saved=0 ))");
        }

        if (!TextUtils.isEmpty(searchQuery)) {
            for (String term : searchQuery.split(" ")) {
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                addRaw("(article.title LIKE \"%" + term.replace("\"", "\"\"") + "%\"");
                addRaw(" OR article.content LIKE \"%" + term.replace("\"", "\"\"") + "%\")");
            }
        } else {
            if (categoryId != null && !categoryId.equals("")) {
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                addRaw("source_category.category_id=" + categoryId);
            }
            if (sourceId != null && !sourceId.equals("")) {
                if (!TextUtils.isEmpty(sel())) {
                    addRaw(" AND ");
                }
                addRaw("source_category.source_id=" + sourceId);
            }
        }
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, sel(), args(), order);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryCounts(Context context, String[] projection, String order, String categoryId, String sourceId, String searchQuery, boolean displayRead) {
        // These two conditions are always present, so each later piece can begin with AND without
        // checking sel(); only articles with a note above zero match.
        addRaw("article.note>0 AND ");
        addRaw("article.source_id=source._id");

        if (!displayRead) {
            addRaw(" AND ((article.read=0 AND article.saved=0 )");
            addRaw(")");
        }

        if (!TextUtils.isEmpty(searchQuery)) {
            for (String term : searchQuery.split(" ")) {
                addRaw(" AND (article.title LIKE \"%" + term.replace("\"", "\"\"") + "%\"");
                addRaw(" OR article.content LIKE \"%" + term.replace("\"", "\"\"") + "%\")");
            }
        } else {
            // Only null and the empty string count as absent here.
            if (categoryId != null && !categoryId.equals("")) {
                addRaw(" AND source_category.category_id=" + categoryId);
            }
            if (sourceId != null && !sourceId.equals("")) {
                addRaw(" AND source_category.source_id=" + sourceId);
            }
        }
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, sel(), args(), order);
        return new ArticleCompleteCursor(cursor);
    }


    public ArticleCompleteCursor query(Context context, String[] projection, String order, String selection, String[] selectionArgs, Long id) {
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, selection, selectionArgs, order);
        return new ArticleCompleteCursor(cursor);
    }

    // Entries whose text contains as _id, in any case, are keyed on the table's _id and aliased to
    // table__id. Every other column x.y maps to x.y AS x_y, so a column source.url would map to
    // source.url AS source_url.
    private static HashMap<String, String> buildColumnMap() {
        HashMap<String, String> map = new HashMap<>();

        for (String column : ArticleColumns.ALL_COLUMNS) {
            if (column.toLowerCase().contains("as _id")) {
                map.put("article._id", "article._id AS article__id");
            } else {
                map.put(column, column + " as " + column.replace(".", "_"));
            }
        }
        for (String column : SourceColumns.ALL_COLUMNS) {
            if (column.toLowerCase().contains("as _id")) {
                map.put("source._id", "source._id AS source__id");
            } else {
                map.put(column, column + " AS " + column.replace(".", "_"));
            }
        }
        for (String column : CategoryColumns.ALL_COLUMNS) {
            if (column.toLowerCase().contains("as _id")) {
                map.put("category._id", "category._id AS category__id");
            } else {
                map.put(column, column + " AS " + column.replace(".", "_"));
            }
        }
        return map;
    }

    public ArticleCompleteCursor querySavedForLater(Context context, String[] projection, String order, String selection, String[] selectionArgs, boolean displayRead,
                                                    String categoryId, String sourceId) {
        // Unlike the other filtered queries this one takes no search terms, and the category and
        // source filters apply whenever they are given.
        addRaw("article.saved=1");
        if (!displayRead) {
            addRaw(" AND (article.read=0 OR article.saved=1)");
        }
        if (categoryId != null && !categoryId.equals("")) {
            addRaw(" AND source_category.category_id=" + categoryId);
        }
        if (sourceId != null && !sourceId.equals("")) {
            addRaw(" AND source_category.source_id=" + sourceId);
        }
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, sel(), args(), order);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryArticleWithThumbnail(@Nullable final String authority, Context context, String[] projection, String order, String selection, String[] selectionArgs) {
        // A null or empty authority keeps the default URI, and the caller's selection and order go
        // to the resolver unchanged.
        Uri uri = baseUri();
        if (!TextUtils.isEmpty(authority)) {
            uri = baseUri(authority);
        }
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, order);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryArticleAndSource(Context context, String[] projection, String order, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, selection, selectionArgs, order);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryRelated(@Nullable String remoteAuthority, Context context, String[] projection, long sourceId, long articleId) {
        // Picks other unread articles from the same source, excluding the current one, ordered by
        // note ascending and then newest first. With articleId 7 and sourceId 3 the clause reads
        // article.read=0 AND article._id!=7 AND article.source_id=3.
        addRaw("article.read=0");
        addRaw(" AND article._id!=" + articleId);
        addRaw(" AND article.source_id=" + sourceId);

        Cursor cursor = context.getContentResolver().query(baseUri(remoteAuthority), projection, sel(), args(), "article_note ASC, " + ArticleCompleteColumns.DATE + " DESC");
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor query(@Nullable String authority, Context context, String[] projection, long articleId) {
        // Matches one article by id with no ordering, and a null authority uses the default URI.
        addRaw("article._id=" + articleId);
        Cursor cursor = context.getContentResolver().query(baseUri(authority), projection, sel(), args(), null);
        return new ArticleCompleteCursor(cursor);
    }
}
