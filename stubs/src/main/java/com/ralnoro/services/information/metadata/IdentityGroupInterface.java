// Stand-in for the platform's com.ralnoro.services.information.metadata.IdentityGroupInterface: a user group of the metadata server, an identity.
package com.ralnoro.services.information.metadata;

public interface IdentityGroupInterface extends IdentityInterface {
}
