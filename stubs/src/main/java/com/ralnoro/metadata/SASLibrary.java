// Stand-in for the maker's metadata type: a library.
package com.ralnoro.metadata;

public class SASLibrary extends com.ralnoro.metadata.RelationalSchema {
    public void setLibref(String value) { attr("Libref", value); }
    public void setEngine(String value) { attr("Engine", value); }
    public AssociationList getProperties() { return assoc("Properties"); }
    public AssociationList getLibraryConnections() { return assoc("LibraryConnections"); }
    public AssociationList getUsingPackages() { return assoc("UsingPackages"); }
    public AssociationList getDeployedComponents() { return assoc("DeployedComponents"); }
    public AssociationList getDefaultLogins() { return assoc("DefaultLogins"); }
    public void setIsDBMSLibname(int value) { attr("IsDBMSLibname", value); }
    public void setIsPreassigned(int value) { attr("IsPreassigned", value); }
    public SASLibrary() { }
    public int getIsPreassigned() { return intAttr("IsPreassigned"); }
    public java.lang.String getLibref() { return attr("Libref"); }
    public com.ralnoro.metadata.AssociationList getProperties(boolean a0) { return list("Properties"); }
    public com.ralnoro.metadata.AssociationList getUsingPackages(boolean a0) { return list("UsingPackages"); }
    public void setDeployedComponents(com.ralnoro.metadata.AssociationList a0) { setList("DeployedComponents", a0); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setUsingPackages(com.ralnoro.metadata.AssociationList a0) { setList("UsingPackages", a0); }
}
