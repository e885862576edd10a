// Stand-in for the designer's job-diagram node adapter: what a node of a job diagram shows and offers.
package com.ralnoro.wadmin.jobeditor.diagram.adapters;

public interface IDiagramNodeAdapter {
    javax.swing.Icon getIcon();
    void addContextMenuItems(javax.swing.JPopupMenu popupMenu);
    IPortDescription[] getInputPortDescriptions();
    IPortDescription[] getOutputPortDescriptions();
}
