// Stand-in for the maker platform class com.ralnoro.metadata.TextStore (members the project calls only).
package com.ralnoro.metadata;

public class TextStore extends com.ralnoro.metadata.Root {
    public TextStore() { }
    public com.ralnoro.metadata.AssociationList getSpecTargetTransformations() { return (com.ralnoro.metadata.AssociationList) list("SpecTargetTransformations"); }
    public java.lang.String getStoredText() { return (java.lang.String) attr("StoredText"); }
    public void setStoredText(java.lang.String a0) { attr("StoredText", a0); }
    public java.lang.Object setTextRole(java.lang.String a0) { return null; }
    public void setTextType(java.lang.String a0) { attr("TextType", a0); }
}
