// Stand-in for the platform's DocumentImpl (com.ralnoro.metadata.remote.impl).
package com.ralnoro.metadata.remote.impl;

public interface DocumentImpl {
}
