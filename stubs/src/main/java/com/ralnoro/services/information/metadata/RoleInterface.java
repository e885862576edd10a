// Stand-in for the platform's role bean: a user group that stands for a role.
package com.ralnoro.services.information.metadata;

public interface RoleInterface extends IdentityGroupInterface {
}
