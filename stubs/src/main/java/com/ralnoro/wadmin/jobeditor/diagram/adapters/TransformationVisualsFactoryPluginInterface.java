// Stand-in for the designer's plug-in that gives the diagram node adapter of a transformation.
package com.ralnoro.wadmin.jobeditor.diagram.adapters;

public interface TransformationVisualsFactoryPluginInterface extends com.ralnoro.plugins.PluginInterface {
    IDiagramNodeAdapter createNodeAdapter(com.ralnoro.etl.models.job.ITransform transformation);
}
