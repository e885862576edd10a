// Stand-in for the platform's IdentityInterface (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public interface IdentityInterface {
}
