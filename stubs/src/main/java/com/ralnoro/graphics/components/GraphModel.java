// Stand-in for the platform's model of a graph: skin, options, legend and the styles of its data elements.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class GraphModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int skin;
	private int customOptions;
	private final LegendModel legendModel = new LegendModel();
	private DataElementStyles dataElementStyles = new DataElementStyles();

	public int getSkin() { return skin; }
	public void setSkin(int skin) { this.skin = skin; }
	/** Turns those options on, beside the ones set before. */
	public void setCustomOptions(int options) { this.customOptions |= options; }
	public int getCustomOptions() { return customOptions; }
	public LegendModel getLegendModel() { return legendModel; }
	public DataElementStyles getDataElementStyles() { return dataElementStyles; }
	public void setDataElementStyles(DataElementStyles styles) { this.dataElementStyles = styles; }
}
