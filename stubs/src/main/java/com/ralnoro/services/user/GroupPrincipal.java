// Stand-in for the platform's principal of a group a signed-on user belongs to.
package com.ralnoro.services.user;

import java.security.Principal;

public class GroupPrincipal implements Principal {

    private final String name;

    public GroupPrincipal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
