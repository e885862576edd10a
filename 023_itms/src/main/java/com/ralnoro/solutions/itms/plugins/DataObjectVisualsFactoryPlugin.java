/*
 * Supplies diagram node adapters for data objects in the job editor. createNodeAdapter tests the
 * object's type in a fixed order and wraps it in the matching adapter, or returns null when no
 * custom adapter applies. The other plugin methods are empty or return null.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.data.impl.BaseWorkTable;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.visuals.adapters.data.AggregationTableAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.data.CustomPhysicalTableAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.data.StagedTableAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.DataObjectVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;

import javax.swing.Icon;

public class DataObjectVisualsFactoryPlugin implements
		DataObjectVisualsFactoryPluginInterface {

	public IDiagramNodeAdapter createNodeAdapter(IDataObject object) {
		IDiagramNodeAdapter oAdapter = null;

		// StagedTable, SummaryTable and DetailTable are checked before the BasePhysicalTable
		// branch, so an object matching one of them never reaches the generic physical-table
		// adapter.
		if (object instanceof StagedTable) {
			oAdapter = new StagedTableAdapter((StagedTable) object);
		}
		else if(object instanceof SummaryTable) {
			// Summary and detail tables share the same adapter class.
			oAdapter = new AggregationTableAdapter((SummaryTable)object);
		}
		else if(object instanceof DetailTable) {
			oAdapter = new AggregationTableAdapter((DetailTable)object);
		}
		else if (object instanceof BasePhysicalTable) {
			// work tables get no custom adapter
			if (object instanceof BaseWorkTable) {
				oAdapter = null;
			}
			else {
				oAdapter = new CustomPhysicalTableAdapter(
						(BasePhysicalTable) object);
			}
		}
		// Null for work tables and for anything matching no branch, including a null argument,
		// since instanceof is false for null.
		return oAdapter;
	}

	public void dispose() {

	}

	public String getDescription() {
		return null;
	}

	public Icon getIcon() {
		return null;
	}

	public String getName() {
		return null;
	}

	public void initPlugin() {

	}

}
