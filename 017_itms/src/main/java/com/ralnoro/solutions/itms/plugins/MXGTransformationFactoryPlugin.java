/*
 * Serves as both object factory and visuals factory for twelve MXG staging transformation types.
 * getTransformationTypes exposes one shared instance of each type. createTransformation turns a
 * type name into a new model by comparing it with each model's getTransformationType value, and
 * falls back to migrating names from the legacy list. createNodeAdapter builds the diagram adapter
 * for a model. SMF and TMON2CIC get their own adapter subclasses, AS400 and IMS get the generic
 * adapter without its staging parameters tab, and the rest get the plain generic adapter. The
 * plugin lifecycle methods do nothing.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.solutions.itms.models.migration.mxg.MXGTransformationMigrator;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.as400.MXGAS400TransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.as400.MXGAS400TransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.dcollect.MXGDCOLLECTTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.dcollect.MXGDCOLLECTTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.erep.MXGEREPTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.erep.MXGEREPTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.imf.MXGIMFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.imf.MXGIMFTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.ims.MXGIMSTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.ims.MXGIMSTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.ntsmfmxg.MXGNTSMFMXGTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.ntsmfmxg.MXGNTSMFMXGTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.smf.MXGSMFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.smf.MXGSMFTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic.MXGTMON2CICTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic.MXGTMON2CICTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2.MXGTMONDB2TransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2.MXGTMONDB2TransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.tms.MXGTMSTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tms.MXGTMSTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.tpf.MXGTPFTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.tpf.MXGTPFTransformationType;
import com.ralnoro.solutions.itms.models.transformation.mxg.vmmon.MXGVMMONTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.mxg.vmmon.MXGVMMONTransformationType;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.solutions.itms.visuals.transformation.mxg.smf.SMFStagingTransformationAdapter;
import com.ralnoro.solutions.itms.visuals.transformation.mxg.tmon2cic.TMON2CICStagingTransformationAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.IDiagramNodeAdapter;
import com.ralnoro.wadmin.jobeditor.diagram.adapters.TransformationVisualsFactoryPluginInterface;
import com.ralnoro.wadmin.visuals.TransformationType;

import java.util.Map;

import javax.swing.Icon;

public class MXGTransformationFactoryPlugin implements TransformationObjectFactoryPluginInterface, TransformationVisualsFactoryPluginInterface {

	/**
	 * Twelve type instances held in a static array; getTransformationTypes returns this very
	 * array, so a caller's change to an element is seen on every later call.
	 */
	private final static TransformationType[] s_aTypes = { 
        new MXGDCOLLECTTransformationType(),
        new MXGEREPTransformationType(),
        new MXGIMFTransformationType(),
        new MXGNTSMFMXGTransformationType(),
        new MXGSMFTransformationType(),
        new MXGTMON2CICTransformationType(),
        new MXGTMONDB2TransformationType(),
        new MXGTMSTransformationType(),
        new MXGTPFTransformationType(),
        new MXGVMMONTransformationType(),
        new MXGAS400TransformationType(),
        new MXGIMSTransformationType()        
		};

	/**
	 * Same length as s_aTypes, with null in the last two slots where AS400 and IMS sit. Those two
	 * types have no legacy name. The lookup loop only tests equality, so position carries no
	 * meaning, and the null entries never match because equals(null) is false.
	 */
	private final static String[] s_legacyTypes = {
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGDCOLLECT" ,
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGEREP",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGIMF",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGNTSMF",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGSMF",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMON2CIC",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMONDB2",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTMS",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTPF",
		"com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGVMMON",
		null,
		null
		};

	public TransformationType[] getTransformationTypes() 
	{
		return s_aTypes;
	}

	/**
	 * Checks current type names first, then legacy names, so a name on both lists would get a
	 * fresh model rather than a migrated one. A null type name passes all twelve comparisons as
	 * false and then throws NullPointerException in the legacy loop.
	 */
	public ITransform createTransformation(String sTransformationType, String sID, IModel mdl) 
	{
        // The constant is on the left of equals. For example, passing
        // "com.ralnoro.solutions.itms.models.transformation.mxg.tpf.MXGTPFTransformationType"
        // fails each test until the TPF check and returns a new MXGTPFTransformationModel.
        if (MXGDCOLLECTTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGDCOLLECTTransformationModel( sID, mdl );
        if (MXGEREPTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGEREPTransformationModel(sID, mdl);
        if (MXGIMFTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGIMFTransformationModel(sID, mdl);
        if (MXGNTSMFMXGTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGNTSMFMXGTransformationModel(sID, mdl);
        if (MXGSMFTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGSMFTransformationModel(sID, mdl);
        if (MXGTMON2CICTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGTMON2CICTransformationModel(sID, mdl);
        if (MXGTMONDB2TransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGTMONDB2TransformationModel(sID, mdl);
        if (MXGTMSTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGTMSTransformationModel(sID, mdl);
        if (MXGTPFTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGTPFTransformationModel(sID, mdl);
        if (MXGVMMONTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGVMMONTransformationModel(sID, mdl);
        if (MXGAS400TransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGAS400TransformationModel(sID, mdl);
        if (MXGIMSTransformationModel.getTransformationType().equals(sTransformationType))
        	return new MXGIMSTransformationModel(sID, mdl);
        
        /*
         * If here, check for and migrate legacy object
         */
        for (int i = 0; i < s_legacyTypes.length; i++) {
        	// A legacy name such as "com.ralnoro.solutions.itms.sdisplugins.transforms.mxg.MXGTPF"
        	// is passed unchanged, along with the id and model, to the migrator, which builds the
        	// replacement object.
        	if (sTransformationType.equals(s_legacyTypes[i]))	{
        		return MXGTransformationMigrator.migrateFrom311(sTransformationType, sID, mdl);
        	}
        }
		// Names that match neither a current nor a legacy type yield null.
		return null;
	}

	/**
	 * Nothing to set up, since the type and legacy arrays are static and filled when the class
	 * loads.
	 */
	public void initPlugin() 
	{
	}

	/**
	 * No template map is supplied; callers receive null, not an empty map.
	 */
	public Map getLoadFromOMRTemplateMap() {
		return null; 
	}

	public void dispose() 
	{
	}

	public String getDescription()
    {
        // The description is the same string as the name, the runtime class's fully-qualified
        // name.
        return getName();
    }

    public Icon getIcon()
    {
        // skip the icon
        return null;
    }

    public String getName()
    {
        // Uses the runtime class, so a subclass of this plugin would report its own name.
        return this.getClass().getName();        
    }

    //VISUALS Methods
	public IDiagramNodeAdapter createNodeAdapter(ITransform transformation) {
		// Each of the twelve model classes goes to the same helper, which makes the per-type
		// choice; any other transform gets null.
		if (transformation instanceof MXGDCOLLECTTransformationModel)
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGEREPTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGIMFTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGNTSMFMXGTransformationModel )
		  return getStagingTransformationAdapter(transformation);		
		if (transformation instanceof MXGSMFTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGTMON2CICTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGTMONDB2TransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGTMSTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGTPFTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGVMMONTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGAS400TransformationModel )
		  return getStagingTransformationAdapter(transformation);
		if (transformation instanceof MXGIMSTransformationModel )
		  return getStagingTransformationAdapter(transformation);
		return null;
	}
	
	private IDiagramNodeAdapter getStagingTransformationAdapter(ITransform transformation)
	{
		// SMF and TMON2CIC return their own adapter subclasses before the generic adapter is
		// built. Each cast here relies on the model passed in being an
		// AbstractStagingTransformationModel.
		if (transformation instanceof MXGSMFTransformationModel) {
			StagingTransformationAdapter stagingTransformationAdapter = new SMFStagingTransformationAdapter((AbstractStagingTransformationModel)transformation);
			return stagingTransformationAdapter;
		}
		if (transformation instanceof MXGTMON2CICTransformationModel) {
			StagingTransformationAdapter stagingTransformationAdapter = new TMON2CICStagingTransformationAdapter((AbstractStagingTransformationModel)transformation);
			return stagingTransformationAdapter;
		}
		StagingTransformationAdapter stagingTransformationAdapter = new StagingTransformationAdapter((AbstractStagingTransformationModel)transformation);
		// Only AS400 and IMS switch the staging parameters tab off; the other eight types keep the
		// generic adapter's default setting.
		if (transformation instanceof MXGAS400TransformationModel || transformation instanceof MXGIMSTransformationModel)
		{
			stagingTransformationAdapter.setShowStagingParametersTab(false);
		}
		return stagingTransformationAdapter;
	}
}
