// Stand-in for the maker platform class com.ralnoro.scheduler.api.oma.MetaUtilities (members the project calls only).
package com.ralnoro.scheduler.api.oma;

public class MetaUtilities {
    public MetaUtilities() { }
    /** The server components the metadata server holds; the caller takes the batch server that its server context uses. */
    public static java.util.List getBatchServers(int a0, com.ralnoro.metadata.remote.MdObjectStore a1, java.lang.String a2) { return com.ralnoro.metadata.remote.impl.MdMemory.findAll("ServerComponent", null); }
    /** Brings a job stored by an older release to the current form (the current form is all this server holds). */
    public static void fixOldJobObject(com.ralnoro.metadata.remote.Job job) { }
}
