/*
 * Collects audit records for one transaction and one security identity, then sends them all in a
 * single call just before the transaction completes. getInstance keeps the Audits objects in a
 * transaction-local list and reuses the one whose security entity key matches. Each new instance
 * registers a transaction listener. Records that compare equal are merged by appending entries, so
 * repeated audits of one object, time, action and class become one record. The ETL helpers fill
 * audit info strings and timestamps from the entities' created and retired times.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.AuditKey;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.j2ee.transaction.AbstractSynchronization;
import com.ralnoro.solutions.j2ee.transaction.TransactionLocal;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

import javax.transaction.Status;
import javax.transaction.SystemException;

public final class Audits {

    private static final TransactionLocal audits = new TransactionLocal(Audits.class.getName(), false, true);

    protected static final AuditDelegate auditDelegate = new AuditDelegate();

    /**
     * Orders records by object id, then timestamp, then action type id, then object class id.
     */
    private TreeMap map = new TreeMap(new Comparator() {
        public int compare(Object obj1, Object obj2) {
            AuditDTO d1 = ((AuditRecordDTO)obj1).getAuditDTO();
            AuditDTO d2 = ((AuditRecordDTO)obj2).getAuditDTO();
            int n = d1.getObjectId().compareTo(d2.getObjectId());
            if (n != 0)
                return n;
            n = ObjectUtil.compareTo(d1.getTimeStamp(), d2.getTimeStamp());
            if (n != 0)
                return n;
            n = d1.getActionTypeId() - d2.getActionTypeId();
            if (n != 0)
                return n;
            return d1.getObjectClassId() - d2.getObjectClassId();
        }
    });

    final SecurityDTO sec;

    /**
     * The first call in a transaction creates the list. Later calls return the instance whose
     * security entity key equals sec's, or else add a new one.
     */
    public static final Audits getInstance(SecurityDTO sec) {
        ArrayList list = (ArrayList)audits.get();
        if (list == null) {
            Audits audits = new Audits(sec);
            list = new ArrayList(2);
            list.add(audits);
            Audits.audits.set(list);
            return audits;
        }
        for (int i = 0; i < list.size(); i++) {
            Audits a = (Audits)list.get(i);
            if (a.sec.getEntityKey().equals(sec.getEntityKey()))
                return a;
        }
        Audits audits = new Audits(sec);
        list.add(audits);
        return audits;
    }

    private Audits(SecurityDTO sec) {
        this.sec = sec;
        // Registering in the constructor gives each instance its own listener, so every identity's
        // records are sent separately.
        new TransactionListener().register();
    }

    /**
     * A record equal under the comparator keeps the existing entry and gains the new record's
     * entries.
     */
    public void add(AuditRecordDTO dto) {
        AuditRecordDTO existing = (AuditRecordDTO)map.get(dto);
        if (existing == null)
            map.put(dto, dto);
        else
            existing.addAll(dto.getEntries());
    }

    /**
     * Returns a new list in comparator order; changing it leaves the map untouched.
     */
    public Collection getAuditRecordDTOs() {
        ArrayList list = new ArrayList(map.size());
        list.addAll(map.values());
        return list;
    }

    private AuditRecordDTO createAuditRecordDTO(AuditKey key, Auditable before, Auditable after) {
        try {
            return auditDelegate.createAuditRecordDTO(before, after, key, "ODCS", null);
        } catch (AuditException ex) {
            throw new ODCSRuntimeException(ex);
        }
    }

    public void addETLUpdate(SlowlyChangingEntity before, SlowlyChangingEntity after) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.UPDATE, (Auditable)before, (Auditable)after);
        // Audit info takes the retired time of after, or of before when after is null. The
        // timestamp takes after's created time, or before's retired time.
        long time = after == null ? before.retired : after.retired;
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(time));
        time = after == null ? before.retired : after.created;
        dto.getAuditDTO().setTimeStampLong(new Long(time));
        add(dto);
    }

    /**
     * Example: with now at 1000 and retire 2000, this gives "now=1000 retire=2000".
     */
    public static String getInsertAuditInfo(long retire) {
        return "now=" + Now.getTimestamp().getTime() + " retire=" + retire;
    }

    public static String getDeleteAuditInfo() {
        return "now=" + Now.getTimestamp().getTime();
    }

    public void addETLInsert(SlowlyChangingEntity after) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.INSERT, null, (Auditable)after);
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(after.retired));
        dto.getAuditDTO().setTimeStampLong(new Long(after.created));
        add(dto);
    }

    public void addETLDelete(SlowlyChangingEntity before) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.DELETE, null, (Auditable)before);
        dto.getAuditDTO().setAuditInfo(getDeleteAuditInfo());
        // A delete is stamped with the entity's retired time.
        dto.getAuditDTO().setTimeStampLong(new Long(before.retired));
        add(dto);
    }

    public void auditInsert(Auditable obj) {
        assert obj != null;
        audit(AuditKey.INSERT, null, obj);
    }

    public void auditInsert(Collection objs) {
        Iterator iter = objs.iterator();
        while (iter.hasNext()) {
            auditInsert((Auditable)iter.next());
        }
    }

    public void auditDelete(Auditable obj) {
        assert obj != null;
        audit(AuditKey.DELETE, obj, null);
    }

    public void auditDelete(Collection objs) {
        Iterator iter = objs.iterator();
        while (iter.hasNext()) {
            auditDelete((Auditable)iter.next());
        }
    }

    public void auditUpdate(Auditable before, Auditable after) {
        assert before != null || after != null;
        audit(AuditKey.UPDATE, before, after);
    }

    public void auditUpdate(Collection recordDTOs) {
        Iterator iter = recordDTOs.iterator();
        while (iter.hasNext()) {
            AuditRecordDTO dto = (AuditRecordDTO)iter.next();
            add(dto);
        }
    }

    public void audit(AuditKey action, Auditable before, Auditable after) {
        AuditRecordDTO dto = createAuditRecordDTO(action, before, after);
        add(dto);
    }

    private class TransactionListener extends AbstractSynchronization {

        /**
         * The context class loader is switched to this class's loader for the audit call and
         * restored in finally, even when the call throws. Checked failures are rethrown unchecked
         * from beforeCompletion.
         */
        public void beforeCompletion() {
        	ClassLoader save = Thread.currentThread().getContextClassLoader();
			try {
				assert TransactionUtil.getTransaction().getStatus() == Status.STATUS_ACTIVE;
				// audit with this class's loader as the context loader
				Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
				auditDelegate.audit(getAuditRecordDTOs(), sec);
			} catch (AuditException ex) {
                throw new ODCSRuntimeException(ex);
            } catch (SystemException ex) {
				throw new ODCSRuntimeException(ex);
			} finally {
				Thread.currentThread().setContextClassLoader(save);
			}
        }

    }


}
