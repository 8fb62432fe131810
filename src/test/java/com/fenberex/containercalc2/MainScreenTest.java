/*
 * Drives the main screen through Robolectric and checks its two lists, the add, edit and delete
 * dialogs, and the "ContainerCalc" preferences they write. The helpers are shared with the other
 * screen tests. start() builds and resumes the activity, tap() selects a row, click() and answer()
 * work a dialog, and names() reads a list back. The stored format is one row per line, as
 * name,length,width,height, plus an int per list under "<key>_selection", where -1 means nothing
 * is selected. Each test starts from empty preferences unless it writes them first, so a first
 * start shows the default lists.
 */
package com.fenberex.containercalc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static MainActivity start() {
		// setup() takes the activity through create, start and resume, and the idle lets posted
		// work finish before the test reads views.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static ListView list(MainActivity activity, int index) {
		// Index 0 is the container list, and any other value gives the cargo list.
		return activity.findViewById(index == 0 ? R.id.mainListView1 : R.id.mainListView2);
	}

	static void tap(MainActivity activity, int index, int row) {
		ListView list = list(activity, index);
		// Position and id are both passed as the row number, and the row's view is used as the
		// clicked child.
		list.performItemClick(list.getChildAt(row), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ContainerCalc", Context.MODE_PRIVATE);
	}

	/** Clicks an image button and returns the dialog it opened, if any. */
	static AlertDialog click(MainActivity activity, int button) {
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Gives the last dialog shown anywhere, so in a test that has opened none this is null,
		// which is what the no-selection test relies on.
		return (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types the texts into the dialog's fields and presses one of its buttons. */
	static void answer(AlertDialog dialog, int button, String... texts) {
		// Texts fill the fields in order, so fewer than four leaves the rest untouched and more
		// than four throws.
		int[] fields = { R.id.inputdialogEditText1, R.id.inputdialogEditText2, R.id.inputdialogEditText3, R.id.inputdialogEditText4 };
		for (int i = 0; i < texts.length; i++)
			((EditText)dialog.findViewById(fields[i])).setText(texts[i]);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void back(Activity activity) {
		// Both halves of the key press are sent, as a real back press would deliver them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.append(((Item)list.getAdapter().getItem(i)).name).append(' ');
		// Trim drops the trailing space, and an empty list gives "".
		return names.toString().trim();
	}

	@Test
	public void firstStartShowsTheDefaultLists() {
		MainActivity activity = start();
		assertEquals("高柜 平柜 小柜", names(list(activity, 0)));
		assertEquals("货物", names(list(activity, 1)));
		// No row is selected on a first start.
		assertEquals(-1, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
	}

	@Test
	public void storedListsAndSelectionsAreShown() {
		// Two stored containers with row 1 selected, and an empty cargo string, which must load as
		// an empty list.
		preferences().edit()
				.putString("Container", "A,500.0,400.0,300.0\nB,6000.0,2350.0,2390.0").putInt("Container_selection", 1)
				.putString("Cargo", "").putInt("Cargo_selection", -1).commit();
		MainActivity activity = start();
		assertEquals("A B", names(list(activity, 0)));
		assertEquals(1, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
		assertEquals(0, list(activity, 1).getAdapter().getCount());
	}

	@Test
	public void tappedRowIsHighlightedAndStored() {
		MainActivity activity = start();
		tap(activity, 1, 0);
		assertEquals(0, ((ItemAdapter)list(activity, 1).getAdapter()).getSelection());
		// The tap is saved at once under "Cargo_selection".
		assertEquals(0, preferences().getInt("Cargo_selection", -1));
		// The selected row is marked by a GradientDrawable background.
		assertTrue(list(activity, 1).getChildAt(0).getBackground() instanceof GradientDrawable);
	}

	@Test
	public void addAppendsSelectsAndSavesTheRow() {
		MainActivity activity = start();
		// All fields are left empty, so the row gets the default name 未命名 and sizes of 100.
		answer(click(activity, R.id.mainImageButton2), AlertDialog.BUTTON_POSITIVE, "", "", "", "");
		assertEquals("高柜 平柜 小柜 未命名", names(list(activity, 0)));
		assertEquals(3, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
		// The new row is appended last and saved, and it becomes the selection at index 3.
		assertTrue(preferences().getString("Container", "").endsWith("\n未命名,100.0,100.0,100.0"));
		// Zero and negative sizes become 100, and the larger of the first two is the length.
		answer(click(activity, R.id.mainImageButton5), AlertDialog.BUTTON_POSITIVE, "箱", "0", "500", "-5");
		// Traced, "0", "500", "-5" become 100, 500, 100, and the larger of the first two, 500, is
		// the length, giving 500,100,100 after the default cargo row.
		assertEquals("货物,500.0,400.0,300.0\n箱,500.0,100.0,100.0", preferences().getString("Cargo", ""));
		assertEquals(1, preferences().getInt("Cargo_selection", -1));
		// A bare point or sign is 100 too, and a comma or line break in the name loads after a restart.
		answer(click(activity, R.id.mainImageButton2), AlertDialog.BUTTON_POSITIVE, "A,B\nC", ".", "-", "+");
		// The comma stays in the name, and the line break becomes a space, so the row stays on one
		// stored line.
		assertTrue(preferences().getString("Container", "").endsWith("\nA,B C,100.0,100.0,100.0"));
		// A new start() reloads from preferences, so this proves the comma-bearing name survives
		// parsing.
		assertEquals("高柜 平柜 小柜 未命名 A,B C", names(list(start(), 0)));
	}

	@Test
	public void editReplacesTheSelectedRowInPlace() {
		MainActivity activity = start();
		// Selects row 1, the second default container, before editing.
		tap(activity, 0, 1);
		AlertDialog dialog = click(activity, R.id.mainImageButton1);
		// The second field is prefilled from the selected row, 12010.0.
		assertEquals("12010.0", ((EditText)dialog.findViewById(R.id.inputdialogEditText2)).getText().toString());
		// The inputs give 2350 and 9000, and they are saved as 9000,2350, so the larger is the
		// length here too.
		answer(dialog, AlertDialog.BUTTON_POSITIVE, "中柜", "2350", "9000", "2500");
		assertEquals("高柜 中柜 小柜", names(list(activity, 0)));
		// The replacement sits between its neighbours' lines, and the selection stays at 1.
		assertTrue(preferences().getString("Container", "").contains("\n中柜,9000.0,2350.0,2500.0\n"));
		assertEquals(1, preferences().getInt("Container_selection", -1));
	}

	@Test
	public void deleteRemovesTheSelectedRowOnceConfirmed() {
		MainActivity activity = start();
		tap(activity, 0, 0);
		AlertDialog dialog = click(activity, R.id.mainImageButton3);
		// The confirmation message names the selected row.
		assertEquals("确定要删除高柜吗？", shadowOf(dialog).getMessage().toString());
		answer(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("平柜 小柜", names(list(activity, 0)));
		assertEquals(-1, ((ItemAdapter)list(activity, 0).getAdapter()).getSelection());
		// The cleared selection is saved too, which the default of 0 in this lookup would
		// otherwise hide.
		assertEquals(-1, preferences().getInt("Container_selection", 0));
		// The deletion reaches storage, as a fresh start shows.
		assertEquals("平柜 小柜", names(list(start(), 0)));
	}

	@Test
	public void editAndDeleteNeedASelectionAndCancelChangesNothing() {
		MainActivity activity = start();
		// With nothing selected, these buttons open no dialog.
		assertNull(click(activity, R.id.mainImageButton4));
		assertNull(click(activity, R.id.mainImageButton6));
		// A cancelled add discards the typed values.
		answer(click(activity, R.id.mainImageButton5), AlertDialog.BUTTON_NEGATIVE, "箱", "1", "2", "3");
		tap(activity, 1, 0);
		answer(click(activity, R.id.mainImageButton6), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("货物", names(list(activity, 1)));
		assertEquals(0, ((ItemAdapter)list(activity, 1).getAdapter()).getSelection());
		// Tapping saves only the selection, and the cancels wrote nothing, so the "Cargo" list key
		// never appears.
		assertFalse(preferences().contains("Cargo"));
	}

	@Test
	public void secondBackPressExitsAndTheWarningResets() throws Exception {
		MainActivity activity = start();
		back(activity);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// ExitResetTask clears the pending exit after 2.5 s, so the next press warns again.
		Thread.sleep(3000);
		back(activity);
		assertFalse(activity.isFinishing());
		// The press after the reset showed a second warning instead of exiting.
		assertEquals(2, ShadowToast.shownToastCount());
		back(activity);
		// A press within the window after a warning finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
