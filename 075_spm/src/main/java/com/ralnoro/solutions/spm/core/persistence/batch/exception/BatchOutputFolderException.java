/*
 * Exception for a batch output folder problem. It only carries a message supplied by the caller,
 * which is also stored in errorMessage.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

public class BatchOutputFolderException extends BatchDataOutputException {

  public BatchOutputFolderException() {
    super();
  }

  public BatchOutputFolderException(String errorMessage) {
    super(errorMessage);
    this.errorMessage = errorMessage;
  }

}
