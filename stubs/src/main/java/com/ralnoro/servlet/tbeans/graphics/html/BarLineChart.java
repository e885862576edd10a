// Stand-in for the platform's HTML BarLineChart bean.
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barlinechart.BarLineChartModel;
import com.ralnoro.graphics.components.barlinechart.BarLineChartTableDataModel;

public class BarLineChart extends Chart<BarLineChartModel, BarLineChartTableDataModel> {

	private static final long serialVersionUID = 1L;

	public BarLineChart(BarLineChartTableDataModel dataModel) {
		super(new BarLineChartModel(), dataModel);
	}
}
