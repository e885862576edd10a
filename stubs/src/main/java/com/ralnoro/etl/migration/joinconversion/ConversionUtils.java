// Stand-in for the maker platform class com.ralnoro.etl.migration.joinconversion.ConversionUtils (members the project calls only).
package com.ralnoro.etl.migration.joinconversion;

public class ConversionUtils {
    public ConversionUtils() { }
    public static java.util.List doTheFind(com.ralnoro.metadata.remote.Job a0, java.lang.String a1) { return null; }
}
