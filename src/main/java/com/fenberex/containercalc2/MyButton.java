/*
 * A compound button view inflated from its own layout. Its icon and label come from the standard
 * text and drawableLeft XML attributes.
 */
package com.fenberex.containercalc2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButton extends LinearLayout{

	public MyButton(Context context, AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater.from(context).inflate(R.layout.mybutton_layout, this, true);
		// Attributes are read by their position in this array: index 0 is text and index 1 is
		// drawableLeft. If the array is reordered, the getString and getResourceId indices must
		// change to match.
		TypedArray array = context.obtainStyledAttributes(attrs,new int[]{
																		  android.R.attr.text,
																		  android.R.attr.drawableLeft
																		 }); 
		((ImageView)findViewById(R.id.mybuttonlayoutImageView1)).setImageResource(array.getResourceId(1,-1));
		((TextView)findViewById(R.id.mybuttonlayoutTextView1)).setText(array.getString(0));
		array.recycle();
	}

	@Override
	public void setBackgroundColor(int color) {
		findViewById(R.id.mybuttonlayoutlinearlayout).setBackgroundColor(color);
	}

}
