// Stand-in for the maker's metadata type: a text store.
package com.ralnoro.metadata;

public class TextStore extends CMetadata {
    public void setTextRole(String value) { attr("TextRole", value); }
    public void setTextType(String value) { attr("TextType", value); }
    public void setStoredText(String value) { attr("StoredText", value); }
}
