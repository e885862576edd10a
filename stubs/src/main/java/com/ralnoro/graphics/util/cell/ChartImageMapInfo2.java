// Stand-in for the platform's image map of a drawn chart: the value zones of its data elements and the variables they show.
package com.ralnoro.graphics.util.cell;

import java.io.Serializable;

import com.ralnoro.graphics.components.ChartValueZone;
import com.ralnoro.graphics.components.VariableList;

public class ChartImageMapInfo2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ChartValueZone[] dataElementValueZones;
	private final VariableList categoryVariableList;
	private final VariableList responseVariableList;
	private final VariableList dataTipVariableList;

	public ChartImageMapInfo2(ChartValueZone[] dataElementValueZones, VariableList categoryVariableList,
			VariableList responseVariableList, VariableList dataTipVariableList) {
		this.dataElementValueZones = dataElementValueZones;
		this.categoryVariableList = categoryVariableList;
		this.responseVariableList = responseVariableList;
		this.dataTipVariableList = dataTipVariableList;
	}

	public ChartValueZone[] getDataElementValueZones() { return dataElementValueZones; }
	public VariableList getCategoryVariableList() { return categoryVariableList; }
	public VariableList getResponseVariableList() { return responseVariableList; }
	public VariableList getDataTipVariableList() { return dataTipVariableList; }
}
