// Stand-in for the maker platform class com.ralnoro.metadata.Extension (members the project calls only).
package com.ralnoro.metadata;

public class Extension extends com.ralnoro.metadata.Root {
    public Extension() { }
    public java.lang.String getValue() { return attr("Value"); }
    public void setExtensionType(java.lang.String a0) { attr("ExtensionType", a0); }
    public void setValue(java.lang.String a0) { attr("Value", a0); }
}
