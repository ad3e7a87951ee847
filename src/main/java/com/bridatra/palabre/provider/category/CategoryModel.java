package com.bridatra.palabre.provider.category;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * Read-only view of one category row. Getters that return primitives mark columns that must not be
 * null; String getters may return null.
 */
public interface CategoryModel extends BaseModel {

    /**
     * The title of the category
     * Can be {@code null}.
     */
    String getTitle();

    /**
     * The Feedly category ID
     * Can be {@code null}.
     */
    String getFeedlyId();

    /**
     * Is the category sorted newest first
     */
    boolean getNewestFirst();

    /**
     * True if a notification should be fired when new items are sync
     */
    boolean getCategoryNotification();

    /**
     * Total unread posts for this category the last time we updated this data
     */
    int getCategoryLastUnread();

    /**
     * Order in which the category should be displayed
     */
    int getOrderIndex();

    /**
     * Next continuation point when retrieving RSS post for this category
     * Can be {@code null}.
     */
    String getFeedlyContinuation();
}
