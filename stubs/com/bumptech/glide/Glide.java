// Stand-in for Glide (the served one needs androidx.fragment, which is not served): a resource id is
// set on the ImageView at once, a URL is handed to Universal Image Loader, with the placeholder while
// it loads and the error image if it fails.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Glide {
    private final Context context;
    private String url;
    private int resourceId, placeholderId, errorId;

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

    public Glide placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public Glide error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (url == null) {
            view.setImageResource(resourceId != 0 ? resourceId : errorId);
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        loader.displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(placeholderId)
                .showImageOnFail(errorId).cacheInMemory(true).cacheOnDisk(true).build());
    }
}
