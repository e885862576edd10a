/*
 * Batch output exception whose message joins two RB lookups with no separator: the fixed prefix
 * key's text, then the text for a given key.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;

public class BatchGetSecurityException extends BatchDataOutputException {
  private static final String EMSG_PREFIX = "bmf.emsg.output.get.security.prefix";
  public BatchGetSecurityException() {
    super();
  }
  
  public BatchGetSecurityException(String resourceId) {
    StringBuffer sbuf = new StringBuffer(STRINGBUFFER_DEFAULT);
    // resourceId is treated as a resource key passed to RB.getString, not appended as literal
    // text.
    sbuf.append(RB.getString(EMSG_PREFIX)).append(RB.getString(resourceId));
    this.errorMessage = sbuf.toString();
  }
}
