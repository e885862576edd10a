// Stand-in for the platform's language service of a workspace server (submits analytics-language code).
package com.ralnoro.iom.SAS;

public interface ILanguageService
{
    void Submit(String code);

    void SubmitLines(String[] lines);

    String FlushLog(int numLines);
}
