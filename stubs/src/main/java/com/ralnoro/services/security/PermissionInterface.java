// Stand-in for the platform's PermissionInterface (com.ralnoro.services.security).
package com.ralnoro.services.security;

public interface PermissionInterface {
}
