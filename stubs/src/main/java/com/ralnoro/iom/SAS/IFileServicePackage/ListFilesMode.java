// Stand-in for the maker's analytics server (IOM) enumeration: ListFilesMode.
package com.ralnoro.iom.SAS.IFileServicePackage;

public enum ListFilesMode {
    ListFilesModePath, ListFilesModeName
}
