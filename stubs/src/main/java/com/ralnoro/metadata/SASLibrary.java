// Stand-in for the maker's metadata type: a library.
package com.ralnoro.metadata;

public class SASLibrary extends CMetadata {
    public void setLibref(String value) { attr("Libref", value); }
    public void setEngine(String value) { attr("Engine", value); }
    public AssociationList getProperties() { return assoc("Properties"); }
    public AssociationList getLibraryConnections() { return assoc("LibraryConnections"); }
    public AssociationList getUsingPackages() { return assoc("UsingPackages"); }
    public AssociationList getDeployedComponents() { return assoc("DeployedComponents"); }
    public AssociationList getDefaultLogins() { return assoc("DefaultLogins"); }
    public void setIsDBMSLibname(int value) { attr("IsDBMSLibname", value); }
    public void setIsPreassigned(int value) { attr("IsPreassigned", value); }
}
