// Stand-in for the maker platform class com.ralnoro.etl.migration.ETLMigrationStatus (members the project calls only).
package com.ralnoro.etl.migration;

public class ETLMigrationStatus {
    public ETLMigrationStatus() { }
    public ETLMigrationStatus(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
    public java.lang.String getDisplayName() { return null; }
    public boolean hasErrors() { return false; }
}
