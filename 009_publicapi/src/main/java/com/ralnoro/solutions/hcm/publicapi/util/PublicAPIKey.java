/*
 * Constant names used as keys for category attributes (name, label, value) and for the selected
 * category.
 */
package com.ralnoro.solutions.hcm.publicapi.util;

public class PublicAPIKey {

    public static final String CATEGORY_ATTRIBUTE_NAME = "name";
    public static final String CATEGORY_ATTRIBUTE_LABEL = "label";
    public static final String CATEGORY_ATTRIBUTE_VALUE = "value";
    public static final String SELECTED_CATEGORY = "selectedCategory";
}
