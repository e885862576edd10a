// Stand-in for the maker's metadata type: a text store.
package com.ralnoro.metadata;

public class TextStore extends com.ralnoro.metadata.Root {
    public void setTextRole(String value) { attr("TextRole", value); }
    public void setTextType(String value) { attr("TextType", value); }
    public void setStoredText(String value) { attr("StoredText", value); }
    public TextStore() { }
    public com.ralnoro.metadata.AssociationList getSpecTargetTransformations() { return list("SpecTargetTransformations"); }
    public java.lang.String getStoredText() { return attr("StoredText"); }
}
