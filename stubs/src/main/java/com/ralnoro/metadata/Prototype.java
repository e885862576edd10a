// Stand-in for the maker platform class com.ralnoro.metadata.Prototype (members the project calls only).
package com.ralnoro.metadata;

public class Prototype extends com.ralnoro.metadata.Root {
    public Prototype() { }
    public com.ralnoro.metadata.AssociationList getPrototypeProperties() { return list("PrototypeProperties"); }
    public void setPrototypeProperties(com.ralnoro.metadata.AssociationList a0) { setList("PrototypeProperties", a0); }
}
