/*
 * Keeps a metadata change history in which each object's earlier audit records are superseded by
 * its later update or delete records. It relies on the HistoryHelper base class for retrieving and
 * grouping records. getMetadataObjectTypes must run before any type-specific getter, because it
 * fills the shared object type map that getObjectType reads. updateMetadataHistory refreshes the
 * history, then prunes the record list of each metadata type, first for deletes and then for
 * updates.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.object.client.ObjectIdentifierService;
import com.ralnoro.solutions.object.client.ObjectIdentifierWebDelegate;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OLAPHistoryHelper extends HistoryHelper {
    private static final Logger LOGGER = Logger.getLogger(OLAPHistoryHelper.class);

    public static final String CREATE_KEY = "Create";
    public static final String UPDATE_KEY = "Update";
    public static final String DELETE_KEY = "Delete";
    public static final String IMPORT_KEY = "Import";

    /**
     * Static map from type names such as "odcs/member" to stored type ids, shared by every
     * instance; it stays null until getMetadataObjectTypes has run.
     */
    private static Map OBJECT_TYPE_MAP;
    
    /**
     * Reloads the type map from the object identifier service and returns the ids of the seven
     * metadata types, so callers can pass them to the constructor as objTypes; any
     * SASSolutionsException is wrapped in an OLAPException.
     */
    public static int[] getMetadataObjectTypes() throws OLAPException {
    	try {
    		// The map is replaced on every call, so the latest service answer wins for all
    		// instances.
    		OBJECT_TYPE_MAP = getObjectIdentifierService().getObjectTypes("ODCS for Sol 5.1");
    		return new int[] { getObjectType("odcs/dimension_type"), 
    				getObjectType("odcs/dimension"),
    				getObjectType("odcs/hierarchy"),
    				getObjectType("odcs/member"),
    				getObjectType("odcs/vcube"),
    				getObjectType("odcs/formula_target"),
    				getObjectType("odcs/property") };
    	} catch (SASSolutionsException ex) {
    		throw new OLAPException(ex);
    	}
    }
    
    /**
     * Parses the id from the stored value's string form. A name missing from the map makes
     * storedValue null and throws NullPointerException, as does calling this while the map is
     * still null; a non-numeric value throws NumberFormatException.
     */
    public static int getObjectType(String objType){
    	Object storedValue = OBJECT_TYPE_MAP.get(objType);
    	return new Integer(storedValue.toString());
    	
    }

    public OLAPHistoryHelper(String solutionName, SecurityContext securityContext, int[] objTypes) {
        super(solutionName, securityContext, objTypes);
    }

    /**
     * Each of these four checks passes one action key to the inherited isActionType and rethrows
     * its SASSolutionsException as an OLAPException.
     */
    public final boolean isCreate(AuditDTO dto) throws OLAPException {
        try {
            return isActionType(CREATE_KEY, dto);
        } catch (SASSolutionsException ex) {
            throw new OLAPException(ex);
        }
    }

    public final boolean isDelete(AuditDTO dto) throws OLAPException {
        try {
            return isActionType(DELETE_KEY, dto);
        } catch (SASSolutionsException ex) {
            throw new OLAPException(ex);
        }
    }

    public final boolean isUpdate(AuditDTO dto) throws OLAPException {
        try {
            return isActionType(UPDATE_KEY, dto);
        } catch (SASSolutionsException ex) {
            throw new OLAPException(ex);
        }
    }

    public final boolean isImport(AuditDTO dto) throws OLAPException {
        try {
            return isActionType(IMPORT_KEY, dto);
        } catch (SASSolutionsException ex) {
            throw new OLAPException(ex);
        }
    }
    
    /**
     * Refreshes the inherited history up to curServerTime, then prunes each type's record list.
     * AuditException from any step is wrapped with a query error message.
     */
    public final void updateMetadataHistory(Date curServerTime) throws OLAPException{
        try {
            updateHistory(curServerTime);
        	
            List dimTypeRecords = getDimensionTypeHistoryRecordsDirect();
            // Deletes are pruned before updates, so an object's earlier updates, and its create,
            // disappear behind its delete.
            pruneForDeletes(dimTypeRecords);
            pruneForUpdates(dimTypeRecords);
            
            List dimRecords = getDimensionHistoryRecordsDirect();
            pruneForDeletes(dimRecords);
            pruneForUpdates(dimRecords);
            
            List hierRecords = getHierarchyHistoryRecordsDirect();
            // Hierarchy records are pruned only for deletes, so every hierarchy update stays in
            // the list.
            pruneForDeletes(hierRecords);
        	
            List mbrRecords = getMemberHistoryRecordsDirect();
            pruneForDeletes(mbrRecords);
            pruneForUpdates(mbrRecords);
            
            List vcubeRecords = getVCubeHistoryRecordsDirect();
            pruneForDeletes(vcubeRecords);
            pruneForUpdates(vcubeRecords);
            
            List formulaRecords = getFormulaHistoryRecordsDirect();
            pruneForDeletes(formulaRecords);
            pruneForUpdates(formulaRecords);
                
            List propertyRecords = getPropertyHistoryRecordsDirect();
            pruneForDeletes(propertyRecords);
            pruneForUpdates(propertyRecords);
            
            // Counts are read through the public getters only when debug logging is enabled, so
            // normal runs avoid these extra lookups.
            if (LOGGER.isDebugEnabled()) {
                List records = getDimensionTypeHistoryRecords();
                LOGGER.debug(records.size() + " DimensionType changes");
                records = getDimensionHistoryRecords();
                LOGGER.debug(records.size() + " Dimension changes");
                records = getHierarchyHistoryRecords();
                LOGGER.debug(records.size() + " Hierarchy changes");
                records = getMemberHistoryRecords();
                LOGGER.debug(records.size() + " Member changes");
                records = getVCubeHistoryRecords();
                LOGGER.debug(records.size() + " VCube changes");
                records = getFormulaHistoryRecords();
                LOGGER.debug(records.size() + " Formula changes");
                records = getPropertyHistoryRecords();
                LOGGER.debug(records.size() + " Property changes");
            }
        } catch (AuditException ex) {
            throw new OLAPException(ex, "An Error occurred while querying metadata history records.");
        }
    }

    /**
     * Walks backward from the list end to each update record in turn and drops the same object's
     * earlier non-create records. The next search starts just before the update's new position,
     * because pruning shifts indexes down.
     */
    private void pruneForUpdates(List records) throws OLAPException {
        if (records != null && !records.isEmpty()) {
            int startFrom = records.size()-1;
            AuditRecordDTO dto = getUpdateRecord(records, startFrom);
            while (dto != null) {
                prunePrecedingRecords(records, dto, true);
                startFrom = records.indexOf(dto) - 1;
                // The search continues only while startFrom is above zero.
                if (startFrom > 0) {
                    dto = getUpdateRecord(records, startFrom);
                } else {
                    dto = null;
                }
            }
        }
    }

    /**
     * Scans from startFrom toward index 0 and returns the first update found, which is the latest
     * at or before startFrom, or null when there is none.
     */
    private AuditRecordDTO getUpdateRecord(List records, int startFrom) throws OLAPException {
        for (int i = startFrom; i >= 0; i--) {
            AuditRecordDTO dto = (AuditRecordDTO)records.get(i);
            if (isUpdate(dto.getAuditDTO())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Same backward walk as pruneForUpdates, but keyed on delete records, and it drops every
     * earlier record of the object, creates included.
     */
    private void pruneForDeletes(List records) throws OLAPException {
        if (records != null && !records.isEmpty()) {
            int startFrom = records.size()-1;
            AuditRecordDTO dto = getDeleteRecord(records, startFrom);
            while (dto != null) {
                prunePrecedingRecords(records, dto, false);
                startFrom = records.indexOf(dto) - 1;
                if (startFrom > 0) {
                    dto = getDeleteRecord(records, startFrom);
                } else {
                    dto = null;
                }
            }
        }
    }

    /**
     * Returns the latest delete record at or before startFrom, or null.
     */
    private AuditRecordDTO getDeleteRecord(List records, int startFrom) throws OLAPException {
        for (int i = startFrom; i >= 0; i--) {
            AuditRecordDTO dto = (AuditRecordDTO)records.get(i);
            if (isDelete(dto.getAuditDTO())) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Removes every record with currentRecord's object id that sits before currentRecord, from
     * both records and the list returned by getHistoryRecordsDirect(). With keepCreates set,
     * create records survive. Example, for an update on object a: [C(a), U(a), X(b), U(a)] becomes
     * [C(a), X(b), U(a)].
     */
    private void prunePrecedingRecords(List records, AuditRecordDTO currentRecord, boolean keepCreates) throws OLAPException {
        List flatList = getHistoryRecordsDirect();

        int index = records.indexOf(currentRecord);

        // Bail early if currentRecord is the first record.
        if (index == 0) {
            return;
        }

        int curIndex = 0;
        // Get object ID that we are going to base pruning on.
        String objId = currentRecord.getAuditDTO().getObjectId();
        AuditRecordDTO dto = (AuditRecordDTO)records.get(curIndex);
        // The walk stops on reference identity with currentRecord, which is in the list and is
        // never removed, so records.get never runs past the end.
        while (dto != null && dto != currentRecord) {
            if (dto.getAuditDTO().getObjectId().equals(objId)  && (!keepCreates || (keepCreates && !isCreate(dto.getAuditDTO())))) {
                // After a removal the next record slides into curIndex, so the index is advanced
                // only when a record is kept.
                records.remove(dto);
                flatList.remove(dto);
            } else {
                curIndex++;
            }
            dto = (AuditRecordDTO)records.get(curIndex);
        }
    }

    /**
     * The public getters look up the type id at call time and delegate to the inherited
     * getHistoryRecords. Each one needs the type map to be loaded first.
     */
    public List getDimensionTypeHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/dimension_type"));
    }

    public List getDimensionHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/dimension"));
    }

    public List getHierarchyHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/hierarchy"));
    }

    public List getMemberHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/member"));
    }

    public List getPropertyHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/property"));
    }

    public List getVCubeHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/vcube"));
    }

    public List getFormulaHistoryRecords() {
        return getHistoryRecords(getObjectType("odcs/formula_target"));
    }
    
    /**
     * The private getters read the inherited direct lists, which updateMetadataHistory prunes in
     * place. The formula getter is public.
     */
    private List getDimensionTypeHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/dimension_type"));
    }
    
    private List getDimensionHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/dimension"));
    }
    
    private List getHierarchyHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/hierarchy"));
    }
    
    private List getMemberHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/member"));
    }
    
    private List getPropertyHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/property"));
    }
    
    private List getVCubeHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/vcube"));
    }
    
    public List getFormulaHistoryRecordsDirect() {
    	return getHistoryRecordsDirect(getObjectType("odcs/formula_target"));
    }
    
    /**
     * Returns a new delegate on each call: the web delegate when ServicesUtils reports Java HTTP
     * services are in use, otherwise the plain delegate.
     */
    protected  static ObjectIdentifierService getObjectIdentifierService(){
    	if (ServicesUtils.useJavaHttpServices()) {
    		return new ObjectIdentifierWebDelegate();
    	}
    	return new ObjectIdentifierDelegate();

    }
}
