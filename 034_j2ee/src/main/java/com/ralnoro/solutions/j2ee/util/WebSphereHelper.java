/*
 * Reaches WebSphere's JDBC call helper and transaction manager factory only through reflection, so
 * the class still loads on servers where those classes are absent. The static block resolves both
 * Method objects once, and isWebSphere is true only when both resolved. The other two methods
 * invoke the cached Methods, so they rely on that check having passed.
 */
package com.ralnoro.solutions.j2ee.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.transaction.TransactionManager;

import org.apache.log4j.Logger;

/** Miscellaneous helper methods for WebSphere.
 *
 */
public final class WebSphereHelper {
  static private final Logger logger = Logger.getLogger(WebSphereHelper.class);

  /**
   * A shared empty array, passed where the reflected jdbcCall signature expects argument and type
   * arrays for a call that takes no arguments.
   */
  static private final Class[] EMPTY_CLASS_ARRAY = new Class[0];

  static private final Method JDBC_CALL_METHOD;
  static private final Method GET_TXN_MGR_METHOD;
  private static final boolean IS_WEBSPHERE;

  static {
    Method jdbcCallMethod = null;
    try {
      Class c = Class.forName("com.ibm.websphere.rsadapter.WSCallHelper");
      Class[] params = {Class.class, Object.class, String.class, Object[].class, Class[].class};
      jdbcCallMethod = c.getMethod("jdbcCall",params);
    }
    catch (Throwable x) {
      // do nothing
    }
    JDBC_CALL_METHOD = jdbcCallMethod;

    Method getTxnMgrMethod = null;
    try {
      Class c = Class.forName("com.ibm.ws.Transaction.TransactionManagerFactory");
      // getMethod treats a null parameter-type array as an empty one, so this selects the
      // no-argument getTransactionManager.
      getTxnMgrMethod = c.getMethod("getTransactionManager",null);
    }
    catch (Throwable x) {
      // do nothing
    }
    GET_TXN_MGR_METHOD = getTxnMgrMethod;

    IS_WEBSPHERE = JDBC_CALL_METHOD != null && GET_TXN_MGR_METHOD != null;
  }

  /** Returns true if the we are in a WebSphere environment.
   *
   */
  static public boolean isWebSphere() { return IS_WEBSPHERE; }

  /** Enables streaming result sets on a given prepared statement.
   * <p/>
   * The driver's <CODE>enableStreamingResults</CODE> method is called
   * through WebSphere's <CODE>WSCallHelper.jdbcCall(...)</CODE>, which
   * is accessed via reflection.
   *
   */
  static public void enableStreamingResults(PreparedStatement ps) throws SQLException {
    try {
      // The elements line up with the five parameter types resolved in the static block: null for
      // the Class, ps as the target Object, the method name, and an empty Class[] in both array
      // slots, which fits the Object[] slot because Java arrays are covariant.
      Object[] parms = {null,
                        ps,
                        "enableStreamingResults",
                        EMPTY_CLASS_ARRAY, /* args */
                        EMPTY_CLASS_ARRAY}; /* exceptions */
      JDBC_CALL_METHOD.invoke(null, parms);
    }
    catch (IllegalAccessException x) {
      logger.fatal("error enabling ResultSet streaming, MySQL Connector/J 3.1.9 or later is required",x);
      // initCause returns Throwable, hence the cast back to SQLException, and the reflective
      // failure stays reachable as the cause.
      throw (SQLException) new SQLException(x.getMessage()).initCause(x);
    }
    catch (InvocationTargetException x) {
      logger.fatal("error enabling ResultSet streaming, MySQL Connector/J 3.1.9 or later is required",x);
      throw (SQLException) new SQLException(x.getMessage()).initCause(x);
    }
  }


  /** Gets the TransactionManager for WebSphere.
   *
   */
  static public TransactionManager getTransactionManager() {
    TransactionManager ret = null;
    try {
      // Method.invoke accepts a null argument array for a no-argument method, and on any caught
      // failure ret stays null after the error is logged.
      ret = (TransactionManager) GET_TXN_MGR_METHOD.invoke(null,null);
    }
    catch (IllegalAccessException x) {
      logger.error("can't find the TransactionManager",x);
    }
    catch (IllegalArgumentException x) {
      logger.error("can't find the TransactionManager",x);
    }
    catch (InvocationTargetException x) {
      logger.error("can't find the TransactionManager",x);
    }
    return ret;
  }

}
