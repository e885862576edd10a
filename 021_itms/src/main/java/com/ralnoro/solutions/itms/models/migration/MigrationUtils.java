/*
 * Static helpers that read and rewrite objects in a remote metadata store during migration. They
 * strip implementors, extensions, ITMSOptions property sets, properties and keywords, and find the
 * nearest ancestor tree that an extension marks as a data mart. They also find or create a
 * "Migrated" folder tree under the ITMS root tree, and blank column summary roles that are not on
 * an allowed list. Three loaders fetch a TransformationStep by id and read the property sets of
 * its first ClassifierMap. The save overloads log how many entries are on the change list before
 * writing. All methods share only the static message bundle.
 */
package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Every member is static, and the class keeps no state apart from the message bundle and the
 * constants below.
 */
public class MigrationUtils {
	// Localization
    private static PluginResourceBundle bundle = new PluginResourceBundle( MigrationUtils.class );
    
	public static final String LEGACY_311_REPOSITORY			= "ITMS";
	/**
	 * Built from the repository name, so it evaluates to "/ITMS".
	 */
	public static final String LEGACY_311_ITMS_PATH				= "/"+LEGACY_311_REPOSITORY;
	/**
	 * These tree-type and extension names are public and not final, so any caller can reassign
	 * them. That changes what find311DataMartTree and find311DataMartRootPath match for every
	 * later call.
	 */
	public static       String LEGACY_311_ITMSTREETYPE			= "ITMSTreeType";
	public static       String LEGACY_311_ITMSTREETYPE_ROOT		= "ITMS:Root";
	public static       String LEGACY_311_ITMSTREETYPE_DATAMART = "ITMS:DataMart";
	public static       String LEGACY_311_ITMSTREETYPE_DATAMARTS= "ITMS:DataMarts";
	public static       String LEGACY_311_ITMSTREETYPE_FORMULAS	= "ITMS:Formulas";
	public static       String LEGACY_311_ITMSTREETYPE_UDFORMULAS  = "ITMS:UDFormulas";
	public static       String LEGACY_311_EXTENSION_ROOTPATH	= "DefaultRootPath";
	public static final String LEGACY_311_PROPERTYSET_ITMSOPTIONS = "ITMSOptions";
	public static final String LEGACY_311_IMPLEMENTOR_FILTER = "com.ralnoro.solutions.itms.omil.Filter";
	public static final String LEGACY_311_FILTER_TEXTSTORE_NAME = "Filter Expression";
	public static final String LEGACY_311_ITMS_EXPRESSION_NAME = "ITMS Expression";

	public static final String MIGRATED_TREE = "Migrated";
	/**
	 * A filter that requires a parent tree named Migrated, which in turn has a parent tree named
	 * ITMS.
	 */
	public static final String MIGRATED_TREE_SEARCH_STRING = "[ParentTree/*[@Name='Migrated']/ParentTree/*[@Name='ITMS']]";
	
	public static final String ITDATAMARTS_TREE = "IT Data Marts";
    
	/**
	 * Allowed list for clearInvalidSummaryRoles. The empty string is on it, so a column already
	 * blanked passes. A null role is not on it, so a null role is replaced with "".
	 */
	private static final String[] POSSIBLE_VALID_SUMMARY_ROLES = new String[] {
		"CLASS","_DEFAULT_","_FREQ_","ID","","STATISTIC","_TYPE_",
		"CLASS","ID","INTRINSIC","RANK","STATISTIC",""};
    
    /**
     * IMPLEMENTORS
     */
    
    /**
     * Clean out the Implementors of the given Root metadata object
     * 
     * @param root The Root metadata object whose Implementors should be cleared
     * @throws RemoteException
     * @throws MdException
     */
	protected static void clearImplementor(Root root) throws RemoteException, MdException {
		AssociationList ci = root.getImplementors();
		// A null or empty list leaves the root untouched. More than one implementor is only
		// logged, and every entry is still cleared.
		if (ci != null && ci.size() > 0) {
			if (	ci.size() > 1	) {
    			String tooManyImplsMsg = bundle.messageString( "MigrationUtils.tooManyImplementors.msg.fmt",
    					root.getCMetadataType(), root.getName(), root.getId());
    			LoggerUtils.logDebug(MigrationUtils.class, tooManyImplsMsg);
			}
			ci.clear();
			// The emptied list is assigned back to the root instead of relying only on the
			// in-place clear.
			root.setImplementors(ci);
		}
	}

	/**
	 * Returns the class identifier of the first implementor, or null when the root has none.
	 */
	protected static String getImplementorClassId(Root root) throws RemoteException, MdException {
		AssociationList ci = root.getImplementors();
		if (ci == null || ci.size() == 0) {
			// When the first call gives nothing, the overload taking true is tried, and its result
			// is used from here on.
			ci = root.getImplementors(true);
		}
		if (        ci != null && ci.size() > 0         ) {
			if (	ci.size() > 1	) {
    			String tooManyImplsMsg = bundle.messageString( "MigrationUtils.tooManyImplementors.msg.fmt",
    					root.getCMetadataType(), root.getName(), root.getId());
    			LoggerUtils.logDebug(MigrationUtils.class, tooManyImplsMsg);
			}
			// The first entry must be a ServiceComponent, or the cast throws ClassCastException.
			// Any further entries are ignored apart from the debug message.
			ServiceComponent sc = (ServiceComponent)ci.get(0);
			return sc.getClassIdentifier();
		}	
		return null;
	}
	
	/**
	 * EXTENSIONS
	 */

	/**
	 * Returns a properly-formatted path name for this IT Data Mart, based on
	 * the DefaultRootPath extension
	 * 
	 * @return the String of the FQ path of this IT Data Mart
	 * @throws MdException 
	 * @throws RemoteException 
	 */
	protected static String find311DataMartRootPath(Root root) throws RemoteException, MdException  {
		Tree dm = find311DataMartTree(root);
		if (dm != null) {
		    // The extensions read here belong to the data-mart tree found above, not to the root
		    // passed in. The first extension named DefaultRootPath wins, and null is returned when
		    // there is no data-mart tree or no such extension.
		    AssociationList el = dm.getExtensions();
		    if (	el != null && el.size() > 0	) {
				for (int i=0; i<el.size(); i++) {
					Extension e = (Extension)el.get(i);
					if (	LEGACY_311_EXTENSION_ROOTPATH.equals(e.getName())	) {
						return e.getValue();
					}
				}
			}
		}
		return null;
	}
	
	protected static ServerContext find311DataMartServerContext(Root root) throws RemoteException, MdException {
		Tree dm = find311DataMartTree(root);
		if (dm != null) {
		    // Only the first software component that is a ServerContext is returned. Components of
		    // other types are skipped.
		    AssociationList scl = dm.getSoftwareComponents();
		    if (		scl != null && scl.size() > 0	) {
				for (int i=0; i<scl.size(); i++)	{
					Object o = scl.get(i);
					if (	o instanceof ServerContext	) return (ServerContext)o;
				}
			}
		}
		return null;	
	}
	
	/**
	 * Depth-first search upward. A Tree matches when it carries an extension with name
	 * ITMSTreeType and value ITMS:DataMart. Otherwise its parent trees are searched in order.
	 * Example: a table in folder A, where A's parent B carries the extension; getTrees gives A, A
	 * fails, A's parents give B, and B is returned.
	 */
	protected static Tree find311DataMartTree(Root root) throws RemoteException, MdException {
		Tree result = null;
		if (		root instanceof Tree		) {
			AssociationList el = ((Tree)root).getExtensions();
			if (	el != null && el.size() > 0	) {
				for (int i=0; i<el.size(); i++) {
					Extension e = (Extension)el.get(i);
					if (	LEGACY_311_ITMSTREETYPE.equals(e.getName()) && 
							LEGACY_311_ITMSTREETYPE_DATAMART.equals(e.getValue())
					) {
						return (Tree)root;
					}
				}
			}
			
			// Each parent is searched recursively, and the first non-null result ends the whole
			// search.
			AssociationList ptl = ((Tree)root).getParentTrees();
			if (		ptl != null && ptl.size() > 0 ) {
				for (int i=0; i<ptl.size() && result==null; i++) {
					Root parent = (Root)ptl.get(i);
					result = find311DataMartTree(parent);
					if (	result != null	) return result;
				}
			}
			// A Tree with no match in itself or any ancestor returns null here. It never falls
			// through to the getTrees lookup below, which is used only for non-Tree roots.
			return null;
		}
		// For a non-Tree root, the search starts from each tree the object belongs to and climbs
		// from there.
		AssociationList tl = root.getTrees();
		if (		tl != null && tl.size() > 0	) {
			for (int i=0; i<tl.size() && result==null; i++) {
				Root tree = (Root)tl.get(i);
				result = find311DataMartTree(tree);
				if ( result != null	) return result;
			}
		}
		return null;
	}
	
	/**
	 * PROPERTY SETS
	 */
	
	/**
	 * Deletes the ITMSOptions property sets in this Root metadata object
	 * that have no keywords, if delete is true
	 * 
	 * @param root The Root metadata object whose ITMSOptions property set, if any, should be cleared
	 * @param delete Whether empty ITMSOptions property sets should be deleted
	 * @throws RemoteException
	 * @throws MdException
	 */
	protected static void deleteITMSOptions(Root root, boolean delete) throws RemoteException, MdException {
		AssociationList psl = root.getPropertySets();
		if (psl != null && psl.size() > 0) {
			// Iterates from the end so that removing index i does not shift entries not yet
			// visited. Only ITMSOptions sets whose keyword list is non-null and empty are removed,
			// and only when delete is true. With delete false, the call changes nothing.
			for (int i=psl.size()-1; i>=0; i--) {
				PropertySet ps = (PropertySet)psl.get(i);
				if ( MigrationUtils.LEGACY_311_PROPERTYSET_ITMSOPTIONS.equals(ps.getName()) ) {
					AssociationList kl = ps.getKeywords();
					if (kl != null && kl.size() == 0 && delete) {
						// The set is dropped from the root's list first and then deleted as an
						// object.
						psl.remove(i);
						ps.delete();
					}
				}				
			}
		}
	}
	
	/**
	 * Get the value of the given property from the ITMSOptions property
	 * set of the given root as a String
	 * 
	 * @param r	The Root metadata object whose ITMS options we are looking for
	 * @param optionName		The name of the option as a String
	 * 
	 * @return	String representing the option value, or null if the option was not found
	 * @throws RemoteException
	 * @throws MdException
	 */
	protected static String get311ITMSOptionAsString(Root r, String optionName) throws RemoteException, MdException {

		// Every property set named ITMSOptions is searched in list order. The default value of the
		// first property whose name equals optionName is returned.
		AssociationList psl = r.getPropertySets();
		if (psl != null && psl.size() > 0) {
			for (int i=0; i<psl.size(); i++) {
				PropertySet ps = (PropertySet)psl.get(i);
				if (ps.getName().equals(LEGACY_311_PROPERTYSET_ITMSOPTIONS)) {
					AssociationList pl = ps.getProperties();
					if (pl != null && pl.size() > 0) {
						for (int j=0; j<pl.size(); j++) {
							Property p = (Property)pl.get(j);
							if (p.getName().equals(optionName)) {
								return p.getDefaultValue();
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Delete the first property with the specified name from this object's
	 * ITMSOptions property set
	 * 
	 * @param  optionName	The name of the option to delete
	 * @throws RemoteException
	 * @throws MdException
	 */
	protected static void clear311ITMSOption(Root r, String optionName) throws RemoteException, MdException {
		
		// Only the first matching property across all ITMSOptions sets is deleted; the method
		// returns straight after. A second property with the same name stays.
		AssociationList psl = r.getPropertySets();
		if (psl != null && psl.size() > 0) {
			for (int i=0; i<psl.size(); i++) {
				PropertySet ps = (PropertySet)psl.get(i);
				if (ps.getName().equals(LEGACY_311_PROPERTYSET_ITMSOPTIONS)) {
					AssociationList pl = ps.getProperties();
					if (pl != null && pl.size() > 0) {
						for (int j=0; j<pl.size(); j++) {
							Property p = (Property)pl.get(j);
							if (p.getName().equals(optionName)) {
								p.delete();
								return;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Find the first keyword starting with the specified name in the ITMSOptions
	 * property sets and return the rest of its name as the value.
	 * 
	 * @param optionName The keyword
	 * @return Keyword value if keyword is found otherwise null
	 */
	protected static String get311ITMSOptionKeywordAsString(Root r, String optionName) throws RemoteException, MdException {
		
		// Matches by prefix and returns what follows it. Example: with optionName "DAYS", a
		// keyword "DAYS30" gives "30", and a keyword named exactly "DAYS" gives "".
		AssociationList psl = r.getPropertySets();
		if (psl != null && psl.size() > 0) {
			for (int i=0; i<psl.size(); i++) {
				PropertySet ps = (PropertySet)psl.get(i);
				if (ps.getName().equals(LEGACY_311_PROPERTYSET_ITMSOPTIONS)) {
					AssociationList kl = ps.getKeywords();
					if (kl != null && kl.size() > 0) {
						for (int j=0; j<kl.size(); j++) {
							Keyword k = (Keyword)kl.get(j);
							if (k.getName().startsWith(optionName)) {
								return k.getName().substring(optionName.length());
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 
	 * Find the first keyword starting with the specified name in the ITMSOptions
	 * property sets and delete it.
	 * 
	 * @param optionName The keyword name
	 */
	protected static void clear311ITMSOptionKeyword(Root r, String optionName) throws RemoteException, MdException {
		
		// The same prefix rule applies, so "DAYS" would also delete a keyword named "DAYSMAX" if
		// it came first. Only one keyword is deleted per call.
		AssociationList psl = r.getPropertySets();
		if (psl != null && psl.size() > 0) {
			for (int i=0; i<psl.size(); i++) {
				PropertySet ps = (PropertySet)psl.get(i);
				if (ps.getName().equals(LEGACY_311_PROPERTYSET_ITMSOPTIONS)) {
					AssociationList kl = ps.getKeywords();
					if (kl != null && kl.size() > 0) {
						for (int j=0; j<kl.size(); j++) {
							Keyword k = (Keyword)kl.get(j);
							if (k.getName().startsWith(optionName)) {
								k.delete();
								return;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * TEXTSTORES
	 */
	
	/**
	 * Updates the name and text role for this Text Store to their new values
	 * 
	 * @param sc The TextStore metadata object which needs to be updated
	 * @throws RemoteException
	 * @throws MdException
	 */
	protected static void updateITMSExpression(TextStore sc) throws RemoteException, MdException {
		// Only a store named exactly "ITMS Expression" is changed. After the rename it no longer
		// matches, so a second call leaves it as it is.
		if (sc.getName().equals(LEGACY_311_ITMS_EXPRESSION_NAME)) {
			sc.setName("ITMSExpression");
    		sc.setTextRole("ITMSExpressionRole");
		}
	}
	
	/**
	 * Adds the provided keyword to the given root OMR object
	 */
	protected static void addNewKeyword(OMRAdapter omr, Root root, String newKeyword)
			throws RemoteException, MdException {
		// The keyword is created through the adapter's factory and store, in the root's
		// repository, with newKeyword as its name.
		MdFactory factory = omr.getOMRFactory();
		MdObjectStore store = omr.getOMRStore();
		Keyword newK = (Keyword)factory.createComplexMetadataObject(store, (MdStore)null, newKeyword, "Keyword", root.getRepositoryID(), (String)null);
		if (		newK != null	) {
			AssociationList l_rootKeys = root.getKeywords();
			// The new keyword is attached only when the root's keyword list is non-null.
			if ( l_rootKeys != null ) {
				l_rootKeys.add(newK);
			}
		}
		String newKeywordMsg = bundle.messageString( "MigrationUtils.createdObject.msg.fmt",
				"Keyword", newK.getName(), newK.getFQID() );
		LoggerUtils.logDebug(MigrationUtils.class, newKeywordMsg);
	}
	
	/**
	 * TREES
	 */
	
	/**
	 * Find the "Migrated" folder, or create it if not found
	 */
	protected static Tree getMigratedTree(MdObjectStore store) throws RemoteException, MdException {
		// Chooses by how many "Migrated" trees under ITMS are found. A null list is logged and
		// gives null. None found leads to the ITMS root lookup and creation below. Exactly one
		// found is returned. More than one is logged with the count and gives null.
		Tree tree = null;		
		try {
			Object treeObject = null;
			List migratedTreeList = ITMSDataUtil.complexLoadInstancesByName(store, MigrationUtils.MIGRATED_TREE, "Tree", "[ParentTree/*[@Name='ITMS']]");
			if ( 			migratedTreeList == null			) {
				LoggerUtils.logDebug(MigrationUtils.class, bundle.messageString("MigrationUtils.nullMigratedTreeList.txt" ));
			} else if ( 	migratedTreeList.size() == 0			) {
				// If size 0, need to create the tree if we can find ITMS
				List itmsRootList = ITMSDataUtil.loadInstancesByName(store, MigrationUtils.LEGACY_311_REPOSITORY, "Tree", "@Desc='Root folder for the ITMS repository.'");
				// A folder is created only when exactly one tree named ITMS with that exact
				// description exists. Zero or several matches are logged and give null.
				if ( itmsRootList.size() == 1 ) {
					MdFactory factory = store.getFactory();
					treeObject = itmsRootList.get(0);
					Tree itmsRootT = (Tree)treeObject;
					tree = (Tree)factory.createComplexMetadataObject(store, (MdStore)null, MigrationUtils.MIGRATED_TREE, "Tree", itmsRootT.getRepositoryID(), (String)null);
					String createdMigratedTreeMsg = bundle.messageString( "MigrationUtils.createdObject.msg.fmt",
							"Tree", tree.getName(), tree.getFQID() );
					LoggerUtils.logDebug(MigrationUtils.class, createdMigratedTreeMsg);
		    		// Marks the new tree as a folder and puts it under the ITMS root. Nothing is
		    		// saved here, so writing it depends on a later save call.
		    		tree.setPublicType("Folder");
		    		tree.setTreeType("BIP Folder");
		    		tree.setUsageVersion(Folder.CURRENT_VERSION.encode());
		    		tree.setParentTree(itmsRootT);
				} else {
					LoggerUtils.logDebug(MigrationUtils.class, bundle.messageString("MigrationUtils.noITMSRepositoryRoot.txt" ));
				}
			} else if ( 	migratedTreeList.size() == 1		) {
				treeObject = migratedTreeList.get(0);
	    		tree = (Tree)treeObject;
			} else {
				String listSize = Integer.toString( migratedTreeList.size() );
				String tooManyTreesMsg = bundle.messageString("MigrationUtils.tooManyMigratedTrees.msg.fmt", listSize);
				LoggerUtils.logDebug(MigrationUtils.class, tooManyTreesMsg );
			}
		} catch (RemoteException re) {
			re.printStackTrace();
		} catch (MdException me) {
			me.printStackTrace();
		}
		return tree;	
	}
	
	/**
	 * PHYSICALTABLES
	 */
	
	protected static void clearInputTableInvalidSummaryRoles(OMRAdapter omr, TransformationStep ts) throws RemoteException, MdException {
		// Each transformation is cast to ClassifierMap, and each of its classifier sources to
		// PhysicalTable. Every table is cleaned, and possibly saved, separately. A count above one
		// is only logged, never refused.
		AssociationList l_transforms = ts.getTransformations();
		if (		l_transforms != null && 
				l_transforms.size() > 0 ) {
			if (l_transforms.size() > 1) {
    			String listSize = Integer.toString( l_transforms.size() );
    			String multipleTransformationsMsg = bundle.messageString( "MigrationUtils.multipleTransformations.msg.fmt",
    					listSize, ts.getName(), ts.getFQID() );
    			LoggerUtils.logDebug(MigrationUtils.class, multipleTransformationsMsg);
			}
			for (int i=0; i<l_transforms.size(); i++) {
				ClassifierMap cm = (ClassifierMap)l_transforms.get(i);
				AssociationList l_classSrcs = cm.getClassifierSources();
				if (	l_classSrcs != null &&
						l_classSrcs.size() > 0		) {
					if (l_classSrcs.size() > 1) {
						String listSize = Integer.toString( l_classSrcs.size() );
						String multipleClassifierSourcesMsg = bundle.messageString( "MigrationUtils.multipleClassifierSources.msg.fmt",
								listSize, cm.getName(), cm.getFQID() );
						LoggerUtils.logDebug(MigrationUtils.class, multipleClassifierSourcesMsg);
					}
					for (int j=0; j<l_classSrcs.size(); j++) {
						PhysicalTable pt = (PhysicalTable)l_classSrcs.get(j);
						clearInvalidSummaryRoles(omr, pt);
					}
				}
			}
						
		}
	}

	/**
	 * Blanks every summary role that is not on the allowed list, then saves through the adapter
	 * only if at least one role changed. Example: roles "CLASS", "WEIGHT" and null lead to the
	 * last two being set to "" and one save. A table whose roles are all allowed triggers no save.
	 */
	protected static void clearInvalidSummaryRoles(OMRAdapter omr, PhysicalTable pt) throws RemoteException, MdException {
		AssociationList l_columns = pt.getColumns();
		if (l_columns != null && l_columns.size() > 0) {
			boolean badRoleFound = false;
			List validRoles = Arrays.asList(POSSIBLE_VALID_SUMMARY_ROLES);
			for (int i=0; i<l_columns.size(); i++) {
				Column column = (Column)l_columns.get(i);
				String summaryRole = column.getSummaryRole();
				if ( !validRoles.contains(summaryRole) ) {
					badRoleFound = true;
					column.setSummaryRole("");
				}
			}
			if (badRoleFound) {
				// Resolves to the OMRAdapter overload, so the whole adapter is saved, not just
				// this table.
				MigrationUtils.save(omr);
			}
		}
	}
	
    /**
     * Loads the TransformationStep with this metadata id and returns the property-set list of its
     * first transformation. Returns null when the object is not a TransformationStep or has no
     * transformations.
     */
    public static AssociationList getPropertySetAssociationList(IModel model, OMRAdapter omr, String metadataId) throws RemoteException, MdException {
    	    	
    	AssociationList psL = null;
    	Root root = null;
		// metadata retrieval flags
		int fFlags = 524616;
		root = (Root)omr.getOMRFactory().getOMIUtil().getMetadataAllDepths(omr.getOMRStore(), "TransformationStep", metadataId, null , null, null , fFlags);
		if (root != null && root instanceof TransformationStep) {
			TransformationStep ts = (TransformationStep)root;
			AssociationList cmL = ts.getTransformations();
			// The same fallback to the overload taking true is used for both transformations and
			// property sets when the first call gives nothing.
			if (cmL == null || cmL.size() == 0) cmL = ts.getTransformations(true);									
			if (cmL != null && cmL.size() > 0) {
				ClassifierMap cm = (ClassifierMap)cmL.get(0);
				psL = cm.getPropertySets();
				if (  psL == null || psL.size() == 0 ) {
					psL = cm.getPropertySets(true);
				}
			}
		}
    	
    	return psL;
    }
	   
    /**
     * Follows the same loading path, then returns the first property set named exactly
     * "ITMSOptions", the same text as LEGACY_311_PROPERTYSET_ITMSOPTIONS. Returns null when there
     * is none.
     */
    public static PropertySet getITMSOptionsPropertySet(IModel model, OMRAdapter omr, String metadataId) throws RemoteException, MdException {
    	    	
    	PropertySet ps = null;
    	Root root = null;
		// metadata retrieval flags
		int fFlags = 524616;
		root = (Root)omr.getOMRFactory().getOMIUtil().getMetadataAllDepths(omr.getOMRStore(), "TransformationStep", metadataId, null , null, null , fFlags);
		if (root != null && root instanceof TransformationStep) {
			TransformationStep ts = (TransformationStep)root;
			AssociationList cmL = ts.getTransformations();
			if (cmL == null || cmL.size() == 0) cmL = ts.getTransformations(true);
			if (cmL != null && cmL.size() > 0) {
				ClassifierMap cm = (ClassifierMap)cmL.get(0);
				AssociationList psL = cm.getPropertySets();
				if (  psL == null || psL.size() == 0 ) {
					psL = cm.getPropertySets(true);
				}
				if (psL != null && psL.size() > 0) {					
					for (int i=0; i<psL.size(); i++) {
	    				PropertySet candidate = (PropertySet)psL.get(i);
	    				if ( candidate.getName().equals("ITMSOptions") ) {
	    					return candidate;
	    				}
					}
				}

			}
		}
    	return ps;
    }
    
    /**
     * Follows the same loading path. The loop keeps going after a match, so when several
     * ITMSOptions sets have keywords, the list is rebuilt for each one and only the last set's
     * keywords are returned. It never returns an empty list: null comes back when no ITMSOptions
     * set has keywords.
     */
    public static ArrayList getITMSOptionsKeywords(IModel model, OMRAdapter omr, String metadataId) throws RemoteException, MdException {
    	    	
    	ArrayList keywordList = null;
    	PropertySet ps = null;
    	Root root = null;
		// metadata retrieval flags
		int fFlags = 524616;
		root = (Root)omr.getOMRFactory().getOMIUtil().getMetadataAllDepths(omr.getOMRStore(), "TransformationStep", metadataId, null , null, null , fFlags);
		if (root != null && root instanceof TransformationStep) {
			TransformationStep ts = (TransformationStep)root;
			AssociationList cmL = ts.getTransformations();
			if (cmL == null || cmL.size() == 0) cmL = ts.getTransformations(true);
			if (cmL != null && cmL.size() > 0) {
				ClassifierMap cm = (ClassifierMap)cmL.get(0);
				AssociationList psL = cm.getPropertySets();
				if (  psL == null || psL.size() == 0 ) {
					psL = cm.getPropertySets(true);
				}
				if (psL != null && psL.size() > 0) {					
					for (int i=0; i<psL.size(); i++) {
	    				ps = (PropertySet)psL.get(i);
	    				if ( ps.getName().equals("ITMSOptions") ) {
	    					if (ps == null) return keywordList;
	    					AssociationList kwL = ps.getKeywords();
	    					if (kwL != null && kwL.size() > 0) {
	    						keywordList = new ArrayList();
	    						for (int j=0; j<kwL.size(); j++) {	    								
	    							keywordList.add( kwL.get(j) );
	    						}
	    					}
	    				}
					}
				}

			}
		}
    	return keywordList;
    }

	
	/**
	 * Returns the FQID of the first transformation of a TransformationStep. Returns null for a
	 * null root, a root of another type, or a step with no transformations.
	 */
	protected static String getClassifierMapId(Root root) throws RemoteException, MdException {
		String cmID = null;
		if (root != null && root instanceof TransformationStep) {
			TransformationStep ts = (TransformationStep)root;
			AssociationList cmL = ts.getTransformations();
			if (cmL == null || cmL.size() == 0) {
				cmL = ts.getTransformations(true);
			}
			if (cmL != null && cmL.size() > 0) {
				ClassifierMap cm = (ClassifierMap)cmL.get(0);
				cmID = cm.getFQID();
    			AssociationList psL = cm.getPropertySets();
    			if (  psL == null || psL.size() == 0 ) {
    				psL = cm.getPropertySets(true);
    			}
			}
		}
		return cmID;
	}
	
	/**
	 * OMR UTILITIES
	 */
	
	protected static void save(Root obj) throws RemoteException, MdException {
		// Logs the object's name, id, runtime class and change-list size, then writes through
		// updateMetadataAll on that object only.
		Vector l_changed = obj.getChangeList();
		String listSize = Integer.toString( l_changed.size() );
		String omrSaveMsg = bundle.messageString( "MigrationUtils.saveObj.msg.fmt",
				obj.getName(), obj.getFQID(), obj.getClass().toString(), listSize );
		LoggerUtils.logDebug(MigrationUtils.class, omrSaveMsg);
    	obj.updateMetadataAll();
	}
	
	protected static void save(MdObjectStore store)	throws RemoteException, MdException {
    	// Logs the store name and change-list size, then writes through the store's
    	// updatedMetadataAll.
    	Vector l_changed = store.getChangeList();
		String listSize = Integer.toString( l_changed.size() );
		String omrSaveMsg = bundle.messageString( "MigrationUtils.saveStore.msg.fmt",
				store.getStoreName(), listSize );
		LoggerUtils.logDebug(MigrationUtils.class, omrSaveMsg);
	    store.updatedMetadataAll();		
	}
	
	protected static void save(OMRAdapter omr) throws RemoteException, MdException {
		// Logs the change-list size of the adapter's store, then hands the write to the adapter's
		// own save.
		MdObjectStore store = omr.getOMRStore();
    	Vector  l_changed =  store.getChangeList();
    	String changedSize = Integer.toString( l_changed.size() );
		String omrSaveMsg = bundle.messageString( "MigrationUtils.saveOMR.msg.fmt",
				store.getStoreName(), changedSize );
		LoggerUtils.logDebug(MigrationUtils.class, omrSaveMsg);
		omr.save();
	}
	
	/**
	 * OTHER HELPER FUNCTIONS
	 */
	
	public static boolean isTreeEmpty(Tree t) throws RemoteException, MdException {
		// Returns true only when both the members list and the subtrees list are non-null and
		// empty. A null for either list gives false.
		boolean empty = false;
		AssociationList alMembers = t.getMembers();
		AssociationList alSubTrees = t.getSubTrees();
		if (		alMembers != null && alMembers.size() == 0 &&
				alSubTrees!= null && alSubTrees.size() == 0 ) {
			empty = true;
		}
		return empty;
	}
	
	public static void deleteExtensions(Root r) throws RemoteException, MdException {
		AssociationList al = r.getExtensions();
		if (			al != null && 
				al.size() > 0	
		) {
			// Each extension is deleted as an object, from last to first. The root's extension
			// list is not edited here.
			for (int i=al.size()-1; i>=0; i--) {
				Extension e = (Extension) al.get(i);
				e.delete();
			}
		}
	}
	
    /**
     * Generates a String format date time stamp
     * 
     * @return String format date time stamp
     */
    public static String getDateTimeStamp()
    {
        // Uses the default calendar, so the stamp is in the JVM's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        
        String day   = "" + calendar.get( Calendar.DAY_OF_MONTH );
        // Values below ten get a leading zero, so each field is always two characters; for
        // example, day 7 becomes "07".
        if ( day.length() <= 1 ) {
            day   = "0" + day;
        }
        
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12 before padding.
        String month = "" + (calendar.get( Calendar.MONTH ) + 1);
        if ( month.length() <= 1 ) {
            month = "0" + month;
        }

        String year = "" + calendar.get( Calendar.YEAR );
        
        String hourOfDay = "" + calendar.get( Calendar.HOUR_OF_DAY );
        if ( hourOfDay.length() <= 1 ) {
            hourOfDay = "0" + hourOfDay;
        }
        
        String minute = "" + calendar.get( Calendar.MINUTE );
        if ( minute.length() <= 1 ) {
            minute = "0" + minute;
        }
        
        String second = "" + calendar.get( Calendar.SECOND );
        if ( second.length() <= 1 ) {
            second = "0" + second;
        }
        
        // Two-digit year, then zero-padded month, day, hour, minute and second, e.g. 5 Mar 2024
        // 09:07:03 gives "240305090703".
        String yymmddhhmmss = year.substring( 2 ) + month + day + hourOfDay + minute + second;
        
        return( yymmddhhmmss );
    }

	/** The migration logger. */
	public static LoggerInterface getLogger() {
		// This and the four log methods below pass straight through to LoggerUtils with the same
		// source class and message.
		return LoggerUtils.getLogger();
	}

	public static void logDebug(Class source, String message) {
		LoggerUtils.logDebug(source, message);
	}

	public static void logInfo(Class source, String message) {
		LoggerUtils.logInfo(source, message);
	}

	public static void logWarn(Class source, String message) {
		LoggerUtils.logWarn(source, message);
	}

	public static void logError(Class source, String message) {
		LoggerUtils.logError(source, message);
	}

	/** Logs the memory the JVM uses (debug). */
	public static void logMemory() {
		// Used memory is total minus free, in bytes, reported against the maximum heap. Example:
		// total 512 MB and free 200 MB report 312 MB used.
		Runtime runtime = Runtime.getRuntime();
		logDebug(MigrationUtils.class, "Used memory: " + (runtime.totalMemory() - runtime.freeMemory()) + " of " + runtime.maxMemory());
	}
}
