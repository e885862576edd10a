// Stand-in for the maker platform class com.ralnoro.etl.migration.ETLMigrationUtility (members the project calls only).
package com.ralnoro.etl.migration;

public class ETLMigrationUtility {
    public ETLMigrationUtility() { }
    public static com.ralnoro.services.logging.LoggerInterface getLogger() { return null; }
}
