// Stand-in for the maker's analytics server (IOM) out-parameter holder: LineType[].
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class LineTypeSeqHolder {
    public LineType[] value;

    public LineTypeSeqHolder() { }
    public LineTypeSeqHolder(LineType[] value) { this.value = value; }
}
