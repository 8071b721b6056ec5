package com.galrevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galrevel.app.main.order.GoodsActivity;
import com.galrevel.app.main.order.OrderActivity;
import com.galrevel.app.main.order.PayResultActivity;
import com.galrevel.app.main.order.SchoolActivity;
import com.galrevel.app.main.order.ShopCartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: opens the screen named by -Dscreen (goods, cart, order, result, school) as the app
 * does, against the stand-in server, prints what it shows and saves target/SCREEN.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTestCase {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "goods");
        switch (screen) {
            case "cart":
                ShopCartActivity.start(host);
                break;
            case "order":
                OrderActivity.start(host);
                break;
            case "result":
                PayResultActivity.start(host, PayResultActivity.sTYPE_SUCCESS);
                break;
            case "school":
                SchoolActivity.start(host, 1, null, null);
                break;
            default:
                GoodsActivity.start(host, "1", "s1", "11", "鲜果时光水果店");
        }
        Activity activity = open(host);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + screen + ":\n" + texts(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
