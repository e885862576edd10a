// Stand-in for the platform's RMI stub of a remote metadata document.
package com.ralnoro.metadata.remote.impl;

public interface DocumentImpl_Stub extends DocumentImpl {
}
