package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * An exception that carries the log lines saved from SAS code execution prior to a failure.
 */
public class MvaSecureLibraryException extends Exception {
    /**
     * Always non-null; it holds a copy of the lines passed in, so later changes to the caller's
     * array do not show here.
     */
    private String[] _logLines;

    /**
     * Constructor for the exception.
     * @param msg The message to output.
     * @param logLinesIn  The log lines saved from execution prior to the failure.
     */
    public MvaSecureLibraryException(String msg, String [] logLinesIn) {
        super(msg);
        // A null input leaves the count at zero, giving an empty array rather than null.
        int numToCopy = 0;
        if (logLinesIn != null) {
            numToCopy = logLinesIn.length;
        }
        this._logLines = new String[numToCopy];
        for (int i = 0; i < numToCopy; ++i) {
            this._logLines[i] =  logLinesIn[i];
        }
    }

    public String[] getTheErrorLines() {
        return this._logLines;
    }
}
