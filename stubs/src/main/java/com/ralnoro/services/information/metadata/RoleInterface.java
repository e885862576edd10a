// Stand-in for the platform's role of the metadata server (a kind of identity group).
package com.ralnoro.services.information.metadata;

public interface RoleInterface extends IdentityGroupInterface {
}
