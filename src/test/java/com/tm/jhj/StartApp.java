package com.tm.jhj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tm.jhj.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app from its launcher under
 * Robolectric against the server stand-in, follows each screen it starts until MainActivity shows,
 * prints each screen's class and texts, and saves the last screen as target/start-screen.png.
 * Surefire's default patterns leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        // launch() gives the first intent the launcher starts.
        Intent next = launch();
        Activity screen = null;
        // Each started screen is opened in turn. The loop stops at MainActivity, or when not even
        // the back key starts another screen.
        while (next != null) {
            screen = open(next);
            idle(2);
            show(screen);
            if (screen instanceof MainActivity) {
                break;
            }
            next = nextStarted();
            if (next == null) {
                // A screen that waits for the user (the guide) is left with the back key.
                System.out.println("   (back)");
                screen.onBackPressed();
                next = nextStarted();
            }
        }
        // This draws the last screen's window at its laid-out size. Only NATIVE graphics mode
        // gives real pixels here.
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path, so it resolves against the directory the test runs in.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void show(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName() + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are listed depth-first in view order. Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
