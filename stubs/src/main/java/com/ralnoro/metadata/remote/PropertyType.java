// Stand-in for the platform's PropertyType (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface PropertyType {
}
