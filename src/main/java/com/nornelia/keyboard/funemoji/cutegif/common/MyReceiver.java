/*
 * Reacts to any broadcast it receives by opening StartBootActivity with a "boot" extra set to
 * true, then setting up the shared image loader. The intent's action is never checked.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nornelia.keyboard.funemoji.cutegif.activities.StartBootActivity;

public class MyReceiver extends BroadcastReceiver {

    Context context;

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {

        this.context =context;

        Intent bootIntent=new Intent(context,StartBootActivity.class);
        // Required because the activity is started from a receiver's context, which has no task of
        // its own.
        bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bootIntent.putExtra("boot",true);
        context.startActivity(bootIntent);

        initImageLoader(this.context);
    }

    public static void initImageLoader(Context context) {
        // Most recently queued loads run first (LIFO), each image is kept in memory at one size
        // only, and disk cache files are named by an MD5 hash of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Configures the library-wide ImageLoader singleton, and this happens on every received
        // broadcast.
        ImageLoader.getInstance().init(config);
    }
}
