// Stand-in for the platform's model of a graph legend.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class LegendModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean visible;

	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
}
