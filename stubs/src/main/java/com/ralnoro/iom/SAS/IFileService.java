// Stand-in for the analytics server's IOM file service: named filerefs.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.StringHolder;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IFileService {
    IFileref AssignFileref(String name, String engine, String physicalName, String options, StringHolder assignedName);

    /**
     * Unlike the real file service, which carries out each of these operations, these defaults
     * throw for any implementation that does not override them: UnsupportedOperationException, or
     * GenericError for FullName and SplitName.
     */
    default IFileref UseFileref(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold UseFileref");
	}

    default void DeassignFileref(String name) throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold DeassignFileref");
	}

    default void DeleteFile(String path) throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold DeleteFile");
	}

    default void MakeDirectory(String parent, String name) throws GenericError {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold MakeDirectory");
	}

    default void ListFiles(String directory, ListFilesMode mode, boolean[] fieldInclusionMask, StringHolder listedPath,
            StringSeqHolder names, StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories,
            LongSeqHolder sizes, DateTimeSeqHolder modTimes, StringSeqHolder engines)
            throws GenericError, InvalidFieldMask {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold ListFiles");
	}

    default String FullName(String name, String folder) throws GenericError {
		throw new GenericError(getClass().getName() + " does not hold FullName");
	}

    default void SplitName(String fullName, StringHolder name, StringHolder folder) throws GenericError {
		throw new GenericError(getClass().getName() + " does not hold SplitName");
	}
}
