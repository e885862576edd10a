// Stand-in for the platform's com.ralnoro.svcs.validation.client.SystemValidationServiceInterface (svcs.validation.client): only the members this program calls.
package com.ralnoro.svcs.validation.client;

public interface SystemValidationServiceInterface {
}
