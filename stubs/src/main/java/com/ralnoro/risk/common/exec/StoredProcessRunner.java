// Stand-in for the risk platform's runner of one stored process.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.Map;

public interface StoredProcessRunner extends Runnable {
    void cancel();

    PathUrl getPath();

    StoredProcessFactory getStoredProcessFactory();

    void setExecutionContext(RiskSession session);

    ExecutionStatus getStatus();

    String getId();

    long getStartTime();

    long getEndTime();

    Map<String, String> getParameters();

    void setParameters(Map<String, String> parameters);

    void setParameter(String name, String value);

    void addStatusListener(ExecutionStatusListener listener);

    void removeStatusListener(ExecutionStatusListener listener);
}
