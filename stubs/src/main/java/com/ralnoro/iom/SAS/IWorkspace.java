// Stand-in for the analytics server's IOM workspace interface.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IWorkspace {
    ILanguageService LanguageService();

    IFileService FileService();

    default void Close() throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold Close");
	}
    default IDataService DataService() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold DataService");
	}

    default String UniqueIdentifier() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold UniqueIdentifier");
	}
}
