// Stand-in for the maker's metadata type: an identity group.
package com.ralnoro.metadata;

public class IdentityGroup extends Identity {
    public String getGroupType() { return attr("GroupType"); }
    public void setGroupType(String value) { attr("GroupType", value); }
    public AssociationList getMemberIdentities() { return assoc("MemberIdentities"); }
}
