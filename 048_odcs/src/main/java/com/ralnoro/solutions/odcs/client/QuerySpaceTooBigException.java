package com.ralnoro.solutions.odcs.client;

/**
 * Thrown when the space spanned by a query is too big to be processed.
 * Optionally carries the member counts of the query axes.
 */
public class QuerySpaceTooBigException extends ODCSRuntimeException
{
    private static final long serialVersionUID = 1L;
    /**
     * Stays null for every constructor except the message-and-sizes one, so callers of
     * getAxisSizes must handle null.
     */
    private int[] axisSizes = null;

    public QuerySpaceTooBigException()
    {
        super();
    }

    /**
     * Create an <code>QuerySpaceTooBigException</code> with a detailed message.
     * 
     * @param message
     * @param axisSizes
     */
    public QuerySpaceTooBigException( String message, int[] axisSizes )
    {
        // Delegates to the message constructor, then keeps the caller's array itself; later
        // changes to that array show through getAxisSizes.
        this(message);
        this.axisSizes = axisSizes;
    }

    /**
     * Create an <code>QuerySpaceTooBigException</code> with a detailed message.
     * 
     * @param message
     */
    public QuerySpaceTooBigException( String message )
    {
        super(message);
    }

    /**
     * Create an <code>QuerySpaceTooBigException</code> with the specified
     * cause.
     * 
     * @param cause The occurred exception.
     */
    public QuerySpaceTooBigException( Throwable cause )
    {
        super(cause);
    }

    /**
     * Create an <code>QuerySpaceTooBigException</code> with a detailed
     * message and the specified cause.
     * 
     * @param message
     * @param cause The occurred exception.
     */
    public QuerySpaceTooBigException( String message, Throwable cause )
    {
        super(message, cause);
    }    
    
    /**
     * Returns an array with the member counts for each of the query axes.
     * If the query axis counts are not available, null is returned.
     * 
     * @return the array of query axis counts.  
     */
    public int[] getAxisSizes()
    {
        // The array held by this exception is returned, not a copy.
        return this.axisSizes;
    }
}
