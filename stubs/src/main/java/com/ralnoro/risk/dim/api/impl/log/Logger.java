// Stand-in for the risk environment API's logger of a workspace session's log.
package com.ralnoro.risk.dim.api.impl.log;

import com.ralnoro.iom.SAS.IWorkspace;

import java.util.Map;
import java.util.WeakHashMap;

public class Logger extends java.util.logging.Logger {
    private static final Map<IWorkspace, Logger> LOGGERS = new WeakHashMap<IWorkspace, Logger>();

    private Logger() {
        super("com.ralnoro.risk.dim.saslog", null);
        setUseParentHandlers(false);
        setLevel(java.util.logging.Level.ALL);
    }

    /** One logger per workspace: what the API does in it is logged there. */
    public static synchronized Logger getInstance(IWorkspace workspace) {
        Logger logger = LOGGERS.get(workspace);
        if (logger == null) {
            logger = new Logger();
            LOGGERS.put(workspace, logger);
        }
        return logger;
    }
}
