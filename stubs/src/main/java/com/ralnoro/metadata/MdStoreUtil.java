// Stand-in for the maker platform class com.ralnoro.metadata.MdStoreUtil (members the project calls only).
package com.ralnoro.metadata;

public class MdStoreUtil {
    public MdStoreUtil() { }
    public static void copyObjectAttributes(com.ralnoro.metadata.CMetadata a0, com.ralnoro.metadata.Root a1, int a2) {  }
    public static void copyObjectAttributes(com.ralnoro.metadata.Column a0, com.ralnoro.metadata.Column a1) {  }
    public static void copyObjectAttributes(com.ralnoro.metadata.Column a0, com.ralnoro.metadata.Column a1, int a2) {  }
    public static void copyObjectAttributes(com.ralnoro.metadata.PhysicalTable a0, com.ralnoro.metadata.PhysicalTable a1, int a2) {  }
}
