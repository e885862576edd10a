/*
 * Maps an audit entry to the audit record that has the same audit ID, by scanning the collection
 * given to `setAuditRecords`. It returns `null` when the input is not an `AuditEntryDTO` or when
 * no record matches. `AuditPane` chains it in front of the transforms that read record fields.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.audit.AuditID;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInputOutputInterface;

import java.util.Collection;
import java.util.Iterator;

class AuditPaneEntryToRecordTransform implements TransformInputOutputInterface
{
    private Collection _records;
    
    public void setAuditRecords(final Collection records)
    {
        _records = records;
    }
    
    public Class getInputClass()
    {
        return AuditEntryDTO.class;
    }

    public Class getOutputClass()
    {
        return AuditDTO.class;
    }

    public Object transform(final Object object) throws TransformException
    {
        if (object instanceof AuditEntryDTO)
        {
            final AuditID auditID = ((AuditEntryDTO)object).getAuditId();
            
            // This is a linear scan in which the first record with an equal ID wins.
            // `setAuditRecords` must have been called with a non-null collection before any entry
            // is transformed.
            for (final Iterator iterator = _records.iterator(); iterator.hasNext();)
            {
                final AuditDTO auditRecord = (AuditDTO)iterator.next();
                if (auditID.equals(auditRecord.getAuditId()))
                {
                    return auditRecord;
                }
            }
        }
        return null;        
    }

}
