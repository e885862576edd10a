// Stand-in for the maker's metadata type: an access control entry.
package com.ralnoro.metadata;

public class AccessControlEntry extends CMetadata {
    public AssociationList getPermissions() { return assoc("Permissions"); }
    public AssociationList getIdentities() { return assoc("Identities"); }
}
