// Stand-in for the platform's CORBA narrowing helper of IWorkspace.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.BAD_PARAM;

public final class IWorkspaceHelper
{
    private IWorkspaceHelper()
    {
    }

    /**
     * @throws BAD_PARAM when the object is no workspace
     */
    public static IWorkspace narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof IWorkspace)
        {
            return (IWorkspace) obj;
        }
        throw new BAD_PARAM("not a workspace: " + obj.getClass().getName());
    }
}
