// Stand-in for the maker's analytics server (IOM) workspace factory: opens a local stand-in session.
package com.ralnoro.iom;

import java.util.Properties;

import com.ralnoro.iom.SAS.IWorkspace;

public class WorkspaceFactory {
    public IWorkspace createWorkspaceByServer(Properties serverProperties) {
        return new LocalWorkspace();
    }
}
