/*
 * Staged table wrapper whose getters and setters delegate to the StagedTableDO held in the
 * inherited dObject field. Template lookups wrap the returned RelationalTable in a TemplateTable,
 * and getAdapter tries the XML template before the template table.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.RelationalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StagedTableDO;

/**
 * StagedTable is used to represent a staged table object.
 * 
 * This class extends the abstract class ITMSPhysicalTable and holds an
 * associated StagedTableDO object.
 * 
 * @see ITMSPhysicalTable
 * @see StagedTableDO
 */
public class StagedTable extends ITMSPhysicalTable {
	public StagedTable() {
		dObject = new StagedTableDO();
	}

	public StagedTable(CMetadata mdObject) {
		dObject = new StagedTableDO(mdObject);
	}

	public StagedTable(PhysicalTable mdObject) {
		dObject = new StagedTableDO(mdObject);
	}

	/**
	 * The cast throws ClassCastException when the Root isn't a PhysicalTable.
	 */
	public StagedTable(Root mdObject) {
		dObject = new StagedTableDO((PhysicalTable)mdObject);
	}

	public void setExternalNames(String names) throws MdException {
		((StagedTableDO) (dObject)).setExternalNames(names);
	}

	public String getExternalNames() throws MdException {
		return ((StagedTableDO) (dObject)).getExternalNames();
	}

	public void setPredecessorTables(String tables) throws MdException {
		((StagedTableDO) (dObject)).setPredecessorTables(tables);
	}

	public String getPredecessorTables() throws MdException {
		return ((StagedTableDO) (dObject)).getPredecessorTables();
	}

	public TemplateTable getTemplate() throws MdException {
		RelationalTable mdObject = ((StagedTableDO) (dObject)).getTemplate();
		// Gives null when no template table is associated, instead of wrapping null.
		if (mdObject == null) return null;
		return new TemplateTable(mdObject);
	}

	public TemplateTableXML getTemplateXML() throws MdException {
		return ((StagedTableDO) (dObject)).getTemplateXML();
	}
	
	/**
	 * The XML template takes precedence; the template table is used only when no XML template
	 * exists, and null results when neither is present.
	 */
	public Adapter getAdapter()
	throws MdException {
		TemplateTableXML tXML = getTemplateXML();
		if (tXML != null) return tXML.getAdapter();

		TemplateTable tObjTbl = getTemplate();
		if (tObjTbl == null) return null;
		return tObjTbl.getAdapter();
	}
}
