/*
 * Builds audit records for creates, updates and deletes and sends them through one remote audit
 * writer, obtained when the class loads. Each public entry point turns its arguments into
 * AuditRecordDTOs through createAuditRecordDTO. It then hands them to execute, which sends them in
 * batches no larger than ODCSConfig.MAXIMUM_AUDIT_RECORD_BATCH_SIZE. AuditException from the
 * writer comes back out as the unchecked ODCSRuntimeException. The ETL variants also overwrite the
 * record's info text with a now/retire string and set its timestamp from the entity's created or
 * retired field.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.client.AuditWriterInterfaceRemote;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.util.ServerUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public final class Audits {
    private static final Logger logger = Logger.getLogger(Audits.class);

    /**
     * Initialised once at class load and shared by every static method here, both to build records
     * and to send them.
     */
    protected static AuditWriterInterfaceRemote auditBean = ServerUtil.getAuditBean(null);

    private Audits() {
    }

    public static void add(AuditRecordDTO dto) {
        execute(Collections.singleton(dto));
    }

    private static void execute(Collection<AuditRecordDTO> auditRecordDTOs) {
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("SENDING " + auditRecordDTOs.size() + " AUDIT RECORDS.");
            }
            List<AuditRecordDTO> auditBatch = new ArrayList<AuditRecordDTO>(ODCSConfig.MAXIMUM_AUDIT_RECORD_BATCH_SIZE);
            Iterator<AuditRecordDTO> iterator = auditRecordDTOs.iterator();
            // count starts at 1 so that, after each add, it equals the batch size. When it reaches
            // the maximum, the batch is sent and count is reset to 0, and the loop increment
            // brings it back to 1. With a maximum of 3 and 7 records, batches of 3 and 3 go out
            // here and the last 1 goes out after the loop.
            for (int count = 1; iterator.hasNext(); count++) {
                auditBatch.add(iterator.next());
                if (count == ODCSConfig.MAXIMUM_AUDIT_RECORD_BATCH_SIZE) {
                    auditBean.audit(auditBatch);
                    if (logger.isDebugEnabled()) {
                        logger.debug("SENT BATCH WITH SIZE " + auditBatch.size());
                    }
                    auditBatch.clear();
                    count = 0;
                }
            }
            // Sends the remainder. An empty input collection sends nothing, and only the debug
            // lines are logged.
            if (!auditBatch.isEmpty()) {
                auditBean.audit(auditBatch);
                if (logger.isDebugEnabled()) {
                    logger.debug("SENT BATCH WITH SIZE " + auditBatch.size());
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug("SEND COMPLETED.");
            }
        } catch (AuditException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Always tags the record with the ODCS component key. The writer builds it from the before and
     * after states, where either state may be null.
     */
    private static AuditRecordDTO createAuditRecordDTO(String actionName, Auditable prev, Auditable next) {
        try {
            return auditBean.createAuditRecordDTO(prev, next, actionName, SolutionsKey.ODCS_COMPONENT, null);
        } catch (AuditException e) {
            throw new ODCSRuntimeException(e);
        }
    }

    public static void addETLUpdate(SlowlyChangingEntity prev, SlowlyChangingEntity next) {
        AuditRecordDTO dto = createAuditRecordDTO("Update", (Auditable) prev, (Auditable) next);
        // When next is null the entity is leaving, so both values come from prev.retired.
        // Otherwise next.retired goes into the info text, and next.created becomes the as-of
        // timestamp. For example, with next created=100 and retired=500, the info ends
        // "retire=500" and the timestamp is 100.
        long retired = (next == null ? prev.retired : next.retired);
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(retired));
        long asof = (next == null ? prev.retired : next.created);
        dto.getAuditDTO().setTimeStampLong(new Long(asof));
        add(dto);
    }

    /**
     * Produces "now=<current transaction time in millis> retire=<retired>". The delete variant
     * below omits the retire part.
     */
    public static String getInsertAuditInfo(long retired) {
        return "now=" + Now.getTimestamp().getTime() + " retire=" + retired;
    }

    public static String getDeleteAuditInfo() {
        return "now=" + Now.getTimestamp().getTime();
    }

    public static void addETLInsert(SlowlyChangingEntity e) {
        AuditRecordDTO dto = createAuditRecordDTO("Create", null, (Auditable) e);
        dto.getAuditDTO().setAuditInfo(getInsertAuditInfo(e.retired));
        dto.getAuditDTO().setTimeStampLong(new Long(e.created));
        add(dto);
    }

    public static void addETLDelete(SlowlyChangingEntity e) {
        AuditRecordDTO dto = createAuditRecordDTO("Delete", null, (Auditable) e);
        dto.getAuditDTO().setAuditInfo(getDeleteAuditInfo());
        // The as-of time of an ETL delete is the moment the entity was retired, not the current
        // time.
        dto.getAuditDTO().setTimeStampLong(new Long(e.retired));
        add(dto);
    }

    /**
     * The null check runs only with assertions enabled. Otherwise a null is passed straight to the
     * audit writer.
     */
    public static void auditInsert(Auditable auditable) {
        assert auditable != null;
        audit("Create", null, auditable);
    }

    public static void auditInsert(Collection<? extends Auditable> auditables) {
        List<AuditRecordDTO> auditDTOs = new ArrayList<AuditRecordDTO>(auditables.size());
        for (Auditable auditable : auditables) {
            auditDTOs.add(createAuditRecordDTO("Create", null, auditable));
        }
        execute(auditDTOs);
    }

    public static void auditDelete(Auditable auditable) {
        assert auditable != null;
        audit("Delete", auditable, null);
    }

    public static void auditDelete(Collection<? extends Auditable> auditables) {
        List<AuditRecordDTO> auditDTOs = new ArrayList<AuditRecordDTO>(auditables.size());
        for (Auditable auditable : auditables) {
            auditDTOs.add(createAuditRecordDTO("Delete", auditable, null));
        }
        execute(auditDTOs);
    }

    public static void auditUpdate(Auditable prev, Auditable next) {
        assert prev != null || next != null;
        audit("Update", prev, next);
    }

    /**
     * Unlike the other overloads, this one takes records that are already built and only batches
     * and sends them.
     */
    public static void auditUpdate(Collection<AuditRecordDTO> auditRecords) {
        execute(auditRecords);
    }

    public static void audit(String actionName, Auditable prev, Auditable next) {
        add(createAuditRecordDTO(actionName, prev, next));
    }
}
