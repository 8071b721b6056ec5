package com.leo.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the image library's request: the address, the view and how to show it.
 */
public class ImageConfig {
    String url;
    ImageView imageView;
    Drawable placeholder;
    int roundRadiusDp;
    boolean centerCrop;

    public static class Builder {
        private final ImageConfig mConfig = new ImageConfig();

        public Builder url(String url) {
            mConfig.url = url;
            return this;
        }

        public Builder into(ImageView imageView) {
            mConfig.imageView = imageView;
            return this;
        }

        public Builder placeholder(Drawable placeholder) {
            mConfig.placeholder = placeholder;
            return this;
        }

        public Builder roundRadiusDp(int roundRadiusDp) {
            mConfig.roundRadiusDp = roundRadiusDp;
            return this;
        }

        public Builder centerCrop() {
            mConfig.centerCrop = true;
            return this;
        }

        public ImageConfig build() {
            return mConfig;
        }
    }
}
