// Stand-in for the platform's TreeImpl (com.ralnoro.metadata.remote.impl).
package com.ralnoro.metadata.remote.impl;

public interface TreeImpl {
}
