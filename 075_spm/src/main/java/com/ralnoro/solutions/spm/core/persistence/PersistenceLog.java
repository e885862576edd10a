/*
 * Static logging facade for the persistence code. Each method forwards to SASServicesFactory with
 * the package name as a fixed category, so every persistence message shares one logger setting.
 * There is no fatal-level check.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.services.util.SASServicesFactory;

public class PersistenceLog {
	public static void error( String message ) {
    SASServicesFactory.error( message, "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static void debug( String message ) {
    SASServicesFactory.debug( message, "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static void fatal( String message ) {
    SASServicesFactory.fatal( message, "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static void info( String message ) {
    SASServicesFactory.info( message, "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static void warn( String message ) {
    SASServicesFactory.warn( message, "com.ralnoro.solutions.spm.core.persistence" );
  }

  /**
   * The is…Enabled checks ask the same category. Callers can test one first to avoid building a
   * message string that would be dropped.
   */
  public static boolean isDebugEnabled() {
    return SASServicesFactory.isDebugEnabled( "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static boolean isErrorEnabled() {
    return SASServicesFactory.isErrorEnabled( "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static boolean isInfoEnabled() {
    return SASServicesFactory.isInfoEnabled( "com.ralnoro.solutions.spm.core.persistence" );
  }

  public static boolean isWarnEnabled() {
    return SASServicesFactory.isWarnEnabled( "com.ralnoro.solutions.spm.core.persistence" );
  }
}
