// Stand-in for the maker's remote metadata API: the client's object of type IdentityGroup.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.IdentityGroup;

public interface IdentityGroupImpl extends IdentityGroup {
}
