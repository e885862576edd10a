// Stand-in for the maker's metadata type: an access control template.
package com.ralnoro.metadata;

public class AccessControlTemplate extends CMetadata {
    public AssociationList getAccessControlItems() { return assoc("AccessControlItems"); }
}
