/*
 * Saves and loads diagram shapes as labeled entities, and adds shape-specific deletes and dump
 * output on top of the inherited operations. Each shape's fields are mapped to named query
 * properties, and the shape's id alone serves as its key. Loading fills in the shape's label and
 * then sets its default culture from the element the shape belongs to. Storing a shape whose label
 * text is null turns label return off for that one call. Deleting a shape removes its cultured
 * label first, then the shape.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeOperation extends LabeledEntityOperation {

    public ShapeOperation(String entityKey)
    {
        super(entityKey, "Shape");
    }

    /**
     * The key map holds only "id", so a shape row is located by its own id alone.
     */
    protected Map getKeyValues(PersistentObject po) {
        Shape s = (Shape)po;
        HashMap values = new HashMap();
        values.put("id", s.getId());
        return values;
    }

    /**
     * Changes the given instance in place and returns it; the culture is looked up by the owning
     * element's id, not by anything on the shape.
     */
    protected PersistentObject decode(PersistentObject po) throws Exception {
        Shape s = (Shape)po;
        decodeLabel(s);
        s.setDefaultCulture(getDefaultCultureForElementId(s.getElementId()));
        return s;
    }

    /**
     * These keys are the parameter names the statements bind to; note the shape type goes under
     * the upper-case key "SHAPETYPE".
     */
    protected Map getProperties(PersistentObject po) {
        Map props = new HashMap();
        Shape s = (Shape)po;
        props.put("id", s.getId());
        props.put("diagramid", s.getDiagramId());
        props.put("displayproperties", s.getDisplayProperties());
        props.put("fg", s.getFg());
        props.put("bg", s.getBg());
        props.put("href", s.getHref());
        props.put("target", s.getTarget());
        props.put("html", s.getHtml());
        props.put("points", s.getPoints());
        props.put("SHAPETYPE", s.getType());
        props.put("border", s.getBorder());
        props.put("elementid", s.getElementId());
        props.put("endida", s.getEndIdA());
        props.put("endidz", s.getEndIdZ());

        return props;
    }
    public void store(LabeledEntity labeledEntity) throws Exception
    {
        boolean retLabels = getReturnLabels();
        CulturedLabel cl = labeledEntity.getCulturedLabel();
        // A shape with no label text is stored with label return switched off for this call only.
        if(cl.getLabelText() == null) {
            setReturnLabels(false);
        }
        super.store(labeledEntity);
        setReturnLabels(retLabels);
    }

    public void delete(LabeledEntity labeledEntity)
    {
        LabelOperation lop = getLabelOperation();

        // Any failure deleting the label is ignored, so the shape row is still deleted.
        try {
            lop.delete(labeledEntity.getCulturedLabel());
        } catch(Exception e) {}

        super.delete(labeledEntity);
    }

    /**
     * Left empty, so shapes are never rejected for having the same label as another entity.
     */
    protected void checkForDuplicateLabeledEntities(LabeledEntity labeledEntity) throws Exception
    {
    }

    /**
     * Same lookup that decode uses: a shape's default culture comes from its element.
     */
    protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception
    {
        Shape shape = (Shape)labeledEntity;
        return getDefaultCultureForElementId(shape.getElementId());
    }

    public List getShapesForDiagramId(String did) throws Exception
    {
        return queryForList("getShapesForDiagramId", did);
    }

    // TODO: is this used and should it have security checking?
    public void deleteAllForDiagramId(String did) throws Exception
    {
        // Both statements get the same map holding the diagram id, and labels go before the
        // shapes.
        Map props = new HashMap();
        props.put("diagramid", did);
        delete("deleteShapeLabelsForDiagramId", did, props);
        delete("deleteShapesForDiagramId", did, props);
    }

    // TODO: is this used and should it have security checking?
    public void deleteShapesForProjectId(String projectId) throws Exception
    {
        // The map stays empty; the project id travels as the separate parameter.
        Map props = new HashMap();
        delete("deleteShapesForProjectId", projectId, props);
    }

    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception
    {
        super.collectDumpStrings(po, ans, dumpOpts);

        // Each ";"-separated display property whose name is "url=" (case ignored) adds a line; for
        // example "fg=red;URL=img/a.png" adds "-- export image: img/a.png".
        Shape shape = (Shape)po;
        String dProp = shape.getDisplayProperties();
        String properties[] = dProp.split(";");
        String match = "url=";
        for(int ix = 0; ix < properties.length; ix++) {
            if(properties[ix].regionMatches(true, 0, match, 0, match.length())) {
                String url = "-- export image: "+properties[ix].substring(match.length());
                ans.add(url);
            }
        }

    }

	/**
	 * The whole id list is handed to a single delete statement.
	 */
	public void deleteShapesForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteShapesForContainerIds", containerIds);
	}
}
