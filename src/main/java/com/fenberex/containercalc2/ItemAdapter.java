/*
 * Shows Item objects from an ArrayList as rows with a name and three dimensions, and highlights at
 * most one selected row. The list is stored without copying, so removeSelectedItem also shrinks
 * the caller's list. The selection is -1 when no row is selected. setSelection, setColor and
 * removeSelectedItem each call notifyDataSetChanged, so the ListView redraws its rows with the
 * highlight moved or recoloured.
 */
package com.fenberex.containercalc2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * A raw list. Each element is cast to Item in getView.
	 */
	private ArrayList items;
	private int selectedPosition;
	private GradientDrawable selectedBackground;
	public ItemAdapter(Context _context,ArrayList list){
		this.context = _context;
		this.items = list;
		selectedPosition = -1;
		// Grey, fading from transparent on the left to opaque on the right, until setColor
		// is called.
		selectedBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
											   new int[]{Color.argb(0, 128, 128, 128),
														 Color.argb(255, 128, 128, 128)});
	}
	public int getSelection(){
		return selectedPosition;
	}
	/**
	 * There is no range check. A position past the end simply matches no row, so nothing is
	 * highlighted.
	 */
	public void setSelection(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}
	/**
	 * The alpha of color is dropped. The gradient always runs from fully transparent to fully
	 * opaque in the given channels.
	 */
	public void setColor(int color){
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		selectedBackground.setColors(new int[]{Color.argb(0,red,green,blue),Color.argb(255,red,green,blue)});
		notifyDataSetChanged();
	}
	/**
	 * Returns false and changes nothing when no row is selected. After a removal nothing is
	 * selected and the later rows shift up.
	 */
	public boolean removeSelectedItem(){
		if(selectedPosition < 0)
			return false;
		items.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
		return true;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
		Item item = (Item)items.get(position);
		((TextView)convertView.findViewById(R.id.listviewitemTextView1)).setText(item.name);
		// Puts the three dimensions on one line, each after its own label.
		String itemString = "长:" + item.length + "  宽:" + item.width + "  高:" + item.height;
		((TextView)convertView.findViewById(R.id.listviewitemTextView2)).setText(itemString);
		// Rows that are not selected are reset to transparent, so a recycled view does not keep an
		// old highlight.
		if(position == selectedPosition)
			convertView.setBackgroundDrawable(selectedBackground);
		else
			convertView.setBackgroundColor(Color.TRANSPARENT);
		return convertView;
	}

}
