// Stand-in for the platform's com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface (svcs.authentication.client): only the members this program calls.
package com.ralnoro.svcs.authentication.client;

public interface AuthenticationServiceInterface {
}
