/*
 * Checked metadata exception for staging transformation failures; both constructors simply
 * delegate to MdException.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.metadata.remote.MdException;

public class StagingTransformationException extends MdException {
  private static final long serialVersionUID = 1L;

  public StagingTransformationException() {
    super();
  }
  
  public StagingTransformationException(String msg) {
    super(msg);
  }
}
