/*
 * Unchecked core exception that ODCSTimeImpl throws when the project's time dimension or hierarchy
 * is invalid, missing or rejected by ODCS.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class NotFoundException extends ExceptionCoreBaseUnchecked
{
  public NotFoundException(String errorMsg) {
    super(errorMsg);
  }

  public NotFoundException(String errorMsg, Throwable cause) {
    super(errorMsg, cause);
  }

  public NotFoundException(Throwable cause) {
    super(cause);
  }
}
