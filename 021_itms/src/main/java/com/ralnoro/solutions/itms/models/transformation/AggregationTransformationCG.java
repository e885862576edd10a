/*
 * Generates the SAS program for an aggregation transformation that reads one physical input table
 * and fills summary and detail output tables. The constructor sorts the model's target tables into
 * SummaryTableCG and DetailTableCG helpers and collects the union of the input columns they need.
 * getPrivateCodeBody then validates the model and appends, in a fixed order, input verification,
 * status-table setup, one hash-based DATA step, merges, joins, cleanup, an optional input purge
 * and MXG views. Every helper receives the caller's ICodeSegment and returns it, so the order of
 * the calls is the order of the generated code.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.AdapterNotFoundException;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.DetailTableCG;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.MXGView;
import com.ralnoro.solutions.itms.models.data.SASCodeHelper;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.SummaryTableCG;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Code generator whose summary and detail helper arrays are built once in the constructor and then
 * reused by every generating method, so the outputs are always visited in the same order.
 */
public class AggregationTransformationCG extends DataTransformCG {

    // the resource bundle for error I18N
    private static final WAdminResource bundle = 
         WAdminResource.getBundle(AggregationTransformationCG.class);
	/**
	 * CR supplies the SAS code templates looked up by key, while bundle above supplies the
	 * localized text of the CodegenException messages.
	 */
	private static CodegenResource CR = CodegenResource.getInstance(AggregationTransformationCG.class);

	/**
	 * All target tables of the model, including any that are neither SummaryTable nor DetailTable;
	 * getPrivateCodeBody rejects those before any code for them is generated.
	 */
	private ITable[] m_outputTables = null;
	
	/**
	 * Stays null unless the model has exactly one source table and that table is an
	 * IPhysicalTable; getPrivateCodeBody throws when it is null.
	 */
	private IPhysicalTable m_inputTable = null;
	/**
	 * Deduplicated columns needed by all output helpers; it drives both the input verification
	 * body and the keep= list of the aggregation DATA step.
	 */
	private List m_inputColumnList = null;
	
	/**
	 * Helpers are held in the same relative order as their tables in m_outputTables, so summary
	 * code is generated table by table in that order.
	 */
	private SummaryTableCG[] sumCG = null;
	private DetailTableCG[] detCG = null;
	
	public AggregationTransformationCG()
	{
		super();
	}
	
	public AggregationTransformationCG (AggregationTransformationModel model)
	  throws CodegenException
	{
        // Index generation is switched off on the model before any code is generated from it.
        super(model);
        
        // disable indexing on target tables
        model.setGenerateIndexesOnTargetTables(false);
		
		// With zero sources, two or more sources, or a non-physical source, m_inputTable keeps its
		// null value and the error is raised later, at code generation time, not here.
		ITable[] inputTables = getModel().getSourceTables();
		if (inputTables != null && inputTables.length == 1 && inputTables[0] instanceof IPhysicalTable)
		{
			m_inputTable = (IPhysicalTable)inputTables[0];
		}
		
		m_outputTables = model.getTargetTables();
		
        // Targets that are neither SummaryTable nor DetailTable get no helper, so they contribute
        // no columns and no generated code.
        ArrayList sumCGList = new ArrayList();
        ArrayList detCGList = new ArrayList();
        
		for (int i = 0; i < m_outputTables.length; i++)
		{
			
			if (m_outputTables[i] instanceof SummaryTable)
			{
				sumCGList.add(new SummaryTableCG((SummaryTable)m_outputTables[i]));
			}
			else if (m_outputTables[i] instanceof DetailTable)
			{
				detCGList.add(new DetailTableCG((DetailTable)m_outputTables[i]));
			}
		}
				
        // The typed toArray calls give fixed arrays, which the generation loops index directly.
        sumCG = (SummaryTableCG[])sumCGList.toArray(new SummaryTableCG[sumCGList.size()]);
        detCG = (DetailTableCG[])detCGList.toArray(new DetailTableCG[detCGList.size()]);
		        
        // This must run after sumCG and detCG are filled, because it reads both arrays.
        m_inputColumnList = getNeededInputColumns();
	}
	
	/**
	 * Builds the union of the needed input columns of every summary and detail helper; the HashSet
	 * drops a column that several tables need, so it appears once, and the list order follows the
	 * set's iteration order, not the table order.
	 */
	private List getNeededInputColumns() throws CodegenException
	{
		HashSet srcColumns = new HashSet();
		
		// all input columns
		for (int i = 0; i < sumCG.length; i++)
		{
			srcColumns.addAll(sumCG[i].getNeededInputColumns());
		}
		
		for (int i = 0; i < detCG.length; i++)
		{
			srcColumns.addAll(detCG[i].getNeededInputColumns());
		}
		
        List neededInputColumns = new ArrayList(srcColumns);        
        return neededInputColumns;
	}
	
	/**
	 * Returns the array held by this generator itself, so changes made through it are seen by
	 * later code generation.
	 */
	public SummaryTableCG[] getSummaryInvocations()
	{
		return sumCG;
	}
	
	private ITable[] getOutputTables() { return m_outputTables; }
	private IPhysicalTable getInputTable() { return m_inputTable; }
	private List getInputColumns() { return m_inputColumnList; }
	
    public AggregationTransformationModel getAggregationTransformationModel() {
        return ((AggregationTransformationModel) getModel());
    }
    
    /**
     * Generates the transformation code header for this transformation.
     * @param codeSegment - The code segment in the job to add this code to.
     * @return The code segment that was passed in, returned to allow chaining.
     * @exception CodegenException
     */
    @Override
    public ICodeSegment getCodeHeader(ICodeSegment codeSegment)
    	throws CodegenException
    {
    	// Only delegates to the parent header; this transformation adds no header code of its own.
    	codeSegment = super.getCodeHeader(codeSegment);		    	
    	return codeSegment;
    }
  
	/**
	 * Adds MXG view code only when the first source table is a StagedTable whose adapter reports
	 * MXG support; each DetailTable target then gets one view.
	 */
	private ICodeSegment getMXGViews(ICodeSegment codeSegment)
		throws RemoteException {

		ITable[] sourceTables = getModel().getSourceTables();
		
		if (sourceTables != null && sourceTables.length > 0)
		{
			ITable srcTable = sourceTables[0];
			if (srcTable instanceof StagedTable)
			{
				String adapKey = ((StagedTable)srcTable).getAdapterKey();
				Adapter thisAdapter = null;

				try
				{
					// If the adapter key cannot be resolved, the AdapterNotFoundException is
					// swallowed and thisAdapter stays null, so no view code is added and
					// generation goes on.
					thisAdapter = new Adapter(adapKey, getModel().getModel());				
				}
				catch (AdapterNotFoundException ne) {}		

				if (thisAdapter != null && thisAdapter.supportsMXG())
				{
					// the adapter supports MXG: go find all derived detail tables and
					// add them in
					ITable[] outputs = getModel().getTargetTables();
					for (int i = 0; i < outputs.length; i++)
					{
						ITable thisOne = outputs[i];
						
						if (thisOne instanceof DetailTable)
						{
							// Summary targets are skipped here; only detail tables get views built
							// on the staged source.
							MXGView.generateMXGViewCode(srcTable, (DetailTable)thisOne, codeSegment);
						}
					}
				}
			}
		}
		
		return codeSegment;
	}
    
    /**
     * Generates the body of the transformation
     * @param codeSegment
     * @return The code segment that was passed in, returned to allow chaining.
     * @throws MdException
     * @throws RemoteException
     * @throws BadServerDefinitionException
     * @throws BadLibraryDefinitionException
     */
    
    @Override
    public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
    				throws BadLibraryDefinitionException, BadServerDefinitionException,
                    	    MdException, RemoteException, CodegenException
    {
    	// write the code body
    	codeSegment = super.getPrivateCodeBody(codeSegment);
    	
        // make sure we have an input -- required
        if (getInputTable() == null) {
            // Checks run before any transformation-specific code is appended, so a failed check
            // leaves only what the parent class already wrote into the segment.
            throw new CodegenException(bundle.formatString( "AggregationTransformationCG.InputTableNotFound.msg.fmt",
                                                            getModel().getName(),
                                                            getModel().getID()),
                                       getModel());
        }	
		
        // make sure we have output tables -- required
        ITable[] outputTables = getOutputTables();
        // A null or empty target array stops generation; the constructor itself has already
        // iterated m_outputTables.
        if (outputTables == null || outputTables.length == 0) {
            throw new CodegenException(bundle.formatString( "AggregationTransformationCG.OutputTablesNotFound.msg.fmt",
                                                            getModel().getName(),
                                                            getModel().getID()),
                                       getModel());
        }
        
        // Make sure output tables are sane
        // (Must be an AbstractAggregateTable.)
        for (int i=0; i<outputTables.length; i++) {
            // Each target must be an AbstractAggregateTable because later steps cast to it and
            // read its status-table name, aging format and library.
            if (!(outputTables[i] instanceof AbstractAggregateTable)) {
                throw new CodegenException(bundle.formatString( "AggregationTransformationCG.OutputTableBadInstance.msg.fmt",
                                                                outputTables[i].getName(),
                                                                outputTables[i].getID(),
                                                                getModel().getName(),
                                                                getModel().getID()),
                                           getModel());
            }
        }
		
        // Verification is generated before the join-column check, so that check may throw after
        // this code has been appended.
        codeSegment = getVerifyInputCode(codeSegment);
        
        // Make sure that all selected join columns have some mappings to input
        // columns; if not, we need to throw an error!
        HashMap unjoinableCols = ((AggregationTransformationModel)getModel()).getJoinColumnsWithoutSources();
        // A non-null map means at least one output table has join columns with no mapped source;
        // the keys are the aggregate tables and the values are lists of their orphan JoinColumns.
        if (unjoinableCols != null) {
            // There is at least one join column with no sources! Alas, we can't continue safely.
            StringBuffer errorMsg = new StringBuffer(bundle.formatString( "AggregationTransformationCG.JoinColsWithNoSources.msg.fmt",
                                                                          getModel().getName(),
                                                                          getModel().getID()));
            // The message gets one header per offending table followed by its orphan column names
            // and a newline; for example, two tables with one and three orphans give two header
            // lines and four column entries.
            Set keySet = unjoinableCols.keySet();
            Object[] keys = keySet.toArray();
            for (int i=0; i<keys.length; i++) {
                errorMsg.append(bundle.formatString("AggregationTransformationCG.JoinColsWithNoSourcesTableHeader.msg.fmt", 
                                                  ((AbstractAggregateTable)keys[i]).getTableName()));
                List orphans = (List)unjoinableCols.get(keys[i]);
                Iterator iter = orphans.iterator();
                while (iter.hasNext()) {
                    JoinColumn joinCol = (JoinColumn)iter.next();
                    errorMsg.append(bundle.formatString("AggregationTransformationCG.JoinColsWithNoSourcesCol.msg.fmt", 
                                                        joinCol.getColumnName(false)));
                }
                // A newline ends each table's block so that the next table starts its own line in
                // the message.
                errorMsg.append("\n");
            }
            // The whole collected message is thrown at once, so the user sees every unmapped join
            // column in a single error.
            throw new CodegenException(errorMsg.toString(), getModel());
        }
		
		// Status tables and access checks are generated for all outputs before any table-specific
		// output verification.
		codeSegment = getCreateInitialOutputTablesCode(codeSegment);
        for (int i = 0; i < sumCG.length; i++)
        {
        	codeSegment = sumCG[i].getVerifyOutputCode(this, codeSegment);
        }
        
        for (int i = 0; i < detCG.length; i++)
        {
        	codeSegment = detCG[i].getVerifyOutputCode(this, codeSegment);
        }
        				
		// disable varlenchk 
		codeSegment.addSourceCode("%let _optVarLenChk= %sysfunc(getoption(varlenchk));");
		// The current VARLENCHK value is first saved into _optVarLenChk so it can be restored
		// after the merges below.
		codeSegment.addSourceCode("OPTIONS VARLENCHK=NOWARN;");
		
		// The single aggregation DATA step must precede the statistics, rank, merge and join code
		// that consumes the datasets it writes.
		codeSegment = getHashAccumulationCode(codeSegment);
		
        for (int i = 0; i < sumCG.length; i++)
        {
			// Each summary table gets a privateFinish guard before its statistics merge and rank
			// code.
			codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        	codeSegment = sumCG[i].getStatisticsMergeCode(codeSegment, true);
        	codeSegment = sumCG[i].getRankCode(codeSegment);
        }
        
        // lookups
        for (int i = 0; i < detCG.length; i++)
        {
        	// Join-column code for a detail table is generated only when the table has join
        	// columns, and always before that table's merge.
        	if (detCG[i].getTable().hasJoinCols())
        	{
				codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        		codeSegment = detCG[i].getJoinColumnCode(this, codeSegment);
        	}
			codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        	codeSegment = detCG[i].getMergeCode(codeSegment);
        }
        
        // check for foreign key joins on summary tables, then fire off the key join process
        for (int i = 0; i < sumCG.length; i++)
        {
        	// Summary join code follows all detail merges; a guard is added after each summary
        	// table whether or not it had join columns.
        	if (sumCG[i].getTable().hasJoinCols())
        	{
				codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        		codeSegment = sumCG[i].getJoinColumnCode(this, codeSegment);
        	}
        	codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        }
        
        // Final summary merges come after every join step, each followed by its own guard.
        for (int i = 0; i < sumCG.length; i++)
        {
			codeSegment = sumCG[i].getFinalMergeCode(codeSegment);
			codeSegment.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
        }
        
        // restore the saved varlenchk option
		codeSegment.addSourceCode("OPTIONS varlenchk= &_optVarLenChk;\n");
		         
		// clean up work datasets and catalogs unless debugging
		codeSegment.addSourceCode(" %if (&etls_debug ne 1) %then %do;");
		
     	// Inside the non-debug branch, one PROC DATASETS invocation on WORK is shared by the
     	// cleanup statements of every output helper.
     	codeSegment.addSourceCode(SASCodeHelper.generateProcDatasetsInvocation("WORK"));
     			
        for (int i = 0; i < sumCG.length; i++)
        {
			codeSegment = sumCG[i].getDatasetCleanupCode(codeSegment);
        }
        
        for (int i = 0; i < detCG.length; i++)
        {
			codeSegment = detCG[i].getDatasetCleanupCode(codeSegment);
        }
        
     	codeSegment.addSourceCode(SASCodeHelper.generateProcDatasetsFinish());
     	
    	// A catalog step on WORK.FORMATS wraps the hash and rank catalog cleanup of the summary
    	// tables.
    	codeSegment.addSourceCode(CR.formatString("AggregationTransformationCG.ProcCatalogInvocation", "WORK.FORMATS"));

        for (int i = 0; i < sumCG.length; i++)
        {
			codeSegment = sumCG[i].getHashRankCatalogCleanupCode(codeSegment);
        }
     	
     	codeSegment.addSourceCode(CR.getString("AggregationTransformationCG.ProcCatalogFinish"));
     	
		// When etls_debug is 1, the work data is kept and all macro variables are written to the
		// log.
		codeSegment.addSourceCode(" %end; \n %else %do; \n   %put _all_; \n %end;\n");
        
		
        // Assuming everything went OK, purge the input table (if needed)
        codeSegment = getPurgeInputCode(codeSegment);
        
        // add mxg views
        getMXGViews(codeSegment);
       
        // The segment returned by getMXGViews is the same object, so its return value need not be
        // reassigned.
        return codeSegment;
    }
    
    /**
     * Writes an example backup and restore invocation for this transformation's metadata step,
     * with literal server, port and userid placeholders.
     */
    @Override
    protected ICodeSegment getBackupRestoreCodeExample( ICodeSegment codeSegment)
    {
		OMRAdapter omr = null;
		
		try {
			MdFactory factory = Workspace.getMdFactory();
			
			// The adapter is created with the workspace metadata factory and is always disposed in
			// the finally block once created.
			omr = new OMRAdapter(getAggregationTransformationModel().getModel(), factory, "getBackupRestoreExample");
			
			// The model is resolved to its metadata TransformationStep so that the example can
			// carry the step's metadata id.
			TransformationStep mdoStep = (TransformationStep)omr.acquireOMRObject(getModel());
	        
			codeSegment.addSourceCode(
		        CR.formatString("AggregationTransformCG.exampleBackupAndRestoreInvocation",
		        		mdoStep.getId(), "server", "port", "userid"));
        }
        catch (RemoteException e) {
            // On RemoteException the stack trace is printed and the segment is returned without
            // the example line.
            e.printStackTrace();
            return codeSegment;
        } finally {
        	if (omr != null)
        		omr.dispose();
        }
        return codeSegment;
    }
    
    /**
     * generates verification routine for the input table
     * 
     * @param code
     * @return the code segment that was passed in
     */
    private ICodeSegment getVerifyInputCode(ICodeSegment code)
    {
        // Relies on getPrivateCodeBody having checked that the input table is non-null; this
        // method does not check it.
        IPhysicalTable inputTable = getInputTable();
    	String inputTableName = inputTable.getTableName();
    	String inputLibref = inputTable.getLibrary().getLibref();
    	
		code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
    	// The header and trailer templates wrap one body line per needed input column, all naming
    	// the same libref and table.
    	code.addSourceCode(CR.formatString("AggregationTransformCG.createVerifyAggInputHeader", inputLibref, inputTableName));

    	List inputCols = getInputColumns();
    	if (inputCols != null)
    	{
        	Iterator iColIt = inputCols.iterator();
            while (iColIt.hasNext())
            {
                IColumn aCol = (IColumn) iColIt.next();
                // Each column is described by name, type and length; for example, a character
                // column of length 8 is passed as "C" and "8", and any other type as "N".
                code.addSourceCode(CR.formatString( "AggregationTransformCG.createVerifyAggInputBody",
                                                    aCol.getColumnName(false),
                                                    ((aCol.getType() == IColumn.CHARACTER) ? "C" : "N"),
                                                    new Integer(aCol.getLength()).toString()));                
            }
    	}
                
    	// The trailer is written even when the column list is null, so the header and trailer
    	// always stay paired.
    	code.addSourceCode(CR.formatString("AggregationTransformCG.createVerifyAggInputTrailer", inputLibref, inputTableName));
        
        return code;
    }
    
    /**
     * Emits a status-table creation per output table, one %RmIntTab call, then status-dataset and
     * write-access checks per table, with privateFinish guards between the steps.
     */
    private ICodeSegment getCreateInitialOutputTablesCode(ICodeSegment code)
    {
        // create the status tables
        for (int i=0; i<getOutputTables().length; i++) {
            // We assume that all tables have already been verified to be subclasses of AbstractAggregateTable.
            if (!(getOutputTables()[i] instanceof AbstractAggregateTable)) {
                // A non-aggregate table ends the method early, before %RmIntTab and the second
                // loop, which is why the unchecked casts in the second loop cannot fail.
                return code;
            }
            AbstractAggregateTable aggTable = (AbstractAggregateTable)getOutputTables()[i];
			// The status table is created from the table's libref, SAS name, status-table name,
			// aging column format and the SAS name form of its id.
			code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
            code.addSourceCode(CR.formatString("AggregationTransformCG.createStatusTable", 
                                               aggTable.getLibrary().getLibref(),
                                               aggTable.getSASTableName(),
                                               aggTable.getStatusTableName(),
                                               aggTable.getAgingColumnTypeSASFormat(),
                                               CodegenUtils.getSASNameFormOfID(aggTable)));
        }
		code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));
		// %RmIntTab is called once, after all status tables have been created.
		code.addSourceCode("%RmIntTab();\n");
		
        for (int i=0; i<getOutputTables().length; i++) {
            AbstractAggregateTable aggTable = (AbstractAggregateTable)getOutputTables()[i];
            // Each table is checked for its status dataset and then for write access, and each
            // check is followed by a guard.
            code.addSourceCode(CR.formatString("General.CheckStatusDataSet", 
                                               aggTable.getLibrary().getLibref(),
                                               aggTable.getSASTableName()));
			code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));															  
            code.addSourceCode(CR.formatString("General.CheckWriteAccess", 
                                               aggTable.getLibrary().getLibref(),
                                               aggTable.getSASTableName()));
			code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));        
		}
		
        return code;
    }
    
    private ICodeSegment getHashAccumulationCode(ICodeSegment code)
    	throws CodegenException
    {
		// Builds one DATA step whose output list names every helper's hash dataset, loads aging
		// status, defines hash objects, reads the input once and writes all outputs before the
		// step ends.
		code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc", "gt", 4, "privateFinish"));

		// The no-new-data flags are initialized before the DATA statement, outside the step
		// itself.
		if (sumCG.length > 0)
		{
			for (int i = 0; i < sumCG.length; i++)
			{
				code = sumCG[i].initNoNewDataFlags(code);
			}
		}
		
        // The DATA statement is open-ended: each helper appends its dataset names and the line
        // with the semicolon closes the list.
        code.addCommentLine("Aggregate incoming data");
        // Add a data step that takes care of just about everything
        code.addSourceCode("    DATA \n");
        
        for (int i = 0; i < sumCG.length; i++)
        {
        	code = sumCG[i].getHashDatasetCode(code);
        }
        
        for (int i = 0; i < detCG.length; i++)
        {
        	code = detCG[i].getHashDatasetCode(code);
        }
        
        // The semicolon ends the DATA statement's dataset list.
        code.addSourceCode(" "+ ";\n");

        code.addSourceCode("  %rmmsgint();  /* initialize messaging */\n");

        code.addCommentLine("Loading aging status information");

		// Status tables are read between the init and finish templates so that current high-water
		// marks are known before hashes are defined.
		code.addSourceCode(CR.getString("AggregationTransformationCG.hashAggAgingLoadInit"));
		
        // First load the status tables so that we can get the current HWM for
        // hash table persistence across the steps
		for (int i = 0; i < sumCG.length; i++)
		{
			code = sumCG[i].getReadStatusTableCode(code);
		}
		
		for (int i = 0; i < detCG.length; i++)
		{
			code = detCG[i].getReadStatusTableCode(code);
		}
		
		code.addSourceCode(CR.getString("AggregationTransformationCG.hashAggAgingLoadFinish"));
		
        code.addCommentLine("Attribute statements for all output columns ");
      
        // Do attributes
        for (int i = 0; i < sumCG.length; i++)
        {
        	code = sumCG[i].getHashAttribCode(code);
        }
        
        for (int i = 0; i < detCG.length; i++)
        {
        	code = detCG[i].getHashAttribCode(code);
        }
        
        code.addCommentLine("Initialize presummarization hash objects");
        // Hash definitions sit between the start and stop init templates; percentile class-list
        // and percentile-set hashes are added only for summary tables with percentile columns.
        code.addSourceCode(CR.getString("AggregationTransformationCG.hashAggStartInit"));

        for (int i = 0; i < sumCG.length; i++)
        {
            code = sumCG[i].getHashAggDefineCode(code);
            // Tables without percentile columns get only the presummarization hash definition.
            if (sumCG[i].getTable().hasPercentileCols())
            {
	        	// if there are percentile columns, create the hash objects
	        	// for class lists and percentile structures 

	        	sumCG[i].getHashClassListDefineCode(code);
	        	sumCG[i].getPercentileSetHashDefineCode(code);
            }
        }

        code.addSourceCode(CR.getString("AggregationTransformationCG.hashAggStopInit"));

        code.addCommentLine("Read input records");
        
        // Create a datastep that reads from the staged table, 
        IPhysicalTable inputTable = getInputTable();
    	String inputTableName = inputTable.getTableName();
    	String inputLibref = inputTable.getLibrary().getLibref();
    	// The SET statement is split so that an optional keep= list can be placed between its
    	// start and finish templates.
    	code.addSourceCode(CR.formatString("AggregationTransformationCG.setInputTableStart", inputLibref, inputTableName));

        // check to see if there's any aggtable-level input filter (if so we can't use the keep 
        // source table columns list)
        boolean anyInputFilters = false;

        // The loop has an empty body: the update reads each helper's filter flag and stops at the
        // first true; with three summaries where only the second has a filter, it checks indexes 0
        // and 1, then ends with anyInputFilters true.
        for (int sumIndex = 0; (sumIndex < sumCG.length  && !anyInputFilters); 
        	 anyInputFilters = sumCG[sumIndex++].hasAggregationInputFilter());
	        
        if (!anyInputFilters)
        {
	        for (int detIndex = 0; detIndex < detCG.length  && !anyInputFilters; 
	      		 anyInputFilters = detCG[detIndex++].hasAggregationInputFilter());
        }
        
        // The keep= list is dropped when any table has an input filter, so the filter can use
        // columns outside the needed-column list.
        if (!anyInputFilters)
        {
        	code.addSourceCode("(keep= \n");
        	List inputCols = getInputColumns();
        	
        	code.addSourceCode(code.makeColumnList(inputCols, true, "  ", false, " ", " ", false, "  ", false));
        	code.addSourceCode(") \n");
        }
        
        code.addSourceCode(CR.getString("AggregationTransformationCG.setInputTableFinish"));	    	
        
        // dedupe is performed here!
        for (int j = 0; j < sumCG.length; j++)
        {
        	// The calls open the filter and duplicate-check blocks, add the population code, then
        	// close them in reverse order so that the blocks nest correctly.
        	code = sumCG[j].getAggregationInputFilterIfCode(code);
            code = sumCG[j].getDuplicateCheckingIfCode(code);
			code = sumCG[j].getHashAggPopulationCode(code);
            code = sumCG[j].getDuplicateCheckingEndCode(code);
        	code = sumCG[j].getAggregationInputFilterEndCode(code);
        }
        
		// Detail tables follow the same nesting, with hash output code in place of population
		// code.
		for (int k = 0; k < detCG.length; k++)
		{
        	code = detCG[k].getAggregationInputFilterIfCode(code);
            code = detCG[k].getDuplicateCheckingIfCode(code);
			code = detCG[k].getHashOutputCode(code);
            code = detCG[k].getDuplicateCheckingEndCode(code);
        	code = detCG[k].getAggregationInputFilterEndCode(code);
		}
		
		// indent(6) and unIndent(2) only shape the layout of the generated text; they do not
		// change its logic.
		code.indent(6);
        code.addCommentLine("Persist hashes across dataset boundaries");
        // On the last input record, summary hashes and detail aging high-water marks are written
        // out so they persist beyond this DATA step.
        code.addSourceCode("if _last then do;");
        
        for (int j = 0; j < sumCG.length; j++)
        {
            code = sumCG[j].getHashOutputCode(code);
        }
        
        for (int k = 0; k < detCG.length; k++)
        {
        	detCG[k].getHashOutputAgingHWMCode(code);
        }
        
        // The END closes the _last block and RUN closes the DATA step opened above.
        code.unIndent(2);
        code.addSourceCode("end; /* if _last */\n");
        code.addSourceCode("run;\n");

        // for every output table, write out the data we need for verification
        for (int j = 0; j < sumCG.length; j++)
        {
            // Verification data for each output is written by separate code after the DATA step's
            // RUN.
            code = sumCG[j].getHashOutputVerificationCode(code);
        }
        
        for (int k = 0; k < detCG.length; k++)
        {
            detCG[k].getHashOutputVerificationCode(code);
        }
        
        return code;
    }
    
    private ICodeSegment getPurgeInputCode(ICodeSegment code)
        throws RemoteException, MdException
    {
        // purge the input table if appropriate
        if (getAggregationTransformationModel().isPurgeInputTable()) {
            // Make the libname statement
            code.addSourceCode(getInputTable().getLibrary().getLibnameStatement());
            // Now issue the Purge command
            code.addSourceCode(CR.formatString( "AggregationTransformCG.createPurgeInputTable", 
                                                getInputTable().getLibrary().getLibref(),
                                                getInputTable().getTableName()));
        }
        // Returns the segment unchanged unless the model asks to purge; when it does, the libname
        // statement precedes the purge so that the libref is assigned first.
        return code;
    }

	/**
	 * Appends end-of-step performance statistics code built from a temporary table that lists this
	 * transformation's source tables.
	 */
	public void genEndOfStepStats(ICodeSegment codeSegment) {
		// Allocate a table of the source table names referenced by this
		// transformation, using a name known here so it can be deleted later.
		ITable[] source = getModel().getSourceTables();
		// The temporary table name is fixed so that the delete emitted below can find it.
		genMakeTableOfTables(codeSegment, source, "_itms_allSources", true) ;
		
		// %rmPrfStt runs only when trans_rc is 4 or less; otherwise _itms_begin_datetime is
		// deleted. Both table deletes follow the %if/%else, so they are emitted for either
		// outcome.
		codeSegment.indent()
			.addCommentLine(bundle.getString("DataTransformationCG.PerfStatsEndComment.msg.txt"))
				.addSourceCode("%if (&trans_rc le 4) %then\n")
					.addSourceCode("%do;\n")
						.indent()
							.addSourceCode("%rmPrfStt(sourceTablesTable=_itms_allSources);\n")
						.unIndent()
					.addSourceCode("%end;\n")
				.addSourceCode("%else\n")
					.indent()
					.addSourceCode("%symdel _itms_begin_datetime / nowarn;\n")
					.unIndent()
				.genTableDelete("_itms_allSources")
				.genTableDelete("_itms_allTargets") ;
	}

}
