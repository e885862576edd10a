// Stand-in for the maker platform class com.ralnoro.metadata.SoftwareComponent (members the project calls only).
package com.ralnoro.metadata;

public class SoftwareComponent extends com.ralnoro.metadata.Root {
    public SoftwareComponent() { }
    public int getMajor() { return intAttr("Major"); }
    public int getMinor() { return intAttr("Minor"); }
    public com.ralnoro.metadata.AssociationList getSoftwareTrees() { return (com.ralnoro.metadata.AssociationList) list("SoftwareTrees"); }
    public java.lang.String getSoftwareVersion() { return (java.lang.String) attr("SoftwareVersion"); }
    public void setMajor(String a0) { attr("Major", a0); }
    public void setMajor(int a0) { attr("Major", a0); }
    public void setMinor(int a0) { attr("Minor", a0); }
    public void setMinor(String a0) { attr("Minor", a0); }
    public void setSoftwareTrees(com.ralnoro.metadata.AssociationList a0) { setList("SoftwareTrees", a0); }
    public void setSoftwareVersion(java.lang.String a0) { attr("SoftwareVersion", a0); }
}
