// Stand-in for the designer's migration engine of older objects: the designer's conversions are not here, so an object is migrated as it is.
package com.ralnoro.etl.migration;

public class ETLMigrationProcessor {
    private final java.util.List m_statusList = new java.util.ArrayList();
    public ETLMigrationProcessor(com.ralnoro.services.information.ServerInterface server) { }
    /** Migrates a message queue transformation (kept as it is); its status is listed. */
    public void migrateMessageQueue(ETLMigrationStatus status, com.ralnoro.metadata.remote.Transformation queue) { m_statusList.add(status); }
    public java.util.List getStatusList() { return m_statusList; }
}
