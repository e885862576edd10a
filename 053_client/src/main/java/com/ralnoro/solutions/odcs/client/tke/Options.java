/*
 * Reads typed settings from the properties loaded by the TKE singleton, so every public getter
 * calls TKE.getInstance and can throw if the configuration file is missing. Private helpers turn
 * the raw string into a value, with a fixed default for an absent key: empty string, false, 0 or
 * 0L.
 */
package com.ralnoro.solutions.odcs.client.tke;

public class Options {

  /**
   * These key constants are package-private so the TKE constructor can read the two TKE logging
   * flags directly.
   */
  static final String LOG_FILE_NAME = "log.file.name";
  static final String LOG_APPEND = "log.append";

  static final String QUERY_LOG_LEVEL = "query.log_level";
  static final String QUERY_LOG_TKE_REQUEST = "query.log.TKE.request";
  static final String QUERY_LOG_TKE_RESPONSE = "query.log.TKE.response";

  static final String BUILD_LOG_LEVEL = "build.log_level";

  private static String getProperty(String key) throws Exception {
    return TKE.getInstance().getProperties().getProperty(key);
  }

  private static String getString(String key) throws Exception {
    String val = getProperty(key);
    return val == null ? "" : val;
  }

  private static boolean getBoolean(String key) throws Exception {
    String val = getProperty(key);
    // Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes" reads
    // as false.
    return val == null ? false : Boolean.valueOf(val).booleanValue();
  }

  private static int getInt(String key) throws Exception {
    String val = getProperty(key);
    // Only an absent key yields 0; a present non-numeric value such as "abc" throws
    // NumberFormatException.
    return val == null ? 0 : Integer.parseInt(val);
  }

  private static long getLong(String key) throws Exception {
    String val = getProperty(key);
    return val == null ? 0l : Long.parseLong(val);
  }

  public static String getLogFileName() throws Exception { return getString(LOG_FILE_NAME); }

  public static boolean isLogAppendEnabled() throws Exception { return getBoolean(LOG_APPEND); }

  public static int getQueryLogLevel() throws Exception { return getInt(QUERY_LOG_LEVEL); }

  public static int getBuildLogLevel() throws Exception { return getInt(BUILD_LOG_LEVEL); }

  /**
   * The OMR keys are written inline rather than as constants.
   */
  public static String getOMRHostName() throws Exception { return getString("odcs_olap.omr.host"); }

  public static String getOMRRepositoryName() throws Exception { return getString("odcs_olap.omr.repository"); }

  public static String getOMRSchemaName() throws Exception { return getString("odcs_olap.omr.schema"); }

  public static long getOMRPort() throws Exception { return getLong("odcs_olap.omr.port"); }
}
