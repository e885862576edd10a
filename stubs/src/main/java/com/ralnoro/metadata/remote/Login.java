// Stand-in for the platform's Login (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Login {
}
