// Stand-in for the analytics server's IOM fileref.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref {
    default String FilerefName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold FilerefName");
	}

    IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError;
}
