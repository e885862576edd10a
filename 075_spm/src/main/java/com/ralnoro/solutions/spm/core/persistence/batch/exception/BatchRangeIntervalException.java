/*
 * Exception for a range interval that has no formula.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;

public class BatchRangeIntervalException extends BatchDataParseException {

  private static final String EMSG_RANGE_NO_FORMULA = "bmf.emsg.range.interval.formula.noformula.fmt";

  public BatchRangeIntervalException() {
    super();
  }

  public BatchRangeIntervalException(String errorMessage) {
    super(errorMessage);
  }

  public BatchRangeIntervalException(BatchRangeBean generalBean) {

    // Only the range name from the bean is used, formatted by RB as argument 0. A null bean throws
    // NullPointerException here, before any message is set.
    Object[] parm = { generalBean.getRangeName() };
    this.errorMessage = RB.formatString(EMSG_RANGE_NO_FORMULA, parm);

  }
}
