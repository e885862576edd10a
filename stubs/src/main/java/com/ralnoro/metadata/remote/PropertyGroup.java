// Stand-in for the platform's PropertyGroup (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface PropertyGroup {
}
