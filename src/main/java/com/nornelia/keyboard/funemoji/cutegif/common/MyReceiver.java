package com.nornelia.keyboard.funemoji.cutegif.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.nornelia.keyboard.funemoji.cutegif.activities.StartBootActivity;

public class MyReceiver extends BroadcastReceiver {

    Context context;

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {

        this.context =context;

        // A receiver has no task of its own, so NEW_TASK is needed before an activity can be
        // started from it.
        Intent intent1=new Intent(context,StartBootActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "boot" extra tells StartBootActivity how it was launched.
        intent1.putExtra("boot",true);
        context.startActivity(intent1);

        initImageLoader(this.context);
    }

    /**
     * Configures the image loader singleton; it is called after the activity launch, each time a
     * broadcast arrives.
     */
    public static void initImageLoader(Context context) {
        e_2 config = new e_2.a_2(context)
                .b(3)
                .a()
                .a(new com.c.a.a.a.b.c())
                .a(com.c.a.b.a.g.LIFO)
                .c();
        d_2.a().a(config);
    }
}
