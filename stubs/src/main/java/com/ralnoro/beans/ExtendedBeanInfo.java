// Stand-in for the maker's com.ralnoro.beans.ExtendedBeanInfo: design-time facts about a bean's properties (hidden, masked, editor).
package com.ralnoro.beans;

public class ExtendedBeanInfo
{
    /** Per property, its name/value pairs, such as {"Name", "password"}, {"Masked", "true"}. */
    public String[][][] propertyMetadata;

    public String defaultInputPropertyName;

    public String defaultOutputPropertyName;

    public String shortDescription;
}
