// Stand-in for the risk platform's code-bundle executor contract.
package com.ralnoro.risk.common.mva;

import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface SasCodeExecutor {
    List<Map<String, Object>> executeWithTableResult(RiskSession session, SasCodeBundle bundle, Map args) throws Exception;

    List<Map<String, Object>> executeWithTableResult(RiskSession session, String bundleId, Map args) throws Exception;

    boolean executeAndWriteToStream(RiskSession session, SasCodeBundle bundle, OutputStream stream, Map args) throws Exception;

    boolean executeAndWriteToStream(RiskSession session, String bundleId, OutputStream stream, Map args) throws Exception;

    Object executeWithSingleResult(RiskSession session, SasCodeBundle bundle, Map args, String key) throws Exception;

    Object executeWithSingleResult(RiskSession session, String bundleId, Map args, String key) throws Exception;

    List<Object> executeWithListResult(RiskSession session, SasCodeBundle bundle, Map args, String key) throws Exception;

    List<Object> executeWithListResult(RiskSession session, String bundleId, Map args, String key) throws Exception;

    Map<String, Object> executeWithMapResult(RiskSession session, SasCodeBundle bundle, Map args) throws Exception;

    Map<String, Object> executeWithMapResult(RiskSession session, String bundleId, Map args) throws Exception;

    void execute(RiskSession session, SasCodeBundle bundle, Map args) throws Exception;

    void execute(RiskSession session, String bundleId, Map args) throws Exception;

    String streamToTempFile(RiskSession session, InputStream instream) throws Exception;
}
