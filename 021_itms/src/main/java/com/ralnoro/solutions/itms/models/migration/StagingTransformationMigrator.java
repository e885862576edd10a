/*
 * Moves legacy staging-transformation settings, kept as named extensions and as keywords in an
 * options property set on a step's ClassifierMap, into properties of an
 * AbstractStagingTransformationModel, and writes them back through the OMRAdapter. Most update
 * methods look up one extension by name with findExtension, copy its value into the model and
 * save. updateRawDataFileDirectory and updateSpinLib then delete the extension, so running them
 * again finds nothing to do. updateSpinLib also builds a new library with a directory, links it to
 * a server, tags it with a keyword and adds it as a source of the ClassifierMap. updateOptions
 * gathers the option keywords and passes them to its list overload, which decodes each keyword's
 * name.
 */
package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseDirectory;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * The purpose of this class is to migrate any 3.1.1 instances 
 * of the analytics staging transformation to the corresponding
 * current implementor.
 */

public abstract class StagingTransformationMigrator extends DataTransformationMigrator {

	/**
	 * Supplies localized text, such as the prefix used to name a new spin library.
	 */
	private static PluginResourceBundle bundle = new PluginResourceBundle(StagingTransformationMigrator.class);


	/**
	 * Constants for names of 3.1.1 extension properties on staging transformation
	 */
    public static String LEGACY_311_TRANSFORM_RAWDATA = "RawData";
	/**
	 * Each name is matched either as a whole extension name or as the start of an option keyword
	 * name, where the text after it is the value.
	 */
	public static String LEGACY_311_TRANSFORM_DUPMODE = "DupMode";
	public static String LEGACY_311_TRANSFORM_LET = "Let";
	public static String LEGACY_311_TRANSFORM_DELIMITER = "Delimiter";
	public static String LEGACY_311_TRANSFORM_CDCLRECL = "FileLogicalRecordLength";
	public static String LEGACY_311_TRANSFORM_CPFUTURE = "Future";
	public static String LEGACY_311_TRANSFORM_CPSUMDUR = "PresummarizationDuration";
	public static String LEGACY_311_TRANSFORM_CPUSEVEW = "UseView";
	public static String LEGACY_311_TRANSFORM_JES = "JESType";
	public static String LEGACY_311_TRANSFORM_SPINLIBPATH = "SpinLibraryPath";
	public static String LEGACY_311_TRANSFORM_OPTIONS = "ITMSOptions";
	
	
	
	
	/**
	 * Constants for default option values
	 */
	
	public static String LEGACY_311_FUTURE_OPTION_DEFAULT_FOR_ALL = "DISCARD";
	/**
	 * Default option values, with a separate DupMode default under its own key.
	 */
	public static String LEGACY_311_JES_OPTION_DEFAULT_FOR_ALL = "JES2";
	public static String LEGACY_311_LET_OPTION_DEFAULT_FOR_ALL = "NO";
	public static String LEGACY_311_DUPMODE_OPTION_DEFAULT_FOR_SAP_HPOVR = "DISCARD";
	public static String LEGACY_311_DUPMODE_OPTION_DEFAULT_FOR_ALL = "INACTIVE";
	public static String LEGACY_311_DELIMITER_OPTION_DEFAULT_FOR_ALL = "COMMA";
	public static String LEGACY_311_JESTYPE_OPTION_DEFAULT_FOR_ALL = "JES2";
	
	public static void updateRawDataFileDirectory(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		
		// A null result means the extension is absent, and nothing is changed.
		Extension e = findExtension(omr, model, LEGACY_311_TRANSFORM_RAWDATA);
		if (e != null) {
			String rawdata = e.getValue();
			// Runs before the delete, so the path is kept in the model before its only source is
			// removed.
			setRawDataFileDirectory(omr, model, rawdata);
			// Now remove the Extension
			e.delete();
		}
	}
	
	public static void updateRawDataInputLibrary(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		TransformationStep ts = getTransformationStep(omr, model);
		ClassifierMap cm = getClassifierMap(ts); 
		// A missing ClassifierMap is handled the same way as a map with no sources.
		AssociationList ssl = (cm!=null) ? cm.getSourceSpecifications() : null;
		if (ssl != null && ssl.size() > 0) {
			Root r = (Root)ssl.get(0);
			if (r instanceof SASLibrary) {
				SASLibrary lib = (SASLibrary)r;
			}
		}
	}
	public static void updatePresummarizationDuration(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		Extension e = findExtension(omr, model, LEGACY_311_TRANSFORM_CPSUMDUR);
		if (e != null) {
			String duration = e.getValue();
			try {
				if (duration != null && duration.length() > 0) {
					
					// A value of "30" becomes 30; text that is not a number goes to the catch
					// below and leaves the model unchanged. The extension is kept in either case.
					int durInt = Integer.parseInt(duration);
					model.setPreSummarizationDuration(durInt);
					model.saveToOMR(omr);
				}
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}
	public static void updateUseView(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		Extension e = findExtension(omr, model, LEGACY_311_TRANSFORM_CPUSEVEW);
		if (e != null) {
			String useView = e.getValue();
			// An empty value is skipped, so a blank extension never clears a value the model
			// already has.
			if (useView != null && useView.length() > 0) {
				model.setUseView(useView);
				model.saveToOMR(omr);
			}
		}
	}
	
	public static void updateSpinLib(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		Extension e = findExtension(omr, model, LEGACY_311_TRANSFORM_SPINLIBPATH);
		if (e != null) {
			String spinPath = e.getValue();
			// Only a non-empty path creates a library, but the extension is deleted after this
			// block even when the path is empty.
			if (spinPath != null && spinPath.length() > 0) {
				TransformationStep ts = getTransformationStep(omr, model);
				IFolder parent = getParentFolder(ts, omr);
				Tree parentT = (com.ralnoro.metadata.remote.Tree)omr.acquireOMRObject(parent);
				
				// New object IDs are derived from the parent folder's ID, and each object needs
				// its own call.
				String newId = model.getModel().createIDForNewObject(parent.getID());
				// The server is chosen by fallback: first the step's own server context, then a
				// data mart server found under the parent tree, then the store's default.
				ServerContext server = findServerContext(ts);
				if (server == null) {
					server = MigrationUtils.find311DataMartServerContext(parentT);
				}
				if (server == null) {
					server = ITMSDataUtil.getDefaultServerContext(omr.getOMRStore());
				}
				
				String prefix = bundle.getString("Common.LibraryName.SPIN.txt");
				// The suffix is made unique for this folder and server, so repeated migrations
				// don't clash on library names.
				String randomNumber = LibraryUtil.getUniqueRandomSuffixForLibraryName("Common.LibraryName.SPIN.fmt", parentT, server);
				// The display name puts a space between prefix and suffix, while the libref joins
				// them; prefix P and suffix 7 give name "P 7" and libref "P7".
				String newLibname = prefix+" "+randomNumber;
				String libref = prefix+randomNumber;
				
				BaseLibrary spinLib = new BaseLibrary(newId, model.getModel());
				spinLib.setName(newLibname);
				spinLib.setLibref(libref);
				spinLib.setFolder(parent);
				
				// create the directory
				newId = model.getModel().createIDForNewObject(parent.getID());
				BaseDirectory dir = new BaseDirectory(newId, model.getModel());
				dir.setDirectoryName(spinPath);
				spinLib.addDirectory(dir);
				
				// The directory and library are saved and the store is committed before the
				// library's repository object is fetched, so that object exists when it is read.
				dir.saveToOMR(omr);
				spinLib.saveToOMR(omr);
				MigrationUtils.save(omr);
				
				//
				// Set the deployed components
				//
				SASLibrary spinOMR = (SASLibrary)omr.acquireOMRObject(spinLib);
				AssociationList spinOMRDC = spinOMR.getDeployedComponents();
				// Linking the library to the chosen server sets where the library is deployed.
				spinOMRDC.add(server);
				spinOMR.setDeployedComponents(spinOMRDC);
				
				//
				// Mark this library by adding a SpinLibrary keyword
				//
				String keyId = model.getModel().createIDForNewObject(parent.getID());
				// Creates a Keyword object named SpinLibrary with a fresh ID, which is then
				// attached to the library.
				CMetadata obj = omr.getOMRFactory().createComplexMetadataObject(omr.getOMRStore(), "SpinLibrary", "Keyword", keyId);
				Keyword spinKey = (Keyword)obj;
				AssociationList skl = spinOMR.getKeywords();
				skl.add(spinKey);
				spinOMR.setKeywords(skl);

			
				//
				// and add a source specification to the classifier map
				//
				ClassifierMap cm = getClassifierMap(ts);
				AssociationList sss = cm.getSourceSpecifications();
				// Adds the new library as an extra source of the step's ClassifierMap, next to any
				// existing sources.
				sss.add(omr.acquireOMRObject(spinLib));
				cm.setSourceSpecifications(sss);
				
				// Now save all the changes to the OMR
				MigrationUtils.save(spinKey);
				// The keyword, library and ClassifierMap are each saved explicitly, since they
				// were changed only through their association lists.
				MigrationUtils.save(spinOMR);
				MigrationUtils.save(cm);
				
				// Reloads the library model so it matches the saved object, including the
				// deployment and keyword changes.
				spinLib.loadFromOMR(omr);

			}
			
			
			// now delete the extension
			e.delete();
			
		}
	}
	
	public static void setRawDataFileDirectory(OMRAdapter omr, AbstractStagingTransformationModel model, String oldRaw) throws RemoteException, MdException {
		// Loading first makes the setters work on the stored state instead of stale in-memory
		// values.
		model.loadFromOMR(omr);
		model.setRawDataInputType("FileDirectory");
		
		// The directory is written as a STAGING string option and also set on the model before the
		// full save.
		model.saveStringOptionToOMR(omr, "STAGING", "RawDataInputFileDirectory", oldRaw);
		model.setRawDataInputFileDirectory(oldRaw);
		model.saveToOMR(omr);
	}
	
	
	public static void updateOptions(OMRAdapter omr, AbstractStagingTransformationModel model) throws MdException, RemoteException {
		
		TransformationStep ts = getTransformationStep(omr, model);
		if (ts != null) {
			
			ClassifierMap cm = getClassifierMap(ts);
			AssociationList psl = (cm!=null) ? cm.getPropertySets() : null;
			PropertySet itmsOptions = null;
			if (psl != null && psl.size() > 0) {
				// The loop stops at the first property set named exactly ITMSOptions, matching
				// case.
				for (int i=0; i<psl.size() && itmsOptions == null; i++) { 
					PropertySet ps = (PropertySet)psl.get(i);
					if (ps.getName().equals(LEGACY_311_TRANSFORM_OPTIONS)) {
						itmsOptions = ps;
					}
				}
			}
			ArrayList keywordList = null;
			// Without that property set the step has no legacy options, so the method returns
			// without touching the model.
			if (itmsOptions == null) {
				// There is no set of additional option values.
				// nothing more to do
				return;
			}
			else {
				AssociationList kl = itmsOptions.getKeywords();
				if (kl != null && kl.size() > 0) {
					// The keywords are copied into a plain list because the overload removes each
					// one it handles.
					keywordList = new ArrayList();
					for (int j=0; j<kl.size(); j++) {
						keywordList.add(kl.get(j));
					}
					updateOptions(omr, model, keywordList);
				}
			}	
		}
	}
	
	public static void updateOptions(OMRAdapter omr, AbstractStagingTransformationModel model, ArrayList kl) throws MdException, RemoteException {
		
		TransformationStep ts = getTransformationStep(omr, model);
		if (ts != null) {
			if (kl != null && kl.size() > 0) {
				// Goes backwards because handled keywords are removed from the list; removing at
				// or above the current index leaves the lower, unvisited entries where they were.
				for (int i=kl.size() -1; i>=0; i--) { 
					Keyword optKey = (Keyword)kl.get(i);
					// A keyword named "DupModeDISCARD" gives the value "DISCARD" once the prefix
					// is cut off.
					if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_DUPMODE)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_DUPMODE.length());
						model.setDupmode(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "Dupmode", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_CPFUTURE)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_CPFUTURE.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "FutureData", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_LET)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_LET.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "Let", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_DELIMITER)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_DELIMITER.length());
						// Only the case of known delimiters is normalized, so "COMMA" becomes
						// "Comma"; any other value is stored unchanged.
						if ("Comma".equalsIgnoreCase(oldValue)) {
							oldValue = "Comma";
						}
						else if ("Space".equalsIgnoreCase(oldValue)) {
							oldValue = "Space";
						}
						else if ("Tab".equalsIgnoreCase(oldValue)) {
							oldValue = "Tab";
						}
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "Delimiter", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_LET)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_LET.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "Let", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_CPSUMDUR)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_CPSUMDUR.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "PresummarizationDuration", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_CPUSEVEW)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_CPUSEVEW.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "UseView", oldValue);
						kl.remove(optKey);
					}
					else if (optKey.getName().startsWith(LEGACY_311_TRANSFORM_JES)) {
						String oldValue = optKey.getName().substring(LEGACY_311_TRANSFORM_JES.length());
						model.setFutureData(oldValue);
						model.saveStringOptionToOMR(omr, "STAGING", "JES", oldValue);
						kl.remove(optKey);
					}
				}
			}
			// Reloads the model after all options are written, so its properties match what was
			// saved; unmatched keywords stay in the list and are not migrated.
			model.loadFromOMR(omr);
		}
	}

	
	
}
