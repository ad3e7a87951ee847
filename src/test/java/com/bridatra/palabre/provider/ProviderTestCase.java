/*
 * Gives each test a freshly started provider, its resolver and empty tables. It also has short
 * helpers that each insert one row through a *ContentValues builder and return the id parsed from
 * the row URI. Subclasses chain them, passing the ids from earlier helpers to link and article
 * rows.
 */
package com.bridatra.palabre.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;

import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.category.CategoryContentValues;
import com.bridatra.palabre.provider.source.SourceColumns;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryContentValues;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Starts RSSProvider as the manifest registers it and empties its tables; deleting the sources
 * removes their articles and links through the cascades.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProviderTestCase {
    protected Context context;
    protected ContentResolver resolver;

    @Before
    public void startProvider() {
        // Runs before every test, so each test gets a provider started from the manifest
        // registration.
        Robolectric.setupContentProvider(RSSProvider.class);
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        resolver.delete(SourceColumns.getContentUri(), null, null);
        // Categories are deleted on their own, since deleting the sources does not reach them.
        resolver.delete(CategoryColumns.getContentUri(), null, null);
    }

    protected long source(String title) {
        return ContentUris.parseId(new SourceContentValues().putTitle(title).putUrl("http://" + title).insert(resolver));
    }

    protected long category(String title, int orderIndex) {
        return ContentUris.parseId(new CategoryContentValues().putTitle(title).putOrderIndex(orderIndex).insert(resolver));
    }

    protected long link(long sourceId, long categoryId) {
        return ContentUris.parseId(new SourceCategoryContentValues().putSourceId(sourceId).putCategoryId(categoryId).insert(resolver));
    }

    protected long article(long sourceId, String title, boolean read, boolean saved, Integer note, long date) {
        // note may be null; the date is given in milliseconds and stored through a Date.
        return ContentUris.parseId(new ArticleContentValues().putSourceId(sourceId).putTitle(title).putContent("text of " + title)
                .putRead(read).putSaved(saved).putNote(note).putDate(new Date(date)).insert(resolver));
    }
}
