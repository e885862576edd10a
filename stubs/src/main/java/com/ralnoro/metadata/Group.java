// Stand-in for the maker's metadata type: a group of metadata objects.
package com.ralnoro.metadata;

public class Group extends CMetadata {
    public AssociationList getMembers() { return assoc("Members"); }
}
