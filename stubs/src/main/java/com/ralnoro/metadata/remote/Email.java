// Stand-in for the platform's Email (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Email {
}
