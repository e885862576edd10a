/*
 * Exception for batch-operation setup failures whose message text is assembled from
 * resource-bundle lookups and returned by getMessage instead of the superclass message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;

/**
 * <p>Title: BatchOperationsSetupException</p>
 */

public class BatchOperationsSetupException
    extends SPMException {

  /**
   * Text that getMessage returns.
   */
  protected String errorMessage;
  protected final static int STRINGBUFFER_DEFAULT = 256;
  protected final static String BLANK = " ";
  protected final static String COMMA = ",";
  protected final static String EMSG_REASON = "bmf.emsg.reason.txt";
  protected final static String EMSG_SETUP_PREFIX = "bmf.emsg.setup.txt";

  public BatchOperationsSetupException() {

  }

  public BatchOperationsSetupException(String message) {
    super(message);
    errorMessage = message;
  }

  /**
   * Both arguments are used as bundle keys: getMessage yields the setup-prefix text, a blank, the
   * object's text, a comma, the reason-label text and the reason's text, while super keeps the raw
   * object key.
   */
  public BatchOperationsSetupException(String object, String reason) {
    super(object);
    StringBuffer sb = new StringBuffer(1*STRINGBUFFER_DEFAULT);
    sb.append(getRBString(EMSG_SETUP_PREFIX)).append(BLANK).append(getRBString(object)).append(COMMA);
    sb.append(getRBString(EMSG_REASON)).append(getRBString(reason));
    errorMessage = sb.toString();
  }
  
  /**
   * The no-argument constructor never sets this field, so it returns null for it.
   */
  public String getMessage() {
    return errorMessage;
  }

  /**
   * Overridable so subclasses can change how keys resolve.
   */
  protected String getRBString(String key) {
	  String rbString = RB.getString(key);
	  return rbString;
	}
  
}
