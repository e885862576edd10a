// Stand-in for the platform's HTML chart bean: its graph model and data model, style, size limits and message; the drawing is the Graph's.
package com.ralnoro.servlet.tbeans.graphics.html;

import java.awt.Dimension;

import com.ralnoro.graphics.components.ChartTableDataModel;
import com.ralnoro.graphics.components.Graph;
import com.ralnoro.graphics.components.GraphModel;
import com.ralnoro.graphics.components.GraphStyle;
import com.ralnoro.graphics.components.MessageModel;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;

public class Chart<M extends GraphModel, D extends ChartTableDataModel> extends BaseGraph {

	private static final long serialVersionUID = 1L;

	private final M graphModel;
	private D dataModel;
	private final MessageModel messageModel = new MessageModel();
	private GraphStyle graphStyle;
	private int borderWidth;
	private Dimension minimumSize;
	private Dimension maximumSize;

	protected Chart(M graphModel, D dataModel) {
		this.graphModel = graphModel;
		this.dataModel = dataModel;
		setGraph(new Graph());
	}

	public M getGraphModel() { return graphModel; }
	public D getDataModel() { return dataModel; }
	public void setDataModel(D dataModel) { this.dataModel = dataModel; }
	public MessageModel getMessageModel() { return messageModel; }

	/** The style's data element styles become the graph model's. */
	public void applyGraphStyle(GraphStyle style) {
		this.graphStyle = style;
		graphModel.setDataElementStyles(style.getDataElementStyles());
	}

	public GraphStyle getGraphStyle() { return graphStyle; }
	public int getBorderWidth() { return borderWidth; }
	public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }
	public Dimension getMinimumSize() { return minimumSize; }
	public void setMinimumSize(Dimension size) { this.minimumSize = size; }
	public Dimension getMaximumSize() { return maximumSize; }
	public void setMaximumSize(Dimension size) { this.maximumSize = size; }

	/** The size of the chart's image. */
	public void setSize(int width, int height) { setImageSize(new Dimension(width, height)); }
}
