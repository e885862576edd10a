// Stand-in for the risk platform's marker for beans that are handed the code executor.
package com.ralnoro.risk.common.mva;

public interface SasCodeExecutorAware {
    void setSasCodeExecutor(SasCodeExecutor executor);
}
