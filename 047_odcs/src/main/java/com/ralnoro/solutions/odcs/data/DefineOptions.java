/*
 * A mutable holder for three boolean flags, set together by the constructor and changeable one at
 * a time through setters.
 */
package com.ralnoro.solutions.odcs.data;

public final class DefineOptions
{
    private boolean deleteEnabled;

    private boolean auditCreatesEnabled;

    private boolean ignoreRevisionEnabled;

    /**
     * Arguments follow the field order; the third parameter sets ignoreRevisionEnabled.
     */
    public DefineOptions(boolean deleteEnabled,
                         boolean auditCreatesEnabled,
                         boolean ignoreRevision)
    {
        this.deleteEnabled = deleteEnabled;
        this.auditCreatesEnabled = auditCreatesEnabled;
        this.ignoreRevisionEnabled = ignoreRevision;
    }

    public boolean isAuditCreatesEnabled() {
        return auditCreatesEnabled;
    }

    public void setAuditCreatesEnabled(boolean auditCreatesEnabled) {
        this.auditCreatesEnabled = auditCreatesEnabled;
    }

    public boolean isDeleteEnabled() {
        return deleteEnabled;
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    public boolean isIgnoreRevisionEnabled() {
        return ignoreRevisionEnabled;
    }

    public void setIgnoreRevisionEnabled(boolean ignoreRevisionEnabled) {
        this.ignoreRevisionEnabled = ignoreRevisionEnabled;
    }

}
