// Stand-in for the platform's holder of an octet sequence.
package com.ralnoro.iom.SASIOMDefs;

public final class OctetSeqHolder
{
    public byte[] value;

    public OctetSeqHolder()
    {
    }
}
