// Stand-in for the maker's IOM helper com.ralnoro.iom.SASMDX.IMDXServerHelper: narrows a CORBA object to the MDX server interface.
package com.ralnoro.iom.SASMDX;

import org.omg.CORBA.BAD_PARAM;

public final class IMDXServerHelper
{
    private IMDXServerHelper()
    {
    }

    public static IMDXServer narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IMDXServer)
        {
            return (IMDXServer) object;
        }
        // Only an object that already implements IMDXServer narrows here; a helper from the
        // IDL-to-Java mapping would instead check a remote reference and wrap it in a stub.
        throw new BAD_PARAM("Not an MDX server: " + object.getClass().getName());
    }
}
