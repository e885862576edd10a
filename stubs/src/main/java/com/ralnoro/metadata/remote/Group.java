// Stand-in for the platform's Group (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Group {
}
