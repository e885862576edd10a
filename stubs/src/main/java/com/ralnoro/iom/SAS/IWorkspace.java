// Stand-in for the maker's analytics server (IOM) workspace session.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IWorkspace {
    ILanguageService LanguageService();
    IFileService FileService();
    org.omg.CORBA.Object DataService() throws GenericError;
    void Close() throws GenericError;
}
