// Stand-in for the analytics server's IOM fileref.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref {
    String FilerefName();

    IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError;
}
