/*
 * Detects WebLogic once, when the class loads, by whether a WebLogic transaction class can be
 * loaded, and caches the answer for isWebLogic; getTransactionManager separately looks the manager
 * up in JNDI on every call.
 */
package com.ralnoro.solutions.j2ee.util;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.TransactionManager;

import org.apache.log4j.Logger;

/** Miscellaneous helper methods for WebLogic.
 *
 */
public final class WebLogicHelper {
  static private final Logger logger = Logger.getLogger(WebLogicHelper.class);
  
  private static final boolean IS_WEBLOGIC;

  static {
    Class c = null;
    try {
      c = Class.forName("weblogic.transaction.Transaction");
    }
    catch (Throwable x) {
      // do nothing
    }
    // Only the presence of the class decides the flag, since no JNDI lookup happens during
    // detection, so a missing binding shows up only later as a null from getTransactionManager.
    IS_WEBLOGIC = c != null;
  }

  /** Returns true if the we are in a WebLogic environment.
   *
   */
  static public boolean isWebLogic() { return IS_WEBLOGIC; }

  /** Gets the TransactionManager for WebLogic.
   *
   */
  static public TransactionManager getTransactionManager() {
    TransactionManager ret = null;
    try {
      InitialContext ctx = new InitialContext();
      ret = (TransactionManager)ctx.lookup("javax.transaction.TransactionManager");
    }
    catch (NamingException x) {
      logger.error("can't find the TransactionManager",x);
      ret = null;
    }
    return ret;
  }

}
