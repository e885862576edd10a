/*
 * Maps AlertBatch objects to and from rows of the "AlertBatch" table through the SqlTableOperation
 * base, then adds named queries and cascading deletes on top. getKeyValues supplies the id that
 * locates a row, getProperties supplies the column values written, and decode(ResultSet) rebuilds
 * a batch from a row. Each delete path first removes the alerts of each batch, both through
 * AlertsDelegate by alert id and through an AlertOperation built on the same sci entity key, and
 * only then removes the batches. Dump collection follows the same parent-then-children order.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.alerts.client.AlertsDelegate;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Alert;
import com.ralnoro.solutions.spm.core.persistence.domain.AlertBatch;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlertBatchOperation extends SqlTableOperation {

    /**
     * The one and only constructor.
     *
     * @param sciKey the SAS key for this sci entity
     */
    public AlertBatchOperation(String sciKey) {
        // The key kept here is what get_sciEntityKey() hands to the AlertOperation instances built
        // in deleteAlerts and collectDumpStrings, so a batch and its alerts are handled under the
        // same sci entity.
        super(sciKey, "AlertBatch");
    }

    protected PersistentObject decode(PersistentObject persistentObject) throws Exception {
        // Objects need no transformation after loading, so the same instance is returned.
        return persistentObject;
    }

    /*
    values for update, insert or delete
     */
    protected Map getKeyValues(PersistentObject persistent) throws Exception {
        AlertBatch batch = (AlertBatch) persistent;
        HashMap properties = new HashMap();
        // Only the id identifies a batch row, so updates and deletes match on id alone.
        properties.put("id", batch.getId());
        return properties;
    }

    /*
    values for update or insert
     */
    protected Map getProperties(PersistentObject alertBatch) {
        AlertBatch batch = (AlertBatch) alertBatch;
        Map parms = new HashMap();
        parms.put("id", batch.getId());
        parms.put("elementid", batch.getElementId());
        parms.put("containerid", batch.getContainerId());
        parms.put("elementtypeid", batch.getElementTypeId());
        parms.put("columnid", batch.getColumnId());
        parms.put("periodid", batch.getPeriodId());
        // "ALERTOWNER" is the one upper-case key; decode and getAlertBatchesForOwner use the same
        // spelling, so all three must change together.
        parms.put("ALERTOWNER", batch.getOwner());
        return parms;
    }

    protected PersistentObject decode(ResultSet rs) throws Exception {
        AlertBatch alertBatch = new AlertBatch();
        // The column names read here must match the keys written by getProperties, or a saved
        // batch would not round-trip.
        alertBatch.setId(rs.getString("id"));
        alertBatch.setElementId(rs.getString("elementid"));
        alertBatch.setContainerId(rs.getString("containerid"));
        alertBatch.setElementTypeId(rs.getString("elementtypeid"));
        alertBatch.setColumnId(rs.getString("columnid"));
        alertBatch.setPeriodId(rs.getString("periodid"));
        alertBatch.setOwner(rs.getString("ALERTOWNER"));
        return alertBatch;
    }

    /***********************  above here is framework  *****************************/

    public AlertBatch getAlertBatchWithId(String id) throws Exception {
        return (AlertBatch) getPersistentObjectForId(id);
    }

    public List getAlertBatchesForElementId(String elementId) throws Exception {
        return queryForList("getAlertBatchesForElementId", elementId);
    }

    public List getAlertBatchesForOwner(String elementId, String columnId, String periodId, String owner) throws Exception {
        // The four filter keys reuse the property keys of getProperties, so the named query sees
        // the same parameter names as inserts and updates.
        Map parms = new HashMap();
        parms.put("elementid", elementId);
        parms.put("columnid", columnId);
        parms.put("periodid", periodId);
        parms.put("ALERTOWNER", owner);
        return queryForList("getAlertBatchesForOwner", parms);
    }

    public List getAllAlertBatches() throws Exception {
        return queryForList("getAllAlertBatches");
    }

    public List getAlertBatchesForElements(List elementIds) throws Exception {
        return queryForList("getAlertBatchesForElements", elementIds);
    }

    public List getAlertBatchesForElementColumns(List elementColumns) throws Exception {
        return queryForListOfObjects("getAlertBatchesForElementColumns", elementColumns);
    }

    public void deleteAllAlertsForElementColumns(List elementColumns) throws Exception {

        // Batches are fetched before anything is deleted because their ids are needed to find and
        // remove their alerts first.
        List alertBatches = getAlertBatchesForElementColumns(elementColumns);

        deleteAlerts(alertBatches);

        // Each batch is deleted on its own; with an empty list, deleteAlerts returns at once and
        // this loop does nothing.
        Iterator ab = alertBatches.iterator();
        AlertBatch batch = null;
        while (ab.hasNext()) {
            batch = (AlertBatch) ab.next();
            delete(batch);
        }
    }

    public void deleteAllAlertsForElementId(String elementId) throws Exception {
        List alertBatches = getAlertBatchesForElementId(elementId);

        deleteAlerts(alertBatches);

        // The batches for the element are removed with one deleteUsing call instead of one per
        // batch, after their alerts are gone.
        deleteAlertBatchesForElementId(elementId);
    }

    public void deleteAllAlertsForElements(List elementIds) throws Exception {
        List alertBatches = getAlertBatchesForElements(elementIds);
        // An empty result skips both the alert removal and the batch deletion, so nothing is sent
        // for elements without batches.
        if (!alertBatches.isEmpty()) {
            deleteAlerts(alertBatches);
            delete(alertBatches);
        }
    }

    public void deleteAlerts(List alertBatches) throws Exception {
        // Returning early on an empty list avoids creating the delegate and the AlertOperation at
        // all.
        if (alertBatches.isEmpty()) {
            return;
        }

        // One delegate and one AlertOperation are created per call and reused for every batch in
        // the list.
        AlertsDelegate ad = new AlertsDelegate();
        AlertOperation alertOperation = new AlertOperation(get_sciEntityKey());
        Iterator ab = alertBatches.iterator();

        AlertBatch batch = null;
        while (ab.hasNext()) {
            batch = (AlertBatch) ab.next();
            Collection alertsForAlertBatchId = alertOperation.getAlertsForAlertBatchId(batch.getId());
            Alert alert = null;
            for (Iterator a = alertsForAlertBatchId.iterator(); a.hasNext(); ) {
                alert = (Alert) a.next();
                // Each alert is removed through the delegate by its id, one call per alert, before
                // its rows are removed from the table.
                ad.deleteAlert(alert.getId());
            }

            // A batch with zero alerts skips the bulk delete, so deleteAlertsForAlertBatch is only
            // called when there was at least one alert.
            if (!alertsForAlertBatchId.isEmpty()) {
                alertOperation.deleteAlertsForAlertBatch(batch);
            }
        }
    }

    public void deleteAlertBatchesForElementId(String elementId) throws Exception {

        Map valueMap = new HashMap();
        // Rows are matched on the ElementId column only, removing every batch of that element.
        valueMap.put("ElementId", elementId);
        deleteUsing(valueMap);
    }

    public void collectDumpStringsForElement(Element element, List dumpStrings, DumpOptions options) throws Exception {

        // The element is expanded into its batches, and each batch is dumped through the base
        // collectDumpStrings with its iterator.
        collectDumpStrings(getAlertBatchesForElementId(element.getId()).iterator(), dumpStrings, options);
    }

    public void collectDumpStrings(PersistentObject persistent, List dumpStrings, DumpOptions options) throws Exception {

        AlertBatch batch = (AlertBatch) persistent;
        // The batch's own strings are appended first, then the strings of each of its alerts, so
        // the output lists a batch followed by its alerts.
        super.collectDumpStrings(batch, dumpStrings, options);

        // A new AlertOperation is built for each dumped batch, using the same sci entity key.
        AlertOperation alertOperation = new AlertOperation(get_sciEntityKey());
        for (Iterator i = alertOperation.getAlertsForAlertBatchId(batch.getId()).iterator(); i.hasNext(); ) {
            alertOperation.collectDumpStrings((Alert) i.next(), dumpStrings, options);
        }
    }
}
