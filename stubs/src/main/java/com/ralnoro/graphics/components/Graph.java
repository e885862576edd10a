// Stand-in for the platform's graph component: an AWT container that the chart pages paint into an image.
package com.ralnoro.graphics.components;

import java.awt.Container;

public class Graph extends Container {

	private static final long serialVersionUID = 1L;

	private boolean autoRepaintEnabled = true;

	/** Whether a change of the graph repaints it at once. */
	public void setAutoRepaintEnabled(boolean autoRepaintEnabled) {
		this.autoRepaintEnabled = autoRepaintEnabled;
	}

	public boolean isAutoRepaintEnabled() {
		return autoRepaintEnabled;
	}

	/** Lays the graph's parts out at its current bounds, before it is painted. */
	public void prepareToPaint() {
		doLayout();
	}
}
