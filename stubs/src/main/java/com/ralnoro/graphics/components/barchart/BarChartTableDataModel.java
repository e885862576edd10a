// Stand-in for the platform's data model of a BarChart over a table.
package com.ralnoro.graphics.components.barchart;

import com.ralnoro.graphics.components.ChartTableDataModel;

import javax.swing.table.TableModel;

public class BarChartTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	public BarChartTableDataModel(TableModel model) {
		super(model);
	}
}
