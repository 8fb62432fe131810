/*
 * Holds one named box size, three float dimensions, as a row of the main screen's container or
 * cargo list.
 */
package com.fenberex.containercalc2;

/**
 * A container or a cargo: a name and its length, width and height.
 */
class Item {
	String name;
	float length;
	float width;
	float height;

	Item(String _name, float _length, float _width, float _height) {
		this.name = _name;
		this.length = _length;
		this.width = _width;
		this.height = _height;
	}
}
