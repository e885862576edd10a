/*
 * Checked exception that keeps its own copy of the given log lines.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * A task failed because a library member it writes was locked; holds the log lines of the failure.
 */
public class MvaLockedMemberException extends Exception {
    private String[] _logLines;

    public MvaLockedMemberException(String msg, String [] logLinesIn) {
        super(msg);
        // A null array becomes an empty one, so getTheErrorLines never returns null; the getter
        // hands out the stored copy itself.
        this._logLines = logLinesIn == null ? new String[0] : logLinesIn.clone();
    }

    public String[] getTheErrorLines() {
        return this._logLines;
    }
}
