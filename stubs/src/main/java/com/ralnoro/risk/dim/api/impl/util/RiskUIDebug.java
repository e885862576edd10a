// Stand-in for the risk environment API's debug settings: named values, and the settings that turn loggers to debug.
package com.ralnoro.risk.dim.api.impl.util;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class RiskUIDebug {
    /** Debug setting to the logger it turns to debug; null until the defaults are loaded. */
    protected static Map<String, String> LOG4J_TO_DEBUG;
    private static final Properties VALUES = new Properties();
    private boolean writeToSystemOut;

    public String getValue(String key) {
        return VALUES.getProperty(key);
    }

    /** The defaults: nothing is dumped. */
    public void loadDefaultValues() {
        Map<String, String> loggers = new ConcurrentHashMap<String, String>();
        for (String key : new String[] {"Risk.dump.jdbc.leftOpen", "Risk.dump.libactions", "Risk.dump.libsViaSasOnly", "Risk.dump.connect"}) {
            VALUES.setProperty(key, "false");
            loggers.put(key, "com.ralnoro.risk.dim." + key.substring("Risk.dump.".length()));
        }
        LOG4J_TO_DEBUG = loggers;
    }

    public void setWriteToSystemOut(boolean writeToSystemOut) {
        this.writeToSystemOut = writeToSystemOut;
    }
}
