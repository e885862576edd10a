/*
 * Models an IT data mart as a metadata Tree with six typed child folders: jobs, information maps,
 * staged, summarized and other tables, and SAS libraries. The default constructor creates the root
 * tree, and initialize() then creates and parents the folders, each tagged with an ITMS tree type.
 * Later lookups find each folder by that tag through getSubTree and cache it in a field on first
 * use. Member lists are changed by reading the association list, editing it and writing it back
 * with setMembers. Deletion walks the tree depth-first and removes jobs' transformation activities
 * before the jobs themselves.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.ServerContext;
import com.ralnoro.metadata.Transformation;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.BusinessObject;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.KeywordNotFoundException;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ITDataMartDO extends DataObject {

	/**
	 * Cached folder trees, filled either by initialize() or lazily by getSubTree on the first
	 * accessor call; they stay null for a data mart loaded from an existing Tree until some
	 * accessor needs them.
	 */
	private Tree jobs = null;
	private Tree stagedTables = null;
	private Tree summaryTables = null;
	private Tree infoMaps = null;
	private Tree otherTables = null;
	private Tree libraries = null;

	/**
	 * Folder names given at creation and also the ITMS tree-type tags that getSubTree matches,
	 * case-insensitively, to find each folder again.
	 */
	public static final String JOBS = "Jobs";
	public static final String INFOMAPS = "InfoMaps";
	public static final String STAGEDTABLES = "Staged Tables";
	public static final String SUMMARYTABLES = "Summarized Tables";
	public static final String OTHERTABLES = "Other Tables";
	public static final String LIBRARIES = "Libraries";

	/**
	 * Platform tree type set on the data mart root, on every folder and on every subtree this
	 * class creates.
	 */
	public static final String JOBTREETYPE = "BIP Folder";
	public static final String JOBSUBTREE = "JobSubTree";
	public static final String IMAPSUBTREE = "InformaptionMapSubtree";
	public static final String STAGESUBTREE = "StagedTableSubtree";
	public static final String AGGSUBTREE = "AggregationTableSubtree";

	/**
	 * Keys under which setITMSAttribute and setITMSBooleanAttribute store path settings as VARCHAR
	 * attributes on the data mart.
	 */
	public static final String ADMINLIBPATH = "AdminLibraryPath";
	public static final String SPINTABLELIBPATH = "SpinTableLibraryPath";
	public static final String DEFAULTROOTPATH = "DefaultRootPath";
	public static final String STAGEPATH = "StagePath";
	public static final String SUMMARYPATH = "SummaryPath";
	public static final String SIMPLEPATH = "SimplePath";
	public static final String STAGEPATHISROOT = "StagePathIsRoot";
	public static final String SUMMARYPATHISROOT = "SummaryPathIsRoot";
	public static final String SIMPLEPATHISROOT = "SimplePathIsRoot";

	public static final String DEFAULTSERVER = "DefaultServer";

	/**
	 * Keyword names and matching librefs for the standard SAS libraries; this class uses none of
	 * them directly.
	 */
	public static final String ADMINLIBKEY ="AdminLib";
	public static final String SPINTABLELIBKEY = "SpinTableLib";
	public static final String STAGETABLELIBKEY = "StagedTableLib";
	public static final String SIMPLETABLELIBKEY = "SimpleTableLib";
	public static final String SUMMARYTABLELIBKEY = "SummaryTableLib";
	
	public static final String ADMINLIB = "ADMIN";
	public static final String SPINTABLELIB = "SPIN";
	public static final String STAGETABLELIB = "STAGE";
	public static final String SIMPLETABLELIB = "SIMPLE";
	public static final String SUMMARYTABLELIB ="SUMMARY";
	
	public static final String BASE = "BASE";
	
	/**
	 * Overwritten by add and remove with the tree's current member list before each change, so its
	 * initial empty list is not what gets written back.
	 */
	AssociationList members = new AssociationList("Members");
	AssociationList trees = new AssociationList("Trees");

	/**
	 * Constructor to create a new instance of a Data Mart.
	 */
	public ITDataMartDO() {
		
		// Only the root Tree is created here, with ITMS type name "ITMS:DataMart"; the folders do
		// not exist until initialize() is called on this instance.
		persisted = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					"ITMS:DataMart",
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
					// Called after persisted is assigned because setTreeType reaches the tree
					// through getTree().
					setTreeType(JOBTREETYPE);
	}
	
	public void initialize() throws MdException
	{
		// Tags the root so it can be recognised as a data mart, then builds each folder the same
		// way: create, set platform type, apply the localized name, tag with its constant, parent
		// it to the root.
		ITMSUtil.setITMSTreeType((Tree)persisted, "ITMS:DataMart");

		String name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.Jobs.txt");

		jobs = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					JOBS,
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
		jobs.setTreeType(JOBTREETYPE);
		// When the resource bundle has no localized name, the folder keeps the name passed at
		// creation, here "Jobs".
		if (name != null)
			jobs.setName(name);
		// This tag, not the display name, is what getSubTree(JOBS) later matches, so renaming the
		// folder does not break lookup.
		ITMSUtil.setITMSTreeType(jobs, JOBS);
		jobs.setParentTree((Tree)persisted);
		
		name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.InfoMaps.txt");
		infoMaps = (Tree)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				INFOMAPS,
				"Tree",
				ITMSFactory.getInstance().getRepository(),
				null);
		infoMaps.setTreeType(JOBTREETYPE);
		if (name != null)
			infoMaps.setName(name);
		ITMSUtil.setITMSTreeType(infoMaps, INFOMAPS);
		infoMaps.setParentTree((Tree)persisted);

		name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.StagedTables.txt");
		stagedTables = (Tree)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				STAGEDTABLES,
				"Tree",
				ITMSFactory.getInstance().getRepository(),
				null);
		stagedTables.setTreeType(JOBTREETYPE);
		if (name != null)
			stagedTables.setName(name);
		ITMSUtil.setITMSTreeType(stagedTables, STAGEDTABLES);
		stagedTables.setParentTree((Tree)persisted);
		
		name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.AggregationTables.txt");
		summaryTables = (Tree)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				SUMMARYTABLES,
				"Tree",
				ITMSFactory.getInstance().getRepository(),
				null);
		summaryTables.setTreeType(JOBTREETYPE);
		if (name != null)
			summaryTables.setName(name);
		ITMSUtil.setITMSTreeType(summaryTables, SUMMARYTABLES);
		summaryTables.setParentTree((Tree)persisted);
		
		// other tables
		name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.OtherTables.txt");
		otherTables = (Tree)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				OTHERTABLES,
				"Tree",
				ITMSFactory.getInstance().getRepository(),
				null);
		otherTables.setTreeType(JOBTREETYPE);
		if (name != null)
			otherTables.setName(name);
		ITMSUtil.setITMSTreeType(otherTables, OTHERTABLES);
		otherTables.setParentTree((Tree)persisted);
		
		// libraries
		libraries = (Tree)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				LIBRARIES,
				"Tree",
				ITMSFactory.getInstance().getRepository(),
				null);
		libraries.setTreeType(JOBTREETYPE);
		// The localized name is fetched after creation here, unlike the other folders, which has
		// the same effect since only setName uses it.
		name = com.ralnoro.solutions.itms.omil.RB.getString("ITDataMart.Folder.Libraries.txt");
		if (name != null)
			libraries.setName(name);
		ITMSUtil.setITMSTreeType(libraries, LIBRARIES);
		libraries.setParentTree((Tree)persisted);

	}
	
	
	/**
	 * Constructor to create an ITDataMartDO for an existing Tree.
	 */
	public ITDataMartDO( Tree persisted )
	{
		// Wraps an existing tree without creating or tagging folders; the folder fields are
		// resolved lazily by the accessors.
		this.persisted = persisted;
	}
	
	/**
	 * Constructor to create an ITDataMartDO for a CMetadata object.
	 */
	public ITDataMartDO( CMetadata obj )
	{
		// Stores the object in obj only; methods that go through getTree() use persisted, which
		// this constructor does not set.
		this.obj = obj;
	}
	
	// **************************************************************************************************************
	// Specialized methods for a Data Mart
	// **************************************************************************************************************
	
	/** Sets the Tree.
	 */
	public void setTree(Tree tree) {
		persisted = tree;
	}
	
	/** Gets the Tree.
	 */
	public Tree getTree() {
		return (Tree) persisted;
	}
	
	/**
	 * Adds a root to the member associations of the Datamart.
	 * @param root
	 */
	public void add(Root root) throws MdException
	{
		// Reads the tree's current list so that the single added root is appended to existing
		// members rather than replacing them.
		members = getTree().getMembers();
		members.add(root);
		getTree().setMembers(members);
	}

	/**
	 * Removes a root from the member associations of the Datamart.
	 */
	public void remove(Root root) throws MdException
	{
		members = getTree().getMembers();
		members.remove(root);
		getTree().setMembers(members);
	}

	
	/** Deletes the Tree and any child trees, associated transformations and sub-jobs.
	 * @return boolean
	 */
	public boolean delete() {
		// Passes false, so the objects are deleted but no updateMetadataAll calls are made.
		return delete(false);
	}


	/** Deletes the Tree, its child trees, associated transformations and sub-jobs.
	 * @param deleteChildren if 'true' then the deletions are also written to the metadata server.
	 * @return boolean
	 */
	public boolean delete(boolean deleteChildren) {
		try {
			// The argument is passed on as updateMetadata; only an MdException becomes false, and
			// runtime exceptions still propagate.
			return deleteTree(getTree(), deleteChildren);
		} catch (MdException ex) {
			return false;
		}
	}

	/** Deletes the Tree and any child trees, associated transformations, sub-jobs, etc.
	 * @return boolean
	 */
	private boolean deleteTree(Tree obj, boolean updateMetadata) throws MdException {
		Object member;
		boolean deleted = false;
		// Copies the subtrees into an array first so recursive deletion cannot disturb the
		// iteration; the recursive call's result is ignored.
		Object [] arrSubtrees = obj.getSubTrees().toArray();
		for (int i=0; i<arrSubtrees.length; i++) {
			// Iterate through subtrees
			member = arrSubtrees[i];
			if (member instanceof Tree) {
				// Recurse through each subtree
				deleteTree((Tree)member, updateMetadata);
			}
		}
		// Members are handled after all subtrees, so nested folders are emptied and deleted before
		// this tree's own members and then the tree itself.
		AssociationList arrMembers = obj.getMembers();
		arrSubtrees = arrMembers.toArray();
		for (int i=0; i<arrSubtrees.length; i++) {
			// Delete each member - specialized for Job 
			member = arrSubtrees[i];
			if (member instanceof Job) {
				// Jobs have their transformation activities removed before they are deleted
				Job job = (Job) member;
				// Transformation activities are removed first so that no step or transformation is
				// left behind once the job is gone.
				deleteTransformations(job);
				job.delete();
				if (updateMetadata)
					job.updateMetadataAll();
			} else {
				if (member instanceof Root) {
					// A generic Root is replaced by the loaded business-layer instance so the
					// reflective delete below runs that type's delete method.
					member = ITMSFactory.getInstance().loadInstance((Root)member);
				}
				try {
					// Invoke the member's delete method reflectively
					Method delMethod = member.getClass().getMethod("delete", null);
					if (delMethod != null)
						delMethod.invoke(member, null);
					if (updateMetadata)
						if (member instanceof BusinessObject)
							((BusinessObject)member).updatedMetadataAll();
				} catch (Exception ex) {
				}
			}				
		}
		// Clears and writes back the member association so the tree holds no members when it is
		// deleted itself.
		arrMembers.clear();
		obj.setMembers(arrMembers);
		
		deleted = obj.delete();
		if (updateMetadata)
			obj.updateMetadataAll();
		// Only the outcome of this tree's own delete is returned; failures in subtrees or members
		// do not change it.
		return deleted;
	}
	

	private void deleteTransformations(Job job) throws MdException {
		AssociationList steps = null;
		AssociationList transformations = null;
		AssociationList jobActivities = job.getJobActivities();
		// The activity count is read once before the loop, and each pass then takes index 0 of the
		// list instead of index i; the step and transformation loops below follow the same
		// pattern.
		int idx = jobActivities.size();
		TransformationActivity activity = null;
		TransformationStep step = null;
		Transformation transformation = null;
		int idx2 = 0;
		int idx4 = 0;
		for (int i=0; i<idx; i++) {
			activity = (TransformationActivity) jobActivities.get(0);
			steps = activity.getSteps();
			idx4 = steps.size();
			for (int j=0; j<idx4; j++) {
				step = (TransformationStep) steps.get(0);
				transformations = step.getTransformations();
				idx2 = transformations.size();
				for (int k=0; k<idx2; k++) {
					transformation = (Transformation) transformations.get(0);
					// Order is innermost first: every transformation of a step, then the step,
					// then after all its steps the activity.
					transformation.delete();
				}
				step.delete();
			}
			activity.delete();
		}
	}

	/**
	 * Gets the tree type of the Data Mart.
	 * @return String
	 */
	public String getTreeType() {
		return getTree().getTreeType();
	}
	
	/**
	 * Sets the tree type of the Data Mart.
	 * @param type String
	 */
	public void setTreeType(String type) {
		getTree().setTreeType(type);
	}
	
	/**
	 * Gets the subtrees of a directory.
	 * @return subtrees, a List of Trees
	 */
	public List getSubTrees() throws MdException {
		
		// Passes true to the tree's getSubTrees, unlike deleteTree and the folder-subtree methods,
		// which use the no-argument form.
		return getTree().getSubTrees(true);
	}
		
	/**
	 * Gets the members of a directory.
	 * @return members, a List of CMetadata objects
	 */
	public List getMembers() throws MdException {
		
		return getTree().getMembers();
	}
		
	/**
	 * Sets the Server context for the Data Mart.
	 */
	public void setServer(ServerContext context) throws MdException
	{
		// Replaces the whole SoftwareComponents association with a one-element list, dropping any
		// components set earlier.
		AssociationList assoc = new AssociationList("SoftwareComponents");
		assoc.add(context);
		getTree().setSoftwareComponents(assoc);
	}
		
	/**
	 * Gets the Server context for the Data Mart.
	 */
	public ServerContext getServer() throws MdException
	{
		ServerContext sc = null;
		AssociationList assoc = getTree().getSoftwareComponents();
		// Returns null when there are no software components or when the first one is not a
		// ServerContext; later entries are not examined.
		if (assoc.size() > 0)
		{
			Object obj = assoc.get(0);
			if (obj instanceof ServerContext)
				sc = (ServerContext)obj;
		}
		return sc;
	}
	
	/**
	 * Sets the Administration Library physical path.
	 */
	public void setAdminLibraryPath(String path) throws MdException
	{
		setITMSAttribute(
			ADMINLIBPATH,
			path,
			"VARCHAR");
	}
	
	/**
	 * Gets the Administration Library physical path.
	 */
	public String getAdminLibraryPath() throws MdException
	{
		return getITMSAttribute(ADMINLIBPATH);
	}

	/**
	 * Sets the Spin Table Library path.
	 */
	public void setSpinTableLibraryPath(String path) throws MdException
	{
		setITMSAttribute(
			SPINTABLELIBPATH,
			path,
			"VARCHAR");
	}

	/**
	 * Gets the Spin Table Library path.
	 */
	public String getSpinTableLibraryPath() throws MdException
	{
		return getITMSAttribute(SPINTABLELIBPATH);
	}

	/**
	 * Sets the name of the default Server for this DataMart.
	 */
	public void setDefaultServer(String name) throws MdException
	{
		// Stored as an ITMS property of the platform "String" type rather than as an attribute,
		// and getDefaultServer reads back its default value.
		setITMSProperty(DEFAULTSERVER, name, ITMSUtil.getPropertyType("String"));
	}
	
	/**
	 * Gets the name of the default Server for this DataMart.
	 */
	public String getDefaultServer() throws MdException
	{
		return getITMSPropertyDefaultValue(DEFAULTSERVER);
	}
		
	/**
	 * Unlike the library paths above, DefaultRootPath, StagePath, SummaryPath and SimplePath have
	 * no Javadoc; all four are plain VARCHAR attributes keyed by the constants above.
	 */
	public void setDefaultRootPath(String path) throws MdException
	{
		setITMSAttribute(
			DEFAULTROOTPATH,
			path,
			"VARCHAR");
	}
	
	public String getDefaultRootPath() throws MdException
	{
		return getITMSAttribute(DEFAULTROOTPATH);
	}

	public void setStagePath(String path) throws MdException
	{
		setITMSAttribute(
			STAGEPATH,
			path,
			"VARCHAR");
	}
	
	public String getStagePath() throws MdException
	{
		return getITMSAttribute(STAGEPATH);
	}

	public void setSummaryPath(String path) throws MdException
	{
		setITMSAttribute(
				SUMMARYPATH,
			path,
			"VARCHAR");
	}

	public String getSummaryPath() throws MdException
	{
		return getITMSAttribute(SUMMARYPATH);
	}
	
	public void setSimplePath(String path) throws MdException
	{
		setITMSAttribute(
			SIMPLEPATH,
			path,
			"VARCHAR");
	}
	
	public String getSimplePath() throws MdException
	{
		return getITMSAttribute(SIMPLEPATH);
	}


	/**
	 * The three IsRoot flags go through the boolean attribute helpers but are still declared with
	 * type VARCHAR.
	 */
	public void setStagePathIsRoot(boolean value) throws MdException
	{
		setITMSBooleanAttribute(
				STAGEPATHISROOT,
			value,
			"VARCHAR");
	}

	public boolean getStagePathIsRoot() throws MdException
	{
		return getITMSBooleanAttribute(STAGEPATHISROOT);
	}

	public void setSummaryPathIsRoot(boolean value) throws MdException
	{
		setITMSBooleanAttribute(
				SUMMARYPATHISROOT,
			value,
			"VARCHAR");
	}

	public boolean getSummaryPathIsRoot() throws MdException
	{
		return getITMSBooleanAttribute(SUMMARYPATHISROOT);
	}

	public void setSimplePathIsRoot(boolean value) throws MdException
	{
		setITMSBooleanAttribute(
			SIMPLEPATHISROOT,
			value,
			"VARCHAR");
	}

	public boolean getSimplePathIsRoot() throws MdException
	{
		return getITMSBooleanAttribute(SIMPLEPATHISROOT);
	}

	public SASLibrary addSASLibrary(String libref, String pathname, String engineName, String keyword)
	throws MdException
	{
		// Uses the data mart's own server context when one is set and falls back to ITMSUtil's
		// default server otherwise.
		ServerContext context = getServer();
		if (context == null)
			context = ITMSUtil.getDefaultServer();
		return addSASLibrary(libref, pathname, engineName, keyword, context);
	}


	public SASLibrary addSASLibrary(String libref, String pathname, String engineName, String keyword, ServerContext context)
	throws MdException
	{
		Directory directory = null;
		SASLibrary obj = null;
		// The physical path lives on a separate Directory object, linked to the library through
		// the UsingPackages association below.
		directory = (Directory)MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(),
				(MdStore)null,
				"Directory",
				"Directory",
				ITMSFactory.getInstance().getRepository(),
				null);
		directory.setDirectoryName(pathname);
		obj = (SASLibrary)MdObjectFactory.createComplexMetadataObject(
						ITMSFactory.getInstance().getStore(),
						(MdStore)null,
						"SASLibrary_Object",
						"SASLibrary", 
						ITMSFactory.getInstance().getRepository());

		obj.setLibref(libref);
		// The libref doubles as the library's display name, and getSASLibraryByLibref later
		// matches it without regard to case.
		obj.setName(libref);
		if (engineName != null)
			obj.setEngine(engineName);
		AssociationList dirList = new AssociationList("UsingPackages");
		dirList.add(directory);
		obj.setUsingPackages(dirList);
		// With a null context the library is created without a DeployedComponents association.
		if (context != null) {
			AssociationList contextList = new AssociationList("DeployedComponents");
			contextList.add(context);
			obj.setDeployedComponents(contextList);
		}
		// Filing in the Libraries folder happens in setSASLibrary, which also replaces any library
		// already tagged with the same keyword.
		setSASLibrary(keyword, obj);
		return obj;
	}


	public SASLibrary getSASLibraryByLibref(String libref) throws MdException
	{
		SASLibrary obj = null;
		// A null libref, or a data mart without a Libraries folder, yields null rather than an
		// exception.
		if (libref == null)
			return obj;
		
		// The literal "Libraries" equals LIBRARIES, so this resolves the same folder that
		// initialize() tags.
		if (libraries == null)
			libraries = getSubTree("Libraries");

		if (libraries == null) {
			return obj;
		}

		Object member = null;
		Iterator iter = libraries.getMembers().iterator();
		while (iter.hasNext()) {
			member = iter.next();
			if (member instanceof SASLibrary) {
				// The first library whose libref matches without regard to case is returned; for
				// example "stage" matches a library with libref "STAGE".
				if (libref.equalsIgnoreCase(((SASLibrary)member).getLibref())) {
					obj = (SASLibrary) member;
					break;
				}
			}
		}
		return obj;
	}

	
	/**
	 * Returns the SASLibrary that has an association with the Keyword specified by
	 * 'keyword'.  Returns null if one is not found.
	 */
	public SASLibrary getSASLibraryByKeyword(String keyword) throws MdException
	{
		SASLibrary obj = null;
		
		if (libraries == null)
			libraries = getSubTree("Libraries");

		if (libraries == null)
			return obj;

		List lstMembers = libraries.getMembers();
		int idx = lstMembers.size();
		Object member = null;
		AssociationList searchKeywords = null;
		Keyword memberKeyword = null;
		Keyword searchKeyword = null;
		// The result is unused, and a keyword that does not exist is ignored here.
		try {
			searchKeyword = ITMSUtil.getKeyword(keyword);
		} catch (KeywordNotFoundException ex) {
			searchKeyword = null;
		}

		for (int i=0; i<idx; i++) {
			member = lstMembers.get(i);
			if (member instanceof SASLibrary) {
				// examine keywords
				searchKeywords = ((SASLibrary)member).getKeywords();
				// Only the first keyword of each library is compared, by name and without regard
				// to case; libraries with no keywords are skipped.
				if (searchKeywords.size() > 0) {
					memberKeyword = (Keyword) searchKeywords.get(0);
					if (memberKeyword.getName().equalsIgnoreCase(keyword)) {
						obj = (SASLibrary) member;
						break;
					}
				}
			}
		}
		return obj;
	}
	
	
	public void setSASLibrary(String keyword, SASLibrary library) throws MdException
	{
		// With a null keyword the replace-and-tag step is skipped entirely and the library is only
		// appended to the Libraries folder.
		if (keyword != null) {
			if (libraries == null)
				libraries = getSubTree("Libraries");
			List lstMembers = libraries.getMembers();
			int idx = lstMembers.size();
			Root member = null;
			AssociationList searchKeywords = null;
			Keyword memberKeyword = null;
			Keyword searchKeyword = null;
			for (int i=0; i<idx; i++) {
				// locate existing library 
				member = (Root) lstMembers.get(i);
				// A library matches when its first keyword has the same name as the argument,
				// ignoring case, for example "stagedtablelib" against "StagedTableLib".
				if (member instanceof SASLibrary) {
					// examine keywords
					searchKeywords = member.getKeywords();
					if (searchKeywords.size() > 0) {
						memberKeyword = (Keyword) searchKeywords.get(0);
						if (memberKeyword.getName().equalsIgnoreCase(keyword)) {
							// found library matching keyword - delete it
							lstMembers.remove(member);
							// At most one earlier library is removed, since the loop stops at the
							// first match.
							member.delete();
							break;
						}
					}
				}
			}
			// now add new library
			try {
				// Reuses an existing Keyword object of that name, or creates one when ITMSUtil
				// reports it is not found, so the library is always tagged when a keyword is
				// given.
				searchKeyword = ITMSUtil.getKeyword(keyword);
			} catch (KeywordNotFoundException ex) {
				searchKeyword = ITMSUtil.createKeyword(keyword);
			}
			searchKeywords = library.getKeywords();
			searchKeywords.add(searchKeyword);
			library.setKeywords(searchKeywords);
		}
		if (libraries == null)
			libraries = getSubTree("Libraries");
		// The list is fetched again and written back with setMembers so the new library is
		// appended to the folder's current members.
		AssociationList list = libraries.getMembers();
		list.add(library);
		libraries.setMembers(list);
	}

	
	/**
	 * Collects only PhysicalTable objects that are direct members of the data mart root; tables
	 * inside the folders are not included, so use getAllTables for those.
	 */
	public List getTables() throws MdException
	{
		List results = new Vector(10);
		List allMembers = getMembers();
		int idx = allMembers.size();
		for (int i=0; i<idx; i++) {
			Object member = allMembers.get(i);
			if (member instanceof PhysicalTable) {
				results.add(member);
			}
		}
		
		return results;
	}


	/**
	 * Matches on the ITMS tree-type tag, not the display name, ignoring case; with no break the
	 * last matching subtree wins, and null is returned when none matches.
	 */
	public Tree getSubTree(String name) throws MdException
	{
		Tree tree = null;
		List subtrees = getSubTrees();
		int idx = subtrees.size();
		Object member = null;
		for (int i=0; i<idx; i++) {
			member = subtrees.get(i);
			// Every subtree returned by getSubTrees is cast to Tree, so this method assumes that
			// list holds only trees.
			Tree subtree = (Tree) member;
			String subName = ITMSUtil.getITMSTreeType(subtree);
			if ((subName != null) && (subName.equalsIgnoreCase(name))) {
				tree = subtree;
			}
		}
		return tree;
	}


	private List getAllChildren(Class classType) throws MdException {
		// Starts from the data mart root, and the recursion fills this single list shared across
		// all levels.
		List coll = new Vector(5);
		return getAllChildren(getTree(), classType, coll);
	}


	private List getAllChildren(Tree parent, Class classType, List list) throws MdException {
		AssociationList children = null;
		
		// This part a bit weird, we need to call this to 
		// ensure that both lists are fully populated.
		children = parent.getMembers();
		if (children.size() == 0)
			children = parent.getMembers(true);
		AssociationList trees = parent.getSubTrees();
		if (trees.size() == 0)
			trees = parent.getSubTrees(true);
		
		List collection =  new Vector(children.size() + trees.size());
		collection.addAll(children);
		collection.addAll(trees);
		Iterator iter = collection.iterator();
		Object obj = null;
		while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof Tree) {
				// Trees are only recursed into and are never added themselves, even when classType
				// matches Tree.
				getAllChildren((Tree) obj, classType, list);
				continue;
			} else if (obj instanceof Root) {
				// A Root is swapped for its loaded ITMS instance before the type test, so
				// classType may name either a platform class or an ITMS business class.
				obj = ITMSFactory.getInstance().loadInstance((Root) obj);
			}
			// Check if obj is an instance
			if (classType.isInstance(obj))
				list.add(obj);
		}
		return list;
	}
	
	
	public List getAllTables() throws MdException {
		List listTrees = new Vector(5);
		// Two separate walks append their results in order: first ITMSPhysicalTable instances,
		// then PhysicalTable instances; the Class objects are resolved on first use and cached in
		// static fields.
		listTrees.addAll(getAllChildren(itmsPhysicalTableClass == null ? (itmsPhysicalTableClass = classForName("com.ralnoro.solutions.itms.omil.ITMSPhysicalTable")) : itmsPhysicalTableClass));
		listTrees.addAll(getAllChildren(physicalTableClass == null     ? (physicalTableClass = classForName("com.ralnoro.metadata.PhysicalTable")) : physicalTableClass));
		return listTrees;
	}
	
	
	public List getAllJobs() throws MdException {
		List listTrees = new Vector(5);
		listTrees.addAll(getAllChildren(jobClass == null ? (jobClass = classForName("com.ralnoro.metadata.Job")) : jobClass));
		return listTrees;
	}
	
	
	/**
	 * Returns the live member association of the staged-table folder rather than a copy built
	 * here.
	 */
	public List getStagedTables() throws MdException {
		if (stagedTables == null)
			stagedTables = getSubTree(STAGEDTABLES);
		return stagedTables.getMembers();
	}
	
	public void addStagedTable(PhysicalTable table) throws MdException {
		if (stagedTables == null)
			stagedTables = getSubTree(STAGEDTABLES);
		AssociationList list = stagedTables.getMembers();
		list.add(table);
		stagedTables.setMembers(list);
	}


	public List getSummaryTables() throws MdException {
		if (summaryTables == null)
			summaryTables = getSubTree(SUMMARYTABLES);
		return summaryTables.getMembers();
	}


	public void addSummaryTable(PhysicalTable table) throws MdException {
		if (summaryTables == null)
			summaryTables = getSubTree(SUMMARYTABLES);
		AssociationList list = summaryTables.getMembers();
		list.add(table);
		summaryTables.setMembers(list);
	}


	public List getJobs() throws MdException {
		List results = new Vector(10);
		if (jobs == null)
			jobs = getSubTree(JOBS);
		// Gathers jobs from the Jobs folder and from its direct subtrees only; jobs nested deeper
		// than one subtree level are not included.
		results.addAll(jobs.getMembers());
		List subtrees = getJobSubtrees();
		Iterator iter = subtrees.iterator();
		Object next = null;
		while (iter.hasNext()) {
			next = iter.next();
			if (next instanceof Tree)
				results.addAll(((Tree)next).getMembers());
		}
		return results;
	}

	
	
	public List getJobSubtrees() throws MdException {
		// Looks the folder up by tag on every call instead of using the cached jobs field; the
		// same holds for the other three subtree listings below.
		Tree tree = getSubTree(JOBS);
		Iterator iter = tree.getSubTrees().iterator();
		List results = new Vector(5);
		Object next = null;
		while (iter.hasNext()) {
			next = iter.next();
			if (next instanceof Tree)
				results.add(next);
		}
		return results;
	}

	
	public List getIMapSubtrees() throws MdException {
		Tree tree = getSubTree(INFOMAPS);
		Iterator iter = tree.getSubTrees().iterator();
		List results = new Vector(5);
		Object next = null;
		while (iter.hasNext()) {
			next = iter.next();
			if (next instanceof Tree)
				results.add(next);
		}
		return results;
	}

	public List getAggSubtrees() throws MdException {
		Tree tree = getSubTree(SUMMARYTABLES);
		Iterator iter = tree.getSubTrees().iterator();
		List results = new Vector(5);
		Object next = null;
		while (iter.hasNext()) {
			next = iter.next();
			if (next instanceof Tree)
				results.add(next);
		}
		return results;
	}

	public List getStageSubtrees() throws MdException {
		Tree tree = getSubTree(STAGEDTABLES);
		Iterator iter = tree.getSubTrees().iterator();
		List results = new Vector(5);
		Object next = null;
		while (iter.hasNext()) {
			next = iter.next();
			if (next instanceof Tree)
				results.add(next);
		}
		return results;
	}


	public Tree newJobSubtree(String name) throws MdException {
		// Creates a named job subtree under the Jobs folder; it is tagged with JOBTREETYPE, while
		// the three methods after it tag their subtrees with their own subtree constants.
		Tree tree = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					JOBSUBTREE,
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
		tree.setTreeType(JOBTREETYPE);
		ITMSUtil.setITMSTreeType(tree, JOBTREETYPE);
		// getSubTree is resolved here, so the Jobs folder must already exist for the new tree to
		// have a parent.
		tree.setParentTree(getSubTree(JOBS));
		tree.setName(name);
		return tree;
	}

	public Tree newIMapSubtree(String name) throws MdException {
		Tree tree = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					IMAPSUBTREE,
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
		tree.setTreeType(JOBTREETYPE);
		ITMSUtil.setITMSTreeType(tree, IMAPSUBTREE);
		tree.setParentTree(getSubTree(INFOMAPS));
		tree.setName(name);
		return tree;
	}

	public Tree newAggSubtree(String name) throws MdException {
		Tree tree = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					AGGSUBTREE,
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
		tree.setTreeType(JOBTREETYPE);
		ITMSUtil.setITMSTreeType(tree, AGGSUBTREE);
		tree.setParentTree(getSubTree(SUMMARYTABLES));
		tree.setName(name);
		return tree;
	}

	public Tree newStageSubtree(String name) throws MdException {
		Tree tree = (Tree)MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(),
					(MdStore)null,
					STAGESUBTREE,
					"Tree",
					ITMSFactory.getInstance().getRepository(),
					null);
		tree.setTreeType(JOBTREETYPE);
		ITMSUtil.setITMSTreeType(tree, STAGESUBTREE);
		tree.setParentTree(getSubTree(STAGEDTABLES));
		tree.setName(name);
		return tree;
	}

	
	
	public void addJob(Job job) throws MdException {
		if (jobs == null)
			jobs = getSubTree(JOBS);
		AssociationList list = jobs.getMembers();
		list.add(job);
		jobs.setMembers(list);
	}

	
	/**
	 * Appends to whatever tree is passed in; the method does not check that the subtree belongs to
	 * this data mart.
	 */
	public void addJob(Job job, Tree subtree) throws MdException {
		AssociationList list = subtree.getMembers();
		list.add(job);
		subtree.setMembers(list);
	}

	
	public List getOtherTables() throws MdException {
		if (otherTables == null)
			otherTables = getSubTree(OTHERTABLES);
		return otherTables.getMembers();
	}
	
	public void addOtherTable(PhysicalTable table) throws MdException {
		if (otherTables == null)
			otherTables = getSubTree(OTHERTABLES);
		AssociationList list = otherTables.getMembers();
		list.add(table);
		otherTables.setMembers(list);
	}

	
	/**
	 * treeType is the ITMS tag, such as JOBS; only the display name changes, so later lookups by
	 * the same tag still find the folder.
	 */
	public void setSubTreeName(String treeType, String treeName) throws MdException {
		getSubTree(treeType).setName(treeName);	
	}
	
	public String getSubTreeName(String treeType) throws MdException {
		return getSubTree(treeType).getName();	
	}
	
	
	public List getInfoMaps() throws MdException {
		if (infoMaps == null)
			infoMaps = getSubTree(INFOMAPS);
		return infoMaps.getMembers();
	}
	
	public void addInfoMap(Transformation map) throws MdException {
		if (infoMaps == null)
			infoMaps = getSubTree(INFOMAPS);
		AssociationList list = infoMaps.getMembers();
		list.add(map);
		infoMaps.setMembers(list);
	}

	/**
	 * Converts a checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * class literals above can be resolved inline.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	/**
	 * Filled on first use by getAllTables and getAllJobs and shared by all instances afterwards.
	 */
	static Class itmsPhysicalTableClass;
	static Class physicalTableClass;	
	static Class jobClass;
	
}
