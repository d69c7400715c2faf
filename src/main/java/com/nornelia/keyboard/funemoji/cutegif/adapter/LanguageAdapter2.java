/*
 * Lists keyboard languages, each row showing an image, a name and a checkbox, and turns taps into
 * changes of the shared selection in AppSettings. A selection is stored as the language name plus
 * "." plus its list position. The same key is built to check rows, add and remove entries, and
 * parse the current language back out. After each toggle the handlers update AppSettings fields
 * and call AppSettings.applySettings. They then commit the selection to default shared preferences
 * under "layout", "SelectedLanguages", "CurrLang" and "SelectLang". The name handler runs the same
 * steps as the checkbox handler, after flipping the checkbox itself.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;

import java.util.ArrayList;

import org.json.JSONArray;

@SuppressLint({"WrongConstant"})
public class LanguageAdapter2 extends BaseAdapter {
    Context context;
    ArrayList<String> languages;
    private LayoutInflater inflater;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    // Indexed by row position, so row n shows language_img_(n+1); the array holds 46 entries.
    private Integer[] languageImages = {
            R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3, R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6, R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9, R.drawable.language_img_10, R.drawable.language_img_11, R.drawable.language_img_12, R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15, R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18, R.drawable.language_img_19, R.drawable.language_img_20, R.drawable.language_img_21, R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24, R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27, R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30, R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33, R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36, R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39, R.drawable.language_img_40, R.drawable.language_img_41, R.drawable.language_img_42, R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45, R.drawable.language_img_46};

    public LanguageAdapter2(Context context, ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.prefsEditor = this.prefs.edit();
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.languages.size();
    }

    public Object getItem(int position) {
        return getLanguage(position);
    }

    public String getLanguage(int position) {
        return this.languages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.lang_inflater, null);
            LanguageHolder holder = new LanguageHolder();
            holder.flag = view.findViewById(R.id.imgflag);
            holder.name = view.findViewById(R.id.tvNameForLangItem);
            holder.checkBox = view.findViewById(R.id.cbSelLangForLanInflater);
            view.setTag(holder);
        }
        final LanguageHolder holder = (LanguageHolder) view.getTag();
        // Kept on the holder and used to build the key for the shown name and the checked state.
        holder.position = position;
        holder.flag.setImageResource(this.languageImages[position]);
        holder.name.setText(this.languages.get(holder.position));
        // A row is checked only when its exact key is present: language "Abc" at position 4 must
        // appear as "Abc.4", and the same name at another position does not match.
        if (AppSettings.selectedLanguages.contains(this.getLanguage(position) + "." + holder.position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Consumes every touch on the checkbox and hands it to the name view, so the checkbox's
        // own touch handling, which would toggle it, does not run.
        holder.checkBox.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                holder.name.onTouchEvent(event);
                return true;
            }
        });
        // Flips the checkbox itself, then runs the same selection update as the checkbox's click
        // handler.
        holder.name.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }
                AppSettings.selectedLayout = 0;
                if (holder.checkBox.isChecked()) {
                    AppSettings.selectedLanguages.add(LanguageAdapter2.this.languages.get(position) + "." + position);
                } else if (!holder.checkBox.isChecked()) {
                    // Keeps at least one selection: when only one entry is left, unchecking
                    // re-checks the box instead of removing the entry.
                    if (AppSettings.selectedLanguages.size() > 1) {
                        AppSettings.selectedLanguages.remove(LanguageAdapter2.this.languages.get(position) + "." + position);
                    } else {
                        holder.checkBox.setChecked(true);
                    }
                }
                AppSettings.applySettings(LanguageAdapter2.this.context);
                if (AppSettings.selectedLanguages.size() == 1) {
                    AppSettings.selectedLayout = 0;
                }
                // The current language is the last list entry, and its position is the text after
                // the last "." in it. For example, "Abc.4" gives "4", and so languageIndex 4.
                // Using lastIndexOf means a name that contains "." still splits at the position
                // suffix.
                String currentLanguage = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).substring(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).length());
                AppSettings.languageIndex = Integer.parseInt(currentLanguage);
                // Points at that last entry: with three languages selected this is 2.
                AppSettings.selectLang = AppSettings.selectedLanguages.size() - 1;
                setLanguageName(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1));
                AppSettings.selectedLayout = 0;
                LanguageAdapter2.this.prefsEditor.putInt("layout", AppSettings.selectedLayout);
                // The selection list is saved as a JSON array string. commit writes synchronously,
                // so the values are stored before the handler returns.
                LanguageAdapter2.this.prefsEditor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
                LanguageAdapter2.this.prefsEditor.putInt("CurrLang", Integer.parseInt(currentLanguage));
                LanguageAdapter2.this.prefsEditor.putInt("SelectLang", AppSettings.selectLang);
                LanguageAdapter2.this.prefsEditor.commit();
            }
        });
        // By the time this runs, the checkbox has already toggled, so isChecked gives the new
        // state without flipping it here.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NewApi"})
            public void onClick(View v) {
                AppSettings.selectedLayout = 0;
                if (holder.checkBox.isChecked()) {
                    AppSettings.selectedLanguages.add(LanguageAdapter2.this.languages.get(position) + "." + position);
                } else if (!holder.checkBox.isChecked()) {
                    if (AppSettings.selectedLanguages.size() > 1) {
                        AppSettings.selectedLanguages.remove(LanguageAdapter2.this.languages.get(position) + "." + position);
                    } else {
                        holder.checkBox.setChecked(true);
                    }
                }
                AppSettings.applySettings(LanguageAdapter2.this.context);
                if (AppSettings.selectedLanguages.size() == 1) {
                    AppSettings.selectedLayout = 0;
                }
                // Same parsing as in the name handler: the suffix after the last "." of the last
                // entry becomes the current language index.
                String currentLanguage = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).substring(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).length());
                AppSettings.languageIndex = Integer.parseInt(currentLanguage);
                AppSettings.selectLang = AppSettings.selectedLanguages.size() - 1;
                setLanguageName(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1));
                AppSettings.selectedLayout = 0;
                LanguageAdapter2.this.prefsEditor.putInt("layout", AppSettings.selectedLayout);
                LanguageAdapter2.this.prefsEditor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
                LanguageAdapter2.this.prefsEditor.putInt("CurrLang", Integer.parseInt(currentLanguage));
                LanguageAdapter2.this.prefsEditor.putInt("SelectLang", AppSettings.selectLang);
                LanguageAdapter2.this.prefsEditor.commit();
            }
        });
        return view;
    }

    // Holds the row's views and the position last bound to it, and is stored in the view tag.
    static class LanguageHolder {
        protected CheckBox checkBox;
        protected ImageView flag;
        protected CustomTextView name;
        int position;

        LanguageHolder() {
        }
    }

    // Derives the display name from a selection key: the text before the first "(" if there is
    // one, otherwise the text before the first ".". For example, "Abc (X).4" gives "Abc " with its
    // trailing space, and "Abc.4" gives "Abc". A key with neither character makes indexOf return
    // -1, and substring then throws.
    public void setLanguageName(String languageName) {
        if (languageName.contains("(")) {
            AppSettings.currentLanguageName = languageName.substring(0, languageName.indexOf("(", 0));
        } else {
            AppSettings.currentLanguageName = languageName.substring(0, languageName.indexOf(".", 0));
        }
    }
}
