// Stand-in for the maker's batch tool options: connection options shared by every batch driver.
package com.ralnoro.metadata.logical.batch;

import org.apache.commons.cli.Option;

public class BatchDriverOptions extends org.apache.commons.cli.Options {
    public BatchDriverOptions() {
        addOption(new Option("host", true, "metadata server host"));
        addOption(new Option("port", true, "metadata server port"));
        addOption(new Option("user", true, "user ID"));
        addOption(new Option("password", true, "password"));
        addOption(new Option("debug", false, "debug logging"));
        addOption(new Option("help", false, "print this help"));
    }
}
