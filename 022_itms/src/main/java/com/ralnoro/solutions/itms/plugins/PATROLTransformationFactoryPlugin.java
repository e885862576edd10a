/*
 * Registers one transformation type and builds both models and diagram adapters for it.
 * createTransformation chooses by type string: the legacy PATROL type string goes through the
 * 3.1.1 migrator, the current PATROL type builds a new empty model, and any other string yields
 * null. createNodeAdapter wraps only PATROL models in a staging adapter. The remaining plugin
 * methods return fixed values or do nothing.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.patrol.PATROLTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.patrol.PATROLTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

/**
 * A factory class to create transformations of type 
 * PATROLTransformationModel and the corresponding wizards and visual adapters 
 */
public class PATROLTransformationFactoryPlugin
  implements TransformationObjectFactoryPluginInterface, TransformationVisualsFactoryPluginInterface {
  
  // Static Data
  private static final TransformationType[]  s_aTypes  = {
    new PATROLTransformationType()
  };

  
  /**
   * Returns the shared static array itself, so a caller that writes into it changes what every
   * later call returns.
   */
  public TransformationType[] getTransformationTypes() {
    return s_aTypes;
  }

  public ITransform createTransformation(String sTransformationType, String sID, IModel mdl) {
    String migrator = "com.ralnoro.solutions.itms.sdisplugins.transforms.patrol.Patrol";
    String thisType = PATROLTransformationModel.getTransformationType();
    // A match on the legacy type can still return null, because migrateFrom311 returns null when
    // its metadata conversion fails.
    if (migrator.equals(sTransformationType))
      return PATROLTransformationMigrator.migrateFrom311(sID, mdl);
    else if (thisType.equals(sTransformationType))
      return new PATROLTransformationModel(sID, mdl);
    else
      return null;
  }

  public IDiagramNodeAdapter createNodeAdapter(ITransform transformation) {
    // A null transformation fails this instanceof test and gets null, as any non-PATROL model
    // does.
    if (transformation instanceof PATROLTransformationModel) {
      StagingTransformationAdapter _adapter = new StagingTransformationAdapter((AbstractStagingTransformationModel)transformation);
      return _adapter;
    }
    else {
      return null;
    }
  }

  

  /**
  * No load-from-OMR template map is provided; always returns null.
  */
  public Map getLoadFromOMRTemplateMap(){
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

  /**
   * The fully qualified class name also serves as the description, through getDescription.
   */
  public String getName() {
    return this.getClass().getName();
  }

  public void initPlugin() {
  }

}
