// Stand-in for the designer's plug-in that gives the diagram node adapter of a data object (a table).
package com.ralnoro.wadmin.jobeditor.diagram.adapters;

public interface DataObjectVisualsFactoryPluginInterface extends com.ralnoro.plugins.PluginInterface {
    IDiagramNodeAdapter createNodeAdapter(com.ralnoro.etl.models.data.IDataObject object);
}
