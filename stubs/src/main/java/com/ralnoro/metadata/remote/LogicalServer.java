// Stand-in for the platform's remote metadata object LogicalServer (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface LogicalServer extends ServerComponent {
}
