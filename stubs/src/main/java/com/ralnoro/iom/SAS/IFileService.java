// Stand-in for the maker's analytics server (IOM) file service.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import org.omg.CORBA.StringHolder;

public interface IFileService {
    String FullName(String name, String folder) throws GenericError;
    void SplitName(String fullName, StringHolder name, StringHolder folder) throws GenericError;
    void MakeDirectory(String parentFolder, String name) throws GenericError;
    void DeleteFile(String fullName) throws GenericError;
    void ListFiles(String folder, ListFilesMode mode, boolean[] fieldMask, StringHolder folderName,
            StringSeqHolder names, StringSeqHolder nameTypes, TypeCategorySeqHolder types, LongSeqHolder sizes,
            DateTimeSeqHolder modified, StringSeqHolder engines) throws InvalidFieldMask, GenericError;
    IFileref AssignFileref(String name, String engine, String path, String options, StringHolder assignedName)
            throws GenericError;
    void DeassignFileref(String name) throws GenericError;
}
