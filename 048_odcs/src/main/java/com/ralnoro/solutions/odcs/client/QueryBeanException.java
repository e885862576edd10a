package com.ralnoro.solutions.odcs.client;

/**
 * Exception for query bean failure.
 * 
 */
public class QueryBeanException extends ODCSException {

    /**
     * Default construtor.
     */
    public QueryBeanException() {
        // Every constructor passes straight to the matching ODCSException constructor and adds no
        // state. The class is only a distinct type for query bean failures.
        super();
    }

    /**
     * Creates the exception with a message.
     *
     * @param message The exception/error message.
     */
    public QueryBeanException( String message ) {
        super( message );
    }

    /**
     * Creates the exception with a message.
     *
     * @param message The exception/error message.
     * @param e The underlying exception.
     */
    public QueryBeanException( String message, Throwable e ) {
        super( message, e );
    }

    /**
     * Creates an exception with the given cause.
     *
     * @param cause The underlying exception.
     */
    public QueryBeanException( Throwable cause ) {
        super( cause );
    }
}
