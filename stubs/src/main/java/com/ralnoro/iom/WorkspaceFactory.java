// Stand-in for the maker's analytics server (IOM) workspace factory: opens a local stand-in session.
package com.ralnoro.iom;

import java.util.Properties;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;

public class WorkspaceFactory {
    /** A session of the server; a server that cannot be reached is a GenericError (the local session always opens). */
    public IWorkspace createWorkspaceByServer(Properties serverProperties) throws GenericError {
        // serverProperties is ignored here, whereas the real factory uses them to connect.
        return new LocalWorkspace();
    }
}
