// Stand-in for the maker's analytics server (IOM) text stream on a file.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.ITextStreamPackage.ContainsNull;
import com.ralnoro.iom.SAS.ITextStreamPackage.LineTruncated;
import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface ITextStream {
    String Read(int count) throws LineTruncated, ContainsNull, GenericError;
    void Write(String text) throws GenericError;
    void Separator(String separator) throws GenericError;
    void Close() throws GenericError;
}
