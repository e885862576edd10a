// Stand-in for the platform's holder of a log's line types.
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class LineTypeSeqHolder
{
    public LineType[] value;

    public LineTypeSeqHolder()
    {
    }
}
