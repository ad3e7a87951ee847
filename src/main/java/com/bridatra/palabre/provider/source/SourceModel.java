/*
 * Read view of one source row: nullable columns use object types, while the notification flag and
 * last-unread count are primitives.
 */
package com.bridatra.palabre.provider.source;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * RSS Source
 */
public interface SourceModel extends BaseModel {

    String getTitle();

    String getUrl();

    String getDataUrl();

    Boolean getNewestFirst();

    String getIconUrl();

    String getFeedlyId();

    boolean getSourceNotification();

    int getSourceLastUnread();
}
