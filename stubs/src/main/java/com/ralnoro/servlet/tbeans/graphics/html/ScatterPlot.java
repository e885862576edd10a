// Stand-in for the platform's HTML ScatterPlot bean.
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.scatterplot.ScatterPlotModel;
import com.ralnoro.graphics.components.scatterplot.ScatterPlotTableDataModel;

public class ScatterPlot extends Chart<ScatterPlotModel, ScatterPlotTableDataModel> {

	private static final long serialVersionUID = 1L;

	public ScatterPlot(ScatterPlotTableDataModel dataModel) {
		super(new ScatterPlotModel(), dataModel);
	}
}
