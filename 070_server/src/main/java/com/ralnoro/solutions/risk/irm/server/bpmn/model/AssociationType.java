package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Enum AssociationType.
 */
public enum AssociationType {

    /** The NONE. */
    NONE,

    /** The input association. */
    INPUT_ASSOCIATION,

    /** The output association. */
    OUTPUT_ASSOCIATION
}
