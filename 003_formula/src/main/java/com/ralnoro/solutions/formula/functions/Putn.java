/*
 * Formats a double through a SASFormat chosen by format name. Formatters are kept in a static
 * concurrent map keyed by that name and shared across calls. A miss builds the formatter with
 * SASFormat.getInstance and caches it; an unknown name stores nothing.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.text.Message;
import com.ralnoro.text.SASFormat;

public final class Putn {
  private final static String RB_KEY = "Format.";
  private final static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger
      ( Putn.cachedClass == null ?
       cachedClass = classForName("com.ralnoro.solutions.formula.functions.Putn") :
        Putn.cachedClass);
  /**
   * Only put is ever called on this map, so entries live for the life of the class.
   */
  private final static EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap cache =
      new EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap();
 static Class cachedClass;

  public static String putn (double number, String format) {
    SASFormat instance = (SASFormat) cache.get(format);
    if (instance == null) {
      // An unknown format logs an error here and is rejected with an IllegalArgumentException.
      instance = SASFormat.getInstance(format);
      if (instance == null) {
      Message message =
          new Message(RB.getResources(), RB_KEY + "badformat.fmt.txt", format);
      logger.error(message.toString());
      throw new IllegalArgumentException(message.toString());
      }
      cache.put(format, instance);
    }

    // The primitive is boxed to Double because the formatter is called with an object argument.
    return instance.format ( new Double (number));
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
