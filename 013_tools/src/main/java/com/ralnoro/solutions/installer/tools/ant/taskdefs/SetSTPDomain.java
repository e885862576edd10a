/*
 * Ant task that assigns a named server's connections to an authentication domain through a
 * SetConnectionsDomain helper, which holds both attributes. execute opens the connection, gives it
 * to the helper, checks serverName and then authDomain, calls setDomain and closes the connection.
 * A metadata error closes the connection and is rethrown as BuildException.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.metadata.SetConnectionsDomain;

import org.apache.tools.ant.BuildException;

/**
 * Sets the indicated SAS Stored Process Server to the indicated Authentication Domain
 */
public class SetSTPDomain
    extends MetadataTaskAbstract
    implements MetadataTaskIntf
{

    protected SetConnectionsDomain setConns = new SetConnectionsDomain();

    public SetSTPDomain()
    {
        super();
    }

    public void setAuthDomain(String a) {
        this.setConns.setAuthDomain(a);
    }

    public void setServerName(String n) {
        this.setConns.setServerName(n);
    }

    public void execute()
            throws BuildException
    {
        Repository repos = this.connectToOMR();

        this.setConns.setRepository(repos);

        // Both values are read back from the helper, where the setters store them. The checks come
        // after connecting, so the connection is already open when they run.
        this.assertNotNullString(this.setConns.getServerName(), "serverName");

        this.assertNotNullString(this.setConns.getAuthDomain(), "authDomain");

        try {
            this.setConns.setDomain();
        }
        catch (MdException mdex) {
            this.disconnect();
            throw new BuildException(mdex);
        }

        this.disconnect();
    }

}
