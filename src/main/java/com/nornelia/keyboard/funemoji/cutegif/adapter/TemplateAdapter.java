/*
 * Shows a list of template strings in the keyboard and narrows it by prefix as the user types.
 * allItems keeps the full list and visibleItems the rows currently shown. TemplateFilter computes
 * matches from allItems, and publishResults swaps them into visibleItems before notifying the
 * list. Tapping a row commits its text through the SimpleIME instance. An empty result makes the
 * IME show its suggestions.
 */
package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.AppSettings;
import com.nornelia.keyboard.funemoji.cutegif.common.CustomTextView;
import com.nornelia.keyboard.funemoji.cutegif.keyboardview.SimpleIME;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint({ "WrongConstant" })
public class TemplateAdapter extends BaseAdapter implements
		Filterable {

	// Starts as the same list object as allItems and is replaced, not edited, by each filter
	// result.
	public ArrayList<String> visibleItems = new ArrayList<String>();
	ArrayList<String> allItems = new ArrayList<String>();
	Context context;
	private LayoutInflater inflater;

	public TemplateFilter filter;

	public TemplateAdapter(final Context context, final ArrayList<String> items) {
		super();
		this.context = context;
		allItems = items;
		visibleItems = items;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		filter = new TemplateFilter();

	}

	static void setVisibleItems(final TemplateAdapter adapter,
			final ArrayList<String> list) {
		adapter.visibleItems = list;
	}

	public int getCount() {
		return this.visibleItems.size();
	}

	public Object getItem(int position) {
		return this.getItemText(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public Filter getFilter() {
		return filter;
	}

	public String getItemText(final int position) {
		return this.visibleItems.get(position);
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final TemplateHolder holder;
		if (view == null) {
			holder = new TemplateHolder();
			view = this.inflater.inflate(R.layout.template_item, null);
			holder.label = view.findViewById(R.id.textView1);
			holder.container = view.findViewById(R.id.llItem);
			view.setTag(holder);
		} else {
			holder = (TemplateHolder) view.getTag();

		}

		holder.label.setText(visibleItems.get(position));
		// Rows alternate backgrounds: even positions use the custom_key4 drawable and odd ones are
		// white. This is set on every bind because rows are reused.
		if (position % 2 == 0) {
			holder.container.setBackgroundResource(R.drawable.custom_key4);
		} else {
			holder.container.setBackgroundColor(Color.WHITE);
		}

		holder.label.setOnClickListener(new View.OnClickListener() {

			// Reads the text at click time through getItemText, so it uses visibleItems as they
			// are then, and shows the keyboard view again afterwards.
			public void onClick(View v) {
				((SimpleIME) SimpleIME.inputService)
						.commitSuggestion(getItemText(position));
				SimpleIME.keyboardView.setVisibility(View.VISIBLE);
			}
		});

		return view;
	}

	private class TemplateFilter extends Filter {

		@Override
		public FilterResults performFiltering(CharSequence term) {
			// Lowercased with Locale.US and stripped of one leading space: " He" becomes "he",
			// which matches "Hello" and "help" but not "ahead". An empty term matches every item.
			String constraint = term.toString().toLowerCase(Locale.US);
			if (constraint.startsWith(" ")) {
				constraint = constraint.substring(1, constraint.length());
			}

			// Published in AppSettings as the current search term.
			AppSettings.searchQuery = constraint;
			final FilterResults results = new FilterResults();

			// Matching always scans the full list, so a shorter or changed term can bring back
			// items an earlier term hid.
			final ArrayList<String> originalList = TemplateAdapter.this.allItems;
			final int count = originalList.size();
			final ArrayList<String> matches = new ArrayList<String>(count);
			String filterableString;

			for (int i = 0; i < count; i++) {
				filterableString = originalList.get(i);
				if (filterableString.toLowerCase(Locale.US).startsWith(
						constraint)) {
					matches.add(filterableString);
				}
			}
			results.values = matches;
			results.count = matches.size();

			return results;
		}

		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {
			// Filter runs this on the UI thread after performFiltering finishes on a worker
			// thread, and only here is visibleItems swapped.
			TemplateAdapter.setVisibleItems(TemplateAdapter.this,
					(ArrayList<String>) results.values);
			// With no matches, the IME is asked to show its suggestions; the empty list is still
			// applied and notified.
			if (TemplateAdapter.this.visibleItems.size() == 0) {
				((SimpleIME) SimpleIME.inputService).showSuggestions();
			}
			TemplateAdapter.this.notifyDataSetChanged();

		}
	}

	class TemplateHolder {
		CustomTextView label;
		LinearLayout container;
	}

}
