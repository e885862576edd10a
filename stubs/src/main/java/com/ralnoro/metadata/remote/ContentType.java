// Stand-in for the platform's ContentType (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface ContentType {
}
