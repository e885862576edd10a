// Stand-in for the platform's HTML LineChart bean.
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.linechart.LineChartModel;
import com.ralnoro.graphics.components.linechart.LineChartTableDataModel;

public class LineChart extends Chart<LineChartModel, LineChartTableDataModel> {

	private static final long serialVersionUID = 1L;

	public LineChart(LineChartTableDataModel dataModel) {
		super(new LineChartModel(), dataModel);
	}
}
