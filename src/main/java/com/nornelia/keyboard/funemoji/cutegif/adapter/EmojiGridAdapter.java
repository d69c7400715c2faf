/*
 * getCount and getItem use the names list, while getView shows the emoji at the same position in
 * the set chosen by tab and sends a tap to the matching commitEmojiGroup method. emojiSet and the
 * click switch map tab numbers the same way, and both send any other tab number to the first set
 * and to group A.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelia.keyboard.funemoji.cutegif.common.EmojiTables;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;

import java.util.ArrayList;

/**
 * The grid of one emoji tab. The tab number picks the set: 0 people, 1 flower, 2 bell, 3 car,
 * 4 symbol; a tap commits the emoji at that position through the keyboard.
 */
public class EmojiGridAdapter extends BaseAdapter {
    Context context;
    /**
     * Only its size and items are used; the text shown comes from the emoji set, so names must not
     * be longer than that set.
     */
    ArrayList<String> names;
    int tab;

    public EmojiGridAdapter(Context context, ArrayList<String> names, int tab) {
        this.context = context;
        this.names = names;
        this.tab = tab;
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        return names.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Picks the table on every call; tab 3 returns fourthSet, whose first cell is the first code
     * point of its range.
     */
    private String[] emojiSet() {
        switch (tab) {
            case 1:
                return EmojiTables.secondSet;
            case 2:
                return EmojiTables.thirdSet;
            case 3:
                return EmojiTables.fourthSet;
            case 4:
                return EmojiTables.fifthSet;
            default:
                return EmojiTables.firstSet;
        }
    }

    public View getView(final int position, View view, ViewGroup parent) {
        TextView cell = view instanceof TextView ? (TextView) view : new TextView(context);
        // A position past the set's length throws ArrayIndexOutOfBoundsException.
        cell.setText(emojiSet()[position]);
        cell.setTextSize(26);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SimpleIME ime = (SimpleIME) SimpleIME.inputService;
                // Only the position is passed on: tabs 1..4 go to commitEmojiGroupB..E, and any
                // other tab goes to commitEmojiGroupA, matching the default set above.
                switch (tab) {
                    case 1:
                        ime.commitEmojiGroupB(position);
                        break;
                    case 2:
                        ime.commitEmojiGroupC(position);
                        break;
                    case 3:
                        ime.commitEmojiGroupD(position);
                        break;
                    case 4:
                        ime.commitEmojiGroupE(position);
                        break;
                    default:
                        ime.commitEmojiGroupA(position);
                        break;
                }
            }
        });
        return cell;
    }
}
