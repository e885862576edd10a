// Stand-in for the risk environment API's manager of its log groups.
package com.ralnoro.risk.dim.api.impl.log;

public interface LogGroupManager {
    void createLogGroups();
}
