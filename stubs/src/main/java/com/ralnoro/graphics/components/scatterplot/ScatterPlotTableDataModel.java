// Stand-in for the platform's data model of a ScatterPlot over a table.
package com.ralnoro.graphics.components.scatterplot;

import com.ralnoro.graphics.components.ChartTableDataModel;
import com.ralnoro.graphics.components.ClassificationVariable;
import com.ralnoro.graphics.components.PlotVariable;

import javax.swing.table.TableModel;

public class ScatterPlotTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	public ScatterPlotTableDataModel(TableModel model) {
		super(model);
	}

	private PlotVariable xVariable;
	private PlotVariable yVariable;
	private ClassificationVariable groupVariable;

	public PlotVariable getXVariable() { return xVariable; }
	public void setXVariable(PlotVariable variable) { this.xVariable = variable; }
	public PlotVariable getYVariable() { return yVariable; }
	public void setYVariable(PlotVariable variable) { this.yVariable = variable; }
	public ClassificationVariable getGroupVariable() { return groupVariable; }
	public void setGroupVariable(ClassificationVariable variable) { this.groupVariable = variable; }
}
