// Stand-in for the analytics server's IOM holder of a byte sequence.
package com.ralnoro.iom.SASIOMDefs;

public class OctetSeqHolder {
    public byte[] value;

    public OctetSeqHolder()
    {
    }
}
