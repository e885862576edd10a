/*
 * A metadata element for a hierarchy that adds nothing to the code, name and description it passes
 * up.
 */
package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Hierarchy info.
 * 
 */
public class HierarchyInfo extends MetadataElementInfo {

    public HierarchyInfo(String code, String name, String description) {
        super(code, name, description);
    }
}
