// Stand-in for the platform's Permission (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Permission {
}
