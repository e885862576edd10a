// Stand-in for the risk platform's base class that runs named code bundles through the executor.
package com.ralnoro.risk.common.mva;

import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class MvaBridge implements SasCodeExecutorAware {
    private SasCodeExecutor executor;

    public void setSasCodeExecutor(SasCodeExecutor executor) {
        this.executor = executor;
    }

    public SasCodeExecutor getSasCodeExecutor() {
        return executor;
    }

    public void execute(RiskSession session, String bundleId, Map<String, Object> args) throws Exception {
        executor.execute(session, bundleId, args);
    }

    public Map<String, Object> executeWithMapResult(RiskSession session, String bundleId, Map<String, Object> args) throws Exception {
        return executor.executeWithMapResult(session, bundleId, args);
    }

    public List<Map<String, Object>> executeWithTableResult(RiskSession session, String bundleId, Map<String, Object> args) throws Exception {
        return executor.executeWithTableResult(session, bundleId, args);
    }

    public List<Map<String, Object>> executeWithTableResult(RiskSession session, SasCodeBundle bundle, Map<String, Object> args) throws Exception {
        return executor.executeWithTableResult(session, bundle, args);
    }

    public Object executeWithSingleResult(RiskSession session, String bundleId, Map<String, Object> args, String key) throws Exception {
        return executor.executeWithSingleResult(session, bundleId, args, key);
    }

    public List<Object> executeWithListResult(RiskSession session, String bundleId, Map<String, Object> args, String key) throws Exception {
        return executor.executeWithListResult(session, bundleId, args, key);
    }

    public boolean executeAndWriteToStream(RiskSession session, String bundleId, OutputStream stream, Map<String, Object> args) throws Exception {
        return executor.executeAndWriteToStream(session, bundleId, stream, args);
    }

    public String streamToTempFile(RiskSession session, InputStream instream) throws Exception {
        return executor.streamToTempFile(session, instream);
    }
}
