/*
 * Turns data changes into audit records through one shared AuditDelegate, looking up the caller's
 * security identity from SecurityUtil unless one is passed in. Each audit, create, update and
 * delete path ends in a method that checks the configured auditing flag first and returns at once
 * when it is off. Single-record and array overloads wrap their input in a list and hand it to the
 * collection form. Any AuditException from the delegate is logged and rethrown as the unchecked
 * ODCSEJBException.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.AuditKey;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * AuditUtil provides 'sugar' for auditing various tasks.
 */
public final class AuditUtil {

  /** True if auditing is enabled */
  private static final boolean ENABLED = ODCSConfig.USE_AUDITING;

  /** This class logger */
  private static final ODCSLogger LOGGER =
      new ODCSLogger(AuditUtil.class);

  /** Singleton instance */
  private static final AuditUtil SINGLETON = new AuditUtil();

  /** Audit delegate */
  private AuditDelegate auditManager;

  /**
   * Get an instance of AuditUtil object
   * @return an instance of AuditUtil
   */
  public static AuditUtil getInstance() {
    return SINGLETON;
  }

  /**
   * Hidden constructor.
   */
  private AuditUtil() {
    // The delegate is created once here and shared by every call made through the singleton.
    auditManager = new AuditDelegate();
  }

  /**
   * Write a single audit record.
   * @param auditRecord the audit record
   * @throws ODCSEJBException
   */
  public void audit(AuditRecordDTO auditRecord) {

    // A list of one gives a single record the same enabled check, caller lookup and error handling
    // as a batch.
    List auditRecordList = new ArrayList(1);
    auditRecordList.add(auditRecord);
    audit(auditRecordList);
  }

  /**
   * Write a list of audit records.
   * @param auditRecords the collection of audit records
   * @throws ODCSEJBException
   */
  public void audit(Collection auditRecords) {

    // When auditing is disabled nothing is sent and no caller lookup happens.
    if ( !ENABLED ) {
      return;
    }

    try {
      SecurityDTO callerDTO = SecurityUtil.getCaller();
      // The records reach the delegate twice: here as they are, then as the DTOs they carry. Each
      // element must be an AuditRecordDTO, or the cast below throws ClassCastException after this
      // first write has already gone out.
      auditManager.audit(auditRecords, callerDTO);

      List auditDTOList = new ArrayList(auditRecords.size());
      for (Iterator iRecord = auditRecords.iterator(); iRecord.hasNext();) {
        AuditRecordDTO record = (AuditRecordDTO) iRecord.next();
        auditDTOList.add(record.getAuditDTO());
      }

      // The caller is looked up again for this second write.
      auditManager.createAudit(auditDTOList, SecurityUtil.getCaller());

    } catch (AuditException ex) {
      // The checked AuditException is logged and wrapped, so callers only ever see the unchecked
      // ODCSEJBException.
      LOGGER.error(ex);
      throw new ODCSEJBException(ex);
    }
  }

  /**
   * Arrays.asList gives a fixed-size view of the array, and the enabled check happens only in the
   * collection overload.
   */
  public void create(Auditable[] array) {
    create(Arrays.asList(array));
  }

  public void create(Collection records) {

    if ( !ENABLED ) {
      return;
    }

    try {
      // Every record is sent with the INSERT key, the fixed label "ODCS" and the current caller.
      auditManager.createAudit(records, AuditKey.INSERT, "ODCS", null,
          SecurityUtil.getCaller());
    } catch (AuditException ex) {
      LOGGER.error(ex);
      throw new ODCSEJBException(ex);
    }
  }

  public void create(Auditable record) {

    List auditables = new ArrayList(1);
    auditables.add(record);
    create(auditables);
  }

  /**
   * Uses the current caller; the overload below takes an explicit identity instead.
   */
  public void update(Auditable o1, Auditable o2) {
    update(SecurityUtil.getCaller(), o1, o2);
  }

  public void update(SecurityDTO securityArgs, Auditable o1, Auditable o2) {

    if ( !ENABLED ) {
      return;
    }

    try {
      // Both objects go to the delegate in one call, o1 first and o2 second, under the UPDATE key.
      auditManager.createAudit(o1, o2, AuditKey.UPDATE, "ODCS",
          null, securityArgs);
    } catch (AuditException ex) {
      LOGGER.error(ex);
      throw new ODCSEJBException(ex);
    }
  }

  public void delete(Auditable[] array) {
    delete(Arrays.asList(array));
  }

  public void delete(Collection records) {

    if ( !ENABLED ) {
      return;
    }

    try {
      auditManager.createAudit(records, AuditKey.DELETE, "ODCS", null,
          SecurityUtil.getCaller());
    } catch (AuditException ex) {
      LOGGER.error(ex);
      throw new ODCSEJBException(ex);
    }
  }

  public void delete(Auditable o1) {
    delete(SecurityUtil.getCaller(), o1);
  }

  private void delete(SecurityDTO securityArgs, Auditable o1) {

    if ( !ENABLED ) {
      return;
    }

    try {
      // A single record is sent with null in the second object position, unlike the two objects
      // passed for an update.
      auditManager.createAudit(o1, null, AuditKey.DELETE, "ODCS", null, securityArgs);
    } catch (AuditException ex) {
      LOGGER.error(ex);
      throw new ODCSEJBException(ex);
    }

  }
}
// EOF
