/*
 * Plugs the SNMP transformation into the designer: it offers one shared type instance and builds
 * an SNMPTransformationModel when asked for that model's type string. Any other request gets null,
 * and the plugin keeps no icon, template map or setup of its own.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationType;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

/**
 * Registers the SNMP staging transformation type with the designer and creates its models.
 */
public class SNMPTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface {
    /**
     * The array is built once at class load, and every call returns that same instance.
     */
    private static final TransformationType[] s_aTypes = { new SNMPTransformationType() };

    public TransformationType[] getTransformationTypes()
    {
        return s_aTypes;
    }

    public ITransform createTransformation(String sTransformationType, String sID, IModel mdl)
    {
        // The match is exact and case-sensitive; any other string, null included, yields null.
        if ( SNMPTransformationModel.getTransformationType().equals(sTransformationType) ) {
            return new SNMPTransformationModel(sID, mdl);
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
