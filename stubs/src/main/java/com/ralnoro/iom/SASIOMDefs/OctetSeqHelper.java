// Stand-in for the platform's IOM octet-sequence helper; hands on to the CORBA API's own OctetSeqHelper.
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class OctetSeqHelper {
    public static void insert(Any any, byte[] value) {
        org.omg.CORBA.OctetSeqHelper.insert(any, value);
    }

    public static byte[] extract(Any any) {
        return org.omg.CORBA.OctetSeqHelper.extract(any);
    }

    public static TypeCode type() {
        return org.omg.CORBA.OctetSeqHelper.type();
    }
}
