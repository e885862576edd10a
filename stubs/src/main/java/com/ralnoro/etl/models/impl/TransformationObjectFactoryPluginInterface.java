// Stand-in for the maker's designer plug-in interface that registers transformation types and creates their models.
package com.ralnoro.etl.models.impl;

public interface TransformationObjectFactoryPluginInterface extends com.ralnoro.plugins.PluginInterface {
    public com.ralnoro.wadmin.visuals.TransformationType[] getTransformationTypes();
    public com.ralnoro.etl.models.job.ITransform createTransformation(String transformationType, String id, com.ralnoro.etl.models.IModel model);
    public java.util.Map getLoadFromOMRTemplateMap();
    public void dispose();
    public String getDescription();
    public javax.swing.Icon getIcon();
    public String getName();
    public void initPlugin();
}
