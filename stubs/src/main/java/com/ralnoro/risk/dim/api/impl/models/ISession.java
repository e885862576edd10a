// Stand-in for the risk environment API's session on an analytics workspace: its environments live in that server's tables.
package com.ralnoro.risk.dim.api.impl.models;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InMemoryWorkspace;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskObjectChangeEvent;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.SubmitHelperCreator;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;
import com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ISession implements Session {
    private final IWorkspace connection;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private SubmitHelperCreator submitHelperCreator;
    private boolean connected;

    public ISession() {
        this(null);
    }

    public ISession(IWorkspace connection) {
        this.connection = connection;
    }

    public IWorkspace getConnection() {
        return connection;
    }

    public void setSubmitHelperCreator(SubmitHelperCreator creator) {
        submitHelperCreator = creator;
    }

    SubmitHelper newSubmitHelper() {
        return submitHelperCreator != null ? submitHelperCreator.create(this) : new SubmitHelper(this);
    }

    /** Whether the workspace is one this API connects to: a workspace of the in-memory analytics server. */
    protected boolean connectionTypeMatchesConnector() {
        return connection != null && connection.LanguageService().Parent() instanceof InMemoryWorkspace;
    }

    /** Hook to forward the workspace's log to the application's loggers. */
    protected void addSASLogDebug(AbstractSystemManager manager, IWorkspace workspace) {
    }

    public void connect() throws RiskException {
        if (connection == null || !connectionTypeMatchesConnector()) {
            throw new RiskException("The session has no workspace of the analytics server to connect to");
        }
        addSASLogDebug(AbstractSystemManager.getSystemManager(), connection);
        connected = true;
    }

    public Environment getEnvironment(String name) throws RiskException {
        if (!connected) {
            throw new RiskException("The session is not connected");
        }
        if (name == null) {
            throw new RiskException("No environment name");
        }
        return new IEnvironment(this, name);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    /** Tells the listeners that an object of the environment was saved or deleted. */
    void changed(Environment environment, RiskDimObjectType type, String name) {
        listeners.firePropertyChange(new RiskObjectChangeEvent(environment, type, name, true));
    }

    public void disconnect() {
        connected = false;
    }
}
