// Stand-in for the platform's Identity (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Identity {
}
