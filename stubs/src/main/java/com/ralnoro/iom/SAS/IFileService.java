// Stand-in for the maker platform class com.ralnoro.iom.SAS.IFileService (members the project calls only).
package com.ralnoro.iom.SAS;

public interface IFileService {
}
