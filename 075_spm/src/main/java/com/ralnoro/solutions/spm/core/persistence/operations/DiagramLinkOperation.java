/*
 * Maps DiagramLink records, keyed by diagram id, the two end nodes anode and znode and an
 * attribute id, to property maps that add display properties and points, and runs named queries
 * and deletes on them. Links can be found per diagram or by either end node within a diagram, and
 * deleted by node ids, diagram, project, container ids, one full key, or every link between two
 * nodes. Two lookups share the statement name "getDiagramLink" and differ only in whether the
 * attribute id is in the map.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramLinkOperation extends CompoundKeyedOperations {
    public DiagramLinkOperation(String entityKey) {
        super(entityKey, "DiagramLink");
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        DiagramLink dl = (DiagramLink) po;
        return dl;
    }

    /**
     * Display properties and points are stored but are not key parts, so they can change without
     * changing the link's identity.
     */
    @Override
    protected Map getProperties(PersistentObject po) {
        Map props = new HashMap();
        DiagramLink d = (DiagramLink) po;
        props.put("diagramid", d.getDiagramId());
        props.put("anode", d.getAnode());
        props.put("znode", d.getZnode());
        props.put("attributeid", d.getAttributeId());
        props.put("displayproperties", d.getDisplayProperties());
        props.put("points", d.getPoints());
        return props;
    }

    /**
     * Four parts make up the key, so two links between the same pair of nodes in one diagram
     * differ only by attribute id.
     */
    @Override
    protected List getKeyFields() {
        List fields = new ArrayList();
        fields.add("diagramid");
        fields.add("anode");
        fields.add("znode");
        fields.add("attributeid");
        return fields;
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        DiagramLink dl = (DiagramLink) po;
        HashMap values = new HashMap();
        values.put("diagramid", dl.getDiagramId());
        values.put("anode", dl.getAnode());
        values.put("znode", dl.getZnode());
        values.put("attributeid", dl.getAttributeId());
        return values;
    }

    /**
     * Finds links whose anode is the given element within one diagram; the Z-node variant below
     * differs only in matching znode.
     */
    public List getDiagramLinksByANodeForElementInstance(String diagramId, String eid) throws Exception {
        Map props = new HashMap();
        props.put("anode", eid);
        props.put("diagramid", diagramId);
        return queryForList("getDiagramLinksByANodeForElementInstance", props);
    }

    public List getDiagramLinksByZNodeForElementInstance(String diagramId, String eid) throws Exception {
        Map props = new HashMap();
        props.put("znode", eid);
        props.put("diagramid", diagramId);
        return queryForList("getDiagramLinksByZNodeForElementInstance", props);
    }

    public List getDiagramLinksForDiagramId(String did) throws Exception {
        return queryForList("getDiagramLinksForDiagramId", did);
    }

    /**
     * An empty list is skipped before any delete runs.
     */
    public void deleteAllForNodeIds(List ids) throws Exception {
        if (ids.size() > 0) {
            delete("deleteDiagramLinksForNodeIds", ids);
        }
    }

    public void deleteAllForDiagramId(String did) throws Exception {
        Map props = new HashMap();
        props.put("diagramid", did);
        delete("deleteDiagramLinksForDiagramId", did, props);
    }

    /**
     * Passes all four key parts, so it names a single link.
     */
    public void deleteDiagramLink(String did, String anode, String znode, String attributeId) throws Exception {
        Map props = new HashMap();
        props.put("diagramid", did);
        props.put("anode", anode);
        props.put("znode", znode);
        props.put("attributeid", attributeId);
        deleteUsing("deleteDiagramLink", props);
    }

    /**
     * Leaves attributeid out of the map, so the filter names only the diagram and the two end
     * nodes.
     */
    public void deleteDiagramLinksBetweenNodes(String did, String anode, String znode) throws Exception {
        Map props = new HashMap();
        props.put("diagramid", did);
        props.put("anode", anode);
        props.put("znode", znode);
        deleteUsing("deleteDiagramLinksBetweenNodes", props);
    }

    public void deleteDiagramLinksForProjectId(String projectId) throws Exception {
        Map props = new HashMap();
        delete("deleteDiagramLinksForProjectId", projectId, props);
    }

    /**
     * Uses the full four-part key to fetch a single link.
     */
    public DiagramLink getDiagramLink(String did, String anode, String znode, String attributeId) throws Exception {
        Map props = new HashMap();
        props.put("diagramid", did);
        props.put("anode", anode);
        props.put("znode", znode);
        props.put("attributeid", attributeId);
        return (DiagramLink) queryForObject("getDiagramLink", props);
    }

    /**
     * Uses the same statement as the four-argument overload, but the map has no attributeid entry.
     */
    public DiagramLink getDiagramLink(String did, String anode, String znode) throws Exception {
        Map props = new HashMap();
        props.put("diagramid", did);
        props.put("anode", anode);
        props.put("znode", znode);
        return (DiagramLink) queryForObject("getDiagramLink", props);
    }

	public void deleteDiagramLinksForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramLinksForContainerIds", containerIds);
	}
}
