// Stand-in for the analytics server's IOM stream open modes.
package com.ralnoro.iom.SAS;

public enum StreamOpenMode {
    StreamOpenModeForReading,
    StreamOpenModeForWriting
}
