/*
 * Walks the launch path: the welcome screen starts the guide after two seconds of simulated time,
 * the guide's experience button starts the main screen, and the main screen must show its four tab
 * labels. Each step builds the next activity from the intent the previous one started, because
 * Robolectric records started activities rather than opening them. Native graphics mode makes
 * drawing produce real pixels, so the main screen can be saved as a picture.
 */
package com.dalsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalsatro.activity.initial.GuideActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher against the stand-in backend, the guide on the first start, then the main
 * screen. It prints the screen's visible texts and writes a PNG of it (the README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void theLauncherReachesTheMainScreenWithItsFourTabs() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idleFor moves the main looper's clock forward, so that messages posted with a delay also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guideIntent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_experience).performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Lets the main screen's startup requests to the local backend come back before its texts
        // are read.
        settle();
        List<String> texts = texts(main);
        for (String tab : new String[] {"首页", "商品", "百科", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }

        View root = main.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, since createBitmap does not accept a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory of the test run.
        File png = new File("target/start/main.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen texts: " + texts);
        System.out.println("Main screen picture: " + png);
    }
}
