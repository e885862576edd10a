// Stand-in for the platform's Tree (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Tree {
}
