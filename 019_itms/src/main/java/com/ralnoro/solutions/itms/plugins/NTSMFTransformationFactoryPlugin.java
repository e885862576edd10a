/*
 * Connects the NTSMF transform to both the model object factory and the job-editor visuals.
 * createTransformation turns a type string into an object: the legacy 3.11 type name is sent
 * through NTSMFTransformationMigrator, the current type name builds a new model, and any other
 * string gives null. createNodeAdapter wraps only NTSMF models in a StagingTransformationAdapter.
 * The remaining methods return fixed values or do nothing.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.ntsmf.NTSMFTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.ntsmf.NTSMFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.ntsmf.NTSMFTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

public class NTSMFTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface, 	TransformationVisualsFactoryPluginInterface 
{
	private static final String LEGACY_311_TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.sdisplugins.transforms.ntsmf.NTSMF";
	/**
	 * One array is created per class load, and getTransformationTypes returns that same instance
	 * on every call.
	 */
	private static final TransformationType[] s_aTypes = new TransformationType[]{new NTSMFTransformationType()};
	
	public TransformationType[] getTransformationTypes() 
	{
		return s_aTypes;
	}

	public ITransform createTransformation(String sTransformationType, String sID, IModel mdl) 
	{
		final String thisType = NTSMFTransformationModel.getTransformationType();
		// The legacy type is checked first, and the migrator can return null, so a legacy type
		// string can also produce null here.
		if (LEGACY_311_TRANSFORMATION_TYPE.equals(sTransformationType)) {
			return NTSMFTransformationMigrator.migrateFrom311(sID, mdl);
		}
		if( thisType.equals( sTransformationType ) ) {
			return new NTSMFTransformationModel( sID, mdl );
		} else {
			return null;
		}
	}

	public IDiagramNodeAdapter createNodeAdapter( ITransform transformation )
	{
		// Any transform that is not an NTSMF model, including null, gets no diagram adapter.
		if( transformation instanceof NTSMFTransformationModel )
		{
			StagingTransformationAdapter stagingTransformationAdapter = new StagingTransformationAdapter
			( (AbstractStagingTransformationModel) transformation );
			return stagingTransformationAdapter;
		}
		else
			return null;
	}

	public Map getLoadFromOMRTemplateMap() 
	{
		// This plugin provides no load-from-OMR template map.
		return null;
	}

	/**
	 * There is nothing to release, and initPlugin likewise has nothing to set up.
	 */
	public void dispose() {}

	public String getDescription() 
	{
		// The description is the class name, for example
		// "com.ralnoro.solutions.itms.plugins.NTSMFTransformationFactoryPlugin".
		return getName();
	}

	public Icon getIcon() 
	{
		// No icon is supplied for this plugin.
		return null;
	}

	public String getName() 
	{
		return getClass().getName();
	}

	public void initPlugin() {}

}
