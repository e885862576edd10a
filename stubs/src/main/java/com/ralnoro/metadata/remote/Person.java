// Stand-in for the platform's Person (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Person {
}
