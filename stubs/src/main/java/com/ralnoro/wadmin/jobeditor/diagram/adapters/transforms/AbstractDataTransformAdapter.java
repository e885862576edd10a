// Stand-in for the designer's diagram node adapter of a data transformation: its property tabs and context menu.
package com.ralnoro.wadmin.jobeditor.diagram.adapters.transforms;

import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IPortDescription;

public abstract class AbstractDataTransformAdapter implements com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter {
    protected static final IPortDescription DEFAULT_INPUT_CONTROL_PORT = com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory.getInstance().createControlInputPortDescriptionForTransform();
    protected static final IPortDescription DEFAULT_OUTPUT_CONTROL_PORT = com.ralnoro.wadmin.jobeditor.diagram.adapters.PortDescriptionFactory.getInstance().createControlOutputPortDescriptionForTransform();
    protected final AbstractDataTransform m_transform;
    public AbstractDataTransformAdapter(AbstractDataTransform transform) { m_transform = transform; }
    public AbstractDataTransform getTransform() { return m_transform; }
    /** The designer's own menu items of a step: none are held here. */
    public void addContextMenuItems(javax.swing.JPopupMenu popupMenu) { }
    public abstract IPortDescription[] getInputPortDescriptions();
    public abstract IPortDescription[] getOutputPortDescriptions();
}
