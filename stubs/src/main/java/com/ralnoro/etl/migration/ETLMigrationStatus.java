// Stand-in for the designer's status of one migration: its errors, kept for the report.
package com.ralnoro.etl.migration;

public class ETLMigrationStatus extends com.ralnoro.services.util.ProcessStatus {
    private final String m_displayName;
    private final java.util.List<String> m_errors = new java.util.ArrayList<String>();
    public ETLMigrationStatus(com.ralnoro.services.logging.LoggerInterface logger, String displayName, String type) { m_displayName = displayName; }
    public String getDisplayName() { return m_displayName; }
    public void addError(Object error) { m_errors.add(String.valueOf(error)); }
    public boolean hasErrors() { return !m_errors.isEmpty(); }
}
