// Stand-in for the platform's resolver of metadata capabilities; without a metadata server, an authority reaches only itself.
package com.ralnoro.svcs.authorization.helper;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;

public class OMRCapabilityResolver
{
    public Collection<? extends GrantedAuthority> getReachableGrantedAuthorities(
            Collection<? extends GrantedAuthority> authorities)
    {
        return new ArrayList<GrantedAuthority>(authorities);
    }
}
