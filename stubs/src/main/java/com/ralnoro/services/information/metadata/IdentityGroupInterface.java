// Stand-in for the platform's a metadata identity group.
package com.ralnoro.services.information.metadata;

public interface IdentityGroupInterface extends IdentityInterface
{
}
