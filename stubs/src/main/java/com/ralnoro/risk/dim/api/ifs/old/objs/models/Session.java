// Stand-in for the risk environment API's connection to the risk environment server.
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import java.beans.PropertyChangeListener;

public interface Session {
    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void disconnect() throws Exception;

    /** The named environment of the session's server, to be opened. */
    Environment getEnvironment(String name) throws Exception;
}
