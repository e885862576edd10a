// Stand-in for the platform's binary stream of a workspace file.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

public interface IBinaryStream
{
    void Read(int numBytes, OctetSeqHolder bytes) throws GenericError;

    void Write(byte[] bytes) throws GenericError;

    void Close() throws GenericError;
}
