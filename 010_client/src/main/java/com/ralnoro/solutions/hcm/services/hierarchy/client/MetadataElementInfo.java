/*
 * An immutable triple of code, name and description, set once in the constructor. Only the code
 * has a getter, so toString is the only way to read the name and description.
 */
package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Code, name and description of a metadata element returned by the hierarchy service.
 * 
 */
public class MetadataElementInfo {
    private final String code;

    private final String name;

    private final String description;

    public MetadataElementInfo(String code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "code: " + code + " name: " + name + " description: " + description;
    }
}
