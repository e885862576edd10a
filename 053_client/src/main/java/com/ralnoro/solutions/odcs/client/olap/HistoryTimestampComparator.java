/*
 * Stateless comparator, shared through a single instance, that orders AuditRecordDTOs by ascending
 * audit timestamp.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;

import java.util.Comparator;

class HistoryTimestampComparator
    implements Comparator
{
    
    private static HistoryTimestampComparator INSTANCE = new HistoryTimestampComparator ();
    
    public static HistoryTimestampComparator getInstance ()
    {
        return INSTANCE;
    }
    
    /**
     *  Expects o1 and o2 to be AuditRecordDTOs
     * 
     */
    public int compare (Object o1, Object o2)
    {
        // Any pair that is not two AuditRecordDTOs compares as 0, so such elements keep their
        // relative order in a stable sort.
        if (o1 instanceof AuditRecordDTO && o2 instanceof AuditRecordDTO) {
            AuditRecordDTO hDTO1 = (AuditRecordDTO) o1;
            AuditRecordDTO hDTO2 = (AuditRecordDTO) o2;
            return hDTO1.getAuditDTO ().getTimeStamp ().compareTo (hDTO2.getAuditDTO ().getTimeStamp ());
        }
        
        return 0;
    }
}
