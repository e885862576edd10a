// Stand-in for the platform's CORBA narrowing helper of IFileInfo.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.BAD_PARAM;

public final class IFileInfoHelper
{
    private IFileInfoHelper()
    {
    }

    /**
     * @throws BAD_PARAM when the reference gives no file information
     */
    public static IFileInfo narrow(IFileref fileref)
    {
        if (fileref == null || fileref instanceof IFileInfo)
        {
            return (IFileInfo) fileref;
        }
        throw new BAD_PARAM("not a file information: " + fileref.getClass().getName());
    }
}
