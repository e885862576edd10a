/*
 * Ant task that passes the name and authDomain attributes to a SetAuthDomainIfNoneSet helper,
 * gives it a fresh repository connection, and runs setAuthenticationDomain. A metadata error
 * closes the connection and is rethrown as BuildException; on success the connection is closed
 * afterwards.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.metadata.SetAuthDomainIfNoneSet;

import org.apache.tools.ant.BuildException;

/**
 * Sets the indicated Authentication Domain where none is set.
 */
public class SetAuthDomain
        extends MetadataTaskAbstract
        implements MetadataTaskIntf
{

    protected SetAuthDomainIfNoneSet setDomain = new SetAuthDomainIfNoneSet();

    public SetAuthDomain()
    {
        super();
    }

    public void setAuthDomain(String a) {
        this.setDomain.setAuthDomain(a);
    }

    public void setName(String n) {
        this.setDomain.setName(n);
    }

    public void execute()
            throws BuildException
    {
        // This class checks no attribute before connecting; both values go to the helper as given,
        // possibly null.
        Repository repos = this.connectToOMR();

        this.setDomain.setRepository(repos);

        try {
            this.setDomain.setAuthenticationDomain();
        }
        catch (MdException mdex) {
            this.disconnect();
            throw new BuildException(mdex);
        }

        this.disconnect();
    }

}
