// Stand-in for the maker's analytics server (IOM) out-parameter holder: long[].
package com.ralnoro.iom.SASIOMDefs;

public final class DateTimeSeqHolder {
    public long[] value;

    public DateTimeSeqHolder() { }
    public DateTimeSeqHolder(long[] value) { this.value = value; }
}
