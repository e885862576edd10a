package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.hpovrep.HPOVREPTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.hpovrep.HPOVREPTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.hpovrep.HPOVREPTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

/**
 * This factory plugin is used to create the HP Reporter transformation.
 */
public class HPOVREPTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface, TransformationVisualsFactoryPluginInterface {
    /**
     * Type name of the older 3.1.1 transformation; requests with this type are converted instead
     * of created new.
     */
    private static final String LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.hpov.HPOVR";
    /**
     * Created once and shared by all callers, so callers must not modify the returned array.
     */
    private static final TransformationType[] s_aTypes = { new HPOVREPTransformationType() };

    /**
    * This method provides a list of pluggable transformation objects associated
    * with this visual factory.
    *
    * @return the list of pluggable transformations
     * @see com.ralnoro.wadmin.visuals.TransformationType
    */
    public TransformationType[] getTransformationTypes()
    {
        return s_aTypes;
    }

    /**
    * This method creates an ITransform
    *
    * @param sTransformationType The SASRole or SASPublicType of a pluggable
    *        transformation
    * @param sID A needed ID for the associated ITransform settings
    * @param mdl An Imodel that the new ITransform will be attached to
    * @return A pluggable ITransform or null if sTransformationType is not
    *         a member of getTransformationTypes()
    */
    public ITransform createTransformation(String sTransformationType,
            String sID, IModel mdl)
    {
        String thisType = HPOVREPTransformationModel.getTransformationType();

        // The legacy type is checked first; a failed migration can return null here, just as an
        // unknown type does.
        if ( LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType) ) {
            return HPOVREPTransformationMigrator.migrateFrom311(sID, mdl);
        } else if ( thisType.equals(sTransformationType) ) {
            return new HPOVREPTransformationModel(sID, mdl);
        } else {
            return null;
        }
    }

    /**
      * This method creates an IDiagramNodeAdapter to be represented by a particular
      * pluggable transformation
      *
      * @param transformation A pluggable ITransform object instance associated with
      *        this visual factory
      * @return A pluggable IDiagramNodeAdapter or null if transformation is not an
      *         instance of a class associated with this factory
      */
    public IDiagramNodeAdapter createNodeAdapter(ITransform transformation)
    {
        IDiagramNodeAdapter nodeAdapter = null;
        // Only HPOVREP models get an adapter; every other transformation yields null so that
        // another factory can handle it.
        if ( transformation instanceof HPOVREPTransformationModel ) {
            StagingTransformationAdapter stagingTransformationAdapter
                = new StagingTransformationAdapter(
                            (AbstractStagingTransformationModel) transformation);
            nodeAdapter = stagingTransformationAdapter;
        }
        return nodeAdapter;
    }

     public Map getLoadFromOMRTemplateMap() {
        // Returns null, so no load template map is supplied.
        return null;
    }

     public void dispose() {
    }

     public String getDescription() {
        // The description is the fully qualified class name, the same value as getName().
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
