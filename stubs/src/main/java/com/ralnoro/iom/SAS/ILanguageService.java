// Stand-in for the analytics server's IOM language service: submit code, read the log.
package com.ralnoro.iom.SAS;

public interface ILanguageService {
    void Submit(String code);

    String FlushLog(int numLines);

    void Reset();

    IWorkspace Parent();
}
