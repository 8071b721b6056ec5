package com.leo.imageloader;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image library: the placeholder, then the image fetched from the URL on a
 * worker thread.
 */
public class ImageLoader {

    public static void displayImage(Context context, ImageConfig config) {
        ImageView view = config.imageView;
        view.setImageDrawable(config.placeholder);
        view.setScaleType(config.centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        new Thread(() -> {
            try (InputStream in = new URL(config.url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
            }
        }).start();
    }
}
