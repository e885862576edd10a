package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.Connection;
import com.ralnoro.solutions.installer.tools.res.RB;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.DataType;
import org.apache.tools.ant.types.Reference;

/**
 * This type is a utility for connections and is used as an Ant DataType.
 * It is referenced by an id and in turn this reference can be used by
 * other Ant tasks to provide connection information.
 */
public class ConnectTo extends DataType implements Cloneable {

    private String hostName = null;

    private String port = null;

    private String user = null;

    private String password = null;

    /** 
     * The Connection object 
     */
    private Connection connection = null;

    /**
     * Set the host of the repository that is being connected to.
     * @param hostName the host of the repository to connect to
     */
    public void setHostName (String hostName) {
        checkAttributesAllowed();
        this.hostName = hostName;
    }

    /**
     * Set the password to authenticate with
     * @param password the password to authenticate with
     */
    public void setPassword (String password) {
        checkAttributesAllowed();
        this.password = password;
    }

    /**
     * Set the port that the repository server is listening on
     * @param port the port that the repository server is listening on
     */
    public void setPort (String port) {
        checkAttributesAllowed();
        this.port = port;
    }

    /**
     * Set the user to authenticate with
     * @param user the user to authenticate with
     */
    public void setUser (String user) {
        checkAttributesAllowed();
        this.user = user;
    }

    /**
     * Make this object a reference to another one.
     * 
     * @param reference the reference object
     * @throws BuildException if any connection attribute is already defined
     */
    public void setRefid (Reference reference) throws BuildException {
        // A reference may only be set while no connection attribute has been given, so a reference
        // and inline values are never mixed.
        if (hostName == null && port == null && user == null && password == null) {
            super.setRefid(reference);
        } else {
            throw tooManyAttributes();
        }
    }

    /**
     * Connect, if needed, to the repository and return the Connection object.
     * 
     * @return the OMR connection object
     * @throws BuildException if a connection attribute is missing or the connection fails
     */
    public Connection getConnection () throws BuildException {
        // Copy the referenced instance's attributes first so the checks below see the values that
        // will actually be used.
        references();
        // The connection is made once and cached; later calls return the same object even if
        // attributes change afterwards.
        if (connection == null) {
            if (hostName == null || hostName.equals("")) {
                throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "hostName"));
            }
            if (port == null || port.equals("")) {
                throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "port"));
            }
            if (user == null || user.equals("")) {
                throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "user"));
            }
            if (password == null || password.equals("")) {
                throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "password"));
            }
            // The connection is assigned before connecting, so if connect fails the field already
            // holds an unconnected object and the next call returns it without retrying.
            connection = new Connection();
            try {
                connection.connect(hostName, port, user, password);
                // The repository list is fetched right after connecting, so a connection that
                // cannot list repositories fails here rather than in a later task.
                connection.getRepositories();
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
        return connection;
    }

    /**
     * When this instance is a reference, overwrite its fields with those of the referenced
     * ConnectTo; getCheckedRef fails the build if the id names an object of another type.
     */
    protected void references() {
        if (isReference()) {
            ConnectTo ct = (ConnectTo) getCheckedRef(this.getClass(),this.getClass().getName());
            hostName = ct.hostName;
            port = ct.port;
            user = ct.user;
            password = ct.password;
        }
    }

}
