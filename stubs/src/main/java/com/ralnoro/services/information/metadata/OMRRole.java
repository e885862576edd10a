// Stand-in for the platform's a metadata role.
package com.ralnoro.services.information.metadata;

public interface OMRRole extends IdentityGroupInterface
{
}
