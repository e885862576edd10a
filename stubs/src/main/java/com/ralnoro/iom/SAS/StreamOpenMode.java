// Stand-in for the maker's analytics server (IOM) enumeration: StreamOpenMode.
package com.ralnoro.iom.SAS;

public enum StreamOpenMode {
    StreamOpenModeForReading, StreamOpenModeForWriting
}
