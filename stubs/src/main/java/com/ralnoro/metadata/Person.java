// Stand-in for the maker's metadata type: a person.
package com.ralnoro.metadata;

public class Person extends Identity {
    public String getTitle() { return attr("Title"); }
    public void setTitle(String value) { attr("Title", value); }
}
