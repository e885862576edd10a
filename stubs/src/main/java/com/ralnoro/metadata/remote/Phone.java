// Stand-in for the platform's Phone (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface Phone {
}
