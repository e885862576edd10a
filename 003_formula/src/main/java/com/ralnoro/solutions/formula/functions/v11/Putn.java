/*
 * Formats a double as a string with a named SASFormat. Each parsed format is kept in a static
 * concurrent map keyed by its format string, so repeat calls skip parsing. An unknown format is
 * logged and gives an empty string.
 */
package com.ralnoro.solutions.formula.functions.v11;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.text.Message;
import com.ralnoro.text.SASFormat;

import org.apache.log4j.Logger;

public final class Putn {
  private static final Logger logger = 
    Logger.getLogger(Putn.class);
  private static final String RB_KEY = "Format.";
  private static ConcurrentReaderHashMap cache =
    new ConcurrentReaderHashMap();

  public String putn(double x, String fmt) {
    // A cache miss returns null, and that leads to parsing through SASFormat.getInstance.
    SASFormat format = (SASFormat)cache.get(fmt);
    if (format==null) {
      format = SASFormat.getInstance(fmt);
      if (format == null) {
        Message msg = new Message(RB.getResources(), RB_KEY+"badformat.fmt.txt",
                                                     fmt);
        logger.error(msg.toString());
        // The failure is not cached, so each call with the same bad format parses again and logs
        // again.
        return "";
      }
      // Only a format that was found is cached.
      cache.put(fmt, format);
    }
    return format.format(new Double(x));
  }
}
