// Stand-in for the platform's data model of a LineChart over a table.
package com.ralnoro.graphics.components.linechart;

import com.ralnoro.graphics.components.ChartTableDataModel;

import javax.swing.table.TableModel;

public class LineChartTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	public LineChartTableDataModel(TableModel model) {
		super(model);
	}
}
