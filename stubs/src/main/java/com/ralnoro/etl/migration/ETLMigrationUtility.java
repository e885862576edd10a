// Stand-in for the designer's migration helpers: the migration logger.
package com.ralnoro.etl.migration;

public class ETLMigrationUtility {
    public static com.ralnoro.services.logging.LoggerInterface getLogger() { return com.ralnoro.workspace.Workspace.getLogger("com.ralnoro.etl.migration"); }
}
