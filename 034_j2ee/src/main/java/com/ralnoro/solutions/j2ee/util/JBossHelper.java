/*
 * Detects a JBoss server once, when the class loads, by trying the same JNDI lookup that
 * getTransactionManager performs. isJBoss then reports that cached answer, while
 * getTransactionManager repeats the lookup on every call.
 */
package com.ralnoro.solutions.j2ee.util;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.TransactionManager;

import org.apache.log4j.Logger;

/** Miscellaneous helper methods for JBoss.
 *
 */
public class JBossHelper {
  /**
   * Must stay above the static block, because static initializers run in text order and the
   * detection below logs through this logger when the lookup fails.
   */
  static private final Logger logger = Logger.getLogger(JBossHelper.class);

  private static final boolean IS_JBOSS;

  static {
    TransactionManager tm = null;
    try {
      tm = JBossHelper.getTransactionManager();
    }
    catch (Throwable x) {
      // do nothing.
    }
    IS_JBOSS = tm != null;
  }

  /** Returns true if the we are in a JBoss environment.
   *
   */
  static public boolean isJBoss() { return IS_JBOSS; }

  /** Gets the TransactionManager for JBoss.
   *
   */
  static public TransactionManager getTransactionManager() {
    TransactionManager ret = null;
    try {
      InitialContext ctx = new InitialContext();
      ret = (TransactionManager) ctx.lookup("java:/TransactionManager");
    }
    catch (NamingException x) {
      logger.error("can't find the TransactionManager",x);
      ret = null;
    }
    return ret;
  }
}
