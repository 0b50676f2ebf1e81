/*
 * Robolectric tests that sign in a registered account and open the terms-of-use and about-us
 * screens from the main screen's menu. They check each screen's shown title, the URL the terms
 * WebView loads and the feature list in the about text.
 */
package com.gallevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.gallevo.activity.AboutUsActivity;
import com.gallevo.activity.MainActivity;
import com.gallevo.activity.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Terms of use and about us, from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Test
    public void termsOfUseLoadTheUrlOfTheAppParams() throws Exception {
        AppRun.register("terms@example.com", "secret1");
        MainActivity main = AppRun.signIn("terms@example.com", "secret1");
        shadowOf(main).clickMenuItem(R.id.action_terms_of_use);
        TermsOfUseActivity screen = AppRun.follow(TermsOfUseActivity.class);
        // visibleTexts collects only shown views, so this checks that the title is actually
        // displayed.
        assertTrue(AppRun.visibleTexts(screen).contains("Terms of use"));
        WebView web = screen.findViewById(R.id.terms_of_use_webview);
        // the terms URL of the stand-in's app params (stubs/data/app_params.properties)
        assertEquals("https://www.app-backend.example/terms", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutUsShowsTitleAndFeatures() throws Exception {
        AppRun.register("about@example.com", "secret1");
        MainActivity main = AppRun.signIn("about@example.com", "secret1");
        shadowOf(main).clickMenuItem(R.id.action_about_us);
        AboutUsActivity screen = AppRun.follow(AboutUsActivity.class);
        assertTrue(AppRun.visibleTexts(screen).contains("About us"));
        String features = ((TextView) screen.findViewById(R.id.para_6)).getText().toString();
        assertArrayEquals(new String[] {"The no-nonsense prep", "Minimalistic and fast interface!",
                "Yes! Mnemonics, never forget a word", "Bookmark your favorite words!", "Up-to-date word lists",
                "View all your bookmarks at a glance", "Hassle free registration"},
                features.replace('\u00a0', ' ').replaceAll("(?m)^\\s*\u25cf\\s*", "").trim().split("\n"));
    }
}
