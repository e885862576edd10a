/*
 * Stores diagram styles, each of which belongs to a template and takes its default culture and
 * name scope from it. A style is keyed by id alone, and reads and deletes go through named
 * statements by id or by template id. Deleting a style first clears the style reference on every
 * diagram element type that uses it. Dumping a style adds a line naming the image held in its
 * "shape" display property.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiagramStyleOperation extends LabeledEntityOperation {

    public DiagramStyleOperation(String entityKey) {
        super(entityKey, "DiagramStyle");
    }

    @Override
    protected List getKeyFields() {
        List ans = new ArrayList();
        ans.add("id");
        return ans;
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        DiagramStyle det = (DiagramStyle) po;
        HashMap values = new HashMap();
        values.put("id", det.getId());
        return values;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        DiagramStyle det = (DiagramStyle) po;
        Map ans = new HashMap();
        ans.put("id", det.getId());
        ans.put("templateid", det.getTemplateId());
        ans.put("displaycolumns", det.getDisplayColumns());
        ans.put("displayproperties", det.getDisplayProperties());
        ans.put("border", det.getBorder());
        // This key is spelled rangeColorId, unlike the lower-case keys around it.
        ans.put("rangeColorId", det.getRangeColorId());
        return ans;
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        DiagramStyle det = (DiagramStyle) po;
        return det;
    }

    /**
     * The statement is given the id string itself, and its result is cast to DiagramStyle.
     */
    public DiagramStyle getDiagramStyleForId(String id) throws Exception {
        Map props = new HashMap(2);
        props.put("id", id);
        return (DiagramStyle) queryForObject("getDiagramStyleForId", id);
    }

    public List getDiagramStylesForTemplateId(String tid) throws Exception {
        return queryForList("getDiagramStylesForTemplateId", tid);
    }

    @Override
    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
        super.collectDumpStrings(po, ans, dumpOpts);
        DiagramStyle style = (DiagramStyle) po;

        Map dProp = style.getDisplayPropertiesMap();
        String url = (String) dProp.get("shape");
        if (url != null) {
            ans.add("-- export image: " + url);
        }
    }

    /**
     * Passes both the template id and a map keyed templateid to the inherited delete helper.
     */
    public void deleteAllForTemplateId(String etid) throws Exception {
        Map props = new HashMap();
        props.put("templateid", etid);
        delete("deleteAllForTemplateId", etid, props);
    }

    @Override
    protected String getDefaultCultureId(LabeledEntity labeledEntity)
            throws Exception {
        DiagramStyle style = (DiagramStyle) labeledEntity;
        return getDefaultCultureForTemplateId(style.getTemplateId());
    }

    @Override
    public void deleteComponents(PersistentObject po) throws Exception {
        DiagramStyle ds = (DiagramStyle) po;
        DiagramElementTypeOperation _detop = new DiagramElementTypeOperation(
                get_sciEntityKey());

        List list = _detop.getAllForStyleId(ds.getId());
        DiagramElementType det = null;
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            det = (DiagramElementType) it.next();
            det.setStyleId(null);
            _detop.store(det);
        }
    }

    @Override
    protected Map getNameScopeRule(LabeledEntity labeled) {
        Map props = new HashMap();
        DiagramStyle ds = (DiagramStyle) labeled;
        props.put("templateid", ds.getTemplateId());
        return props;
    }
}
