package com.bridatra.palabre.provider.article;

import com.bridatra.palabre.provider.base.BaseModel;

import java.util.Date;

/**
 * Multiple articles from RSS feeds
 */
public interface ArticleModel extends BaseModel {

    /**
     * Get the {@code title} value.
     * Can be {@code null}.
     */
    String getTitle();

    /**
     * Get the {@code summary} value.
     * Can be {@code null}.
     */
    String getSummary();

    /**
     * Get the {@code content} value.
     * Can be {@code null}.
     */
    String getContent();

    /**
     * Get the {@code full_content} value.
     * Can be {@code null}.
     */
    String getFullContent();

    /**
     * Get the {@code date} value.
     * Can be {@code null}.
     */
    Date getDate();

    /**
     * Get the {@code link_url} value.
     * Can be {@code null}.
     */
    String getLinkUrl();

    /**
     * Get the {@code feedly_id} value.
     * Can be {@code null}.
     */
    String getFeedlyId();

    /**
     * Get the {@code author} value.
     * Can be {@code null}.
     */
    String getAuthor();

    /**
     * Get the {@code image} value.
     * Can be {@code null}.
     */
    String getImage();

    /**
     * Get the {@code note} value.
     * Can be {@code null}.
     */
    Integer getNote();

    /**
     * Get the {@code read} value.
     * Can be {@code null}.
     */
    Boolean getRead();

    /**
     * Get the {@code saved} value.
     * Can be {@code null}.
     */
    Boolean getSaved();

    /**
     * Get the {@code offline} value.
     * Can be {@code null}.
     */
    Boolean getOffline();

    /**
     * Get the {@code source_id} value.
     * Cannot be {@code null}.
     */
    long getSourceId();
}
