/*
 * Checks that a container and a cargo item are both selected, with a toast naming the first one
 * missing. It then starts ResultActivity with both items' dimensions and finishes the current
 * activity.
 */
package com.fenberex.containercalc2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StartResultClickListener implements View.OnClickListener {

	private final ContainerSettingsView owner;

	StartResultClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		final int containerIndex = owner.adapters[0].getSelection();
		if (containerIndex == -1) {
			Toast.makeText(owner.context, "请选中一个集装箱", Toast.LENGTH_SHORT).show();
		} else {
			final int cargoIndex = owner.adapters[1].getSelection();
			if (cargoIndex == -1) {
				Toast.makeText(owner.context, "请选中一件货物", Toast.LENGTH_SHORT).show();
			} else {
				final Item container = (Item) owner.itemLists[0].get(containerIndex);
				final Item cargo = (Item) owner.itemLists[1].get(cargoIndex);
				// Six comma-separated values in a fixed order: the container's length, width and
				// height, then the cargo's.
				final String data = container.length + "," + container.width + "," + container.height + "," + cargo.length + "," + cargo.width + "," + cargo.height;
				Intent result = new Intent(owner.activity, ResultActivity.class);
				result.putExtra("data", data);
				owner.activity.startActivity(result);
				owner.activity.finish();
			}
		}
	}
}
