package com.fenberex.containercalc2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static ListView list(MainActivity activity, int index) {
		return activity.findViewById(index == 0 ? R.id.mainListView1 : R.id.mainListView2);
	}

	static void tap(MainActivity activity, int index, int row) {
		ListView list = list(activity, index);
		list.performItemClick(list.getChildAt(row), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.append(((Item)list.getAdapter().getItem(i)).name).append(' ');
		return names.toString().trim();
	}

	@Test
	public void firstStartShowsTheDefaultLists() {
		MainActivity activity = start();
		assertEquals("高柜 平柜 小柜", names(list(activity, 0)));
		assertEquals("货物", names(list(activity, 1)));
		assertEquals(-1, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
	}

	@Test
	public void storedListsAndSelectionsAreShown() {
		RuntimeEnvironment.getApplication().getSharedPreferences("ContainerCalc", Context.MODE_PRIVATE).edit()
				.putString("Container", "A,500.0,400.0,300.0\nB,6000.0,2350.0,2390.0").putInt("Container_selection", 1)
				.putString("Cargo", "").putInt("Cargo_selection", -1).commit();
		MainActivity activity = start();
		assertEquals("A B", names(list(activity, 0)));
		assertEquals(1, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
		assertEquals(0, list(activity, 1).getAdapter().getCount());
	}
}
