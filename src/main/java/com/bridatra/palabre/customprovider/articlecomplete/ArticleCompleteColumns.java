/*
 * Names the columns and column sets used to read articles joined with their source through the
 * provider's article_with_source path. The table stores plain names such as title, and each
 * projection renames them with an alias like article_title. The name constants here are those
 * aliases, so they only resolve in a cursor whose projection produced them. The projections pick
 * different subsets of the same join, from a bare count to the full text. getContentUri builds the
 * content URI for a table path under a given authority or the default one.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bridatra.palabre.provider.RSSProvider;

@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public class ArticleCompleteColumns implements BaseColumns {
    public static String ARTICLE_WITH_SOURCE = "article_with_source";
    static String TABLE_NAME = "article";

    // _id stays unprefixed, matching BaseColumns, because the projections that select the article
    // id alias article._id to plain _id.
    public static String _ID = "_id";
    public static String TITLE = "article_title";
    public static String SUMMARY = "article_summary";
    public static String CONTENT = "article_content";
    public static String FULL_CONTENT = "article_full_content";
    public static String DATE = "article_date";
    public static String AUTHOR = "article_author";
    public static String LINK_URL = "article_link_url";
    public static String FEEDLY_ID = "article_feedly_id";
    public static String NOTE = "article_note";
    public static String SOURCE_ID = "article_source_id";
    public static String IMAGE = "article_image";
    public static String READ = "article_read";
    public static String SAVED = "article_saved";
    public static String OFFLINE = "article_offline";

    public static String DEFAULT_ORDER = "_id";

    public static String SOURCE_DEFAULT_ORDER = "source_source._id";
    // Source columns gain a source_ prefix on top of their stored names, so source.source__title
    // is read back as source_source__title.
    public static String SOURCE_TITLE = "source_source__title";
    public static String SOURCE_FAVICON = "source_icon_url";

    // The source's own _id is aliased to source__id so it cannot collide with the article's _id in
    // the joined row.
    public static String [] FULL_PROJECTION = {
            "article._id AS _id",
            "article.title AS article_title",
            "article.summary AS article_summary",
            "article.content AS article_content",
            "article.date AS article_date",
            "article.author AS article_author",
            "article.link_url AS article_link_url",
            "article.note AS article_note",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
            "article.image AS article_image",

            "source._id AS source__id",
            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    // Leaves out the title, summary and content text, so a cursor from it cannot serve getTitle,
    // getSummary or getContent. COMPLEMENT_PROJECTION holds those text columns plus the source
    // fields, but no _id, date or read state.
    public static String [] LIST_PROJECTION = {
            "article._id AS _id",
            "article.date AS article_date",
            "article.link_url AS article_link_url",
            "article.note AS article_note",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
            "article.image AS article_image",
            "article.offline AS article_offline",
    };

    public static String [] COMPLEMENT_PROJECTION = {
            "article.title AS article_title",
            "article.summary AS article_summary",
            "article.source_id AS article_source_id",
            "article.author AS article_author",
            "article.content AS article_content",
            "article.full_content AS article_full_content",
            "article.offline AS article_offline",

            "source.source__title AS source_source__title",
            "source._id AS source__id",
            "source.icon_url AS source_icon_url",
    };

    // SQLite's substr counts from 1, so a 500-character summary comes back as its first 200
    // characters and a shorter one unchanged.
    public static String [] LIST_PROJECTION_WITH_PREVIEW = {
            "article._id AS _id",
            "article.title AS article_title",
            "substr(article.summary,1 , 200) AS article_summary",
            "article.date AS article_date",
            "article.note AS article_note",
            "article.link_url AS article_link_url",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
            "article.image AS article_image",
            "article.offline AS article_offline",

            "source._id AS source__id",
            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    // Keeps title, summary and the source fields but none of the content columns.
    public static String [] COMPLEMENT_PROJECTION_WITHOUT_CONTENT = {
            "article.title AS article_title",
            "article.summary AS article_summary",
            "article.source_id AS article_source_id",

            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    public static String [] RELATED_PROJECTION = {
            "article._id AS _id",
            "article.title AS article_title",
            "article.content AS article_content",
            "article.note AS article_note",
            "article.date AS article_date",
            "article.image AS article_image",
            "article.date AS article_date",

            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    public static String [] WIDGET_PROJECTION = {
            "article._id AS _id",
            "article.title AS article_title",
            "article.date AS article_date",
            "article.image AS article_image",

            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    public static String [] WIDGET_SHARE_PROJECTION = {
            "article.title AS article_title",
            "article.link_url AS article_link_url",
            "article.image AS article_image",

            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url",
    };

    // Yields one row with one column named count holding the number of matching rows, which
    // ArticleCompleteCursor has no getter for.
    public static String [] WIDGET_COUNT_PROJECTION = {
            "count(*) as count",
    };

    /**
     * Get the uri to the corresponding Authority or default
     * @param authority authority or null to get default
     * @param table the table path appended to the authority
     * @return the content uri of the table
     */
    public static Uri getContentUri(@Nullable final String authority, @NonNull final String table) {
        return !TextUtils.isEmpty(authority) ? Uri.parse("content://" + authority + "/" + table) : Uri.parse(RSSProvider.getContentUriBase() + "/" + table);
    }
}
