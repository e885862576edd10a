package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.EmptyIcon;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * IndentIcon
 */
class IndentIcon implements Icon {
	private Icon _icon1;
	private Icon _icon2;
	/**
	 * Constructor
     * @param icon icon to indent
	 */
	public IndentIcon(Icon icon) {
		// A blank icon of the same size sits in front of the real one, giving an indent of exactly
		// one icon width.
		_icon1 = new EmptyIcon(icon.getIconWidth(), icon.getIconHeight());
		_icon2 = icon;
	}
	/**
	 * Method getIconHeight.
     * @return icon height
	 */
	public int getIconHeight() {
		return _icon1.getIconHeight();
	}
	/**
	 * Method getIconWidth.
     * @return icon width
	 */
	public int getIconWidth() {
		// Twice the width, e.g. a 16 pixel icon reports 32: 16 blank plus 16 drawn.
		return 2 * _icon1.getIconWidth();
	}
	/**
	 * Method paintIcon.
     * @param c component to paint
     * @param g graphics
     * @param x x-position
     * @param y y-position
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		_icon1.paintIcon(c, g, x, y);
		_icon2.paintIcon(c, g, x + _icon1.getIconWidth(), y);
	}
}
