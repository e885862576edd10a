// Stand-in for the platform's data model of a PieChart over a table.
package com.ralnoro.graphics.components.piechart;

import com.ralnoro.graphics.components.ChartTableDataModel;

import javax.swing.table.TableModel;

public class PieChartTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	public PieChartTableDataModel(TableModel model) {
		super(model);
	}
}
