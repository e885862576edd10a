// Stand-in for the risk environment API's handle on an analytics workspace: the workspace, used as it is.
package com.ralnoro.risk.dim.api.impl.sasio.connect;

import com.ralnoro.iom.SAS.IWorkspace;

public class WorkspaceProxy {
    private WorkspaceProxy() {
    }

    public static IWorkspace getInstance(IWorkspace workspace) {
        return workspace;
    }
}
