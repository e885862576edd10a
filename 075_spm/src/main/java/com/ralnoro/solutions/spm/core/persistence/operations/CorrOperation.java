/*
 * Persists Corr records in the "Corr" table, keyed by id alone, by turning each object into a
 * property map. The map holds the project id, the from/to attribute and element type ids, the
 * association id, the date range and the properties. After loading, decode fills in the label and
 * sets the default culture found for the Corr's own id. The class also lists Corrs for a diagram
 * and deletes every Corr of a project.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CRUD operations for the Corr entity.
 *
 */
public class CorrOperation extends LabeledEntityOperation
{

    public CorrOperation(String entityKey)
    {
        super(entityKey, "Corr");
    }

    /**
     * The single key column matches the one entry getKeyValues returns.
     */
    protected List getKeyFields()
    {
        List ans = new ArrayList();
        ans.add("id");
        return ans;
    }

    protected Map getKeyValues(PersistentObject po)
    {
        Corr det = (Corr) po;
        HashMap values = new HashMap();
        values.put("id", det.getId());
        return values;
    }

    protected Map getProperties(PersistentObject po)
    {
        Corr det = (Corr) po;
        Map ans = new HashMap();
        ans.put("id", det.getId());
        ans.put("projectid", det.getProjectId());
        ans.put("fromattributeid", det.getFromAttributeId());
        ans.put("toattributeid", det.getToAttributeId());
        ans.put("fromelementtypeid", det.getFromElementTypeId());
        ans.put("toelementtypeid", det.getToElementTypeId());
        ans.put("associationid", det.getAssociationId());
        // Timestamps go out under "fromdate" and "todate" rather than names matching the getters.
        ans.put("fromdate", det.getFromTimestamp());
        ans.put("todate", det.getToTimestamp());
        ans.put("properties", det.getProperties());
        return ans;
    }

    /**
     * Runs decodeLabel before setting the default culture, and returns the same object it was
     * given.
     */
    protected PersistentObject decode(PersistentObject po) throws Exception
    {
        Corr det = (Corr) po;
        decodeLabel(det);
        String cid = getDefaultCultureForCorrId(det.getId());
        det.setDefaultCulture(cid);
        return det;
    }

    public Corr getCorrForId(String id) throws Exception
    {
        return (Corr) getPersistentObjectForId(id);
    }

    public List getCorrsForDiagramId(String did) throws Exception
    {
        return queryForList("getCorrsForDiagramId", did);
    }

    public void collectDumpStrings(PersistentObject po, List ans,
            DumpOptions dumpOpts) throws Exception
    {

        super.collectDumpStrings(po, ans, dumpOpts);
        Corr style = (Corr) po;

    }

    public void deleteCorrsForProjectId(String projectId) throws Exception
    {
        Map props = new HashMap();
        // The project id travels under the "id" key of the parameter map, not under a "projectid"
        // key.
        props.put("id", projectId);
        deleteUsing("deleteCorrsForProjectId", props, false);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralnoro.solutions.spm.core.persistence.operations.LabeledEntityOperation#getDefaultCultureId(com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity)
     */
    protected String getDefaultCultureId(LabeledEntity labeledEntity)
            throws Exception
    {
        // Uses the same lookup as decode, so both report the same default culture for a given Corr
        // id.
        Corr corr = (Corr) labeledEntity;
        return getDefaultCultureForCorrId(corr.getId());
    }

    public void deleteComponents(PersistentObject po) throws Exception
    {

    }

}
