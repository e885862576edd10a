/*
 * Maps DiagramGroupEntry records to property maps keyed by a three-part key of group, diagram and
 * shape ids, and runs named queries and deletes on them. The stored properties are exactly the key
 * entries, so an entry only records that a shape in a diagram belongs to a group. Lookups go by
 * diagram id and deletes by diagram id, project id or a list of container ids.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramGroupEntryOperation extends CompoundKeyedOperations {
	
	public DiagramGroupEntryOperation(String entityKey) {
		super(entityKey,"DiagramGroupEntry");
	}

	protected PersistentObject decode(PersistentObject po) throws Exception {
		DiagramGroupEntry dge = (DiagramGroupEntry) po;
		return  dge;
	}

	/**
	 * Holds the same three entries as getKeyValues, so there are no non-key columns to update.
	 */
	protected Map getProperties(PersistentObject po) {
		Map props = new HashMap();
		DiagramGroupEntry d = (DiagramGroupEntry) po;
		props.put("groupid",d.getGroupId());
		props.put("diagramid",d.getDiagramId());
		props.put("shapeid",d.getShapeId());
		return props;
	}

	protected List getKeyFields() {
		List fields = new ArrayList();
		fields.add("groupid");
		fields.add("diagramid");
		fields.add("shapeid");
		return fields;
	}

	protected Map getKeyValues(PersistentObject po) {
		DiagramGroupEntry dge = (DiagramGroupEntry) po;
		HashMap values = new HashMap();
		values.put("groupid",dge.getGroupId());
		values.put("diagramid",dge.getDiagramId());
		values.put("shapeid",dge.getShapeId());
		return values;
	}

	public java.util.List getDiagramGroupEntriesForDiagramId(java.lang.String did) throws Exception {
		return queryForList("getDiagramGroupEntriesForDiagramId",did); 
	}

	/**
	 * The diagram id is passed both positionally and in the map under "diagramid".
	 */
	public void deleteAllForDiagramId(java.lang.String diagramId) throws Exception {
		Map props = new HashMap();		
		props.put("diagramid", diagramId);
		delete("deleteDiagramGroupEntriesForDiagramId", diagramId, props);
	}

	/**
	 * Only the positional project id is given; the map stays empty.
	 */
	public void deleteDiagramGroupEntriesForProjectId(java.lang.String projectId) throws Exception {
		Map props = new HashMap();		
		delete("deleteDiagramGroupEntriesForProjectId", projectId, props);
	}

	public void deleteDiagramGroupEntriesForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramGroupEntriesForContainerIds", containerIds);
	}
}
