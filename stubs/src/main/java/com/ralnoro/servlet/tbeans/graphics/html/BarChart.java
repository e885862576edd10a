// Stand-in for the platform's HTML BarChart bean.
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barchart.BarChartModel;
import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;

public class BarChart extends Chart<BarChartModel, BarChartTableDataModel> {

	private static final long serialVersionUID = 1L;

	public BarChart(BarChartTableDataModel dataModel) {
		super(new BarChartModel(), dataModel);
	}
}
