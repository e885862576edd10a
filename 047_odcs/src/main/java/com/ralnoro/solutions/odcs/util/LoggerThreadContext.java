/*
 * Holds per-thread logging state. While a context is bound to a thread, its loggers' events are
 * collected into an execution list and, once a request hierarchy is set, also into a request list,
 * each filtered by its own level. Callers bind a context with setCurrentLoggerContext, optionally
 * give it a request hierarchy, then read results through getExecutionLog and getRequestLog. clear
 * empties both lists so the context can be reused.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.processor.ProcessorLog;

import java.util.ArrayList;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

public final class LoggerThreadContext {
    
    /**
     * A thread with nothing set gets null from getContext, which makes loggers fall back to their
     * appenders.
     */
    private static final ThreadLocal threadCtx = new ThreadLocal();
    
    private final ArrayList execEvents = new ArrayList( 100 );
    private ArrayList rqstEvents;
    private Hierarchy hierarchy;
    
    public static LoggerThreadContext getContext() {
        return (LoggerThreadContext) threadCtx.get();
    }
    
    public static void setCurrentLoggerContext( LoggerThreadContext ctx ) {
        threadCtx.set( ctx );
    }
    
    void setRequestLoggerHierarchy( Hierarchy hierarchy ) {
        this.hierarchy = hierarchy;
        // Without a hierarchy there is no request list, so getRequestLog then returns null.
        this.rqstEvents = hierarchy == null ? null : new ArrayList( 100 );
    }
    
    void log( LoggingEvent e, Level executionLoggerEffectiveLevel ) {
        com.ralnoro.solutions.odcs.processor.LoggingEvent event = null;
        
        Level level = e.getLevel();
        // The execution list keeps only events at or above the level the logger has in the main
        // hierarchy.
        if ( level.isGreaterOrEqual( executionLoggerEffectiveLevel ) ) {
            event = new com.ralnoro.solutions.odcs.processor.LoggingEvent( 
                e.getLoggerName(), level, e.getMessage() );
            execEvents.add( event );
        }  
        
        if ( hierarchy != null ) {
            // The request hierarchy holds its own logger of the same name, configured from the
            // request logging config.
            Logger requestLogger = hierarchy.getLogger( e.getLoggerName() );
            Level requestLoggerEffectiveLevel = requestLogger.getEffectiveLevel(); 
            if ( level.isGreaterOrEqual( requestLoggerEffectiveLevel ) ) {
                // When both levels accept an event, the same converted event object goes into both
                // lists.
                if ( event == null ) {
                    event = new com.ralnoro.solutions.odcs.processor.LoggingEvent( 
                        e.getLoggerName(), level, e.getMessage() );
                }
                rqstEvents.add( event );
            }
        }        
    }
    
    void clear() {
        execEvents.clear();
        // The null check is needed because the request list exists only after a hierarchy has been
        // set.
        if ( rqstEvents != null )
            rqstEvents.clear();
    }
    
    Level getEffectiveLevel( String name, Level level ) {
        if ( hierarchy == null )
            return level;
        
        Logger logger = hierarchy.getLogger( name );
        Level qlevel = logger.getEffectiveLevel();
        // Returns the less severe of the two levels; for example request WARN and execution DEBUG
        // gives DEBUG.
        return qlevel.isGreaterOrEqual( level ) ? level : qlevel;
    }

    public ProcessorLog getExecutionLog() {
        return new ProcessorLog( execEvents );
    }
    
    public ProcessorLog getRequestLog() {
        return rqstEvents == null ? null : new ProcessorLog( rqstEvents );
    }
}
