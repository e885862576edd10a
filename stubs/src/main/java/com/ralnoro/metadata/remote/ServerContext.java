// Stand-in for the platform's remote metadata object ServerContext (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface ServerContext extends ServerComponent {
}
