// Stand-in for the maker's metadata type: an identity (person or group).
package com.ralnoro.metadata;

public class Identity extends CMetadata {
    public AssociationList getLogins() { return assoc("Logins"); }
    public AssociationList getIdentityGroups() { return assoc("IdentityGroups"); }
}
