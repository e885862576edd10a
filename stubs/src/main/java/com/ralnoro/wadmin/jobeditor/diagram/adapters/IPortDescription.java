// Stand-in for the designer's description of a port of a job-diagram node: data or control, in or out, how many connections of which types.
package com.ralnoro.wadmin.jobeditor.diagram.adapters;

public interface IPortDescription {
    String getDescription();
    boolean isInput();
    boolean isControl();
    /** The most connections (0: any number). */
    int getMaximumConnections();
    /** The metadata types that may be connected (none: any). */
    String[] getPossibleTypes();
}
