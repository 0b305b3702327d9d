/*
 * Adapter that builds one listlayout row per entry, showing title[position] in the firstLine text
 * view and storing id[position] as that view's tag. title and id are parallel arrays, so id needs
 * at least as many entries as title.
 */
package com.dalvavio.bandarlampung;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String>{

	private final Activity context;
	private final String[] title;
	private final int[] id;

	public CustomList(Activity context, String[] title, int[] id) {
		super(context, R.layout.listlayout,title);
		this.context = context;
		this.title = title;
		this.id = id;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent){
		LayoutInflater inflater = context.getLayoutInflater();
		// A fresh row is inflated on every call; the passed-in view is not reused.
		View rowView =inflater.inflate(R.layout.listlayout, parent, false);
		
		TextView txtTitle = (TextView) rowView.findViewById(R.id.firstLine);
		
		txtTitle.setText(title[position]);
		txtTitle.setTag(id[position]);
		
		return rowView;
	}
	
	
}
