package com.leo.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image library: the placeholder, then the image fetched from the URL on a
 * worker thread, its corners rounded.
 */
public class ImageLoader {

    public static void displayImage(Context context, ImageConfig config) {
        ImageView view = config.imageView;
        view.setImageDrawable(config.placeholder);
        view.setScaleType(config.centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        float radius = config.roundRadiusDp * context.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        new Thread(() -> {
            try (InputStream in = new URL(config.url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                // the placeholder stays
            }
        }).start();
    }
}
