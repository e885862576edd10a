// Stand-in for the maker platform class com.ralnoro.metadata.Keyword (members the project calls only).
package com.ralnoro.metadata;

public class Keyword extends com.ralnoro.metadata.Root {
    public Keyword() { }
    public com.ralnoro.metadata.AssociationList getKeywords() { return list("Keywords"); }
    public com.ralnoro.metadata.AssociationList getObjects() { return list("Objects"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
}
