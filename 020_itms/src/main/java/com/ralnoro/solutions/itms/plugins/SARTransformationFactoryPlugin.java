package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.sar.SARTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

/**
 * SAR Transformation Factory Plugin file.
 *
 * Creates the model and the node adapter for the SAR transformation.
 *
 */
public class SARTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface, TransformationVisualsFactoryPluginInterface
{
  /**
   * Constant used to identify transformations migrated from 3.1.1.
   */
  private static final String            LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.sar.SAR";

  /**
   * Static array of types to hand back to the caller.
   */
  private static final TransformationType[] s_aTypes             = { new SARTransformationType() };

  /**
   * The shared static array is returned, so any change a caller makes to it is seen by every later
   * caller.
   */
  public TransformationType[] getTransformationTypes()
  {
    return s_aTypes;
  }

  /**
   * Creates the transformation model for the given type, migrating legacy
   * 3.1.1 transformations; returns null for other types.
   */
  public ITransform createTransformation(String sTransformationType, String sID, IModel mdl)
  {
    String thisType = SARTransformationModel.getTransformationType();

    ITransform transformModel = null;

    // Legacy 3.1.1 types are converted in place; the result is null when migration fails early.
    if (LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType)) {
      transformModel = SARTransformationMigrator.migrateFrom311(sID, mdl);
    } else if (thisType.equals(sTransformationType)) {
      transformModel = new SARTransformationModel(sID, mdl);
    }

    return transformModel;
  }

  /**
   * Creates the diagram node adapter for a SAR transformation; returns null
   * for other transformations.
   */
  public IDiagramNodeAdapter createNodeAdapter(ITransform transformation)
  {

    IDiagramNodeAdapter nodeAdapter = null;

    // Matches only SAR models, so this plugin never builds adapters for other staging
    // transformations.
    if (transformation instanceof SARTransformationModel) {
      nodeAdapter = new StagingTransformationAdapter((AbstractStagingTransformationModel)transformation);
    }

    return nodeAdapter;
  }

  public String getName()
  {
    // The fully qualified class name also serves as the description.
    return getClass().getName();
  }

  public String getDescription()
  {
    return getName();
  }

  public Icon getIcon()
  {
    // No icon is supplied; callers must accept null.
    return null;
  }

  public Map getLoadFromOMRTemplateMap()
  {
    // No OMR template map is supplied, so null is returned.
    return null;
  }

  public void initPlugin()
  {

  }

  public void dispose()
  {

  }

}
