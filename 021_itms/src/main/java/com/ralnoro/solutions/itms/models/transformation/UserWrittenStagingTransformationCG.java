/*
 * Builds the SAS program text for a user-written staging transform by appending to one shared
 * ICodeSegment, read from the model held in m_UWModel. getGeneratedCode fixes the order: admin
 * libname and format options, profiler start, logger setup, transform macro variables, then
 * duplicate-check and future-data macros, then target-related macro variables and helper macros,
 * then the user's included code, and finally profiler end, libref clear and return-code check.
 * Each optional helper checks its own model flag and writes nothing when that flag is exactly
 * "No". The per-target helper macros take targetTableNum: blank selects every target, and 1..n
 * selects one, as checked by genCheckTableNum.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.ITransformTableOptions;
import com.ralnoro.etl.models.job.impl.CodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.workspace.WAdminResource;

/**
 * The class generates the code required for the User Written Staging
 * Transform. It builds on the {@link StagingTransformationCG}.
 * 
 */

public class UserWrittenStagingTransformationCG extends
		StagingTransformationCG
{
	/**
	 * Resource bundle that supplies the text for the comment lines and ERROR messages written into
	 * the generated program, looked up by key or format key.
	 */
	private static final WAdminResource bundle = WAdminResource
			.getBundle(UserWrittenStagingTransformationCG.class);

    /**
     * Same model object passed to the superclass, kept here as the user-written subtype so its
     * specific getters (flags, raw data, UW code, dup mode) can be called; assigned once in the
     * constructor.
     */
    private UserWrittenStagingTransformationModel m_UWModel;

	public UserWrittenStagingTransformationCG(
			AbstractStagingTransformationModel model)
	{
		super(model);
		// The cast throws ClassCastException when the model is any other
		// AbstractStagingTransformationModel, so in practice only the user-written model type can
		// be passed in.
		m_UWModel = (UserWrittenStagingTransformationModel)model;
		// Turns the model's target-index flag off before any code is generated; in this class
		// index options reach the output only through the generateIndexCode calls in the
		// table-options and future-data macros.
		m_UWModel.setGenerateIndexesOnTargetTables(false);
	}

	/******************************************************************************
	 * this method genereates code for the user written staging transform
	 * by calling the gen methods for each implemented function.
	 * 
	 * @param codeSegment
	 * @return code segment
	 * @throws CodegenException
	 */
	@Override
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException
	{
        // Fetched once and passed to every target helper so they all number the same tables the
        // same way; an empty array skips the whole target block below, while genFuture still
        // writes its Future variable.
        ITable[] targets = m_UWModel.getTargetTables();
        
		// Written before anything else, and released by the libname clear near the end of this
		// method when the admin library resolves.
		CodegenUtils.genAdminLibname(m_UWModel, codeSegment);
        
        // library that contains formats
        codeSegment.addSourceCode("options fmtsearch = (&ADMIN..FORMATS SASHELP.ITMS_FORMATS);\n")
        	.addSourceCode("options nofmterr;\n\n");

        // increment step and record start time for profiler
		genStartOfStepStats(codeSegment, false);

        // set up the message logger parameters
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.MessagingMacros.txt"))
		.addSourceCode("%global loggerlevel;\n")
		.addSourceCode("%let loggerlevel = INFO;\n\n")
		.addSourceCode("%rmcrmsg;\n")
		.addSourceCode("%rmsetlvl(&loggerlevel);\n")
		.addSourceCode("%rmsetsys;\n\n");
		
        // output macro variables (transform name and type, etc.)
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.TransformMacros.txt"));
		// The transform name goes through CodegenUtils.genStrLet, whereas the class name, version
		// and adapter values below are concatenated directly into plain %let statements.
		CodegenUtils.genStrLet(codeSegment, "transformName", m_UWModel.getName());	
        // Uses the runtime class of the model, so a model subclass reports its own fully qualified
        // class name in transformType.
        codeSegment.addSourceCode("%let transformType = " + m_UWModel.getClass().getName() + ";\n")
        	.addSourceCode("%let transformSoftwareVersion = " + m_UWModel.getUsageVersion() + ";\n\n")
        	.addSourceCode("%let adapter = USR;\n\n");
        
        // write the RawData macro variable if a raw data path is set and resolves to an actual path
        String rawDataPath = m_UWModel.getRawData();
        // Two checks: the raw path must be set, and after CodegenUtils.getActualPath resolves it,
        // the result must still be non-empty; if either fails, no RawData variable is written at
        // all, so user code cannot rely on &RawData existing.
        if(rawDataPath != null && rawDataPath.length() > 0) {
        	rawDataPath = CodegenUtils.getActualPath(rawDataPath);
        	if(rawDataPath != null && rawDataPath.length() > 0) {
                // The resolved path is macro-escaped by the segment, trimmed, and wrapped in
                // %str() so that special characters in the path do not break the %let statement.
                codeSegment.addSourceCode("%let RawData = %str(" + codeSegment.getEscapedMacroValue(rawDataPath).trim() + ");\n\n");
        	}        
        }
                    
        codeSegment.addSourceCode("\n");
        

        // generate the user written staging transform duplicate data macros
        genDupcheck(codeSegment);

        // generate the future data code
        this.genFuture(codeSegment, targets);
                        
        // generate the macro variables and helper macros for the targets
        
        if(targets.length > 0) {
            // The order of these calls is the order the macro definitions appear in the program;
            // each helper returns without output when its own flag is "No", so any subset of them
            // may be present.
            genSourceMacro(codeSegment);
            genTargetMacros(codeSegment, targets);
            genTabinfoVarinfo(codeSegment);
            genExtensionMacros(codeSegment);
            genTargetOptionsMacro(codeSegment, targets);
            
            genAttribMacro(codeSegment, targets);
            genMissingMacro (codeSegment, targets);
            genComputedColumnsMacro(codeSegment, targets);
            genColumnListMacro(codeSegment, targets);
        }
        
		// Generate the user written code section
        String uwCode = CodegenUtils.getActualPath(m_UWModel.getUWCode());
        // The include is placed after every macro variable and helper macro above, so the included
        // code runs with them already defined; a blank or unresolvable path writes no include.
        if( uwCode != null && uwCode.length() > 0 ) {				// UW code includes a fully specified path (default is blank)
        		includeUWCodeFile(codeSegment, uwCode );
		}
        
        // End of the transform
        codeSegment.addSourceCode("%macro _ITMS_endPrfStt;\n").indent();
        
        // record end of step stats for profiler
		genEndOfStepStats(codeSegment, false);
		
        // End-of-step statistics are wrapped in the _ITMS_endPrfStt macro, which is defined and
        // then invoked immediately on the next line.
        codeSegment.unIndent().addSourceCode("%mend _ITMS_endPrfStt;\n")
            .addSourceCode("%_ITMS_endPrfStt;\n\n");

        //clears the libref
        ILibrary admin = CodegenUtils.getAdminLibrary(m_UWModel);
        // The libref is cleared only when an admin library is found; otherwise no clear statement
        // is generated.
        if(admin != null) 
        	codeSegment.addSourceCode("libname " + admin.getLibref() + " clear;\n\n");
                
		// final error checking
		genCheckReturnCode(codeSegment, false);
		// Returns the same segment it was given, now holding the whole transform program.
		return codeSegment;
		
	}

	/******************************************************************************
     * All targets are written with %let targetX = statements followed by a macro variable called numTargets
     * 
     *****************************************************************************/
	public void genTargetMacros(ICodeSegment codeSegment, ITable[] targets)
	{
		// Only the exact string "No" suppresses output; any other value, including "no" or "NO",
		// writes the target variables.
		if(m_UWModel.getTARGETS().equals("No"))
		{
			return;
		}
		
		// print the name of the target tables
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.TargetTables.txt"));
		
		for(int i = 0; i < targets.length; i++) {
 			String table = getTableName(codeSegment, targets[i]);
			// Numbering is one-based: with three targets, targets[0] becomes target1 and the loop
			// ends with target3, then numTargets = 3. A name that getTableName could not build is
			// written as an empty value.
			codeSegment.addSourceCode("%let target" + (i+1) +  " = " + table + ";\n");
		}
		
		// print the number of targets
		codeSegment.addSourceCode("%let numTargets = " + targets.length + ";\n\n");
	
	}
    
	/******************************************************************************
     * If the user written transform has a source, the name is put into a variable called input.
     * 
     *****************************************************************************/
	public void genSourceMacro(ICodeSegment codeSegment)
	{
		// Same rule as the other flags: only an exact "No" skips the input variable.
		if(m_UWModel.getSOURCE().equals("No")) {
			return;
		}	
		
		ITable[] sources = m_UWModel.getSourceTables();
		// With no source tables nothing is written, not even the heading comment.
		if(sources.length <= 0) {
			return;
		}
		
	    // Only the first source table is used; any further sources get no macro variable.
	    String tableName = getTableName(codeSegment, sources[0]);
 
	    codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.SourceTable.txt"))
	    .addSourceCode("%let input = " + tableName + ";\n")
	    .addSourceCode("\n");
	
	}

	/******************************************************************************
     * All extended attributes are written out as %let name = %str(value)
     * statements.  (The description is written as a comment if specified.)
     * 
     *****************************************************************************/
    public void genExtensionMacros(ICodeSegment codeSegment) {
        
		// With no extended attributes the method writes nothing, not even the heading comment or
		// the trailing blank line.
		IExtendedAttribute[] ext = m_UWModel.getExtendedAttributes();
		
		if (ext.length <= 0) {
			return;
		}
		
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.Extensions.txt"));
		for (int i = 0; i < ext.length; i++) {
			String name = ext[i].getName();
			String value = ext[i].getValue();
			String desc = ext[i].getDescription();
			// An attribute is skipped when its name is null or empty or its value is null; an
			// empty value is allowed and yields %let name = %str();.
			if (name != null && name.length() > 0 && value != null)
			{	
				// remove non-alphanumeric characters
				name = name.replaceAll("\\W", "");
				
				// cannot have macro variables beginning with numbers, so I will 
				// add an underscore character in front of any number
				if (name.startsWith("0") ||
				    name.startsWith("1") ||
				    name.startsWith("2") ||
				    name.startsWith("3") ||
				    name.startsWith("4") ||
				    name.startsWith("5") ||
				    name.startsWith("6") ||
				    name.startsWith("7") ||
				    name.startsWith("8") ||
				    name.startsWith("9") )
				{
					// A name starting with a digit gets a leading underscore, for example
					// "2ndPass" becomes "_2ndPass", because macro variable names cannot begin with
					// a digit.
					name = "_" + name;
				}
				if (desc != null && desc.length() > 0)
				{
				    // The description, when present, is written as a comment line just before its
				    // own %let.
				    codeSegment.addCommentLine(desc);
				}
				
				// The value is inserted into %str() as it stands, without the macro escaping that
				// is applied to the RawData path.
				codeSegment.addSourceCode("%let " + name + " = %str(" + value + ");\n");
			}
		}
		// One blank line closes the whole attribute block, not each attribute.
		codeSegment.addSourceCode("\n");
	
	}

	/******************************************************************************
     * This method is called when Generate Target Table Options on the Table Options
	 * tab is enabled.  This will only exist if the transform has targets.
     * 
     *****************************************************************************/
	public void genTargetOptionsMacro(ICodeSegment codeSegment, ITable[] targets)
	{

		// Only an exact "No" skips the macro; otherwise _ITMS_tableOptions is defined, even though
		// this method is only called when targets exist.
		if (m_UWModel.getTARGET_OPTIONS().equals("No"))
		{
			return;
		}

		// Parameter names are kept in constants so the macro signature, the YES/NO validation and
		// the per-target %if tests all use the same spelling.
		final String TABLE_NAME = "generateTableName";
		final String INDEX_NAME = "generateIndexes";
		
		// The macro body emits a fragment of data set text (table name, options, index option)
		// that the user's code can place where a table reference is needed; the two YES/NO
		// parameters let the caller omit the name or the index part.
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.TargetTableOptions.txt"))
		.addSourceCode("%macro _ITMS_tableOptions (targetTableNum=, \n")
		.addSourceCode("                           " + TABLE_NAME + "=YES, \n")
		.addSourceCode("                           " + INDEX_NAME + "=YES);\n")
	    .indent();
		
		// if the targetTableNum is provided it has to be valid - no point in continuing if it isn't
		genCheckTableNum(codeSegment, targets);

		// validate the two YES/NO macro variable parameters
		codeSegment
    	.addSourceCode("%let " + TABLE_NAME + " = %upcase(&" + TABLE_NAME     + ");\n")
    	.addSourceCode("%if (&" + TABLE_NAME + " ne YES and &" + TABLE_NAME + " ne NO) %then\n")
    	.addSourceCode("%do;\n")
    		.indent()
    		.addSourceCode("%put ERROR%quote(:) " + bundle.formatString("UserWrittenStagingTransformationCG.YesNo.error.fmt",  TABLE_NAME  ) + ";\n")
    		.addSourceCode("%return;\n")
    		.unIndent()
    	.addSourceCode("%end;\n")
    	.addSourceCode("%let " + INDEX_NAME + " = %upcase(&" + INDEX_NAME     + ");\n")
    	.addSourceCode("%if (&" + INDEX_NAME + " ne YES and &" + INDEX_NAME + " ne NO) %then\n")
    	.addSourceCode("%do;\n")
    		.indent()
    		.addSourceCode("%put ERROR%quote(:) " + bundle.formatString("UserWrittenStagingTransformationCG.YesNo.error.fmt",  INDEX_NAME  ) + ";\n")
    		.addSourceCode("%return;\n")
    		.unIndent()
    	.addSourceCode("%end;\n\n");

		// One block per target runs when targetTableNum equals its one-based position or is blank;
		// with a blank number every target's fragment is emitted one after another.
		for (int i = 0; i < targets.length; i++)
		{
			codeSegment.addSourceCode("%if (&targetTableNum eq " + (i + 1) + " or &targetTableNum eq ) %then\n")
			.addSourceCode("%do;\n")
			.indent();
				
			String tableName = getTableName(codeSegment, targets[i]);
			
	        // get the table options
		    ITransformTableOptions tableOptions = m_UWModel.getTableOptionObject((BasePhysicalTable)targets[i], false); 
	        // Table options are requested for the segment's current server, so the text can differ
	        // depending on which server the code is generated for.
	        String optionsString = tableOptions.getTableOptions(false, codeSegment.getCurrentServer()); 	        
            
	        // index data set option
	        String indexString = generateIndexCode( (BasePhysicalTable) targets[i]);

	        // Example trace: with options "compress=yes" and index "index=(id)", calling with both
	        // parameters YES emits the table name and "(", then the options, then the index
	        // option, then ")", so the pieces join into one reference with options in parentheses.
	        codeSegment
			.addSourceCode("%if (&" + TABLE_NAME + " eq YES) %then\n")
		    .addSourceCode("%do;\n")
		        .indent()
		        .addSourceCode(tableName);
	      	// for the table_name to exist (its starting parenthesis), there must be table options or indexes to be
	    	// assigned.  There cannot be empty parenthesis generated.
	      	if (optionsString.length() + indexString.length() > 0)
	      	{
	      		// The opening parenthesis is written only when options or an index option follow,
	      		// so an empty "()" never appears.
	      		codeSegment.addSourceCode(" (");
	      	}
	      	codeSegment
	      	.addSourceCode("\n")
		        .unIndent()
		    .addSourceCode("%end;\n");

	        // write the table options
	        if (optionsString.length() > 0)
	        {
		        // The table options are written outside the generateTableName test, so
		        // generateTableName=NO still emits the bare options text.
		        codeSegment.addSourceCode(optionsString + "\n");
	        }

	        // write the index options
	        if (indexString.length() > 0)
	        {
			    // The index option is written only when generateIndexes resolves to YES, letting
			    // the caller drop indexes while keeping the other options.
			    codeSegment
		        .addSourceCode("%if (&" + INDEX_NAME + " eq YES) %then\n")
		        .addSourceCode("%do;")
		        	.indent()
		        	.addSourceCode(indexString + "\n")
		        	.unIndent()
		        .addSourceCode("%end;\n");
	        }
	        

	      	// if the above conditional statement was started (by guarding against pure null output), finish it off
	      	if (optionsString.length() + indexString.length() > 0)
	      	{
				// The closing parenthesis uses the same length test and the same generateTableName
				// condition as the opening one, so the two always appear together.
				codeSegment.addSourceCode("%if (&" + TABLE_NAME + " eq YES) %then\n")
			    .addSourceCode("%do;\n")
			        .indent()
				    .addSourceCode(") \n")
			        .unIndent()
			    .addSourceCode("%end;\n");
				
	    	}


	      // Closes this target's %if/%do block.
	      codeSegment
	    	.unIndent()
	    	.addSourceCode("%end;\n");
		}
    	
    	// Undoes the indent that was opened at the macro header before the %mend is written.
    	codeSegment
    	.unIndent()
    	.addSourceCode("%mend _ITMS_tableOptions;\n\n");
	
	}
	

	
	/******************************************************************************
     * This method is called only if the ATTRIB Statements on the Column 
     * Transformations tab is enabled.  This will create a macro 
     * called _ITMS_attrib that writes out the attrib statements listed. 
     * This will only exist if the transform has targets.
	 * This macro accepts target table number.
     * 
     *****************************************************************************/
	public void genAttribMacro(ICodeSegment codeSegment, ITable[] targets)
	{

		// Only an exact "No" skips the _ITMS_attrib macro.
		if (m_UWModel.getATTRIB().equals("No"))
		{
			return;
		}

		// _ITMS_attrib writes the ATTRIB statements for one target or, when the number is blank,
		// for all targets, for use inside the user's data step.
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.Attrib.txt"))
		.addSourceCode("%macro _ITMS_attrib (targetTableNum=);\n")
	    .indent();
		
		/* if the targetTableNum is provided it has to be valid - no point in continuing if it isn't */
		genCheckTableNum(codeSegment, targets);
                    
	    // Blank line between the range check and the per-target blocks.
	    codeSegment.addSourceCode("\n");
				
		// Same one-based selection as the other helpers: a block for target i runs when
		// targetTableNum is i+1 or blank.
		for (int i = 0; i < targets.length; i++)
		{
			codeSegment
			.addSourceCode("%if (&targetTableNum eq " + (i + 1) + " or &targetTableNum eq ) %then\n")
			.addSourceCode("%do;\n")
		    	.indent();
			
			// The table name is used only in the descriptive comment that heads this target's
			// statements.
			String targetName = getTableName(codeSegment, targets[i]);
			codeSegment.addCommentLine(bundle.formatString("UserWrittenStagingTransformationCG.AttribColumn.fmt",targetName));
			
		    // Columns are written in the order the table returns them.
		    IColumn[] columns = targets[i].getColumns();
		    
		    for(int j = 0; j < columns.length; j++)
		    {
		    	// Each column's ATTRIB text is added exactly as the column builds it, using the
		    	// target table's quoting setting.
		    	codeSegment.addSourceCode(columns[j].getAttribStatement(targets[i].isQuoted(), true, true, true, true));	    		    	
		    }
		    
		    // Closes this target's %do block before the next target starts.
		    codeSegment.unIndent().addSourceCode("%end;\n");
		} // end targets
		
		// Undoes the macro-level indent and ends the macro definition.
		codeSegment
		.unIndent()
		.addSourceCode("%mend _ITMS_attrib;\n\n");

	}

	
	
	/******************************************************************************
     * This method is called to iterate over the columns of the target 
     * tables, assigning character columns to "" (empty string), and numeric 
     * columns to . (missing) if MISSING on the Column Transformations tab is enabled. 
     * This will only exist if the transform has targets.
	 * This macro accepts target table number.
     * 
     *****************************************************************************/
	public void genMissingMacro (ICodeSegment codeSegment, ITable[] targets)
	{

		// Only an exact "No" skips the _ITMS_assignToMissing macro.
		if (m_UWModel.getMISSING().equals("No"))
		{
			return;
		}
		
		// The macro emits data step assignments that reset each column of the selected target or
		// targets to missing.
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.Missing.txt"))
		.addSourceCode("%macro _ITMS_assignToMissing (targetTableNum=);\n")
	    .indent();
        
		
		/* if the targetTableNum is provided it has to be valid - no point in continuing if it isn't */
		genCheckTableNum(codeSegment, targets);
                    
	    // Blank line between the range check and the per-target blocks.
	    codeSegment.addSourceCode("\n");
		
		// A block for target i runs when targetTableNum is i+1 or blank.
		for (int i = 0; i < targets.length; i++)
		{
			codeSegment
			.addSourceCode("%if (&targetTableNum eq " + (i + 1) + " or &targetTableNum eq ) %then\n")
			.addSourceCode("%do;\n")
		    	.indent();
			
			// The table name is used only in the comment that heads this target's assignments.
			String targetName = getTableName(codeSegment, targets[i]);
			codeSegment.addCommentLine(bundle.formatString("UserWrittenStagingTransformationCG.MissingStatements.fmt",targetName));
			
            // Every column of the target is reset, not only the computed ones.
            IColumn[] columns = targets[i].getColumns();
			for(int j = 0; j < columns.length; j++)
			{
				// Names are rendered with the target table's quoting setting so that they match
				// the ATTRIB and column-list output.
				String columnName = columns[j].getColumnName(targets[i].isQuoted());
				// type 0 is character
				if(columns[j].getType() == IColumn.CHARACTER)
				{
					// Character columns are set to an empty quoted string; for columns NAME
					// (character) and AMT (numeric) the output is NAME = ""; then AMT = .;
					codeSegment.addSourceCode(columnName + " = " + "\"\"" + ";\n");
				}
				else
				{
					// Any column that is not of CHARACTER type is given the numeric missing value
					// ".".
					codeSegment.addSourceCode(columnName + " = " + "." + ";\n");
				}
			}
		    // Closes this target's %do block.
		    codeSegment.unIndent().addSourceCode("%end;\n");
		}
        
		// Undoes the macro-level indent and ends the macro definition.
		codeSegment
		.unIndent()
		.addSourceCode("%mend _ITMS_assignToMissing;\n\n");

	}


	/******************************************************************************
     * This method iterates over all the computed columns on the Column 
     * Transformations tab and writes out their expression statements. This will only
     * exist if the transform has targets.
	 * This macro accepts target table number.
     * 
     *****************************************************************************/
	public void genComputedColumnsMacro(ICodeSegment codeSegment, ITable[] targets)
	{
	    
		// Only an exact "No" skips the _ITMS_computedColumns macro.
		if (m_UWModel.getCOMPUTED().equals("No"))
		{
			return;
		}
		
        // The macro writes the expression statements of the computed columns for the selected
        // target or targets.
        codeSegment.addCommentLine(bundle.getString ("UserWrittenStagingTransformationCG.Computed.txt"))
           .addSourceCode("%macro _ITMS_computedColumns (targetTableNum=);\n")
           .indent();

		/* if the targetTableNum is provided it has to be valid - no point in continuing if it isn't */
        genCheckTableNum(codeSegment, targets);
                    
        // Blank line between the range check and the per-target blocks.
        codeSegment.addSourceCode("\n");
        
		// A block for target i runs when targetTableNum is i+1 or blank.
		for (int i = 0; i < targets.length; i++)
		{
	        
            codeSegment.addSourceCode("%if (&targetTableNum eq " + (i + 1) + " or &targetTableNum eq ) %then\n")
               .addSourceCode("%do;\n")
               .indent();
            
            // The table name appears only in the comment that heads this target's statements.
            String targetName = getTableName(codeSegment, targets[i]);
            codeSegment.addCommentLine(bundle.formatString("UserWrittenStagingTransformationCG.ComputedStatements.fmt",
                    									   targetName));

            // Columns are scanned in table order; only computed columns produce output.
            IColumn[] columns = targets[i].getColumns();
            for (int j = 0; j < columns.length; j++)
            {
                // Plain columns are skipped, so a target without computed columns still gets its
                // %if/%do block, holding just the heading comment.
                if (columns[j] instanceof ComputedColumn) {
                	ComputedColumn cc = (ComputedColumn) columns[j];
                	// The statement is either "name = expression;" or the raw multi-statement
                	// text, as decided by getExpressionStatement.
                	String statement = getExpressionStatement( codeSegment, targets[i], cc);
                    codeSegment.addSourceCode(statement + "\n");
                }
            }
            
            // Closes this target's block; the line after it ends the macro.
            codeSegment.unIndent().addSourceCode("%end;\n");
		}
        codeSegment.unIndent().addSourceCode("%mend _ITMS_computedColumns;\n\n");
	
	}

	
	
	/******************************************************************************
     * This method is called when and only when TABINFO on the TABINFO / 
     * VARINFO Configuration tab = Yes.  This will only exist if the transform 
     * has targets.
     * 
     *****************************************************************************/
	public void genTabinfoVarinfo(ICodeSegment codeSegment)
	{
		
		// Only an exact "No" skips the TABINFO/VARINFO code.
		if (m_UWModel.getTABINFO().equals("No"))
		{
			return;
		}
		
		// The work is delegated to TabinfoBridgeCG, which is given the model and this generator;
		// its output goes into the same segment at this point.
		TabinfoBridgeCG bridge = new TabinfoBridgeCG(m_UWModel, this);
		// create the tabinfo and varinfo macro variables
        bridge.generateTabinfoVarinfoFromOMR(codeSegment, true, false);

        // Blank line after the bridge output.
        codeSegment.addSourceCode("\n");
	}



	
	/******************************************************************************
     * This method is called when and only when COLLIST on the Column 
     * Transformations tab = Yes.  This will only exist if the transform 
     * has targets.
	 * This macro accepts target table number, delimiter, and sqlAlias parameters.
     *
     *****************************************************************************/
	public void genColumnListMacro(ICodeSegment codeSegment, ITable[] targets)
	{
		// Only an exact "No" skips the _ITMS_columnList macro.
		if (m_UWModel.getCOLLIST().equals("No"))
		{
			return;
		}
	
		
		// The macro expands to a list of column names that can be placed inside other statements,
		// with an optional separator and an optional SQL table alias.
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.ColumnList.txt"))
		.addSourceCode("%macro _ITMS_columnList (targetTableNum=, \n")
		.addSourceCode("                         delimiter=, \n")
		.addSourceCode("                         sqlAlias=); \n")
    	.indent();


		/* if the targetTableNum is provided it has to be valid - no point in continuing if it isn't */
        genCheckTableNum(codeSegment, targets);

		// A block for target i runs when targetTableNum is i+1 or blank; with a blank number every
		// target's columns are listed in turn.
		for (int i = 0; i < targets.length; i++)
		{
            codeSegment.addSourceCode("%if (&targetTableNum eq " + (i + 1) + " or &targetTableNum eq ) %then\n")
               .addSourceCode("%do;\n")
               .indent();

            // The table name appears only in the comment heading this target's column list.
            String targetName = getTableName(codeSegment, targets[i]);
            codeSegment.addCommentLine("Columns for: " + targetName);
			
			IColumn[] columns = targets[i].getColumns();
			for(int j = 0; j < columns.length; j++)
			{
				// Names are rendered with the target's quoting setting.
				String columnName = columns[j].getColumnName(targets[i].isQuoted());
				// Example: with sqlAlias=a and column CUST_ID the macro yields a.CUST_ID; the
				// doubled period is needed because the first period ends the &sqlAlias reference.
				codeSegment.addSourceCode("%let col = " + columnName + ";\n")
				.addSourceCode("%if (&sqlAlias ne ) %then\n")
				.indent()
				.addSourceCode("%let col = &sqlAlias..&col;\n")	
				.unIndent()
				.addSourceCode("&col\n");
				
				// The delimiter is placed only between columns, never after the last one; columns
				// A, B and C with delimiter=%str(,) produce A , B , C on separate lines.
				if(j+1 < columns.length)
                {
	                codeSegment.addSourceCode("%if (&delimiter ne ) %then\n")
	                .addSourceCode("%do;\n")
	                .indent()
	                .addSourceCode("&delimiter\n")
	                .unIndent()
	                .addSourceCode("%end;\n");	                
                }
			}

			// Closes this target's %do block.
			codeSegment.unIndent().addSourceCode("%end;\n\n");

            // add the delimiter to separate the target tables as long as there is another
            // table to generate after this one
            if (i + 1 < targets.length)
            {
                // The delimiter between two tables is emitted only when all targets are listed
                // (targetTableNum blank), and the test before this block skips it after the last
                // target.
                codeSegment
                .addSourceCode("%if ((&delimiter ne ) and (&targetTableNum eq )) %then\n")
                .addSourceCode("%do;\n")
                .indent()
                .addSourceCode("&delimiter\n")
                .unIndent()
                .addSourceCode("%end;\n\n");
            }

		}
		
        // Undoes the macro-level indent and ends the macro definition.
        codeSegment
    	.unIndent()
    	.addSourceCode("%mend _ITMS_columnList;\n\n");

	}

	
	
    /******************************************************************************
     * Helper method to check that the tartgetTableNum for target tables exists
     * 
     *****************************************************************************/
    public void genCheckTableNum(ICodeSegment codeSegment, ITable[] targets)
    {
        // Emitted inside each helper macro body, so %return leaves that helper macro. A blank
        // number passes the check; with two targets, 0 or 3 prints the ERROR and returns. The
        // upper bound is fixed at the target count known at generation time.
        codeSegment
    	.addSourceCode("%if ((&targetTableNum ne ) and \n")
    	.addSourceCode("     (&targetTableNum le 0 or \n")
    	.addSourceCode("      &targetTableNum gt " + targets.length + ")) %then \n")
    	.addSourceCode("%do;\n")
    	.indent()
		.addSourceCode("%put ERROR%quote(:) " + bundle.formatString("UserWrittenStagingTransformationCG.TableNum.error.fmt", String.valueOf(targets.length) )+ ";\n")
		.addSourceCode("%return;\n")
		.unIndent()
    	.addSourceCode("%end;\n");
    
    }
	
	
	/******************************************************************************
     * If future data is checked under the Configuration tab, a macro variable called
     * Future will be writen with the option selected.  Also a macro called
     * _ITMS_futureData that contains the call to the rmfuture macro
     * with all the generated target tables and their default parameters.
     * 
     *****************************************************************************/
    public void genFuture(ICodeSegment codeSegment, ITable[] targets)
    {
        // check if future data is generated
        String future = m_UWModel.getFutureData();
        
        // A null or empty future-data option writes nothing, not even the Future variable.
        if(future != null && future.length() != 0) {
            
            // The option value is upper-cased into the Future variable, after two comment lines
            // telling the user how to call the RMSETFTR and RMFUTURE macros.
            codeSegment
            .addCommentLine("initialize future checking macro variable")
            .addCommentLine("NOTE: In order to implement future checking, add a call to %RMSETFTR; in the data step that has the data you want to check. Then, call %RMFUTURE macro after the data step" +
            		", with the following paramters: stagedTable=<name of table that was created by datastep>, isCompressed=<YES|NO>, indexString=<index data set option>.  The indexString can be left blank.")
            .addSourceCode("%let Future = " + future.toUpperCase() + ";\n\n");
    	
             // there are no targets so may not have these macro variables
             if(targets.length == 0) {
                 // Without targets only the Future variable is written; the _ITMS_futureData macro
                 // is omitted.
                 return;
             }
    		
            // Generate extra useful code snippet here (not part of the interface).
            codeSegment.addCommentLine("The following macro can be called to run the RMFUTURE macro for all the target tables.")
            .addSourceCode("%macro _ITMS_futureData;\n")
            .indent();
            
            
            // Each target's index option has every space and newline removed before it is passed
            // as a single indexString argument; an empty option stays empty.
            for(int i = 0; i < targets.length; i++) {
                
                // get the index dataset option - may be empty
                String indexString = generateIndexCode((BasePhysicalTable)targets[i]);
                // strip spaces and line breaks
                if(indexString.length() > 0) 
                    indexString = indexString.replaceAll(" ", "").replaceAll("\\n", "");
                
                // An unresolved table name is passed as an empty stagedTable value.
                String tableName = getTableName(codeSegment, targets[i]);
                
                // isCompressed is always passed as no, whatever the table options say.
                codeSegment.addSourceCode("%rmFuture(stagedTable = " + tableName + ",\n")
                .addSourceCode("          isCompressed = no, \n")
                .addSourceCode("          indexString = " + indexString + ");\n");
            }
            
            
            // Undoes the macro-level indent and ends _ITMS_futureData; the macro is defined but
            // not called here.
            codeSegment
            .unIndent()
            .addSourceCode("%mend _ITMS_futureData;\n\n");
        }
        
    }

    /******************************************************************************
     * If Duplicate Data Checking is selected under the Table Options tab, a macro variable called
     * DupMode will be writen with the option selected.  Also a series of macros to handle
     * calling the RMDUPCHK macro.
     * 
     * 
     *****************************************************************************/
    public void genDupcheck(ICodeSegment codeSegment)
    {
        
        // If duplicate data checking is turned off take the 'inactive' string.  This will set the macro variables to not do anything.
        String dupmode = null;
                
        // When checking is enabled, the model's dupmode is used and may be null or empty, which
        // writes nothing below.
        if(this.m_UWModel.isDuplicateCheckingEnabled()) {           
            dupmode = this.m_UWModel.getDupmode();            

        } else {            
            // When checking is disabled, "Inactive" is used, so the whole block is still written
            // with DupMode = INACTIVE.
            dupmode = "Inactive";
        }
        
        // The dup-check block is skipped only when an enabled model supplies no dupmode.
        if(dupmode != null && dupmode.length() != 0) {
            
            // DupMode holds the upper-cased mode; the rm_initializeDupCheck macro opened here sets
            // up the duplicate-check variables.
            codeSegment
            .addCommentLine("initialize duplicate checking")
            .addCommentLine("NOTE: In order to implement duplicate data checking checking, see the information in the ITRM Adminstrator's Guide on Duplicate Data Checking.")
            .addSourceCode("%let DupMode = " + dupmode.toUpperCase() + ";\n\n")
            .addSourceCode("%macro rm_initializeDupCheck;\n\n")
            .indent();
            
            // Output of genDupCheckInit lands inside the rm_initializeDupCheck body.
            genDupCheckInit(codeSegment);

            // The %global statement inside the macro keeps these rm_Dup variables alive after the
            // macro ends, so later code and the dup macros can read them.
            codeSegment.addSourceCode("%global rm_DupSource rm_DupIdvar \n")
				.addSourceCode("        rm_DupTimestmp rm_DupEndfile \n")
				.addSourceCode("        rm_DupInt rm_DupKeep rm_DupReport;\n")
				.unIndent();
		
			// Output of genDupCheckMacroVariables is written at the indent level restored just
			// above.
			genDupCheckMacroVariables(codeSegment);

            codeSegment
            .indent();
            
            // The macro is closed and then invoked right away, so the globals are set at this
            // point in the program.
            codeSegment
            .unIndent()
            .addSourceCode("%mend rm_initializeDupCheck;\n")
            .addSourceCode("%rm_initializeDupCheck;\n\n");
            
            // Generate extra useful code snippet here (not part of the interface).
            // Also write the libref of the first target library
            
            String dupLibref = "";
			// DupLib is taken from the first target library; with no library or an empty libref no
			// DupLib variable is written.
			ILibrary dupLib = this.m_UWModel.getFirstTargetLibrary();
			if(dupLib != null) {
			    dupLibref = dupLib.getLibref();
		        if(dupLibref != null && dupLibref.length() > 0) {
				    codeSegment
				    	.addSourceCode("%let DupLib = " + dupLibref + ";\n\n");
		        }
			}
            
            // _ITMS_dupInit is only defined here; the user's data step has to call it before
            // calling _ITMS_dupCheck.
            codeSegment.addCommentLine("call this macro at the beginning of the data step that contains the call to the rmdupchk macro")
	            .addSourceCode("%macro _ITMS_dupInit;\n")
	            .indent();
            
            genDupCheckInitVars(codeSegment);

            codeSegment.unIndent()
	            .addSourceCode("%mend _ITMS_dupInit;\n\n");

            // _ITMS_dupCheck wraps the rmdupchk call built from the transform's properties; like
            // _ITMS_dupInit it is defined but not called here.
            codeSegment.addCommentLine("call this macro in the data step where you want to check for duplicate values.  It will call the rmdupchk macro with the parameters that were entered in the UWST properties.")
            	.addCommentLine("Note: if the parameters are not correct, you will either need to modify this macro, or just make the direct call to rmdupchk in your data step.")
            	.addSourceCode("%macro _ITMS_dupCheck;\n")
            	.indent();

            // The macro body comes entirely from genDupCheckMacroCall.
            genDupCheckMacroCall(codeSegment);
           
            // Undoes the macro-level indent and ends _ITMS_dupCheck.
            codeSegment
            
            .unIndent()
            .addSourceCode("%mend _ITMS_dupCheck;\n\n");

            
        }
               
        
        
    }

	/******************************************************************************
     * Helper method to to extract the library.<table> name and enclose it in 
     * quotes if necessary.
	 * 
	 * @param codeSegment is passed for the codeSegment.quoteAsNeeded which is
	 * 	called by table.getFullNameQuotedAsNeeded(codeSegment).
	 * 
	 * @param table is the table from which we extract the full 
	 * 	table name. 
	 * 
     * @return the full name 
     * 
     *****************************************************************************/
    public String getTableName(ICodeSegment codeSegment, ITable table)
    {
    	// Empty default returned when the table's library cannot be resolved.
    	String tableName = "";
    	
    	try
		{
			// The segment is passed so that the table can quote its name as the segment requires.
			tableName = table.getFullNameQuotedAsNeeded(codeSegment);
		} catch (BadLibraryDefinitionException e)
		{
			// A BadLibraryDefinitionException only prints a stack trace, so generation continues
			// and every caller writes an empty table name into its statement.
			e.printStackTrace();
		}
    	
    	return tableName;
    } 

	/******************************************************************************
     * Helper method gets the column name from the computed column object and
     * concats " = " and then the expression.
     * 
     *****************************************************************************/
	private String getExpressionStatement(ICodeSegment codeSegment, ITable table, ComputedColumn column)
	{
		// Filled by one of the two branches below.
		String statement = "";
        // A null expression gets a missing value by type: "." for NUMERIC and "" for CHARACTER.
        String expression = column.getITMSExpression();
        
        // type 1 is numeric, type 0 is character
        if(expression == null && column.getType() == IColumn.NUMERIC) {
        	expression = ".";
        } else if(expression == null && column.getType() == IColumn.CHARACTER) {
        	expression = "\"\"";
        }
        
        // Quote state flags for the scan below; each quote character toggles its own flag, so a
        // semicolon between matching quotes is ignored.
        boolean startDquote = false;
        boolean startSquote = false; 
        boolean complex = false;
        
        // look for a semicolon that is outside of quotes
        for(int i = 0; i < expression.length(); i++) {    
            
            // Example: x = 1; y = 2; has a semicolon outside quotes and is complex, so it is
            // emitted as it stands, while "a;b" keeps its semicolon inside quotes and becomes COL
            // = "a;b";.
            String letter = expression.substring(i, i+1);
            
            if(letter.equals("\'")) {
                startSquote = !startSquote;
                
            } else if(letter.equals("\"")) {
                startDquote = !startDquote;
                
            } else if(letter.equals(";") ) {
                
                // A semicolon inside either kind of quote does not end a statement, so the scan
                // goes on.
                if(startSquote == true || startDquote == true) {
                    // we are still in quote mode
                                        
                } else {
                    // not quoted so this may be a complex expression
                    
                    complex = true;
                    // The first unquoted semicolon is enough to decide, so the scan stops.
                    break;
                }
            }
            
        }

        // Complex text is used verbatim, so it must already contain its own assignment and
        // semicolons.
        if(complex) {
            // expression contains a semicolon that is not quoted 
            // this may be more than one statement, but it isn't necessarily
            statement = expression;
            
        } else {
		    // Simple case: for column AMT with expression price*qty the result is AMT = price*qty;
		    // using the table's quoting for the name.
		    statement = column.getColumnName(table.isQuoted()) + " = " +  expression + ";"; 
        }
        
        // The statement is passed to splitString with 60 and a three-space string; this cast
        // requires the segment to be a CodeSegment and throws ClassCastException for any other
        // ICodeSegment.
        statement = ((CodeSegment) codeSegment).splitString(statement, 60, false, "   ", false);
	
        // The returned text has no trailing newline; the caller adds it.
        return statement;
	}



   
    /**
     * The resolved path is placed between double quotes in the %include as given, with no macro
     * escaping; only getGeneratedCode calls this, after checking that the path is non-empty.
     */
    public void includeUWCodeFile(ICodeSegment codeSegment, String uwCode)
	{
		codeSegment.addCommentLine(bundle.getString("UserWrittenStagingTransformationCG.IncludeCode.txt"))
			.addSourceCode("%include \"" + uwCode + "\";\n\n");
	}

}
