// Stand-in for the platform's HTML PieChart bean.
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;

public class PieChart extends Chart<PieChartModel, PieChartTableDataModel> {

	private static final long serialVersionUID = 1L;

	public PieChart(PieChartTableDataModel dataModel) {
		super(new PieChartModel(), dataModel);
	}
}
