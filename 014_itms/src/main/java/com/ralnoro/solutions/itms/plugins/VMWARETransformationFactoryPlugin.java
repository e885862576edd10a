/*
 * Plugs two VMware staging transformations into the job editor. It advertises their types, builds
 * the model whose type string matches a request, and wraps a model in a diagram node adapter. Both
 * factory methods return null for anything they do not recognise. The remaining plugin hooks
 * supply nothing: no icon, no template map, and empty init and dispose.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.vmware.VMWARETransformationModel;
import com.ralnoro.solutions.itms.models.transformation.vmware.VMWARETransformationType;
import com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationModel;
import com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

public class VMWARETransformationFactoryPlugin implements
		TransformationObjectFactoryPluginInterface,
		TransformationVisualsFactoryPluginInterface
{
	// Transformation types provided by this plugin
	private static final TransformationType[] s_aTypes = new TransformationType[] {
			new VMWAREDATransformationType(), new VMWARETransformationType() };

	public TransformationType[] getTransformationTypes()
	{
		return s_aTypes;
	}

	public ITransform createTransformation(String transformationType, String id,
			IModel parentModel)
	{
		ITransform transform = null;
		// equals is called on the constant, so a null transformationType yields null rather than
		// an exception.
		if (VMWAREDATransformationModel.getTransformationType().equals(
				transformationType))
		{
			transform = new VMWAREDATransformationModel(id, parentModel);
		}
		else if (VMWARETransformationModel.getTransformationType().equals(
				transformationType))
		{
			transform = new VMWARETransformationModel(id, parentModel);
		}
		return transform;
	}

	public IDiagramNodeAdapter createNodeAdapter(ITransform model)
	{
		IDiagramNodeAdapter ida = null;
		// The data acquisition model gets an adapter with default port descriptions, returned at
		// once.
		if (model instanceof VMWAREDATransformationModel)
		{
			StagingTransformationAdapter fsida = new StagingTransformationAdapter(
					(AbstractStagingTransformationModel) model);
			return fsida;
		}
		else if (model instanceof VMWARETransformationModel)
		{
			StagingTransformationAdapter fsida = new StagingTransformationAdapter(
					(AbstractStagingTransformationModel) model);
			// Only the plain VMware model marks input port 1 as accepting both table types.
			fsida.setStagingInputPortDescription(1,
					StagingTransformationAdapter.BOTH_TABLE_TYPE);
			ida = fsida;
		}
		// Null for any other model, including null, because instanceof is false for both branches.
		return ida;
	}

	public Map getLoadFromOMRTemplateMap()
	{
		return null;
	}

	public void dispose()
	{
		return;
	}

	public String getDescription()
	{
		return getName();
	}

	public Icon getIcon()
	{
		return null;
	}

	public String getName()
	{
		// The name is the fully qualified class name,
		// com.ralnoro.solutions.itms.plugins.VMWARETransformationFactoryPlugin, and getDescription
		// reuses it.
		return getClass().getName();
	}

	public void initPlugin()
	{
		return;
	}

}
