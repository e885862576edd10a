// Stand-in for the analytics server's IOM binary stream on a fileref.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IBinaryStream {
    void Read(int numBytes, OctetSeqHolder buffer);

    void Write(byte[] bytes);

    void Close();
}
