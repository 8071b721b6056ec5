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
    boolean centerCrop;

    public static class Builder extends ImageConfig {

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder into(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        // corners stay square here
        public Builder roundRadiusDp(int roundRadiusDp) {
            return this;
        }

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public ImageConfig build() {
            return this;
        }
    }
}
