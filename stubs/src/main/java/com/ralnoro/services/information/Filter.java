// Stand-in for the platform's com.ralnoro.services.information.Filter: the search a metadata-server browse runs.
package com.ralnoro.services.information;

public class Filter {

    private String searchType;
    private String searchString;
    private int omrFlags;
    private String omrTemplate;
    private String type;

    public void setExplicitSearchString(String searchType, String searchString) {
        this.searchType = searchType;
        this.searchString = searchString;
    }

    public void setOMRFlags(int flags) {
        this.omrFlags = flags;
    }

    public void setOMRTemplate(String template) {
        this.omrTemplate = template;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String toString() {
        return type + " " + searchType + ":" + searchString + " flags " + omrFlags + " " + omrTemplate;
    }
}
