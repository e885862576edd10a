// Stand-in for the platform's Document (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Document {
}
