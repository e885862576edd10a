// Stand-in for the platform's workspace server object (analytics-language session).
package com.ralnoro.iom.SAS;

public interface IWorkspace
{
    IDataService DataService();

    ILanguageService LanguageService();

    IFileService FileService();

    String UniqueIdentifier();
}
