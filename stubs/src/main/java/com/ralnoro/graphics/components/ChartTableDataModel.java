// Stand-in for the platform's data model of a chart: the table of its data and the roles of its columns.
package com.ralnoro.graphics.components;

import java.io.Serializable;

import javax.swing.table.TableModel;

public class ChartTableDataModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TableModel model;
	private ClassificationVariable categoryVariable;
	private VariableList responseVariable;
	private ClassificationVariable subgroupVariable;
	private ClassificationVariableList columnVariable;
	private ClassificationVariableList rowVariable;

	public ChartTableDataModel(TableModel model) {
		this.model = model;
	}

	public TableModel getModel() { return model; }
	public ClassificationVariable getCategoryVariable() { return categoryVariable; }
	public void setCategoryVariable(ClassificationVariable variable) { this.categoryVariable = variable; }
	public VariableList getResponseVariable() { return responseVariable; }
	public void setResponseVariable(AnalysisVariableList variables) { this.responseVariable = variables; }
	public void setResponseVariable(AnalysisVariable variable) { this.responseVariable = new AnalysisVariableList(new AnalysisVariable[] { variable }); }
	public ClassificationVariable getSubgroupVariable() { return subgroupVariable; }
	public void setSubgroupVariable(ClassificationVariable variable) { this.subgroupVariable = variable; }
	public ClassificationVariableList getColumnVariable() { return columnVariable; }
	public void setColumnVariable(ClassificationVariableList variables) { this.columnVariable = variables; }
	public ClassificationVariableList getRowVariable() { return rowVariable; }
	public void setRowVariable(ClassificationVariableList variables) { this.rowVariable = variables; }
}
