// Stand-in for the risk environment API's log groups: the application and debug loggers.
package com.ralnoro.risk.dim.api.impl.log;

public class DefaultLogGroupManager implements LogGroupManager {
    public void createLogGroups() {
        java.util.logging.Logger.getLogger("com.ralnoro.risk.dim.Application");
        java.util.logging.Logger.getLogger("com.ralnoro.risk.dim.Debug");
    }
}
