// Stand-in for the maker platform class com.ralnoro.wadmin.pfd.PFDUtil (members the project calls only).
package com.ralnoro.wadmin.pfd;

public class PFDUtil {
    public static final java.lang.String PFD_TRANSFORMROLE_MQ = "PFD_TRANSFORMROLE_MQ";
    public PFDUtil() { }
}
