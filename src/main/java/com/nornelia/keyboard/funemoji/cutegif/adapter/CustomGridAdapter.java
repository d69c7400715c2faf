/*
 * The grid asks getCount for the number of cells and getView for each cell. The strings in items
 * are only displayed, while a tap uses the cell's position, so items must be listed in
 * layout-style order.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;

import java.util.ArrayList;

/**
 * The number popup of the layout menu: one cell per layout style, labelled "1", "2", ...; a tap
 * on the cell at position n switches the keyboard to layout style n.
 */
public class CustomGridAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> items;

    public CustomGridAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        // Reuses a recycled TextView when the grid offers one, and otherwise builds a new cell.
        TextView cell = view instanceof TextView ? (TextView) view : new TextView(context);
        cell.setText(items.get(position));
        cell.setTextSize(22);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 20, 0, 20);
        cell.setTextColor(Color.BLACK);
        cell.setBackgroundColor(Color.WHITE);
        // A new listener is set on every bind, so a recycled cell switches to its new position and
        // not to the old one.
        cell.setOnClickListener(new View.OnClickListener() {
            // SimpleIME.inputService must hold the running SimpleIME, or the cast fails.
            public void onClick(View v) {
                ((SimpleIME) SimpleIME.inputService).switchLayoutWithFade(position);
            }
        });
        return cell;
    }
}
