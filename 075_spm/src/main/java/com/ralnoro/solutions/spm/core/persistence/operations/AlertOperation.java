/*
 * Maps Alert objects to and from rows of the "Alert" table through the SqlTableOperation base,
 * keyed by id, with alertbatchid linking each alert to its AlertBatch. Named queries select alerts
 * for one batch, a list of batches, an element column or an element. A bulk delete removes all
 * alerts of one batch. AlertBatchOperation uses getAlertsForAlertBatchId and
 * deleteAlertsForAlertBatch in its cascading deletes and dumps.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Alert;
import com.ralnoro.solutions.spm.core.persistence.domain.AlertBatch;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An Alert operation
 *
 */
public class AlertOperation extends SqlTableOperation {

    /**
     * The one and only constructor.
     *
     * @param sciKey the SAS key for this sci entity
     */
    public AlertOperation(String sciKey) {
        super(sciKey, "Alert");
    }

    /**
     * NOOP
     *
     * @param persistentObject
     * @return
     * @throws Exception
     */
    protected PersistentObject decode(PersistentObject persistentObject) throws Exception {
        // Loaded alerts need no transformation, so the same instance is returned.
        return persistentObject;
    }

    protected Map getKeyValues(PersistentObject persistent) {
        Alert alert = (Alert) persistent;
        HashMap properties = new HashMap();
        // Only the id identifies an alert row, so updates and deletes match on it alone.
        properties.put("id", alert.getId());
        return properties;
    }

    /*
    values for update or insert
     */
    protected Map getProperties(PersistentObject alert) {
        Alert alertEntity = (Alert) alert;
        Map parms = new HashMap();
        parms.put("id", alertEntity.getId());
        // The batch id written here is read back in decode and is what getAlertsForAlertBatchId
        // and deleteAlertsForAlertBatch filter on.
        parms.put("alertbatchid", alertEntity.getAlertBatchId());
        parms.put("recipient", alertEntity.getRecipient());
        return parms;
    }

    protected PersistentObject decode(ResultSet rs) throws Exception {
        Alert alert = new Alert();
        // The column names read here must match the keys written by getProperties.
        alert.setId(rs.getString("id"));
        alert.setAlertBatchId(rs.getString("alertbatchid"));
        alert.setRecipient(rs.getString("recipient"));
        return alert;
    }

    /***********************  above here is framework  *****************************/

    public Collection getAlertsForAlertBatchId(String alertBatchId) throws Exception {
        return queryForList("getAlertsForAlertBatchId", alertBatchId);
    }

    public List getAlertsForAlertBatchIds(List alertBatchIds) throws Exception {
        return queryForList("getAlertsForAlertBatchIds", alertBatchIds);
    }

    public List getAlertsForElementColumn(String elementId, String columnId, String periodId) throws Exception {
        // These three filters mirror those of AlertBatchOperation.getAlertBatchesForOwner without
        // the owner, so alerts of every owner for that element, column and period are returned.
        Map parms = new HashMap();
        parms.put("elementid", elementId);
        parms.put("columnid", columnId);
        parms.put("periodid", periodId);
        return queryForList("getAlertsForElementColumn", parms);
    }

    public List getAlertsForElement(String elementId) throws Exception {
        HashMap parms = new HashMap();
        parms.put("elementid", elementId);
        return queryForList("getAlertsForElement", elementId);
    }

    public void deleteAlertsForAlertBatch(AlertBatch alertBatch) throws Exception {
        Map parms = new HashMap();
        parms.put("alertbatchid", alertBatch.getId());
        // Removes every alert row of the batch in one named statement;
        // AlertBatchOperation.deleteAlerts calls it only when the batch had at least one alert.
        delete("deleteAlertsForAlertBatch", alertBatch.getId(), parms);
    }
}
