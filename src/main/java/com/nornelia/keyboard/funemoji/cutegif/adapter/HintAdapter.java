/*
 * Supplies the rows of a keyboard hint list, one inflated row per string in the given list, each
 * showing that string in its text view. Rows are built once and then reused through a holder kept
 * in the view's tag. The work in getView is split in two: a one-time setup picks the text color
 * from the saved "theme_no" preference and sets the size, and a per-bind step sets layout,
 * padding, text and background.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.nornelia.keyboard.funemoji.cutegif.R;

import java.util.ArrayList;

/** 
 * Adapter for showing list of hints in keyboard 
 */
@SuppressLint({"WrongConstant"})
public class HintAdapter extends BaseAdapter {
    Context context;
    // The list as passed in; getCount, getHint and getView all read it directly.
    ArrayList<String> hints;
    // Holds one third of the width given to the constructor, by integer division: 900 becomes 300,
    // and 100 becomes 33.
    int itemWidth;
    private LayoutInflater inflater;
    int theme;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    // Caches the row's text view in the view tag, so a recycled row skips findViewById.
    static class HintHolder {
        protected EmojiTextViewGreen text;

        HintHolder() {
        }
    }

    public HintAdapter(Context context, ArrayList<String> hints, int theme, int itemWidth) {
        this.context = context;
        this.hints = hints;
        this.theme = theme;
        this.itemWidth = itemWidth / 3;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default shared preferences, read in getView for the "theme_no" value.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.prefsEditor = this.prefs.edit();
    }

    public int getCount() {
        return this.hints.size();
    }

    public Object getItem(int position) {
        return getHint(position);
    }

    public String getHint(int position) {
        return this.hints.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ResourceAsColor"})
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated without a parent, so the row gets only the layout params applied below.
            view = this.inflater.inflate(R.layout.hint_sugg_item, null);
            HintHolder holder = new HintHolder();
            holder.text = view.findViewById(R.id.hint_item);
            // The color depends only on the stored theme number, with 0 as the default; a number
            // with no case here leaves the color from the layout file.
            switch(prefs.getInt("theme_no", 0)) {
                case 0 :
                    holder.text.setTextColor(Color.parseColor("#727272"));
                    break;
                case 1 :
                    holder.text.setTextColor(Color.parseColor("#424A53"));
                    break;
                case 2 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 3 :
                    holder.text.setTextColor(Color.parseColor("#606C6F"));
                    break;
                case 4 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 5 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 6 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 7 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 8 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 9 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 10 :
                    holder.text.setTextColor(Color.parseColor("#FF6600"));
                    break;
                case 11 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 12 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 13 :
                    holder.text.setTextColor(Color.parseColor("#FFA300"));
                    break;
                case 14 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 15 :
                    holder.text.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 16 :
                    holder.text.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 17 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 18 :
                    holder.text.setTextColor(Color.parseColor("#000000"));
                    break;
                case 19 :
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 20 :
                    holder.text.setTextColor(Color.parseColor("#000000"));
                    break;
            }
            // The one-argument setTextSize takes scaled pixels, so this scales with the user's
            // font setting.
            holder.text.setTextSize(16.0f);
            view.setTag(holder);
        }
        HintHolder holder = (HintHolder) view.getTag();
        // Reapplied on every bind, so the text wraps its width and fills the row's height even
        // when a row is reused.
        holder.text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Padding is in raw pixels: 18 on the left and right, and none on the top and bottom.
        holder.text.setPadding(18, 0, 18, 0);
        holder.text.setText(this.hints.get(position));
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }
}
