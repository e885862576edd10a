// Stand-in for the platform's data model of a BarLineChart over a table.
package com.ralnoro.graphics.components.barlinechart;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.AnalysisVariableList;
import com.ralnoro.graphics.components.ChartTableDataModel;
import com.ralnoro.graphics.components.VariableList;

import javax.swing.table.TableModel;

public class BarLineChartTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	public BarLineChartTableDataModel(TableModel model) {
		super(model);
	}

	private VariableList lineResponseVariable;

	/** The responses drawn as bars. */
	public void setBarResponseVariable(AnalysisVariableList variables) { setResponseVariable(variables); }
	public void setBarResponseVariable(AnalysisVariable variable) { setResponseVariable(variable); }
	public VariableList getLineResponseVariable() { return lineResponseVariable; }
	public void setLineResponseVariable(AnalysisVariableList variables) { this.lineResponseVariable = variables; }
}
