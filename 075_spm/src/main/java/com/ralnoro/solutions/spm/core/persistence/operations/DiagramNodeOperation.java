/*
 * Maps DiagramNode records to property maps, keyed by diagram id and the node's own id, while the
 * element id, element type id and display properties are stored as ordinary fields. Nodes can be
 * looked up per element, element type, diagram, container or by node id within a diagram, and
 * deleted by element type, container, diagram, a list of element ids, project or a list of
 * container ids. isTableSecured reports true for this table.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.util.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramNodeOperation extends CompoundKeyedOperations {
	
	/**
	 * Created with ";" between entries and "=" between name and value.
	 */
	Properties _props = new Properties(";", "=");
	
	public DiagramNodeOperation(String entityKey) {
		super(entityKey,"DiagramNode");
	}

	protected PersistentObject decode(PersistentObject po) throws Exception {
		DiagramNode dn = (DiagramNode) po;
		return dn;
	}

	protected Map getProperties(PersistentObject po) {
		Map props = new HashMap();
		DiagramNode d = (DiagramNode) po;
		props.put("diagramid",d.getDiagramId());
		props.put("elementid",d.getElementId());
		props.put("id",d.getId());
		props.put("elementtypeid",d.getElementTypeId());
		props.put("displayproperties",d.getDisplayProperties());
		return props;
	}

	/**
	 * The node's own id, not its element id, identifies it within a diagram; elementid is stored
	 * only as a property.
	 */
	protected List getKeyFields() {
		List fields = new ArrayList();
		fields.add("diagramid");
		fields.add("id");
		return fields;
	}

	protected Map getKeyValues(PersistentObject po) {
		DiagramNode dn = (DiagramNode) po;
		HashMap values = new HashMap();
		values.put("diagramid",dn.getDiagramId());
		values.put("id", dn.getId());
		return values;
	}

	public java.util.List getDiagramNodesForElement(java.lang.String eid) throws Exception {
		return queryForList("getDiagramNodesForElement",eid); 
	}

	public java.util.List getDiagramNodesForElementType(java.lang.String etid) throws Exception {
		return queryForList("getDiagramNodesForElementType",etid); 
	}

	public java.util.List getDiagramNodesForDiagramId(java.lang.String did) throws Exception {
		return queryForList("getDiagramNodesForDiagramId",did); 
	}

	public void deleteAllForElementTypeId(java.lang.String etid) throws Exception {
		Map props = new HashMap();				
		props.put("elementtypeid", etid);
		delete("deleteDiagramNodesForElementTypeId", etid, props);
	}

	/**
	 * The container id is passed both positionally and in the map under "containerid".
	 */
	public void deleteAllForContainerId(java.lang.String cid) throws Exception {
		Map props = new HashMap();				
		props.put("containerid", cid);
		delete("deleteDiagramNodesForContainerId", cid, props);
	}

	public void deleteAllForDiagramId(java.lang.String did) throws Exception {
		Map props = new HashMap();				
		props.put("diagramid", did);
		delete("deleteDiagramNodesForDiagramId", did, props);
	}

	/**
	 * An empty list is skipped before any delete runs.
	 */
	public void deleteAllForElementIds(java.util.List ids) throws Exception {
		if (ids.size()>0) {
			delete("deleteDiagramNodesForElementIds",ids);
		}
	}

	/**
	 * Only the positional project id is given; the map stays empty.
	 */
	public void deleteDiagramNodesForProjectId(java.lang.String projectId) throws Exception {
		Map props = new HashMap();				
		delete("deleteDiagramNodesForProjectId", projectId, props);
	}

	/**
	 * Returns true whatever the state, with no check of the caller or record.
	 */
	public boolean isTableSecured() {
		return true;
	}

	/**
	 * Filters on both key parts, diagramid and id, so it targets a single node.
	 */
	public com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode getDiagramNodeForInstanceId(java.lang.String did, java.lang.String id) throws Exception {
		Map props = new HashMap();		
		props.put("diagramid", did);		
		props.put("id", id);
		return (DiagramNode) queryForObject("getDiagramNodeForInstanceId", props); 
	}

	public java.util.List getDiagramNodesForContainerId(java.lang.String id) throws Exception {
		return queryForList("getDiagramNodesForContainerId", id); 
	}

	public void deleteDiagramNodesForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramNodesForContainerIds", containerIds);
	}
}
