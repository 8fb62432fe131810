/*
 * Supplies a GridView with one rounded swatch per colour and tracks which swatch is selected.
 * selectItem moves the selection and triggers a redraw. getView gives the selected swatch a
 * 5-pixel outline and every other swatch a zero-width one.
 */
package com.fenberex.containercalc2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ColorGridAdapter extends BaseAdapter {
	private Context context;
	private int[] colors;
	/**
	 * Never changes after construction. Its colour is used for the outline, so the outline keeps
	 * the colour that was selected when the grid was created.
	 */
	private int initialIndex;
	private int selectedIndex;
	
	public ColorGridAdapter(Context _context, int[] _colors,int _initialIndex){
		context = _context;
		colors = _colors;
		initialIndex = _initialIndex;
		selectedIndex = _initialIndex;
	}

	/**
	 * There is no bounds check, so item must be a valid index into colors.
	 */
	public int selectItem(int item){
		selectedIndex = item;
		notifyDataSetChanged();
		return colors[selectedIndex];
	}
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		// Always null, and getItemId always returns 0, so colours are read through selectItem's
		// return value instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused. The ImageView is stored as the cell's tag so it can be
		// reached without a view search.
		if(convertView == null){
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(80,80));
			LinearLayout layout = new LinearLayout(context);
			layout.setGravity(Gravity.CENTER);
			layout.addView(imageView);
			convertView = layout;
			convertView.setTag(imageView);
		}
		// A fresh drawable is made on each bind, so a cell that loses the selection also loses its
		// outline.
		GradientDrawable colorDrawable = new GradientDrawable();
		colorDrawable.setCornerRadius(10);
		colorDrawable.setStroke(position == selectedIndex ? 5 : 0,colors[initialIndex]);
		colorDrawable.setColor(colors[position]);
		((ImageView)convertView.getTag()).setBackground(colorDrawable);
		return convertView;
	}
}
