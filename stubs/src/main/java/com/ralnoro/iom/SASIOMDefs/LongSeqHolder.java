// Stand-in for the maker's analytics server (IOM) out-parameter holder: int[].
package com.ralnoro.iom.SASIOMDefs;

public final class LongSeqHolder {
    public int[] value;

    public LongSeqHolder() { }
    public LongSeqHolder(int[] value) { this.value = value; }
}
