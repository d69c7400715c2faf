/*
 * Renders the typed query in several styles, one row per entry of texts, with mode choosing how
 * each row's text is built. Mode 1 maps each letter through ShareUtils.charMaps[position]. Mode 2
 * fills ShareUtils.templates[position]. Mode 3 shows the query above descriptions[position].
 * updateQuery swaps query and mode and rebinds every row, so one adapter serves all modes.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.ShareUtils;

@SuppressLint({"WrongConstant"})
public class TextStyleAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    Context context;
    int mode;
    String query;
    private String[] descriptions;
    private String[] texts;

    private static class LabelHolder {
        public TextView label;

        private LabelHolder() {
        }
    }

    private static class TextHolder {
        public TextView label;

        private TextHolder() {
        }
    }

    public TextStyleAdapter(Context context, String[] texts, String[] descriptions, String query, int mode) {
        this.context = context;
        this.texts = texts;
        this.descriptions = descriptions;
        this.mode = mode;
        this.query = query;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // The row count comes from texts, so charMaps, templates or descriptions need at least that
    // many entries for the mode in use.
    public int getCount() {
        return this.texts.length;
    }

    public Object getItem(int position) {
        return this.texts[position];
    }

    public long getItemId(int position) {
        return position;
    }

    // Changes both values and then notifies the list, so every visible row is rebuilt with the new
    // query and mode.
    public void updateQuery(String query, int mode) {
        this.query = query;
        this.mode = mode;
        notifyDataSetChanged();
    }

    // A new row is inflated on each call and the recycled view is not reused. For a mode other
    // than 1, 2 or 3, the passed view is returned unchanged.
    public View getView(int position, View view, ViewGroup parent) {
        LabelHolder labelHolder = null;
        TextHolder textHolder = null;
        if (this.mode == 1) {
            textHolder = new TextHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            textHolder.label = view.findViewById(R.id.textView);
            view.setTag(textHolder);
        } else if (this.mode == 2) {
            textHolder = new TextHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            textHolder.label = view.findViewById(R.id.textView);
            view.setTag(textHolder);
        } else if (this.mode == 3) {
            labelHolder = new LabelHolder();
            view = this.inflater.inflate(R.layout.text_view_raw, null);
            labelHolder.label = view.findViewById(R.id.textView);
            view.setTag(labelHolder);
        }
        if (this.mode == 1) {
            // The query "Hi!" is lowercased to "hi!", and the row shows charMap[7], charMap[8] and
            // "!" joined together.
            textHolder.label.setText(mapChars(this.query.toLowerCase().toCharArray(), ShareUtils.charMaps[position]));
        } else if (this.mode == 2) {
            // Every "abc" in the template is replaced by the query as typed: "(abc)" with "Hi"
            // gives "(Hi)".
            textHolder.label.setText(ShareUtils.templates[position].replace("abc", this.query));
        } else if (this.mode == 3) {
            // The query sits on the first line and the description on the second.
            labelHolder.label.setText(this.query + "\n" + this.descriptions[position]);
        }
        return view;
    }

    // Replaces each letter a-z with its entry in charMap; other chars are kept.
    private String mapChars(char[] queries, String[] charMap) {
        int i;
        StringBuffer buffer = new StringBuffer();
        for (i = 0; i < queries.length; i++) {
            // Only 'a' to 'z' are mapped, e.g. 'c' uses charMap[2], and everything else
            // is copied as is.
            if (queries[i] - 'a' < 0 || queries[i] - 'a' > 25) {
                buffer.append(queries[i]);
            } else {
                buffer.append(charMap[queries[i] - 'a']);
            }
        }
        return buffer.toString();
    }
}
