/*
 * Reports the width and height it was given and paints nothing, so it only reserves room where an
 * icon is expected.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that takes room and paints nothing.
 */
public class EmptyIcon implements Icon {

	private final int _width;

	private final int _height;

	public EmptyIcon(int width, int height) {
		_width = width;
		_height = height;
	}

	public int getIconWidth() {
		return _width;
	}

	public int getIconHeight() {
		return _height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
	}
}
