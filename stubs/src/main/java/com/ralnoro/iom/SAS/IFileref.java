// Stand-in for the platform's file reference on a workspace server.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref
{
    IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError;
}
