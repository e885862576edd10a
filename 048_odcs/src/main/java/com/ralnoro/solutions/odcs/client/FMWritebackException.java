/*
 * Runtime exception that carries an integer result code from FM writeback and can wrap a root
 * cause; toString appends the code to the inherited text, for example ": resultCode=3".
 */
package com.ralnoro.solutions.odcs.client;

/**
 * FMWritebackException - an exception thrown by FM writeback, carrying a result code.
 */
public final class FMWritebackException extends ODCSRuntimeException
{
    private int resultCode;

    public FMWritebackException(Throwable rootCause, int resultCode) {
        super(rootCause);
        this.resultCode = resultCode;
    }

    public FMWritebackException(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String toString()
    {
        return super.toString() + ": resultCode=" + resultCode;
    }
}
