// Stand-in for the analytics server's IOM fileref.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref {
    default String FilerefName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold FilerefName");
	}

    IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError;

    default ITextStream OpenTextStream(StreamOpenMode mode, int bufferSize) throws GenericError {
		throw new GenericError(getClass().getName() + " does not hold OpenTextStream");
	}
}
