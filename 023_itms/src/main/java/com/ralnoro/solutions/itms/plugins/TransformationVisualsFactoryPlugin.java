/*
 * Registers four transformation types and creates diagram node adapters for the matching
 * transformation models. getTransformationTypes hands back one static array built when the class
 * initializes. createNodeAdapter tests the transform against the four model classes in order and
 * wraps it in the adapter for the first match, or returns null. getName and getDescription both
 * report the class's fully qualified name, and the remaining plugin methods are empty or return
 * null.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationType;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationType;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationType;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.AggregationTransformationAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.GalleryTransformationAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.InfoMapTransformationAdapter;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.UserWrittenStagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

public class TransformationVisualsFactoryPlugin implements
        TransformationVisualsFactoryPluginInterface {
    
    /**
     * Shared by every instance; the same array object goes to every caller, so a change one caller
     * makes to its elements is seen by all.
     */
    private static final TransformationType[] s_aTypes = 
    {
            new InfoMapTransformationType(),
            new AggregationTransformationType(),
            new GalleryTransformationType(),
            new UserWrittenStagingTransformationType()
    };

 
    public TransformationType[] getTransformationTypes() {
        return s_aTypes;
    }

    public IDiagramNodeAdapter createNodeAdapter(ITransform oTransform) {
        IDiagramNodeAdapter oAdapter = null;

        // A null argument or any transform outside these four classes falls through every check
        // and yields null.
        if(oTransform instanceof AggregationTransformationModel) {
        	oAdapter = new AggregationTransformationAdapter((AggregationTransformationModel)oTransform);
        }
        else if(oTransform instanceof InfoMapTransformationModel) {
        	oAdapter = new InfoMapTransformationAdapter((InfoMapTransformationModel)oTransform);
        }
        else if(oTransform instanceof GalleryTransformationModel) {
        	oAdapter = new GalleryTransformationAdapter((GalleryTransformationModel)oTransform);
        }
        else if(oTransform instanceof UserWrittenStagingTransformationModel) {
            oAdapter = new UserWrittenStagingTransformationAdapter((UserWrittenStagingTransformationModel)oTransform);
        }
        return oAdapter;

    }

    /**
     * Returns null rather than a map, so callers must handle that.
     */
    public Map getLoadFromOMRTemplateMap() {
		return null;
	}
    
	public void dispose() {

	}

	/**
	 * Delegates to getName, so description and name are the same fully qualified class name.
	 */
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
