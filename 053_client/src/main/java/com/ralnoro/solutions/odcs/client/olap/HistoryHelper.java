/*
 * Caches audit records fetched from an AuditService for a fixed set of object types. It keeps them
 * both as one list and grouped by object type, with each group sorted by timestamp. updateHistory
 * must run before any query: it discards the cache, fetches the records newer than the stored last
 * update time, then stores the given server time as the next starting point. The getHistoryRecords
 * overloads read only the grouped map, filtering by type and, optionally, by an object id paired
 * with each type. Action names are resolved to ids through a separately cached map that
 * updateHistory does not reset.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.audit.client.AuditWebDelegate;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 *  Loads audit records for a fixed set of object types from the AuditService
 *  and keeps them grouped by object type.  This class is not synchronized.
 */
public class HistoryHelper
{
    private static final Logger LOGGER = Logger.getLogger (HistoryHelper.class);

    private String _solutionName;
    private SecurityContext _securityContext;
    /**
     * Created on the first updateHistory call and reused for every later fetch.
     */
    private AuditService _auditDelegate;
    
    /**
     * Null until set, so the first fetch passes null as its starting time.
     */
    private Date _lastTimeStamp;
        
    /**
     * Holds the requested object types in sorted order and supplies the Integer keys used in
     * _auditRecordsMap.
     */
    private IntMap _intMap;
    
    /**
     * Both caches are null until updateHistory runs and again after clear. The list keeps the
     * order the service returned, while each list in the map is sorted by timestamp.
     */
    private List _auditRecords;
    private Map _auditRecordsMap;

    /**
     * Maps an action name to an Integer action id; it is fetched once per instance on first use
     * and never refreshed.
     */
    private Map _actionKeysMap;
        
    public HistoryHelper (String solutionName,
                          SecurityContext securityContext,
                          int[] objTypes)
    {
        if (solutionName == null)
        {
            throw new IllegalArgumentException ("solutionName must be non-null.");
        }
        if (securityContext == null)
        {
            throw new IllegalArgumentException ("securityContext must be non-null.");
        }
        if (objTypes == null || objTypes.length == 0) {
            throw new IllegalArgumentException ("objTypes must be non-null and non-empty.");
        }
        
        _solutionName = solutionName;
        _securityContext = securityContext;
        // IntMap sorts objTypes in place, so the caller's array is reordered.
        _intMap = new IntMap (objTypes);
    }
    
    public final Date getLastUpdateTime ()
    {
        return _lastTimeStamp;
    }
    public void setLastUpdateTime (Date timeStamp)
    {
    	_lastTimeStamp = timeStamp;
    }

    public final String getSolutionName ()
    {
        return _solutionName;
    }

    public final SecurityContext getSecurityContext ()
    {
        return _securityContext;
    }
    
    public final boolean isActionType (String actionName, AuditDTO dto)
        throws SASSolutionsException
    {
        if (_actionKeysMap == null) {
            // Uses a fresh service from getAuditService rather than _auditDelegate, so this works
            // even before updateHistory has run.
            _actionKeysMap = this.getAuditService ().getActions (this.getSolutionName ());
        }
        
        // An action name missing from the map matches no record.
        if (!_actionKeysMap.containsKey (actionName)) {
            return false;
        }
        
        Integer val = (Integer) _actionKeysMap.get (actionName);
        int actionId = val.intValue ();
        return dto.getActionTypeId() == actionId;
    }
    
    /**
     *  This method should be called before any calls to the hasXXX
     *  or getXXX methods.  It reloads the records obtained from the AuditService
     *  since the last update time and then sets the last update time to curServerTime.
     */
    public void updateHistory (Date curServerTime)
        throws AuditException
    {        
        if (LOGGER.isDebugEnabled ()) {
            LOGGER.debug ("Updating history records.");
            LOGGER.debug ("Last Update: " + this.getLastUpdateTime ());
            LOGGER.debug ("Current Server Time: " + curServerTime);
        }

        if (_auditDelegate == null) 
        {
            // getAuditService is static, so this qualified call simply creates the delegate.
            _auditDelegate = HistoryHelper.this.getAuditService ();
        }

        // Required because initHistoryRecords loads only when a cache field is null; without this,
        // a second update would keep the old records.
        this.clear ();
        // The previous time must be read before it is replaced. If the fetch throws, the next line
        // is skipped and the old time stays, so the same range is requested again next time.
        initHistoryRecords (this.getLastUpdateTime ());
        setLastUpdateTime (curServerTime);
    }
    
    /**
     * Discards the cached history records.
     */
    public void clear ()
    {
        _auditRecords = null;
        _auditRecordsMap = null;
    }    
    
    public final boolean hasChanges ()
    {
        // Valid only after updateHistory. The map is empty when no records came back and non-empty
        // otherwise.
        return !_auditRecordsMap.isEmpty();
    }
    
    public final List getHistoryRecords ()
    {
        // Returns the cached list itself, which may be the very collection the service returned,
        // so changes to it change the cache.
        return _auditRecords;
    }

    /**
     * Returns the cached list of records as is.
     */
    protected List getHistoryRecordsDirect ()
    {
        return _auditRecords;
    }

    /**
     * Returns the cached list of records for the given object type as is.
     */
    protected List getHistoryRecordsDirect (int objType)
    {
        Integer objTypeObj = _intMap.toInteger (objType);
        return (List) _auditRecordsMap.get (objTypeObj);
    }
    
    public final List getHistoryRecords (int objType)
    {
        // The single-type and type/id forms wrap their arguments in one-element arrays for the
        // general method.
        return getHistoryRecords (new int[] { objType }, null);
    }
    public final List getHistoryRecords (int[] objTypes)
    {
        return getHistoryRecords (objTypes, null);
    }
    public final List getHistoryRecords (int objType, String objId)
    {
        return getHistoryRecords (new int[] { objType }, new String[] { objId });
    }
    /**
     * Builds a new list by taking each type in argument order and adding that type's
     * timestamp-sorted records. When objIds is given, only records whose object id equals the id
     * at the same index are kept. For types {1, 2} and ids {"a", "b"}, the result holds type 1
     * records with id a, then type 2 records with id b. A type with no records adds nothing, and a
     * type given twice adds its records twice.
     */
    public final List getHistoryRecords (int[] objTypes, String[] objIds)
    { 
        if (objTypes == null || objTypes.length == 0) {
            throw new IllegalArgumentException ("The argument objTypes must be non-null and contain at least one type.");
        }
        if (objIds != null && objIds.length != objTypes.length) {
            throw new IllegalArgumentException ("The arguments objTypes and objIds must be the same length if objIds is non-null.");
        }

        List list = new ArrayList ();
        int cnt = objTypes.length, i;
        Integer objTypeObj;
        List col;
        
        for (i = 0; i < cnt; i ++) {
            // toInteger returns an equal Integer even for types outside the configured set, so an
            // unknown type simply misses in the map.
            objTypeObj = _intMap.toInteger (objTypes[i]);
            col = (List) _auditRecordsMap.get (objTypeObj);
            
            if (col != null && !col.isEmpty ()) {
                if (objIds != null) {
                    Iterator iterator = col.iterator ();
                    while (iterator.hasNext ()) {
                        AuditRecordDTO record = (AuditRecordDTO)iterator.next();
                        AuditDTO hDTO = record.getAuditDTO ();
                        if (hDTO.getObjectId().equals(objIds[i]))
                            list.add(record);
                    }
                }
                else
                    list.addAll(col);
            }
        }
        
        return list;
    }
    
    /**
     * Side effect - sets the _auditRecords and _auditRecordsMap fields.
     */
    private final void initHistoryRecords (Date timeStamp)
        throws AuditException
    {
        // After clear both fields are null, so this branch runs on every updateHistory.
        if (_auditRecords == null || _auditRecordsMap == null) {
            try {
                long time = System.currentTimeMillis();
                
                // Requests records for all configured types that changed since timeStamp.
                Collection records = _auditDelegate.getAuditRecords (_intMap.getInts (), timeStamp, _securityContext);
                if (records == null || records.isEmpty ()) {
                    if (LOGGER.isDebugEnabled ()) {
                        long curTime = System.currentTimeMillis ();
                        LOGGER.debug ("No history records found in " + (curTime - time) + " ms.");
                    }
                    // Empty collections, rather than null, keep hasChanges and the getters usable.
                    _auditRecords = new ArrayList (0);
                    _auditRecordsMap = new HashMap (0); 
                } else {
                    if (LOGGER.isDebugEnabled ()) {
                        long curTime = System.currentTimeMillis ();
                        LOGGER.debug ("Number of records found: " + records.size () + " in " + (curTime - time) + " ms.");
                    }
                    
                    // A List result is kept as is; any other Collection is copied into a new
                    // ArrayList.
                    if (records instanceof List) {
                        _auditRecords = (List) records;
                    } else {
                        List list = new ArrayList ();
                        list.addAll (records);
                        _auditRecords = list;
                    }
                    
                    // records is non-empty here and every record creates or joins a group, so the
                    // map returned is non-null.
                    _auditRecordsMap = toMapByObjType (records);
                }
            } catch (AuditException ex) {
                // On failure the caches are set to empty before rethrowing, so callers that catch
                // the exception can still query without hitting a null map.
                _auditRecords = new ArrayList (0);
                _auditRecordsMap = new HashMap (0);
                throw ex;
            }
        }
    }
    
    /**
     *  A map is returned where each key is an Integer object type
     *  and each value is a List of AuditRecordDTOs.  The lists
     *  in the Map are ordered by the entries' timestamps.
     */
    private Map toMapByObjType (Collection records)
    {
        if (records == null || records.isEmpty ()) {
            return null;
        }
        
        // Sized for the configured type count, which is the expected number of groups.
        Map map = new HashMap (_intMap.size ());
        Iterator iterator = records.iterator ();
        int objType;
        Integer objTypeObj;
        List list;
        while (iterator.hasNext ()) {
            AuditRecordDTO record = (AuditRecordDTO) iterator.next();
            AuditDTO hDTO2 = record.getAuditDTO ();
            // Records are grouped by their object class id; a type outside the configured set
            // still gets its own group.
            objType = hDTO2.getObjectClassId ();
            
            objTypeObj = _intMap.toInteger (objType);
            if (map.containsKey (objTypeObj)) {
                list = (List) map.get (objTypeObj);
            } else {
                list = new ArrayList ();
                map.put (objTypeObj, list);
            }
            
            list.add (record);
        }
        
        if (!map.isEmpty ()) {
            // Sorts each group in place. _auditRecords shares the record objects but not these
            // lists, so its order is unchanged.
            this.sortByTimestamp (map);
            return map;
        } else {
            return null;
        }
    }
    
    
    private void sortByTimestamp (Map map)
    {
        Iterator iterator = map.keySet ().iterator ();
        while (iterator.hasNext ()) {
            Object list = map.get (iterator.next ());
            // Sorts in ascending timestamp order. Collections.sort is stable, so records with
            // equal timestamps keep their service order.
            Collections.sort ((List) list, HistoryTimestampComparator.getInstance ());
        }
    }
    
    protected static AuditService getAuditService ()
    {
        // Picks the HTTP delegate or the other delegate according to ServicesUtils' setting; each
        // call returns a new instance.
        if (ServicesUtils.useJavaHttpServices ()) {
            return new AuditWebDelegate ();
        } else {
            return new AuditDelegate ();
        }
    }
    
}
