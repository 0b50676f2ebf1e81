package com.gallevo;

import android.app.Activity;

import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches StartActivity as the launcher would, with the stand-ins serving, lets the
 * start-up run to the screen it leads to, prints that screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.launch(StartActivity.class, null);
        Activity screen = AppRun.follow(SignInSocialActivity.class);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + AppRun.screenshot(screen, "start-screen").getAbsolutePath());
    }
}
