// Stand-in for the platform's spatial data of a map: the table of the areas' outlines and the columns that link them to the data.
package com.ralnoro.graphics.components.mapchart;

import java.io.Serializable;

import javax.swing.table.TableModel;

import com.ralnoro.graphics.components.VariableList;

public class SpatialDataModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TableModel model;
	private final VariableList linkVariables;

	public SpatialDataModel(TableModel model, VariableList linkVariables) {
		this.model = model;
		this.linkVariables = linkVariables;
	}

	public TableModel getModel() { return model; }
	public VariableList getLinkVariables() { return linkVariables; }
}
