package com.ralnoro.solutions.odcs.util;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.RootLogger;

/**
 * Hierarchy of {@link RequestLoggerHierarchy.Logger}s.
 * <p>
 * Its loggers cache their effective {@link Level} once it has been computed, which suits
 * cases where the level is known not to change after the logger has been requested.
 * The hierarchy is separate from the default log4j repository and has a DEBUG root logger.
 *
 */
final class RequestLoggerHierarchy extends Hierarchy implements LoggerFactory {

  /**
   * A DEBUG root means any logger without its own level logs everything, independent of the
   * default log4j configuration.
   */
  RequestLoggerHierarchy() { super(new RootLogger(Level.DEBUG)); }

  @Override
  public org.apache.log4j.Logger makeNewLoggerInstance(String name) { return new Logger(name); }

  /**
   * Routes lookups through this factory so every logger in the hierarchy is the caching subclass
   * below.
   */
  @Override
  public org.apache.log4j.Logger getLogger(String name) { return getLogger(name, this); }

  final static class Logger extends org.apache.log4j.Logger {

    Logger(String name) { super(name.intern()); }

    @Override
    public Level getEffectiveLevel() {
      // Stores the inherited level in the logger's own level field, so later changes to ancestors
      // are no longer seen by this logger.
      if (level == null) level = super.getEffectiveLevel();
      return level;
    }

  }

}
