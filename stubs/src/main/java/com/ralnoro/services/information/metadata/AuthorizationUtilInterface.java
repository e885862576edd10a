// Stand-in for the platform's com.ralnoro.services.information.metadata.AuthorizationUtilInterface (services.information.metadata): only the members this program calls.
package com.ralnoro.services.information.metadata;

public interface AuthorizationUtilInterface {
}
