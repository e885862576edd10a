// Stand-in for the maker's metadata type: a document.
package com.ralnoro.metadata;

public class Document extends CMetadata {
    public String getTextRole() { return attr("TextRole"); }
    public void setTextRole(String value) { attr("TextRole", value); }
    public void setURI(String value) { attr("URI", value); }
}
