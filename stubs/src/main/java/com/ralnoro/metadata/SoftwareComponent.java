// Stand-in for the maker's metadata type: a software component.
package com.ralnoro.metadata;

public class SoftwareComponent extends com.ralnoro.metadata.Root {
    public String getClassIdentifier() { return attr("ClassIdentifier"); }
    public void setClassIdentifier(String value) { attr("ClassIdentifier", value); }
    public String getPlatform() { return attr("Platform"); }
    public void setPlatform(String value) { attr("Platform", value); }
    public String getSoftwareVersion() { return attr("SoftwareVersion"); }
    public void setSoftwareVersion(String value) { attr("SoftwareVersion", value); }
    public void setVendor(String value) { attr("Vendor", value); }
    public void setProductName(String value) { attr("ProductName", value); }
    public AssociationList getDeployedComponents() { return assoc("DeployedComponents"); }
    public AssociationList getPropertySets() { return assoc("PropertySets"); }
    public AssociationList getAssociatedMachines() { return assoc("AssociatedMachine"); }
    public AssociationList getServiceTypes() { return assoc("ServiceTypes"); }
    public AssociationList getSourceConnections() { return assoc("SourceConnections"); }
    public AssociationList getDataPackages() { return assoc("DataPackages"); }
    public AssociationList getUsingComponents() { return assoc("UsingComponents"); }
    public AssociationList getProperties() { return assoc("Properties"); }
    public int getMajor() { return intAttr("Major"); }
    public void setMajor(int major) { attr("Major", major); }
    public void setMajor(String major) { attr("Major", major); }
    public int getMinor() { return intAttr("Minor"); }
    public void setMinor(int minor) { attr("Minor", minor); }
    public void setMinor(String minor) { attr("Minor", minor); }
    public SoftwareComponent() { }
    public com.ralnoro.metadata.AssociationList getSoftwareTrees() { return list("SoftwareTrees"); }
    public void setSoftwareTrees(com.ralnoro.metadata.AssociationList a0) { setList("SoftwareTrees", a0); }
}
