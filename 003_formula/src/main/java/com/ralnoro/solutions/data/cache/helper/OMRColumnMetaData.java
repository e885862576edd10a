/*
 * An immutable value pairing a column name with its SAS type code; both are kept exactly as given,
 * with no check that the type is N or C.
 */
package com.ralnoro.solutions.data.cache.helper;

/**
 * A column of a table: its name and its SAS type, "N" for numeric or "C" for character.
 */
public class OMRColumnMetaData {

    private final String name;
    private final String sasType;

    public OMRColumnMetaData(String name, String sasType) {
        this.name = name;
        this.sasType = sasType;
    }

    public String getName() {
        return name;
    }

    public String getSASType() {
        return sasType;
    }
}
