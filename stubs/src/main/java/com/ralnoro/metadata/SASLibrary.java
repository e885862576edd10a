// Stand-in for the maker platform class com.ralnoro.metadata.SASLibrary (members the project calls only).
package com.ralnoro.metadata;

public class SASLibrary extends com.ralnoro.metadata.RelationalSchema {
    public SASLibrary() { }
    public com.ralnoro.metadata.AssociationList getDeployedComponents() { return (com.ralnoro.metadata.AssociationList) list("DeployedComponents"); }
    public int getIsPreassigned() { return intAttr("IsPreassigned"); }
    public java.lang.String getLibref() { return (java.lang.String) attr("Libref"); }
    public com.ralnoro.metadata.AssociationList getProperties(boolean a0) { return (com.ralnoro.metadata.AssociationList) list("Properties"); }
    public com.ralnoro.metadata.AssociationList getUsingPackages() { return (com.ralnoro.metadata.AssociationList) list("UsingPackages"); }
    public com.ralnoro.metadata.AssociationList getUsingPackages(boolean a0) { return (com.ralnoro.metadata.AssociationList) list("UsingPackages"); }
    public void setDeployedComponents(com.ralnoro.metadata.AssociationList a0) { setList("DeployedComponents", a0); }
    public void setEngine(java.lang.String a0) { attr("Engine", a0); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setLibref(java.lang.String a0) { attr("Libref", a0); }
    public void setUsingPackages(com.ralnoro.metadata.AssociationList a0) { setList("UsingPackages", a0); }
}
