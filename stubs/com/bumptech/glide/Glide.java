// Stand-in for Glide (the served one needs androidx.fragment, which is not served): a resource id is
// set on the ImageView at once, so it needs no placeholder or error image; a URL is handed to
// Universal Image Loader.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Glide {
    private final Context context;
    private String url;
    private int resourceId;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * Ignored in this stub; Glide shows this image while a load is pending.
     */
    public Glide placeholder(int resourceId) {
        return this;
    }

    public Glide error(int resourceId) {
        return this;
    }

    public void into(ImageView view) {
        if (url == null) {
            view.setImageResource(resourceId);
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        loader.displayImage(url, view);
    }
}
