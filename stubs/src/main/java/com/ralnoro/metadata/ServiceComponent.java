// Stand-in for the maker platform class com.ralnoro.metadata.ServiceComponent (members the project calls only).
package com.ralnoro.metadata;

public class ServiceComponent extends com.ralnoro.metadata.SoftwareComponent {
    public ServiceComponent() { }
    public java.lang.String getClassIdentifier() { return attr("ClassIdentifier"); }
    public com.ralnoro.metadata.AssociationList getImplementedObjects() { return list("ImplementedObjects"); }
    public boolean isNewObject() { return Boolean.TRUE.equals(attr("NewObject")); }
    public void setClassIdentifier(java.lang.String a0) { attr("ClassIdentifier", a0); }
}
