// Stand-in for the platform's information of a workspace file reference.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileInfo extends IFileref
{
    int StatusValue() throws GenericError;
}
