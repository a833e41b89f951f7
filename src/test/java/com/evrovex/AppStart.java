package com.evrovex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start, under Robolectric as the Android host: mvn -q test -Dtest=AppStart
 * Starts the backend stand-in, gives the device a location fix in 沈阳, launches MainActivity,
 * prints the texts on screen and writes target/screens/start.png. (Not a test: surefire's default
 * patterns don't match this name.)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        locateDevice(41.80, 123.43);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.myListView);
        waitFor("the home list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        System.out.println("==== on screen ====");
        printShown(main.getWindow().getDecorView());
        File shot = screenshot(main, "start");
        System.out.println("==== screenshot: " + shot);
        assertTrue(shot.length() > 0);
    }

    /** Prints the texts that the screen shows: laid out inside the window, not hidden or clipped away. */
    private static void printShown(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printShown(((ViewGroup) view).getChildAt(i));
        }
    }
}
