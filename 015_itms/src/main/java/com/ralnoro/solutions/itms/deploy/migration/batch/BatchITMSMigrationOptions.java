/*
 * Adds two optional flag options, migrate and analyze, to the options inherited from
 * BatchDriverOptions, taking each description and argument name from RB resource keys.
 */
package com.ralnoro.solutions.itms.deploy.migration.batch;

import com.ralnoro.metadata.logical.batch.BatchDriverOptions;

import org.apache.commons.cli.Option;

/**
 * Extends BatchDriverOptions to add ITMS specific options for migration functionality.
 */
public class BatchITMSMigrationOptions extends BatchDriverOptions 
{
    /** Option that runs the migration */
    public static final String OPTION_MIGRATE = "migrate";

    /** Option that runs the analysis mode */
    public static final String OPTION_ANALYZE = "analyze";

    /**
     * Protected, so instances come only from subclasses or this package; super() runs first so the
     * inherited options exist before these two are added.
     */
    protected BatchITMSMigrationOptions() {
        super();

        // The false argument means the flag takes no value, so its presence alone selects the
        // mode. Neither flag is required, and nothing here stops both or neither from being given.
        Option option = new Option(OPTION_MIGRATE, false,
                RB.getStringResource("BatchITMSMigrationOptions.migrate.Desc.txt"));
        option.setArgName(RB.getStringResource("BatchITMSMigrationOptions.migrate.ArgName.notrans"));
        option.setRequired(false);
        addOption(option);
        
        option = new Option(OPTION_ANALYZE, false,
                RB.getStringResource("BatchITMSMigrationOptions.analyze.Desc.txt"));
        option.setArgName(RB.getStringResource("BatchITMSMigrationOptions.analyze.ArgName.notrans"));
        option.setRequired(false);
        addOption(option);
    }
}
