// Stand-in for the maker's analytics server (IOM) out-parameter holder: String[].
package com.ralnoro.iom.SASIOMDefs;

public final class StringSeqHolder {
    public String[] value;

    public StringSeqHolder() { }
    public StringSeqHolder(String[] value) { this.value = value; }
}
