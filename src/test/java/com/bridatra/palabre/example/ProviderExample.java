/*
 * Drives the provider only through the content resolver. Each insert returns a row URI whose last
 * segment is parsed as the new id, and those ids feed the link and article rows written next. The
 * two queries then read the data back through ArticleCompleteSelection.
 */
package com.bridatra.palabre.example;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;

import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteColumns;
import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteCursor;
import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteSelection;
import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.category.CategoryContentValues;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Example: mvn -q test -Dtest=ProviderExample. Starts RSSProvider from the manifest, writes two
 * sources in two categories with a few articles, and prints the article list and the count of
 * noted articles.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderExample {
    @Test
    public void run() {
        // Must come first so that the resolver calls below reach the provider.
        Robolectric.setupContentProvider(RSSProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();

        // parseId reads the new row id from the end of the URI that insert returns.
        long news = ContentUris.parseId(new SourceContentValues().putTitle("Daily News").putUrl("https://news.example").insert(resolver));
        long tech = ContentUris.parseId(new SourceContentValues().putTitle("Tech Blog").putUrl("https://tech.example").insert(resolver));
        long world = ContentUris.parseId(new CategoryContentValues().putTitle("World").putOrderIndex(1).insert(resolver));
        long science = ContentUris.parseId(new CategoryContentValues().putTitle("Science").putOrderIndex(2).insert(resolver));
        // Links news to World and tech to Science, so each source has a category for the joined
        // queries.
        new SourceCategoryContentValues().putSourceId(news).putCategoryId(world).insert(resolver);
        new SourceCategoryContentValues().putSourceId(tech).putCategoryId(science).insert(resolver);

        // The note of 3 here and of 1 on the third article are what the final count is about.
        new ArticleContentValues().putSourceId(news).putTitle("Storm reaches the coast").putDate(new Date()).putNote(3).insert(resolver);
        new ArticleContentValues().putSourceId(news).putTitle("Elections next spring").putDate(new Date()).putRead(true).insert(resolver);
        new ArticleContentValues().putSourceId(tech).putTitle("A faster SQLite").putDate(new Date()).putNote(1).insert(resolver);

        // The last argument true keeps read articles, so "Elections next spring" is printed as
        // read.
        ArticleCompleteCursor articles = new ArticleCompleteSelection().query(context, ArticleCompleteColumns.FULL_PROJECTION, null, null, null, null, true);
        while (articles.moveToNext()) {
            System.out.println(articles.getTitle() + " | " + articles.getSourceTitle() + " | " + (articles.isRead() ? "read" : "unread"));
        }
        articles.close();

        ArticleCompleteCursor count = new ArticleCompleteSelection().queryCounts(context, ArticleCompleteColumns.WIDGET_COUNT_PROJECTION, null, null, null, null, true);
        count.moveToFirst();
        // Column 0 of WIDGET_COUNT_PROJECTION holds the count; here it prints 2, for the articles
        // with notes 3 and 1, as the second has none.
        System.out.println("Noted articles: " + count.getInt(0));
        count.close();
    }
}
