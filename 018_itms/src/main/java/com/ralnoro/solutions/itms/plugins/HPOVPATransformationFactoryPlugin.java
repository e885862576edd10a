/*
 * Registers one HPOVPA transformation type with both the ETL model layer and the job editor's
 * diagram layer. It builds transformation models from a type string, sending a legacy type string
 * through a migrator, and wraps the resulting models in staging adapters for display. Its other
 * interface methods return null or the class name, or do nothing.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.hpovpa.HPOVPATransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.hpovpa.HPOVPATransformationModel;
import com.ralnoro.solutions.itms.models.transformation.hpovpa.HPOVPATransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

public class HPOVPATransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface, TransformationVisualsFactoryPluginInterface
{
   /**
    * Older type string; createTransformation passes it to the migrator instead of constructing a
    * model directly.
    */
   private static final String	LEGACY_311_TRANSFORMATION_TYPE						= "com.ralnoro.solutions.itms.sdisplugins.transforms.hpov.HPOVPA"; //$NON-NLS-1$

   /**
    * Single-element array shared across calls; getTransformationTypes returns this same instance
    * each time.
    */
   private final static TransformationType s_aTypes[] = new TransformationType[] {
         new HPOVPATransformationType() };

   public TransformationType[] getTransformationTypes()
   {
      return s_aTypes;
   }

   public ITransform createTransformation( String sTransformationType, String sID, IModel mdl)
   {
      String thisType = HPOVPATransformationModel.getTransformationType();

      // The legacy check runs first, and a type string matching neither known type yields null.
      if ( LEGACY_311_TRANSFORMATION_TYPE.equals( sTransformationType )  )
      {
         return HPOVPATransformationMigrator.migrateFrom311( sID, mdl );
      }
      else if ( thisType.equals( sTransformationType ) )
      {
         return new HPOVPATransformationModel( sID, mdl );
      }

      return null;
   }

   public IDiagramNodeAdapter createNodeAdapter( ITransform transformation )
   {
	     
      // Only HPOVPA models get an adapter, and the cast relies on them being staging models; other
      // transforms, and null, get null.
      if ( transformation instanceof HPOVPATransformationModel )
      {
         StagingTransformationAdapter stagingTransformationAdapter = new StagingTransformationAdapter( (AbstractStagingTransformationModel) transformation );
         
         return stagingTransformationAdapter;
      }

      return null;
   }

	public Map getLoadFromOMRTemplateMap()
	{
		return null;
	}

	public void dispose()
	{
		
	}

	public String getDescription()
	{
		// Description and name are both the fully qualified class name.
		return getName();
	}

	public Icon getIcon()
	{
		return null;
	}

	public String getName()
	{
		return getClass().getName();
	}

	public void initPlugin()
	{
		
	}
   
}
