/*
 * Maps DiagramElementType records, keyed by diagramid and elementtypeid, to property maps that
 * also carry display columns, display properties, border and range colour, and queries or deletes
 * them by diagram, element type, range colour, style, project or container.
 * removeReferencesToColumnDef loads every record that points at a column definition, strips that
 * column id and stores each record back. collectDumpStrings adds to the inherited dump lines one
 * export-image line for each shape entry found in the display properties string.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiagramElementTypeOperation extends CompoundKeyedOperations {

  public DiagramElementTypeOperation(String entityKey) {
	super(entityKey, "DiagramElementType");
  }

protected List getKeyFields() {
	List ans = new ArrayList();
	ans.add("diagramid");
	ans.add("elementtypeid");
	return ans;
}

protected Map getKeyValues(PersistentObject po) {
	DiagramElementType det = (DiagramElementType) po;
	HashMap values = new HashMap();
	values.put("diagramid", det.getDiagramId());
	values.put("elementtypeid", det.getElementTypeId());
	return values;
}

/**
 * The range colour entry is keyed "rangeColorId" in mixed case while the other keys are lower
 * case; deleteAllForRangeColorId uses the same spelling.
 */
protected Map getProperties(PersistentObject po) {
	DiagramElementType det = (DiagramElementType) po;
	Map ans = new HashMap();
	ans.put("diagramid", det.getDiagramId());
	ans.put("elementtypeid", det.getElementTypeId());
	ans.put("displaycolumns", det.getDisplayColumns());
	ans.put("displayproperties", det.getDisplayProperties());
	ans.put("border", det.getBorder());
	ans.put("rangeColorId", det.getRangeColorId());	
	return ans;
}

protected PersistentObject decode(PersistentObject po) throws Exception {
	DiagramElementType det = (DiagramElementType) po;
	return det;
}
	
	/** 
	 * Remove all references to the specified column def
	 * 
	 * @param cdef The column def to remove
	 * @throws Exception
	 */
	public void removeReferencesToColumnDef(ColumnDefinition cdef) throws Exception {
		if (null!=cdef) {
			String columnId = cdef.getId();
			if (null != columnId) {
				java.util.List dets = queryForList("getDiagramElementTypesForColumnDef",columnId);
				Iterator idets = dets.iterator();
				while (idets.hasNext()) {
					DiagramElementType det = (DiagramElementType) idets.next();
					det.removeColumnId(columnId);
					store(det);
				}
			}
		}
	}

	
	/**
	 * Get the diagram element type for the specified diagram and element type
	 * 
	 * @param diagramId
	 * @param elementId
	 * @throws Exception
	 */
	public com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType getDiagramElementType(java.lang.String diagramId, java.lang.String elementId) throws Exception {
		// Filters on both key parts, so at most one record is expected for a diagram and element
		// type pair.
		Map props = new HashMap(2);
		props.put("diagramid", diagramId);
		props.put("elementtypeid", elementId);
		return (DiagramElementType) queryForObject("getDiagramElementType",props);
	}

	public java.util.List getDiagramElementTypesForDiagramId(java.lang.String did) throws Exception {
		return queryForList("getDiagramElementTypesForDiagramId",did); 
	}
	

	/**
	 * Display properties are a ";"-separated list; each entry that starts with "shape=", compared
	 * without regard to case, yields a line with the text after the prefix. For
	 * "shape=box.png;color=red" the line "-- export image: box.png" is added; "SHAPE=a.gif" also
	 * matches, but " shape=a.gif" with a leading space does not, since matching starts at offset
	 * 0.
	 */
	public void collectDumpStrings(PersistentObject po, List ans,
			DumpOptions dumpOpts) throws Exception {
		super.collectDumpStrings(po, ans, dumpOpts);
		
		DiagramElementType dgEtype = (DiagramElementType) po;
		String dProp = dgEtype.getDisplayProperties();
		// A null string becomes empty, which splits to one empty entry that never matches, so no
		// export line is added.
		if (dProp == null)
			dProp = "";
		// parse the display properties looking for shape=, add an export image line for each
		String [] properties = dProp.split(";");
		final String match = "shape=";
		for (int ix = 0; ix < properties.length; ix++) {
			if (properties[ix].regionMatches(true, 0, match, 0, match.length())) {				
				String url = "-- export image: "+properties[ix].substring(match.length());
				ans.add(url);			
			}
		}			
	}

	/**
	 * Delete all references to the named element type 
	 * @param etid
	 * @throws Exception
	 */
	public void deleteAllForElementTypeId(java.lang.String etid) throws Exception {
		// The element type id is passed both positionally and in the map under "elementtypeid".
		Map props = new HashMap();
		props.put("elementtypeid", etid);
		delete("deleteDiagramElementTypesForElementTypeId", etid, props);	
	}
	
	public void deleteAllForRangeColorId(java.lang.String aid) throws Exception {
		Map props = new HashMap();
		props.put("rangeColorId", aid);
		delete("deleteAllDiagramElementTypesForRangeColorId",aid,props);
	}

	public void deleteAllForDiagramId(String diagramId) throws Exception {
		Map props = new HashMap();		
		props.put("diagramid", diagramId);
		delete("deleteDiagramElementTypesForDiagramId", diagramId, props);
	}
	
	/** 
	 * Delete all diagram element type references for (any and all) diagrams under a project
	 * 
	 * @param projectId
	 * @throws Exception
	 */
	public void deleteDiagramElementTypesForProjectId(java.lang.String projectId) throws Exception {
		// Only the positional project id is given; the map stays empty.
		Map props = new HashMap();	
		delete("deleteDiagramElementTypesForProjectId", projectId, props);
	}
	
	/**
	 * Looks records up by style id, a value not among this class's key fields or stored
	 * properties.
	 */
	public List getAllForStyleId(String id) throws Exception {
		return queryForList("getDiagramElementTypesForStyleId", id);
	}

	public void deleteDiagramElementTypesForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramElementTypesForContainerIds", containerIds);
	}
}
