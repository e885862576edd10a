// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.IServer (members the project calls only).
package com.ralnoro.meta.SASOMI;

public interface IServer {
    public default int Pause(java.lang.String a0) { return 0; }
    public default int Resume(java.lang.String a0) { return 0; }
    public default void _release() {  }
}
