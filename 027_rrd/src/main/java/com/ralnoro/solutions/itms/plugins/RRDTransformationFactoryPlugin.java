/*
 * Offers the designer a single RRD transformation type, held in a static array shared by all
 * plugin instances. It builds an RRDTransformationModel only when the requested type ID equals
 * that model's type, and returns null for any other ID. Description and name are both the class
 * name.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.transformation.rrd.RRDTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.rrd.RRDTransformationType;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

/**
 * Registers the RRD staging transformation type with the designer and creates its models.
 */
public class RRDTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface {
    private static final TransformationType[] s_aTypes = { new RRDTransformationType() };

    public TransformationType[] getTransformationTypes()
    {
        return s_aTypes;
    }

    public ITransform createTransformation(String sTransformationType, String sID, IModel mdl)
    {
        // equals is called on the model's type, so a null or unknown ID falls through to null.
        if ( RRDTransformationModel.getTransformationType().equals(sTransformationType) ) {
            return new RRDTransformationModel(sID, mdl);
        }
        return null;
    }

    public Map getLoadFromOMRTemplateMap() {
        return null;
    }

    public void dispose() {
    }

    public String getDescription() {
        return getName();
    }

    public Icon getIcon() {
        return null;
    }

    public String getName() {
        return this.getClass().getName();
    }

    public void initPlugin() {
    }
}
