/*
 * Brokers Interval reads, deletes and stores through IntervalOperation, passing along the session
 * entity key given at construction. Every public method delegates to an operation created fresh
 * per call, so the broker itself holds no cached data. Storing goes through the overloads that
 * take a range id, which is set on the interval before it is written.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.PersistentId;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperation;

import java.util.List;

/**
 *
 * This class provides the data broker functionality associated with Intervals.
 * It uses {@link com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperation}
 * as a helper to data persistence.
 *
 */

public class IntervalBroker extends DataBroker {

  public IntervalBroker(String sciEntityKey) {
    super(sciEntityKey);
  }

  public void delete(Interval interval) throws Exception {
    this.getIntervalOperation().delete(interval);
  }

  /**
   * Unwraps the PersistentId and reuses the String lookup, so both overloads share one path.
   */
  public Interval getIntervalForId(PersistentId pid) throws Exception {
    return this.getIntervalForId(pid.getId());
  }

  public Interval getIntervalForId(String id) throws Exception {
    return this.getIntervalOperation().getIntervalForId(id);
  }

  /**
   * A new IntervalOperation is built on every call, so nothing is carried between calls apart from
   * the entity key.
   */
  private IntervalOperation getIntervalOperation() {
    return new IntervalOperation(this.get_sciEntityKey());
  }

  public List getIntervalsForRange(Range r) throws Exception {
    return this.getIntervalOperation().getIntervalsForRange(r);
  }

  // An Interval can only be stored together with its Range.
  public void store(Interval interval) throws Exception {
    throw new Exception(SpmMessages.getString("IntervalBroker.INTERVAL_CANNOT_EXIST_WITHOUT_RANGE.txt")); //$NON-NLS-1$
  }

  public void store(Interval interval, PersistentId rangePid) throws Exception {
    this.store(interval, rangePid.getId());
  }

  public void store(Interval interval, String rangeId) throws Exception {
    // The range id must be set before the store so the written interval carries its owning range.
    interval.setRangeId(rangeId);
    this.getIntervalOperation().store(interval);
  }

}
