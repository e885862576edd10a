// Stand-in for the platform's permission of an identity on a metadata object.
package com.ralnoro.services.security;

public interface PermissionInterface {
}
