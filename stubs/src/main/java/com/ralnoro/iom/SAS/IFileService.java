// Stand-in for the analytics server's IOM file service: named filerefs.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.StringHolder;

public interface IFileService {
    IFileref AssignFileref(String name, String engine, String physicalName, String options, StringHolder assignedName);

    IFileref UseFileref(String name);
}
