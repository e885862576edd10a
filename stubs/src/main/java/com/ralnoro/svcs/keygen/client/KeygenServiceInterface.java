// Stand-in for the platform's com.ralnoro.svcs.keygen.client.KeygenServiceInterface (svcs.keygen.client): only the members this program calls.
package com.ralnoro.svcs.keygen.client;

public interface KeygenServiceInterface {
}
