// Stand-in for the platform's Column (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Column {
}
