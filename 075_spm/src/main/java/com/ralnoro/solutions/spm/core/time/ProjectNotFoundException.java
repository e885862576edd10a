/*
 * Unchecked core exception that ODCSTimeImpl throws, with the project id as its message, when no
 * project exists for that id.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class ProjectNotFoundException extends ExceptionCoreBaseUnchecked
{
  public ProjectNotFoundException(String errorMsg) {
    super(errorMsg);
  }

  public ProjectNotFoundException(String errorMsg, Throwable cause) {
    super(errorMsg, cause);
  }

  public ProjectNotFoundException(Throwable cause) {
    super(cause);
  }
}
