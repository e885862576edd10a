// Stand-in for the platform's AuthenticationDomain (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface AuthenticationDomain {
}
