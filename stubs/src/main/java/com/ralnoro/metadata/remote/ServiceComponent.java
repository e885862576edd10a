// Stand-in for the platform's ServiceComponent (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface ServiceComponent {
}
