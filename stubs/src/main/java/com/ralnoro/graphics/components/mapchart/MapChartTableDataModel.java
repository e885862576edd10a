// Stand-in for the platform's data model of a map chart: the response table over the map's areas, with its identification, colour, data tip and annotation.
package com.ralnoro.graphics.components.mapchart;

import java.io.Serializable;

import javax.swing.table.TableModel;

import com.ralnoro.graphics.components.AnalysisVariable;
import com.ralnoro.graphics.components.ChartTableDataModel;
import com.ralnoro.graphics.components.ClassificationVariableList;
import com.ralnoro.graphics.components.Variable;
import com.ralnoro.graphics.components.VariableList;

public class MapChartTableDataModel extends ChartTableDataModel {

	private static final long serialVersionUID = 1L;

	private final SpatialDataModel spatialDataModel;
	private final AnnotationModel annotationModel = new AnnotationModel();
	private ClassificationVariableList identificationVariable;
	private VariableList dataTipVariable;
	private AnalysisVariable colorVariable;
	private boolean statisticEnabled;

	public MapChartTableDataModel(TableModel model, SpatialDataModel spatialDataModel) {
		super(model);
		this.spatialDataModel = spatialDataModel;
	}

	public SpatialDataModel getSpatialDataModel() { return spatialDataModel; }
	public AnnotationModel getAnnotationModel() { return annotationModel; }
	public ClassificationVariableList getIdentificationVariable() { return identificationVariable; }
	public void setIdentificationVariable(ClassificationVariableList variables) { this.identificationVariable = variables; }
	public VariableList getDataTipVariable() { return dataTipVariable; }
	public void setDataTipVariable(Variable[] variables) { this.dataTipVariable = new VariableList(variables); }
	public AnalysisVariable getColorVariable() { return colorVariable; }
	public void setColorVariable(AnalysisVariable variable) { this.colorVariable = variable; }
	public boolean isStatisticEnabled() { return statisticEnabled; }
	public void setStatisticEnabled(boolean enabled) { this.statisticEnabled = enabled; }

	/** The table of the notes drawn over the map. */
	public static class AnnotationModel implements Serializable {

		private static final long serialVersionUID = 1L;

		private TableModel model;

		public TableModel getModel() { return model; }
		public void setModel(TableModel model) { this.model = model; }
	}
}
