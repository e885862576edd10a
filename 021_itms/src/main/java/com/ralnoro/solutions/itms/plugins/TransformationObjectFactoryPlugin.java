/*
 * Declares four transformation types and builds transformation objects from a type name and ID,
 * sending two other fixed class-name strings through migrator methods. It also supplies a template
 * of associations to load for a TransformationStep. The type array and the resource bundle are
 * static, so every instance shares them. Both the name and the description report the runtime
 * class name.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.migration.AggregationTransformationMigrator;
import com.ralnoro.solutions.itms.models.migration.InfoMapTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationType;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationType;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationType;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mockobjects.ITMSTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * This object implements the transformation based plugin.  This
 * includes a list of the types of transformations this provides, 
 * as well as a method to create new instances 
 * of transformations, and a mapping of related OMR entities to load up when 
 * reading in from OMR.
 */
public class TransformationObjectFactoryPlugin implements TransformationObjectFactoryPluginInterface {
	
	private static PluginResourceBundle bundle = new PluginResourceBundle(TransformationObjectFactoryPlugin.class);

	/**
	 * getTransformationTypes returns this array itself, so every caller gets the same four-element
	 * array; ITMSTransformationModel can still be created but is not listed here.
	 */
	private static final TransformationType[] s_aTypes = {
		new InfoMapTransformationType(),
		new AggregationTransformationType(),
		new GalleryTransformationType(),
		new UserWrittenStagingTransformationType(),
	};

	/**
	 * @see com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface#getTransformationTypes()
	 */
	public TransformationType[] getTransformationTypes() {
		return s_aTypes;
	}

	/**
	 * @see com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface#createTransformation(java.lang.String, java.lang.String, com.ralnoro.etl.models.IModel)
	 */
	public ITransform createTransformation(String sTransformationType, String sID, IModel mdl) 
	{
		// The debug message is built and logged before any matching, so requests that end up
		// returning null are logged too.
		String inTransformationObjectFactoryPluginMsg = bundle.messageString(
				"TransformationObjectFactoryPlugin.inClass.msg.fmt", 
				sTransformationType, sID);
		LoggerUtils.logDebug(this, inTransformationObjectFactoryPluginMsg);	

		// The first matching branch wins, and each check calls equals on the known type, so a null
		// sTransformationType is never dereferenced and just reaches the final null.
		if(InfoMapTransformationModel.getTransformationType().equals(sTransformationType))
		{
			return new InfoMapTransformationModel(sID, mdl);
		}
		else if("com.ralnoro.solutions.itms.sdisplugins.transforms.infomap.InfoMap".equals(sTransformationType))
		{
			// The name must match exactly; the migrator receives the same ID and model and returns
			// the transform in place of a direct constructor call.
			return InfoMapTransformationMigrator.migrateFrom311(sID, mdl);
		}
		else if(AggregationTransformationModel.getTransformationType().equals(sTransformationType))
		{
			return new AggregationTransformationModel(sID, mdl);
		}
		else if("com.ralnoro.solutions.itms.sdisplugins.transforms.aggregation.Aggregation".equals(sTransformationType))
		{
			return AggregationTransformationMigrator.migrateFrom311(sID, mdl);
		}
		else if(GalleryTransformationModel.getTransformationType().equals(sTransformationType))
		{
			return new GalleryTransformationModel(sID, mdl);
		}
		else if(UserWrittenStagingTransformationModel.getTransformationType().equals(sTransformationType))
		{
			return new UserWrittenStagingTransformationModel(sID, mdl);
        }
		else if(ITMSTransformationModel.getTransformationType().equals(sTransformationType))
		{
			return new ITMSTransformationModel(sID, mdl);
		}	
		
		else 
		{
			// An unrecognised type produces null rather than an exception, so callers must check
			// the result.
			return null;
		}
	}

	/**
	 * @see com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface#getLoadFromOMRTemplateMap()
	 */
	public Map getLoadFromOMRTemplateMap() {
		//
		// Related entities to load from OMR, keyed by the owning entity:
		// the TransformationStep with its SourceSpecifications and its TransformationSources.
		//
		Map mapTemplate = new LinkedHashMap();
		List lAssociations = new ArrayList();
		
		lAssociations.add("SourceSpecifications");
		mapTemplate.put("TransformationStep", lAssociations);
		
		lAssociations = (List) mapTemplate.get("TransformationStep");
		lAssociations.add("TransformationSources");
		mapTemplate.put("TransformationStep", lAssociations);

		return mapTemplate;	
	}

	/**
	 * Holds no resources, so there is nothing to release.
	 */
	public void dispose() { }

	public String getDescription() {
		// The description is the fully qualified class name, the same value getName returns.
		return getName();
	}

	public Icon getIcon() {
		// No icon is supplied, so callers receive null.
		return null;
	}

	public String getName() {
		return getClass().getName();
	}

	/**
	 * Needs no setup; the static fields are ready once the class loads.
	 */
	public void initPlugin() { 
		
	}

}
