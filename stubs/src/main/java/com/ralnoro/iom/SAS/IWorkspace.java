// Stand-in for the analytics server's IOM workspace interface.
package com.ralnoro.iom.SAS;

public interface IWorkspace {
    ILanguageService LanguageService();

    IFileService FileService();

    void Close();
}
