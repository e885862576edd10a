// Stand-in for the platform's com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface (svcs.identifiers.client): only the members this program calls.
package com.ralnoro.svcs.identifiers.client;

public interface ActionTypeIdentifierServiceInterface {
}
