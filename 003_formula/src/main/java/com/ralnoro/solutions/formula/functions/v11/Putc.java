package com.ralnoro.solutions.formula.functions.v11;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.text.Message;
import com.ralnoro.text.SASFormat;

import org.apache.log4j.Logger;

public final class Putc {
  private static final Logger logger = 
    Logger.getLogger(Putc.class);
  private static final String RB_KEY = "Format.";
  private static ConcurrentReaderHashMap cache =
    new ConcurrentReaderHashMap();

  public String putc(String x, String fmt) {
    // Formats are cached by their string, so each one is looked up only once.
    SASFormat format = (SASFormat)cache.get(fmt);
    if (format == null) {
      format = SASFormat.getInstance(fmt);
      // A bad format is logged, is not cached, and an empty string is returned.
      if (format == null) {
        Message msg = new Message(RB.getResources(), RB_KEY+"badformat.fmt.txt",
                                                     fmt);
        logger.error(msg.toString());
        return "";
      }
      // Only a parsed format reaches the put and the format call that follows.
      cache.put(fmt, format);
    }
    return format.format(x);
  }
}
