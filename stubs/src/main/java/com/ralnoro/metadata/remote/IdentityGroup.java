// Stand-in for the platform's IdentityGroup (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface IdentityGroup {
}
