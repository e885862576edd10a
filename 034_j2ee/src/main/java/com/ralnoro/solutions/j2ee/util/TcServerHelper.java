/*
 * Answers true in any JVM that has catalina.base set, including a plain Tomcat or a test that sets
 * it.
 */
package com.ralnoro.solutions.j2ee.util;

/** Miscellaneous helper methods for tc Server (Tomcat).
 *
 */
public class TcServerHelper {

  /** Returns true if we run inside tc Server, which sets catalina.base for its JVM.
   *
   */
  static public boolean isTcServer() {
    return System.getProperty("catalina.base") != null;
  }
}
