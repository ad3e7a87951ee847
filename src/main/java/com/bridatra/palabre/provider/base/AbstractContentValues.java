package com.bridatra.palabre.provider.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Base for the content-values builders. Subclasses supply the table Uri, either the default one or
 * one for a given authority.
 */
public abstract class AbstractContentValues {

    /**
     * All put methods write into this one map, and it is sent as-is by every insert and update
     * made from this object.
     */
    protected final ContentValues mContentValues = new ContentValues();

    public abstract Uri uri();

    /**
     * Build the Uri for the given authority
     * @param authority authority of the provider
     * @return the Uri
     */
    public abstract Uri uri(String authority);

    /**
     * @return access the {@link ContentValues}.
     */
    public ContentValues values() {
        // Returns the live map, not a copy. Changes made through it reach the next insert or
        // update.
        return mContentValues;
    }

    public Uri insert(ContentResolver contentResolver) {
        return contentResolver.insert(uri(), values());
    }

    public Uri insert(String authority, ContentResolver contentResolver) {
        return contentResolver.insert(uri(authority), values());
    }

}
