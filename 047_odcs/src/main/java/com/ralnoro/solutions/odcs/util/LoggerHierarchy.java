/*
 * Supplies a log4j hierarchy in which every logger is the nested Logger subclass, because this
 * class is also the factory that creates them. When the current thread has a LoggerThreadContext,
 * those loggers hand events to the context instead of to appenders, and they report an effective
 * level widened by the context's request hierarchy. With no context they behave like plain log4j
 * loggers.
 */
package com.ralnoro.solutions.odcs.util;

import org.apache.log4j.Category;
import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A log4j logger hierarchy whose loggers hand their events to the current
 * thread's LoggerThreadContext when one is set, and to the regular
 * appenders otherwise.
 */
final class LoggerHierarchy extends Hierarchy implements LoggerFactory 
{
    public LoggerHierarchy() {
        // The root starts at DEBUG, so a logger without a level of its own passes DEBUG and above.
        super( new Logger( "root", Level.DEBUG ) );
    }
    
    public org.apache.log4j.Logger makeNewLoggerInstance( String name ) {
        // A null level makes the new logger inherit its level from its ancestors.
        return new Logger( name, null );
    }   

    public org.apache.log4j.Logger getLogger( String name ) {
        return getLogger( name, this );
    }

    /**
     * No-appender cases are reported only through LogLog debug output.
     */
    public void emitNoAppenderWarning(Category cat) {
        // We don't warn about no-appenders
        LogLog.debug( "No appenders found for logger \"" + cat.getName() + "\"." );
    }

    final static class Logger extends org.apache.log4j.Logger {
        
        protected Logger( String name, Level level ) {
            super( name );
            setLevel( level );
        }
        
        public void callAppenders( LoggingEvent event ) {
            LoggerThreadContext ctx = LoggerThreadContext.getContext();
            if ( ctx == null )
                super.callAppenders( event );
            else
                ctx.log( event, super.getEffectiveLevel() );
        }
        
        public Level getEffectiveLevel() {
            Level elevel = super.getEffectiveLevel();
            LoggerThreadContext ctx = LoggerThreadContext.getContext();
            
            if ( ctx == null )
                return elevel;
            
            // For example, hierarchy INFO with request DEBUG yields DEBUG, so debug events reach
            // callAppenders for the request log.
            return ctx.getEffectiveLevel( name, elevel );
        }
    }
}
