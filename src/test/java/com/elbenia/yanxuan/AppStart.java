/*
 * Runs the app once under Robolectric. It starts through the splash, waits until the home tab
 * shows text and no Glide request is running, then draws the window twice into a bitmap with a
 * second of looper time between. It saves the result as a PNG and prints the shown texts.
 */
package com.elbenia.yanxuan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/**
 * The program's start (README): the host part only, not a test. Starts the stand-in shop server, launches
 * the launcher activity, taps start_text, lets MainActivity's home tab load, then writes a screenshot to
 * target/screenshots/main.png and prints the visible text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        View root = screen(main);
        // More than 12 shown texts is taken to mean the home tab has its data.
        waitUntil("home tab loaded", () -> visibleText(root).size() > 12);
        waitUntil("pictures loaded", () -> loading(root) == 0);
        // launch has laid the window out, so its size is known; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // the guide fades in from its first drawn frame: draw once, let it run, then draw the picture, each at
        // the current time as the window's own drawing would
        draw(root, bitmap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(root, bitmap);
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        System.out.println("Visible text: " + String.join(" | ", visibleText(root)));
    }

    /** The pictures under view that Glide is still loading. */
    private static int loading(View view) {
        // A view whose tag is a running Request counts as 1, and each child's count is added to
        // it.
        int n = view.getTag() instanceof Request && ((Request) view.getTag()).isRunning() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += loading(((ViewGroup) view).getChildAt(i));
        return n;
    }

    private static void draw(View root, Bitmap bitmap) {
        // Sets the window's drawing time to the current uptime, so time-based animations are drawn
        // at now rather than at a stale time.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
    }
}
