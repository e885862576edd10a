/*
 * Reports a missing hierarchy, with the given id embedded in the message text.
 */
package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Hierarchy not found exception.
 * 
 */
public class HierarchyNotFoundException extends HCMHierarchyServiceException {

    public HierarchyNotFoundException(String hierarchyId) {
        super("Hierarchy " + hierarchyId + " not found.");
    }
}
