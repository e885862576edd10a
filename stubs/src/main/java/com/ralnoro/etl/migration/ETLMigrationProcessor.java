// Stand-in for the maker platform class com.ralnoro.etl.migration.ETLMigrationProcessor (members the project calls only).
package com.ralnoro.etl.migration;

public class ETLMigrationProcessor {
    public ETLMigrationProcessor() { }
    public ETLMigrationProcessor(com.ralnoro.services.information.ServerInterface a0) { }
    public java.util.List getStatusList() { return null; }
    public void migrateMessageQueue(com.ralnoro.etl.migration.ETLMigrationStatus a0, com.ralnoro.metadata.remote.Transformation a1) {  }
}
