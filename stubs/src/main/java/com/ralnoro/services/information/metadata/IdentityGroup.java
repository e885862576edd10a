// Stand-in for the metadata server's user group (an identity group that is no role): a name, in no group of its own.
package com.ralnoro.services.information.metadata;

import java.util.ArrayList;
import java.util.List;

public class IdentityGroup implements IdentityGroupInterface {

    private final String name;

    public IdentityGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** The stand-in group is described by its name alone. */
    public String getDescription() {
        return null;
    }

    public String getType() {
        return "IdentityGroup";
    }

    public void refresh() {
    }

    public List getIdentityGroups() {
        return new ArrayList();
    }

    public String toString() {
        return name;
    }
}
