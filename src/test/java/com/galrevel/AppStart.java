/*
 * Launches the screen named by the screen system property through its start method, then opens it.
 * It waits two seconds of wall-clock time, prints the collected texts and draws the window into a
 * PNG named after the screen.
 */
package com.galrevel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galrevel.app.main.order.*;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Map;

/**
 * The start: opens -Dscreen (goods, cart, order, result, school) against the stand-in server,
 * prints its texts and saves target/SCREEN.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTestCase {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "goods");
        // Each key maps to a launch action; only the chosen one runs, before open(host) is called.
        Map.<String, Runnable>of(
                "goods", () -> GoodsActivity.start(host, "1", "s1", "11", "鲜果时光水果店"),
                "cart", () -> ShopCartActivity.start(host),
                "order", () -> OrderActivity.start(host),
                "result", () -> PayResultActivity.start(host, PayResultActivity.sTYPE_SUCCESS),
                "school", () -> SchoolActivity.start(host, 1, null, null)).get(screen).run();
        Activity activity = open(host);
        // The wait condition only checks the clock, so waiting ends about 2000 ms after this point
        // whatever has loaded by then.
        long loaded = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        System.out.println(texts(activity));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the capture covers the whole window;
        // PNG compression ignores the quality value 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
