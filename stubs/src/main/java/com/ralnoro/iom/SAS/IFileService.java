// Stand-in for the platform's file service of a workspace server.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import org.omg.CORBA.StringHolder;

public interface IFileService
{
    IFileref AssignFileref(String name, String engine, String path, String options, StringHolder fullPath)
            throws GenericError;

    void DeassignFileref(String name) throws GenericError;

    void DeleteFile(String path) throws GenericError;

    void MakeDirectory(String parent, String name) throws GenericError;

    void ListFiles(String directory, ListFilesMode mode, boolean[] fieldInclusionMask, StringHolder listedPath,
            StringSeqHolder names, StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories,
            LongSeqHolder sizes, DateTimeSeqHolder modTimes, StringSeqHolder engines)
            throws GenericError, InvalidFieldMask;
}
