// Stand-in for the analytics server's IOM language service: submit code, read the log.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface ILanguageService {
    void Submit(String code) throws com.ralnoro.iom.SASIOMDefs.GenericError;

    String FlushLog(int numLines);

    /**
     * These defaults throw unless an implementation overrides them, while the real language
     * service performs each call. Cancel throws GenericError and the others throw
     * UnsupportedOperationException.
     */
    default void Reset() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold Reset");
	}

    default IWorkspace Parent() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold Parent");
	}

    default void SubmitLines(String[] lines) throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold SubmitLines");
	}

    default void FlushLogLines(int numLines, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes,
            StringSeqHolder lines) throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold FlushLogLines");
	}

    default void Cancel() throws GenericError {
		throw new GenericError(getClass().getName() + " does not hold Cancel");
	}

    default void Async(boolean async) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold Async");
	}
}
