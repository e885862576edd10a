package com.ralnoro.solutions.risk.irm.mid.api;

/**
 * Checked exception carrying only a reason message.
 */
public class ServerException extends Exception
{

    /**
     * Constructs <tt>ServerException</tt> that occurred for the cause <tt>reason</tt>.
     * 
     * @param reason
     *            the cause of the exception
     */
    public ServerException(String reason)
    {
        super(reason);
    }

}
