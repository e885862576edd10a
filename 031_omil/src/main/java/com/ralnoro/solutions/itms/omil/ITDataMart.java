/*
 * Wraps an ITDataMartDO data object, held in the inherited dObject field, as a business object.
 * Nearly every method casts dObject to ITDataMartDO and forwards the call unchanged. Three parts
 * have logic of their own: add routes tables by business-object type, getTables gathers staged and
 * summarized tables and loads each through ITMSFactory, and the library accessors pair a fixed
 * libref with a fixed keyword so that a library stored by a setter is found again by the matching
 * getter. An instance is built with one of the constructors and then prepared with initialize.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.ServerContext;
import com.ralnoro.metadata.Transformation;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.ITDataMartDO;

import java.util.List;

/**
 * Represents a IT Data Mart in metadata.
 */
public class ITDataMart extends BusinessObject {

	/**
	 * Default constructor.
	 */
   public ITDataMart()
   {
	  // Creates a fresh ITDataMartDO; initialize is a separate call that forwards to it.
	  dObject =  new ITDataMartDO();
   }

   public ITDataMart(CMetadata cm)
   {
      dObject = new ITDataMartDO(cm);
   }

   public ITDataMart(Tree tree)
   {
      dObject = new ITDataMartDO(tree);
   }

   public ITDataMart(Root root)
   {
      // The Root is cast to Tree, so passing a Root that is not a Tree throws ClassCastException
      // here, before any data object exists.
      dObject = new ITDataMartDO((Tree) root);
   }

   public void initialize() throws com.ralnoro.metadata.MdException {
   	  ((ITDataMartDO)dObject).initialize();
	  // The data object is initialized first and the inherited initialize second, so the base step
	  // runs against an already initialized dObject.
	  super.initialize();
   }

   public void dispose() throws MdException {
      // Only the data object is disposed; the inherited dispose is not called here.
      dObject.dispose();
   }

   public void add(BusinessObject object) throws MdException {
      // A StagedTable goes to the staged list, while SummaryTable and DetailTable both go to the
      // summary list. Any other BusinessObject type fails both tests and is ignored without an
      // exception. The persisted object is cast to PhysicalTable, so a matching type whose
      // persisted object is not a PhysicalTable throws ClassCastException.
      if (object instanceof StagedTable) {
   	     ((ITDataMartDO) dObject).addStagedTable((PhysicalTable)(object.getPersisted()));
      }
      else if ( (object instanceof SummaryTable) || (object instanceof DetailTable) ) {
      	  ((ITDataMartDO) dObject).addSummaryTable((PhysicalTable)(object.getPersisted()));  
      }
   }

   public void addJob(Job job) throws MdException {
      ((ITDataMartDO) dObject).addJob(job);
   }

   public void addJob(Job job, Tree newParent) throws MdException {
	   ((ITDataMartDO) dObject).addJob(job, newParent);
   }

   public List getJobSubtrees() throws MdException {
      return ((ITDataMartDO) dObject).getJobSubtrees();
   }

   public List getIMapSubtrees() throws MdException {
      return ((ITDataMartDO) dObject).getIMapSubtrees();
   }
   
   public Tree newJobSubtree( String name) throws MdException {
      return ((ITDataMartDO) dObject).newJobSubtree(name);
   }

   public Tree newIMapSubtree( String name) throws MdException {
      return ((ITDataMartDO) dObject).newIMapSubtree(name);
   }

   public Tree newAggSubtree( String name) throws MdException {
      return ((ITDataMartDO) dObject).newAggSubtree(name);
   }

   public Tree newStageSubtree( String name) throws MdException {
      return ((ITDataMartDO) dObject).newStageSubtree(name);
   }
   
   public List getJobs() throws MdException {
      return ((ITDataMartDO) dObject).getJobs();
   }

   public void addInfoMap(Transformation infoMap) throws MdException {
      ((ITDataMartDO) dObject).addInfoMap(infoMap);
   }

   public List getInfoMaps() throws MdException {
      return ((ITDataMartDO) dObject).getInfoMaps();
   }

   public void addOtherTable(PhysicalTable otherTable) throws MdException {
      ((ITDataMartDO) dObject).addOtherTable(otherTable);
   }

   public List getOtherTables() throws MdException {
      return ((ITDataMartDO) dObject).getOtherTables();
   }

   public List getMembers() throws MdException {
      return ((ITDataMartDO) dObject).getMembers();
   }

   public void remove(Root member) throws MdException {
      ((ITDataMartDO) dObject).remove(member);
   }

   /**
    * Neither delete overload declares MdException; the outcome is reported only through the
    * boolean returned by the data object.
    */
   public boolean delete() {
      return ((ITDataMartDO) dObject).delete();
   }

   public boolean delete(boolean recursive) {
      return ((ITDataMartDO) dObject).delete(recursive);
   }

   public void setServer(ServerContext server) throws MdException {
      ((ITDataMartDO) dObject).setServer(server);
   }

   public ServerContext getServer() throws MdException {
      return ((ITDataMartDO) dObject).getServer();
   }
   
   public void setAdminLibraryPath(String path) throws MdException {
      ((ITDataMartDO) dObject).setAdminLibraryPath(path);
   }

   public String getAdminLibraryPath() throws MdException {
      return ((ITDataMartDO) dObject).getAdminLibraryPath();
   }
   
   public void setDefaultRootPath(String path) throws MdException {
      ((ITDataMartDO) dObject).setDefaultRootPath(path);
   }

   public String getDefaultRootPath() throws MdException {
      return ((ITDataMartDO) dObject).getDefaultRootPath();
   }
   
   public void setDefaultServer(String server) throws MdException {
      ((ITDataMartDO) dObject).setDefaultServer(server);
   }

   public String getDefaultServer() throws MdException {
      return ((ITDataMartDO) dObject).getDefaultServer();
   }

   public void setStagePath(String path) throws MdException {
      ((ITDataMartDO) dObject).setStagePath(path);
   }

   public String getStagePath() throws MdException {
      return ((ITDataMartDO) dObject).getStagePath();
   }

   public void setSummaryPath(String path) throws MdException {
      ((ITDataMartDO) dObject).setSummaryPath(path);
   }

   public String getSummaryPath() throws MdException {
      return ((ITDataMartDO) dObject).getSummaryPath();
   }
   
   public void setSimplePath(String path) throws MdException {
      ((ITDataMartDO) dObject).setSimplePath(path);
   }

   public String getSimplePath() throws MdException {
      return ((ITDataMartDO) dObject).getSimplePath();
   }

   public void setStagePathIsRoot(boolean isRoot) throws MdException {
      ((ITDataMartDO) dObject).setStagePathIsRoot(isRoot);
   }

   public boolean getStagePathIsRoot() throws MdException {
      return ((ITDataMartDO) dObject).getStagePathIsRoot();
   }
   
   public void setSummaryPathIsRoot(boolean isRoot) throws MdException {
      ((ITDataMartDO) dObject).setSummaryPathIsRoot(isRoot);
   }

   public boolean getSummaryPathIsRoot() throws MdException {
      return ((ITDataMartDO) dObject).getSummaryPathIsRoot();
   }

   public void setSimplePathIsRoot(boolean isRoot) throws MdException {
      ((ITDataMartDO) dObject).setSimplePathIsRoot(isRoot);
   }

   public boolean getSimplePathIsRoot() throws MdException {
      return ((ITDataMartDO) dObject).getSimplePathIsRoot();
   }

   public SASLibrary addSASLibrary(String libref, String pathName,
		   String engine, String keyword) throws MdException {
	   return((ITDataMartDO) dObject).addSASLibrary(libref, pathName, engine, keyword);
   }

   /**
    * Same as the four-argument form, but also passes an explicit ServerContext to the data object.
    */
   public SASLibrary addSASLibrary(String libref, String pathName,
		   String engine, String keyword, ServerContext serverContext) throws MdException {
	   return((ITDataMartDO) dObject).addSASLibrary(libref, pathName, engine, keyword, serverContext);
   }
   
   public SASLibrary getSASLibraryByKeyword(String keyword) throws MdException {
	   return((ITDataMartDO) dObject).getSASLibraryByKeyword(keyword);
   }

   public SASLibrary getSASLibraryByLibref(String libref) throws MdException {
	   return((ITDataMartDO) dObject).getSASLibraryByLibref(libref);
   }

   public List getAllTables() throws MdException {
	   return(((ITDataMartDO) dObject).getAllTables());
   }

   /**
    * Gets a list of the staged and summary physical tables associated with
    * this ITDataMart.
    * 
    * @return list of IT Data Mart tables
    * @throws MdException
    */
   public List getTables() throws MdException {
	   // tableRoots collects the raw metadata roots, and result receives only those that load as
	   // ITMSPhysicalTable.
	   List tableRoots = new java.util.Vector();
	   List result = new java.util.Vector();
	   
	   // Get the physical tables that are not part of a SAS library definition.
	   // These include staged and summary tables.
	   if(((ITDataMartDO) dObject).getSubTree("Staged Tables") != null)
		   tableRoots.addAll(((ITDataMartDO) dObject).getStagedTables());
	   // Each category is read only when its folder subtree exists, looked up by the same names
	   // that getSubFolderTypes lists. A missing folder adds nothing, so a mart with neither
	   // folder returns an empty list. Other tables and library tables are never included here.
	   if(((ITDataMartDO) dObject).getSubTree("Summarized Tables") != null)
		   tableRoots.addAll(((ITDataMartDO) dObject).getSummaryTables());

	   // Each root is loaded through the factory singleton and kept only if it is an
	   // ITMSPhysicalTable; a null load also fails instanceof and is dropped. For example, 3
	   // staged plus 2 summarized roots, with one loading as another type, give a list of 4.
	   for (int x = 0; x < tableRoots.size(); x++) {
		   Object bo = ITMSFactory.getInstance().loadInstance((Root)tableRoots.get(x));
		   if (bo instanceof ITMSPhysicalTable) {
			   result.add(bo);
		   }
	   }
	   return(result);
   }

   /**
    * Stores the supplied library under the keyword AdminLib, the same keyword getAdminLibrary
    * reads, so whatever libref that library has is kept as is.
    */
   public void setAdminLibrary( SASLibrary adminLibrary) throws MdException
   {
	   ((ITDataMartDO)dObject).setSASLibrary( "AdminLib", adminLibrary);
   }

   /**
    * Creates a BASE-engine library with libref ADMIN at the given path under keyword AdminLib.
    * Unlike the stage, simple and summary path setters, this one does not return the created
    * library.
    */
   public void setAdminLibrary( String path) throws MdException    {
      ((ITDataMartDO)dObject).addSASLibrary( "ADMIN", path, "BASE", "AdminLib");
   }

   public com.ralnoro.metadata.SASLibrary getAdminLibrary() throws MdException {
      return ((ITDataMartDO) dObject).getSASLibraryByKeyword("AdminLib");
   }

   /**
    * The spin library uses keyword SpinTableLib for this setter, for the path setter below (libref
    * SPIN, engine BASE) and for getSpinLibrary.
    */
   public void setSpinLibrary( SASLibrary spinTableLibrary) throws MdException    {
	   ((ITDataMartDO)dObject).setSASLibrary( "SpinTableLib", spinTableLibrary);
   }

   public void setSpinLibrary( String path) throws MdException    {
      ((ITDataMartDO)dObject).addSASLibrary( "SPIN", path, "BASE", "SpinTableLib");
   }

   public com.ralnoro.metadata.SASLibrary getSpinLibrary() throws MdException {
      return ((ITDataMartDO) dObject).getSASLibraryByKeyword("SpinTableLib");
   }

   public void setStageLibrary( SASLibrary stagedTableLibrary) throws MdException    {
	   ((ITDataMartDO)dObject).setSASLibrary( "StagedTableLib", stagedTableLibrary);
   }

   /**
    * Returns the library created with libref STAGE, engine BASE and keyword StagedTableLib, which
    * getStageLibrary finds again by that keyword.
    */
   public SASLibrary setStageLibrary( String path) throws MdException {
   	   return(((ITDataMartDO) dObject).addSASLibrary( "STAGE", path, "BASE", "StagedTableLib"));
   }

   public com.ralnoro.metadata.SASLibrary getStageLibrary() throws MdException {
      return ((ITDataMartDO) dObject).getSASLibraryByKeyword("StagedTableLib");
   }

   public void setSimpleLibrary( SASLibrary simpleTableLibrary) throws MdException 
   {
      ((ITDataMartDO) dObject).setSASLibrary("SimpleTableLib", simpleTableLibrary);
   }

   /**
    * Same pattern with libref SIMPLE and keyword SimpleTableLib, which getSimpleLibrary reads
    * back.
    */
   public SASLibrary setSimpleLibrary( String path) throws MdException 
   {
      return(((ITDataMartDO) dObject).addSASLibrary("SIMPLE", path, "BASE", "SimpleTableLib"));
   }

   public SASLibrary getSimpleLibrary() throws MdException {
      return ((ITDataMartDO) dObject).getSASLibraryByKeyword("SimpleTableLib");
   }

   public void setSummaryLibrary( SASLibrary summaryTableLibrary) throws MdException    {
	   ((ITDataMartDO)dObject).setSASLibrary( "SummaryTableLib", summaryTableLibrary);
   }

   /**
    * Same pattern with libref SUMMARY and keyword SummaryTableLib, which getSummaryLibrary reads
    * back.
    */
   public SASLibrary setSummaryLibrary( String path) throws MdException    
   {
	   return(((ITDataMartDO) dObject).addSASLibrary( "SUMMARY", path, "BASE", "SummaryTableLib"));
   }

   public com.ralnoro.metadata.SASLibrary getSummaryLibrary() throws MdException {
      return ((ITDataMartDO) dObject).getSASLibraryByKeyword("SummaryTableLib");
   }

   /**
    * Forwards to setSubTreeName on the data object, keyed by the folder type string;
    * getSubFolderName reads the same key.
    */
   public void setSubFolderName( String subTreeType, String subTreeName) throws MdException    {
      ((ITDataMartDO)dObject).setSubTreeName( subTreeType, subTreeName);
   }

   public String getSubFolderName( String subTreeType) throws MdException {
      return ((ITDataMartDO) dObject).getSubTreeName(subTreeType);
   }

   public static List getSubFolderTypes() throws MdException {
	   // Builds a new Vector on every call holding the six folder types in a fixed order, so a
	   // caller may change the returned list without affecting later calls. "Staged Tables" and
	   // "Summarized Tables" are the same strings getTables passes to getSubTree.
	   java.util.Vector subTypes = new java.util.Vector();
	   subTypes.add("Jobs");
	   subTypes.add("InfoMaps");
	   subTypes.add("Staged Tables");
	   subTypes.add("Summarized Tables");
	   subTypes.add("Other Tables");
	   subTypes.add("Libraries");
	   return subTypes;
   }

   /**
    * These static getters read a fixed key through RB on every call; nothing is cached in this
    * class.
    */
   public static String getAdminPathExtension() {
      return RB.getString("ITDataMart.admin.path.extension.txt");
   }

   public static String getSpinPathExtension() {
      return RB.getString("ITDataMart.spin.path.extension.txt");
   }

   public static String getSummaryPathExtension() {
      return RB.getString("ITDataMart.summary.path.extension.txt");
   }

   public static String getSimplePathExtension() {
      return RB.getString("ITDataMart.simple.path.extension.txt");
   }
   
   public static String getStagePathExtension() {
      return RB.getString("ITDataMart.stage.path.extension.txt");
   }
   
   public static String getSummaryLibrefPrefix() {
      return RB.getString("ITDataMart.summary.libref.prefix.txt");
   }
   
   public static String getSimpleLibrefPrefix() {
      return RB.getString("ITDataMart.simple.libref.prefix.txt");
   }
   
   public static String getStageLibrefPrefix() {
      return RB.getString("ITDataMart.stage.libref.prefix.txt");
   }
   
   /**
    * The path setters above pass the literal BASE rather than this value.
    */
   public static String getDefaultLibraryEngine() {
      return RB.getString("ITDataMart.engine.default.txt");
   }

}
