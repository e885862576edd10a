// Stand-in for the maker's metadata type: a text store.
package com.ralnoro.metadata;

public class TextStore extends CMetadata {
    public String getTextRole() { return attr("TextRole"); }
    public void setTextRole(String value) { attr("TextRole", value); }
    public String getTextType() { return attr("TextType"); }
    public void setTextType(String value) { attr("TextType", value); }
    public String getStoredText() { return attr("StoredText"); }
    public void setStoredText(String value) { attr("StoredText", value); }
}
