// Stand-in for the maker's analytics server (IOM) file reference.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref {
    ITextStream OpenTextStream(StreamOpenMode mode, int bufferSize) throws GenericError;
}
