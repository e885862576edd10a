/*
 * Transformation model built on AbstractDataTransform. It turns classifier-map lookups into simple
 * getters that print errors and return null. It drops work tables from the target list, collects
 * the distinct target columns a source column maps to, and adds itself to its job's
 * control-ordered transform list when saved. It generates code by running the parent's generator
 * and then a DataTransformCG into the same segment, and emits library access code for physical
 * sources and targets. The shared _codegen field is set only by getGeneratedCode, so
 * getLastPrivateCode and getLastGeneratedCode rely on that call having run first.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BaseWorkTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.IMapping;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractDataTransformationModel extends AbstractDataTransform

{
	/**
	 * Generator made by the latest getGeneratedCode call; it stays null until that method has run
	 * at least once.
	 */
	protected DataTransformCG _codegen = null;
    
    

    /** Creates a new instance of AbstractDataTransformationModel */

    public AbstractDataTransformationModel(String sID, IModel model)

    {

        super(sID, model);

    }

    

    /**
     * ITMS HOOK
     */
    protected String getClassifierMapId() {
        // Passes the parent's value through unchanged, so overriding this method is the way to
        // change the classifier map ID.
        return super.getClassifierMapId();
    }
    
    /**
     * ITMS HOOK
     */
    protected String getTransformRole(){
        
        return super.getTransformRole();
    }
    
    protected ClassifierMap getClassifierMapObject() {
        try {
            // Builds a fresh adapter on every call, so each getter below asks the metadata server
            // again; a RemoteException or MdException is printed and null is returned.
            OMRAdapter omr = new OMRAdapter(getModel(), Workspace.getMdFactory(), "getClassifierMap");
            return super.getClassifierMapObject(omr);
        } catch (RemoteException re) {
            re.printStackTrace();
        } catch (MdException me) {
            me.printStackTrace();
        }
        return null;
    }

    protected String getUsageVersion() {
        String sver = null;
            try {
                // The double usage version is turned into text with Double.toString, so 1.0
                // becomes "1.0"; a RemoteException leaves the result null.
                double dver = getClassifierMapObject().getUsageVersion();
                sver = Double.toString(dver);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        return sver;
    }

    protected String getMetadataCreated() {
        String mc = null;
        try {
            // The creation value is returned as the server reports it, unparsed; a RemoteException
            // yields null.
            mc = getClassifierMapObject().getMetadataCreated();
        } catch (RemoteException re) {
            re.printStackTrace();
        }
        return mc;

    }

    protected String getMetadataUpdated() {
        String mu = null;
        try {
            mu = getClassifierMapObject().getMetadataUpdated();
        } catch (RemoteException re) {
            re.printStackTrace();
        }
        return mu;
    }
    
    /**
     * Method override to get rid of work tables in the list.  
     * Methods that depend on these work tables can fail
     * 
     */
	@Override
	public ITable[] getTargetTables() {
		// Keeps the parent's order and leaves out only BaseWorkTable entries, so [A, work W, B]
		// becomes [A, B].
		ITable[] wholeList = super.getTargetTables();
		
		ArrayList supported = new ArrayList();
		
		for(int i=0;i<wholeList.length; i++) {
			ITable thisOne = wholeList[i];
			if (!(thisOne instanceof BaseWorkTable) ) {
				supported.add(thisOne);
			}			
		}
		
		return (ITable[]) supported.toArray(new ITable[supported.size()]);
	}
    
    /**
     * Scans every mapping and, for each one with a source whose ID equals the input column's ID,
     * adds that mapping's targets in first-seen order. A target reached through two mappings is
     * listed once, because of the contains check.
     */
    public List getAllTargetColumns(IColumn inputColumn) {
        List lTargets = new ArrayList();
        IMapping[] mappings = getMappings();
        for(int i=0;i<mappings.length;i++) {
            IMapping mapping = mappings[i];
            IColumn[] sourceColumns = mapping.getSources();
            for (int j = 0; j < sourceColumns.length; j++) {
                IColumn sourceColumn = sourceColumns[j];
                // Columns are matched by ID string, not by object identity, so a different
                // instance of the same column still matches.
                if (sourceColumn.getID().equals(inputColumn.getID())) {
                    IColumn[] targets = mapping.getTargets();
                    for (int k = 0; k < targets.length; k++) {
                        IColumn target = targets[k];
                        if (!lTargets.contains(target)) {
                            lTargets.add(target);
                        }
                    }
                }
            }
        }
        return lTargets;
    }

    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException

    {

    	// An unchanged transform returns at once, which also skips adding it to the job list
    	// below.
    	if (!isChanged()){
    		return;
    	}
        
        super.saveToOMR(omr);
        
        IJob job = this.getJob();
        if (job != null){
            // After saving, the list the job returns is changed in place: this transform is
            // appended at its end unless it is already present, so repeated saves never add it
            // twice.
            List jobTransforms = job.getControlOrderedTransformsList();
            if (!jobTransforms.contains(this)){
                jobTransforms.add(this);
            }
        }
    }
    
    
    /**
     * to replace com.ralnoro.etl.models.job.impl.AbstractDataTransform.getGeneratedCode()
     */
      protected ICodeSegment getGeneratedCode(
        ICodeSegment codeSegment)
        throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {

    	// The parent writes its code into the segment first and the DataTransformCG output follows
    	// it, so swapping these calls changes the order of the generated code.
    	super.getGeneratedCode(codeSegment);
    	
    	// Each call replaces the previous generator, so getLastPrivateCode and
    	// getLastGeneratedCode reflect the most recent generation.
    	_codegen = new DataTransformCG(this);
    	_codegen.getGeneratedCode(codeSegment);

    	return codeSegment;
    }

    public String getLastPrivateCode() {
    	return _codegen.getLastPrivateCode();
    }

    public String getLastGeneratedCode() {
    	return _codegen.getLastGeneratedCode();
    }

    
//*************** start of timer stuff    
    protected ElapsedTimer startTimer(String phase) {
        // Timing is handed to ElapsedTimer with this transform as context; pass the timer returned
        // here to endTimer with the same phase.
        return ElapsedTimer.startTimer(this, phase);
    }

    protected void endTimer(ElapsedTimer timer, String phase) {
        ElapsedTimer.endTimer(timer, this, phase);
    }
    
    
    public String getAdapterKey() {
        // Gives the empty string by default.
        return "";
    }
    
    public ICodeSegment getGeneratedLibnameCodeForTargets(ICodeSegment codeSegment) throws MdException, RemoteException,  BadServerDefinitionException, BadLibraryDefinitionException,  CodegenException, ServerException {
        // Only targets that are IPhysicalTable instances produce access code; any other data
        // object is skipped.
        IDataObject[] targets = getDataTargets();
        OMRAdapter omr = null;

        try {
            for (int i=0; i<targets.length; i++) {
                if (targets[i] instanceof IPhysicalTable) {
                    IPhysicalTable table = (IPhysicalTable) targets[i];
                    BaseLibrary lib = (BaseLibrary) table.getLibrary();
                    String libName = lib.getName();
                    
                    // an unnamed library is reloaded from the server first
                    if (libName.equals("NONAME")) {
                        // The adapter is created lazily on the first NONAME library and reused for
                        // later ones; the finally block disposes it only if it was created.
                        if (omr == null) {
                            omr = new OMRAdapter(getModel(), Workspace.getMdFactory(), "AbstractDataTransformationModel.getGeneratedLibnameCodeForTargets");
                        }
                        // Refreshes the library's metadata object from the server and reloads it
                        // into the model, so genAccessPath works from current library data instead
                        // of the unnamed copy.
                        SASLibrary mdoLibrary = (SASLibrary)omr.acquireOMRObject(lib);
                        omr.getOMRStore().refreshObjectFromServer(mdoLibrary, true, false);
                        lib.loadFromOMR(omr);
                    }
                    
                    // Appends each table's access path to the shared segment, taking the RC
                    // set-call and statistics flags from the segment and its environment. A
                    // RemoteException stops the loop, is printed, and the segment is returned with
                    // whatever was written before the failure.
                    table.genAccessPath(codeSegment, codeSegment.getCodeGenerationEnvironment().isGenerateRCSetCalls(), -1, codeSegment.getRuntimeStatsConnectMacros(codeSegment), codeSegment.isRunStatisticsEnabled(), codeSegment.isRunTableStatisticsEnabled(), getTableOptionObject(table, false));
                }
            }
        } catch (RemoteException ex) { ex.printStackTrace();
        } finally {
            if (omr != null) {
                omr.dispose();
            }
        }
        return codeSegment;
    }

    /**
     * Generates the library access code for the physical source tables.
     * @param codeSegment
     * @return
     * @throws com.ralnoro.metadata.remote.MdException
     * @throws java.rmi.RemoteException
     * @throws com.ralnoro.etl.models.other.BadServerDefinitionException
     * @throws com.ralnoro.etl.models.data.BadLibraryDefinitionException
     * @throws com.ralnoro.etl.models.job.impl.CodegenException
     * @throws com.ralnoro.etl.models.ServerException
     */
    public ICodeSegment getGeneratedLibnameCodeForSources(ICodeSegment codeSegment) throws MdException, RemoteException,  BadServerDefinitionException, BadLibraryDefinitionException, CodegenException, ServerException {
        // Same steps as the target version, applied to the data sources; only IPhysicalTable
        // sources produce code.
        IDataObject[] sources = getDataSources();
        OMRAdapter omr = null;
        try { 
            for (int i = 0; i < sources.length; i++) {
                if (sources[i] instanceof IPhysicalTable) {
                    IPhysicalTable table = (IPhysicalTable) sources[i];
                    BaseLibrary lib = (BaseLibrary) table.getLibrary();
                    String libName = lib.getName();
                    
                    // an unnamed library is reloaded from the server first
                    if (libName.equals("NONAME")) {
                        if (omr == null) {
                            omr = new OMRAdapter(getModel(), Workspace.getMdFactory(), "AbstractDataTransformationModel.getGeneratedLibnameCodeForSources");
                        }
                        SASLibrary mdoLibrary = (SASLibrary)omr.acquireOMRObject(lib);
                        omr.getOMRStore().refreshObjectFromServer(mdoLibrary, true, false);
                        lib.loadFromOMR(omr);
                    }                
                    
                    table.genAccessPath(codeSegment, codeSegment.getCodeGenerationEnvironment().isGenerateRCSetCalls(), -1, codeSegment.getRuntimeStatsConnectMacros(codeSegment), codeSegment.isRunStatisticsEnabled(), codeSegment.isRunTableStatisticsEnabled(), getTableOptionObject(table, false));
                }
            }
        } catch (RemoteException ex) { ex.printStackTrace();
        } finally {
            if (omr != null) {
                omr.dispose();
            }
        }
        return codeSegment;
    }

    /**************************************************************************/
    /**
    The date/time format used to parse the metadata created property.
    */
    private static final String ILLFORMED_DATE_FMT
      = "ddMMMyyyy:HH:mm:ss";

    /**************************************************************************/
    /**
    The locale to be used for parsing dates.
    */
    private static final Locale ILLFORMED_DATE_LOCALE
      = Locale.US;



    /**************************************************************************/
    /**
    Convenience method for use by client code.
    <p>
    Collects the libraries of the physical target tables and orders them
    by a key made of the library's metadata creation time (in milliseconds)
    and the library's name, upper-cased, with all non-alphanumeric
    characters removed:
    <pre>
    createdTime + " " + filteredName
    </pre>
    Returns null if there are no target tables.
    * @return 
     * @throws com.ralnoro.metadata.remote.MdException
     * @throws java.rmi.RemoteException
    */
    protected ILibrary[] getOrderedTargetLibraries()
      throws RemoteException, MdException {

      // TreeMap keys are strings, so the order is string comparison: "1000 ZLIB" sorts before
      // "2000 ALIB", and for equal times the filtered name breaks the tie. A repeated key keeps
      // only the last library put under it.
      TreeMap m = new TreeMap();

      ITable[] table = getTargetTables();
      
      // With no targets, or with only work tables since getTargetTables drops those, the result is
      // null rather than an empty array.
      if (table.length == 0) {
    	 return null;
      }
      
      SimpleDateFormat dtf
        = new SimpleDateFormat(ILLFORMED_DATE_FMT, ILLFORMED_DATE_LOCALE);

        // Lenient parsing accepts out-of-range fields by rolling them over instead of throwing a
        // ParseException.
        dtf.setLenient(true);

        // Caches creation strings by library ID, so a library shared by several tables is fetched
        // from the server once.
        Map metaCreatedMap = new HashMap();
        for (int i = 0; i < table.length; i++) {
            if (table[i] instanceof IPhysicalTable) {
                IPhysicalTable pt = (IPhysicalTable)table[i];
                ILibrary l = pt.getLibrary();
                if (l != null && l instanceof BaseLibrary) {
                    String key = null;
                    try {
                        String createS = (String) metaCreatedMap.get(l.getID());
                        String libraryName = l.getName();
                        // On a cache hit the name comes from the local library object; only on a
                        // miss is it replaced by the server's name.
                        if (createS == null) {
                            // load the library's metadata from the server
                            BaseLibrary bl = (BaseLibrary)l;
                            OMRAdapter omr = new OMRAdapter(bl.getModel(), Workspace.getMdFactory(), "DataTransformCG:getOrderedTargetLibraries");
                            SASLibrary saslib = (SASLibrary)
                              Workspace.getMdFactory().createComplexMetadataObject(omr.getOMRStore(), bl.getName(), "SASLibrary", bl.getID());
                            // Loads the library's metadata from the server before its name and
                            // creation time are read.
                            Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(saslib, null, null, "", 8);
                            libraryName = saslib.getName();
                            createS = saslib.getMetadataCreated();
                            metaCreatedMap.put(l.getID(), createS);
                            omr.dispose();
                        }
                        // A string that cannot be parsed throws ParseException, which leaves key
                        // null, so that library is left out of the result.
                        Date createdD = dtf.parse(createS);
                        String filteredName
                          = libraryName.replaceAll("[^a-zA-Z0-9]", "").toUpperCase();

                        // Milliseconds come first, so older libraries sort ahead, for example
                        // "1000 MYLIB1".
                        key = Long.toString(createdD.getTime()) + " " + filteredName;
                    } catch (RemoteException e) {
                        Workspace.getDefaultLogger().error(e.getStackTrace());
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Workspace.getDefaultLogger().error(e.getStackTrace());
                    }

                    // Libraries whose key could not be built are dropped, so the array can hold
                    // fewer entries than there are physical tables, or none at all.
                    if (key != null) {
                        m.put(key, l);
                    }
                }
            }
        }
      // Values come out in ascending key order, so index 0 holds the library with the smallest
      // key.
      final ILibrary[] results
          = (ILibrary[]) m.values().toArray(new ILibrary[m.size()]);

      return results;
    }

     /**************************************************************************/
    /**
    Shorthand for obtaining the first library in the order determined by
    getOrderedTargetLibraries(), or null if there is none.
*/
    public ILibrary getFirstTargetLibrary() {
        ILibrary first = null;
        try {
            ILibrary[] targetLibs = getOrderedTargetLibraries();
            // A null result (no targets) and an empty one both give null; caught exceptions are
            // printed and also leave null.
            if (targetLibs == null
                ||
                targetLibs.length == 0) {
                return null;
            }
            first = targetLibs[0];
        } catch (RemoteException re) {
            re.printStackTrace();
        } catch (MdException mde) {
            mde.printStackTrace();
        }
        return first;
    }
    
    
        public ICodeSegment getGenerateTableIndexes(
        ICodeSegment codeSegment)
        throws CodegenException, MdException, RemoteException,  BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
    	// Gives the segment back unchanged; no index code is generated at this level.
    	return codeSegment;
    }
    

}
