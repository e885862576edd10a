// Stand-in for the platform's remote metadata object ServerComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface ServerComponent extends SoftwareComponent {
}
