/*
 * Ant task that stops one user from logging on to the repository. The user attribute is stored
 * only in a DenyUserRepositoryAccess helper. execute connects, gives the connection to the helper,
 * checks the user and runs denyAccess, closing the connection both after success and after a
 * metadata failure.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.DenyUserRepositoryAccess;
import com.ralnoro.solutions.installer.tools.metadata.Repository;

import org.apache.tools.ant.BuildException;

/**
 * Denies a user ability to log on to the repository.
 */
public class DenyUserReposAccess
        extends MetadataTaskAbstract
        implements MetadataTaskIntf
{

    protected DenyUserRepositoryAccess denyUser = new DenyUserRepositoryAccess();

    public DenyUserReposAccess()
    {
        super();
    }

    public void setUser(String u) {
        this.denyUser.setUser(u);
    }

    public void execute()
            throws BuildException
    {
        Repository repos = this.connectToOMR();

        this.denyUser.setRepository(repos);

        // The user is read back from the helper, because setUser stores it only there. The
        // connection is already open when this check runs.
        this.assertNotNullString(this.denyUser.getUser(), "user");

        try {
            this.denyUser.denyAccess();
        }
        catch (MdException mdex) {
            this.disconnect();
            throw new BuildException(mdex);
        }

        this.disconnect();
    }
}
