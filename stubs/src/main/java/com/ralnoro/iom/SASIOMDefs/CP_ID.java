// Stand-in for the analytics server's IOM connection-point id (a GUID in its parts).
package com.ralnoro.iom.SASIOMDefs;

public final class CP_ID {
    public int Data1;
    public short Data2;
    public short Data3;
    public byte[] Data4;

    public CP_ID(int data1, short data2, short data3, byte[] data4) {
        Data1 = data1;
        Data2 = data2;
        Data3 = data3;
        Data4 = data4;
    }
}
