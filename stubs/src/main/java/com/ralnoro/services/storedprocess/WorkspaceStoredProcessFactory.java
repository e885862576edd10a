// Stand-in for the stored process server: runs a stored process's code on the in-memory analytics server, parameters as macro variables.
package com.ralnoro.services.storedprocess;

import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.StoredProcessFactory;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.LocalObject;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkspaceStoredProcessFactory implements StoredProcessFactory {
    private InformationServiceInterface informationService;
    private String serverName;

    public void setInformationService(InformationServiceInterface informationService) {
        this.informationService = informationService;
    }

    /** Name of the logical workspace server the stored processes run on. */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public StoredProcess2Interface getStoredProcess(RiskSession session, PathUrl path) throws Exception {
        final LocalObject sp = (LocalObject) informationService.getObjectByPath(FoundationHelper.getUserContext(session), path);
        if (sp == null) {
            throw new Exception("Stored process " + path + " not found.");
        }
        final Map<String, String> parameters = new LinkedHashMap<String, String>();
        return new StoredProcess2Interface() {
            public void setParameterValue(String name, String value) {
                parameters.put(name, value);
            }

            /** Runs to the end before returning; lines of the log that start with ERROR become the exceptions. */
            public Execution2Interface execute(boolean async, Object resultOptions, boolean debug, Object output) {
                InMemoryWorkspace ws = new InMemoryWorkspace(serverName);
                for (Map.Entry<String, String> p : parameters.entrySet()) {
                    ws.setMacroVariable(p.getKey(), p.getValue() == null ? "" : p.getValue());
                }
                ws.Submit(sp.getSourceCode() == null ? "" : sp.getSourceCode());
                final List<Exception> errors = new ArrayList<Exception>();
                for (String line : ws.FlushLog(Integer.MAX_VALUE).split("\n")) {
                    if (line.startsWith("ERROR")) {
                        errors.add(new Exception(line));
                    }
                }
                ws.Close();
                return new Execution2Interface() {
                    public void waitForCompletion() {
                    }

                    public Exception[] getExceptions() {
                        return errors.toArray(new Exception[0]);
                    }

                    public void abort() {
                    }

                    public void destroy() {
                    }
                };
            }
        };
    }
}
