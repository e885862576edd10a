/*
 * Collects audit records for one security context per transaction and passes them to the audit
 * delegate. getInstance keeps a transaction-local list with one instance per security context key.
 * When pendCalls is true, add merges records into a map sorted by object id, timestamp, action
 * type and object class, and a registered synchronization sends them all in beforeCompletion;
 * otherwise each record is sent at once. Outside WebLogic, the batch insert and delete methods
 * switch queuing on for the loop so that a whole collection goes out in one call.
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
import com.ralnoro.solutions.j2ee.util.WebLogicHelper;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

import javax.transaction.Status;
import javax.transaction.SystemException;

/**
 * Create audit records.  Audits records for an auditable object are added
 * via the add() method.  If not running in weblogic, the records are
 * executed immediately via a call to the audit service.  If running
 * in weblogic, the records are collected and executed when the
 * transaction completes.
 */

public final class Audits {
    /**
     * Holds, for the current transaction, the ArrayList of Audits instances that getInstance
     * searches.
     */
    private final static TransactionLocal audits = new TransactionLocal(Audits.class.getName(), false, true);

    protected final static AuditDelegate auditDelegate = new AuditDelegate();

    // audit records added during the transaction, ordered by object id,
    // timestamp, action type and object class

    private TreeMap map = new TreeMap( new Comparator() {

            // Two records compare equal only when object id, timestamp, action type id and object
            // class id all match, so map.get in add finds an earlier record for the same object,
            // action and instant.
            public int compare(Object o1, Object o2) {
                AuditDTO a1 = ((AuditRecordDTO)o1).getAuditDTO();
                AuditDTO a2 = ((AuditRecordDTO)o2).getAuditDTO();
                int x = a1.getObjectId().compareTo(a2.getObjectId());
                if (x != 0) {
                    return x;
                }
                x = ObjectUtil.compareTo(a1.getTimeStamp(), a2.getTimeStamp());
                if (x != 0) {
                    return x;
                }
                x = a1.getActionTypeId() - a2.getActionTypeId();
                if (x != 0) {
                    return x;
                }
                return a1.getObjectClassId() - a2.getObjectClassId();
            }
    });

    // my security context
    final SecurityContext sec;
    // if true, the audits are queued and executed when the transaction completes
    boolean pendCalls;

    /**
     * Returns the instance whose security context key equals sec's key, creating the list on the
     * first call and appending a new instance when no key matches; two calls with the same key in
     * one transaction get the same object and share its queue.
     */
    public final static Audits getInstance(SecurityContext sec) {
        ArrayList list = (ArrayList)audits.get();
        if (list == null) {
            Audits a = new Audits(sec);
            list = new ArrayList(2);
            list.add(a);
            audits.set(list);
            return a;
        }
        for (int i=0; i<list.size(); i++) {
            Audits a = (Audits)list.get(i);
            if (a.sec.getKey().equals(sec.getKey())) {
                return a;
            }
        }
        Audits a = new Audits(sec);
        list.add(a);
        return a;
    }

    private Audits(SecurityContext sec) {
        this.sec = sec;
        // Queuing is on only under WebLogic, and only then is a TransactionListener created and
        // registered for this instance.
        pendCalls = WebLogicHelper.isWebLogic();
        if (pendCalls) {
            (new TransactionListener()).register();
        }
    }

    // records an audit; queued records with the same key are merged
    public void add(AuditRecordDTO dto) {
        if (pendCalls) {
            // The dto is both key and value, so the first record stored for a key keeps absorbing
            // the entries of later equal records.
            AuditRecordDTO x = (AuditRecordDTO)map.get(dto);
            if (x == null) {
                map.put(dto, dto);
            } else {
                x.addAll(dto.getEntries());
            }
        } else {
            execute(Collections.singleton(dto));
        }
    }

    void execute(Collection auditRecordDTOs) {
        try {
            auditDelegate.audit(auditRecordDTOs, sec);
        }
        catch (AuditException x) {
            // Checked audit failures are rethrown unchecked, so they propagate out of add or
            // beforeCompletion.
            throw new ODCSRuntimeException(x);
        }
    }

    public Collection getAuditRecordDTOs() {
        // Returns a new list in the map's sort order, so later changes to the map do not alter it.
        ArrayList list = new ArrayList(map.size());
        list.addAll(map.values());
        return list;
    }

    /**
     * Creates an audit record for the given action, rethrowing audit
     * failures as <code>ODCSRuntimeException</code>.
     **/
    private AuditRecordDTO createAuditRecordDTO(AuditKey action, Auditable prev, Auditable next) {
        try {
            return auditDelegate.createAuditRecordDTO(prev, next, action, "ODCS for Sol 5.1", null);
        } catch (AuditException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    public void addETLUpdate(SlowlyChangingEntity prev, SlowlyChangingEntity next) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.UPDATE, (Auditable)prev, (Auditable)next);
        // The retire time and as-of timestamp come from next, or from prev when next is null: with
        // next null and prev.retired 500, both the retire value and the timestamp are 500.
        long retired = next == null ? prev.retired : next.retired;
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(retired));
        long asof = next == null ? prev.retired : next.created;
        dto.getAuditDTO().setTimeStampLong(new Long(asof));
        add(dto);
    }

    public static String getInsertAuditInfo(long retired) {
        // Records the transaction time from Now and the retire time, for example "now=1000
        // retire=2000".
        return "now="+ Now.getTimestamp().getTime()+" retire="+retired;
    }

    public static String getDeleteAuditInfo() {
        return "now="+ Now.getTimestamp().getTime();
    }

    public void addETLInsert(SlowlyChangingEntity e) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.INSERT, null, (Auditable)e);
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(e.retired));
        // Inserts are stamped with the entity's created time and deletes with its retired time,
        // which also fixes their position in the map order.
        dto.getAuditDTO().setTimeStampLong(new Long(e.created));
        add(dto);
    }

    public void addETLDelete(SlowlyChangingEntity e) {
        AuditRecordDTO dto = createAuditRecordDTO(AuditKey.DELETE, null, (Auditable)e);
        dto.getAuditDTO().setAuditInfo(getDeleteAuditInfo());
        dto.getAuditDTO().setTimeStampLong(new Long(e.retired));
        add(dto);
    }

    // executes the queued audits before the transaction completes
    private class TransactionListener extends AbstractSynchronization {

        public void beforeCompletion() {
            // The context class loader is switched to this class's loader for the delegate call
            // and restored in finally, even when the call throws.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try {
                assert TransactionUtil.getTransaction().getStatus() == Status.STATUS_ACTIVE;
                Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
                execute(getAuditRecordDTOs());
            } catch (SystemException x) {
                throw new ODCSRuntimeException(x);
            } finally {
                Thread.currentThread().setContextClassLoader(cl);
            }
        }
    }

    public void auditInsert(Auditable auditable) {
        assert auditable != null;
        audit(AuditKey.INSERT, null, auditable);
    }

    public void auditInsert(Collection auditables) {
        // Outside WebLogic, pendCalls is turned on for the loop so every insert merges into the
        // map, then turned off and the whole batch is sent in one execute call; under WebLogic the
        // records stay queued for the listener.
        boolean hack = !(pendCalls); // are not in a weblogic environment
        if (hack) {
            pendCalls = true;
        }
        Iterator itr = auditables.iterator();
        while (itr.hasNext()) {
            Auditable a = (Auditable)itr.next();
            auditInsert(a);
        }
        if (hack) {
            pendCalls = false;
            // The map is cleared once sent, so later batches on the same instance start empty.
            execute(getAuditRecordDTOs());
            map.clear();
        }
    }

    public void auditDelete(Auditable auditable) {
        assert auditable != null;
        audit(AuditKey.DELETE, auditable, null);
    }

    /**
     * Same batching as auditInsert(Collection), with each element audited as a delete of its
     * previous state.
     */
    public void auditDelete(Collection auditables) {
        boolean hack = !(pendCalls); // are not in a weblogic environment
        if (hack) {
            pendCalls = true;
        }
        Iterator itr = auditables.iterator();
        while (itr.hasNext()) {
            Auditable a = (Auditable)itr.next();
            auditDelete(a);
        }
        if (hack) {
            pendCalls = false;
            execute(getAuditRecordDTOs());
            map.clear();
        }
    }

    public void auditUpdate(Auditable prev, Auditable next) {
        assert prev != null || next != null;
        audit(AuditKey.UPDATE, prev, next);
    }

    /**
     * Takes ready-made AuditRecordDTOs; when queuing, they merge into the map one by one,
     * otherwise the whole collection is sent in one call and bypasses the map.
     */
    public void auditUpdate(Collection auditRecords) {
        if (pendCalls) {
            Iterator itr = auditRecords.iterator();
            while (itr.hasNext()) {
                AuditRecordDTO dto = (AuditRecordDTO)itr.next();
                add(dto);
            }
        } else {
            execute(auditRecords);
        }
    }

    /**
     * Each single-object audit method ends here, so pendCalls at this moment decides whether the
     * record is sent or queued.
     */
    public void audit(AuditKey action, Auditable prev, Auditable next) {
        AuditRecordDTO dto = createAuditRecordDTO(action, prev, next);
        add(dto);
    }
}
