// Stand-in for the platform's holder of a log's carriage controls.
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class CarriageControlSeqHolder
{
    public CarriageControl[] value;

    public CarriageControlSeqHolder()
    {
    }
}
