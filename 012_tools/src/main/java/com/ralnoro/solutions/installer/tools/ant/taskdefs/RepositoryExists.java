package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.Connection;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * 
 * Checks whether all of the comma separated repositories exist on the metadata server.
 * If they do, the property is set to the value (default "true"). If one is missing,
 * the task fails when failonerror is set and otherwise leaves the property unset.
 * 
 * Example:
 * 
 * <pre>
 * &lt;taskdef name=&quot;repository-exists&quot; classname=&quot;com.ralnoro.solutions.installer.tools.ant.taskdefs.RepositoryExists&quot; /&gt;
 * &lt;repository-exists name=&quot;${om.repository},${sw.repository}&quot; property=&quot;both.repos.exists&quot;&gt;
 *     &lt;ConnectTo user=&quot;${admin.id}&quot; password=&quot;${admin.password}&quot; server=&quot;${server.name}&quot; /&gt;
 * &lt;/repository-exists&gt;
 * </pre>
 * 
 */

public class RepositoryExists extends Task {
    private String name = null;
    private String property = null;
    /**
     * Value stored into the property on success unless a non-empty value is given.
     */
    private String value = "true";
    private boolean failonerror = false;
    private Connection connection;
    private ConnectTo connectTo = null;

    public void setName(String aName) {
        name = aName;
    }

    public void setProperty(String aProperty) {
        property = aProperty;
    }

    public void setValue(String aValue) {
        // A null or empty value keeps the default "true" rather than setting an empty property.
        if (!((aValue == null) || (aValue.equals("")))) {
            value = aValue;
        }
    }

    public void setFailonerror(boolean afailonerror) {
        this.failonerror = afailonerror;
    }

    public void addConnectTo(ConnectTo aConnectTo) throws BuildException {
        if (connectTo != null) {
            throw new BuildException(RB.formatString("Common.OnlyOneAdded.fmt.txt", "ConnecTo"));
        }
        connectTo = aConnectTo;
    }

    public void execute() throws BuildException {
        if ((name == null) || (name.equals(""))) {
            throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
        }

        // No ConnectTo check here; connectTo is null when none is nested, causing a
        // NullPointerException.
        connection = connectTo.getConnection();
        Map myRepos = null;
        
        try {
            myRepos = connection.getRepositories();
        } catch (MdException e) {
            // Thrown before any disconnect, leaving the connection open.
            throw new BuildException(e);
        }
        // Names are split on commas and trimmed, so "a, b" checks "a" and "b"; an empty entry such
        // as "a,,b" is looked up as "".
        String[] myNames = name.split(",");
        for (int i = 0; i < myNames.length; i++) {
            if (myRepos.containsKey(myNames[i].trim()) == false) {
                // Disconnects before either failing or returning, because both paths leave the
                // method early.
                connection.disconnect();
                if (failonerror == true) {
                    throw new BuildException(RB.formatString("CreateMetadata.RepoistoryNotExist.fmt.txt", myNames[i].trim()));
                } else {
                    // Returns with the property left unset, so a later condition on it sees the
                    // repository set as missing.
                    return;
                }
            }
        }
        // Without a property this only checks existence, and then only failonerror makes a
        // difference.
        if ((property != null) && (!property.equals(""))) {
            getProject().setProperty(property, value);
        }
        connection.disconnect();
    }

}
