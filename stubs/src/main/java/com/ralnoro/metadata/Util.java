// Stand-in for the maker's metadata utility log: searches are written to the stream set here.
package com.ralnoro.metadata;

import java.io.OutputStream;

public class Util {
    public static void setLogStream(OutputStream out) {
        MetadataServer.get().setLog(out);
    }
    public Util() { }
    public static java.lang.String createStringForNode(org.w3c.dom.Document a0) { return null; }
}
