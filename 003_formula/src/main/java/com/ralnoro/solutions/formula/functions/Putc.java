/*
 * Formats a string through a SASFormat chosen by format name. Formatters are kept in a static
 * concurrent map shared by every call, keyed by the format string. A lookup miss builds a
 * formatter with SASFormat.getInstance and stores it, so later calls with the same name reuse it.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.text.Message;
import com.ralnoro.text.SASFormat;

public final class Putc {
  private final static String RB_KEY = "Format.";
  private final static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger
      ( Putc.cachedClass == null ?
        cachedClass = classForName("com.ralnoro.solutions.formula.functions.Putc") :
        Putc.cachedClass );
  /**
   * Entries are only added, never removed, so the map grows with each distinct valid format
   * string.
   */
  private final static EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap cache =
      new EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap();
  static Class cachedClass;

  public static String putc (String message, String format) {
    // Two threads missing on the same name at once may each build an instance; put keeps the last
    // one, and each thread formats with its own.
    SASFormat instance = (SASFormat) cache.get(format);
    if (instance == null) {
      // An unknown format logs an error here and is rejected; nothing is cached for it.
      instance = SASFormat.getInstance(format);
      if (instance == null) {
        Message message1 =
            new Message(RB.getResources(), RB_KEY + "badformat.fmt.txt", format);
        logger.error(message1.toString());
        throw new IllegalArgumentException(message1.toString());
      }
      cache.put(format, instance);
    }

    // Reached only with an instance that was created for the format.
    return instance.format(message);
  }


  static Class classForName (String className) {
    try {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
}
