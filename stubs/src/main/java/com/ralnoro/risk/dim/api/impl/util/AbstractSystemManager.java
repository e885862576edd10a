// Stand-in for the risk environment API's system manager: the application's loggers and resource anchors, installed once per process.
package com.ralnoro.risk.dim.api.impl.util;

public abstract class AbstractSystemManager {
    private static volatile AbstractSystemManager installed;

    /** Installs the manager; a newly installed one adds its resource anchors. */
    public static synchronized void installSystemManager(AbstractSystemManager manager) {
        if (installed != manager) {
            installed = manager;
            manager.installAdditionalResourceAnchors();
        }
    }

    public static AbstractSystemManager getSystemManager() {
        return installed;
    }

    protected void installAdditionalResourceAnchors() {
    }

    /** The application's logger of the given group. */
    public java.util.logging.Logger getLogger(String group) {
        return java.util.logging.Logger.getLogger("com.ralnoro.risk.dim." + group);
    }
}
