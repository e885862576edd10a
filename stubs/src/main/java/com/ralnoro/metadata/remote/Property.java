// Stand-in for the platform's Property (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Property {
}
