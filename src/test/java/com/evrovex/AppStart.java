package com.evrovex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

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
        for (String text : texts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
        File shot = screenshot(main, "start");
        System.out.println("==== screenshot: " + shot);
        assertTrue(shot.length() > 0);
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
