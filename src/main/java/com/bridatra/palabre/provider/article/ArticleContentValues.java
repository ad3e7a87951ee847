package com.bridatra.palabre.provider.article;

import android.content.ContentResolver;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code article} table.
 */
public class ArticleContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        // Uses the default content URI base; the overload below takes an explicit authority.
        return ArticleColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        // Builds the same URI as ArticleColumns.getContentUri(authority) but repeats the table name as
        // a literal, so the two must change together.
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/article");
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, ArticleSelection where) {
        // With a null selection no filter or arguments reach the provider, so the update is not
        // limited to particular rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) at the given content URI base using the values stored by this object and the given selection.
     *
     * @param authority The authority whose content URI base to use.
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(String authority, ContentResolver contentResolver, ArticleSelection where) {
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Article title
     */
    public ArticleContentValues putTitle(String value) {
        // Each setter returns this so calls can be chained before update().
        mContentValues.put(ArticleColumns.TITLE, value);
        return this;
    }

    /**
     * Writes an explicit NULL. On update this clears the column, whereas never calling a put for
     * it leaves the stored value unchanged.
     */
    public ArticleContentValues putTitleNull() {
        mContentValues.putNull(ArticleColumns.TITLE);
        return this;
    }

    /**
     * Article short text version
     */
    public ArticleContentValues putSummary(String value) {
        mContentValues.put(ArticleColumns.SUMMARY, value);
        return this;
    }

    public ArticleContentValues putSummaryNull() {
        mContentValues.putNull(ArticleColumns.SUMMARY);
        return this;
    }

    /**
     * Article HTML text version
     */
    public ArticleContentValues putContent(String value) {
        mContentValues.put(ArticleColumns.CONTENT, value);
        return this;
    }

    public ArticleContentValues putContentNull() {
        mContentValues.putNull(ArticleColumns.CONTENT);
        return this;
    }

    /**
     * Full Article HTML text version
     */
    public ArticleContentValues putFullContent(String value) {
        mContentValues.put(ArticleColumns.FULL_CONTENT, value);
        return this;
    }

    public ArticleContentValues putFullContentNull() {
        mContentValues.putNull(ArticleColumns.FULL_CONTENT);
        return this;
    }

    /**
     * Article creation date
     */
    public ArticleContentValues putDate(Date value) {
        // Stored as epoch milliseconds, e.g. new Date(1500) is written as 1500. A null Date writes
        // NULL instead of throwing.
        mContentValues.put(ArticleColumns.DATE, value == null ? null : value.getTime());
        return this;
    }

    public ArticleContentValues putDateNull() {
        mContentValues.putNull(ArticleColumns.DATE);
        return this;
    }

    /**
     * Writes raw milliseconds into the same column, so callers must use the same unit as getTime()
     * above.
     */
    public ArticleContentValues putDate(Long value) {
        mContentValues.put(ArticleColumns.DATE, value);
        return this;
    }

    /**
     * URL to original article
     */
    public ArticleContentValues putLinkUrl(String value) {
        mContentValues.put(ArticleColumns.LINK_URL, value);
        return this;
    }

    public ArticleContentValues putLinkUrlNull() {
        mContentValues.putNull(ArticleColumns.LINK_URL);
        return this;
    }

    /**
     * Feedly ID of this article
     */
    public ArticleContentValues putFeedlyId(String value) {
        mContentValues.put(ArticleColumns.FEEDLY_ID, value);
        return this;
    }

    public ArticleContentValues putFeedlyIdNull() {
        mContentValues.putNull(ArticleColumns.FEEDLY_ID);
        return this;
    }

    public ArticleContentValues putAuthor(String value) {
        mContentValues.put(ArticleColumns.AUTHOR, value);
        return this;
    }

    public ArticleContentValues putAuthorNull() {
        mContentValues.putNull(ArticleColumns.AUTHOR);
        return this;
    }

    public ArticleContentValues putImage(String value) {
        mContentValues.put(ArticleColumns.IMAGE, value);
        return this;
    }

    public ArticleContentValues putImageNull() {
        mContentValues.putNull(ArticleColumns.IMAGE);
        return this;
    }

    public ArticleContentValues putNote(Integer value) {
        mContentValues.put(ArticleColumns.NOTE, value);
        return this;
    }

    public ArticleContentValues putNoteNull() {
        mContentValues.putNull(ArticleColumns.NOTE);
        return this;
    }

    /**
     * This article has been read
     */
    public ArticleContentValues putRead(Boolean value) {
        // Boxed so a null argument stores NULL; ArticleModel documents read as nullable.
        mContentValues.put(ArticleColumns.READ, value);
        return this;
    }

    public ArticleContentValues putReadNull() {
        mContentValues.putNull(ArticleColumns.READ);
        return this;
    }

    /**
     * This article has been saved
     */
    public ArticleContentValues putSaved(Boolean value) {
        mContentValues.put(ArticleColumns.SAVED, value);
        return this;
    }

    public ArticleContentValues putSavedNull() {
        mContentValues.putNull(ArticleColumns.SAVED);
        return this;
    }

    /**
     * This article has been downloaded for offline read
     */
    public ArticleContentValues putOffline(Boolean value) {
        mContentValues.put(ArticleColumns.OFFLINE, value);
        return this;
    }

    public ArticleContentValues putOfflineNull() {
        mContentValues.putNull(ArticleColumns.OFFLINE);
        return this;
    }

    /**
     * Ref to Source article in table SOURCE
     */
    public ArticleContentValues putSourceId(long value) {
        // Primitive long with no matching null setter. source_id must never be NULL, and
        // ArticleCursor.getSourceId throws if it is.
        mContentValues.put(ArticleColumns.SOURCE_ID, value);
        return this;
    }
}
