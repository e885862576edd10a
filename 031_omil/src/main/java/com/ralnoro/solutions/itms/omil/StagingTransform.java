/*
 * Generates the SAS code for a staging transform that loads adapter data into its target tables.
 * Getters and setters for the future, dup-mode and raw-data attributes delegate to a
 * StagingTransformDO held in dObject. The header emits macro variables and the body calls the
 * staging entry, which jumps to the cleanup label when its return code is above 4. When
 * isBridgeNeeded is true, the private header builds work.tabinfo and work.varinfo from metadata,
 * sorts them, layers the pdbdict views on top, and creates each target table empty.
 * generateTransformCleanup later deletes those work members. The private body adds an
 * external-name view for each staged table whose adapter supports MXG.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Extension;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.solutions.itms.omil.meta.StagingTransformDO;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Extends ITMSTransform and hooks into its header, body, private-code and cleanup generation,
 * calling the super method in each override.
 */
public class StagingTransform extends ITMSTransform
{
    /**
     * Keyed on the runtime class, so each subclass gets its own key. The key becomes the ADAPTER
     * macro variable and the COLLECTR value of every tabinfo row, and validateTargetTables
     * compares it with each target's adapter key.
     */
    public String getAdapterKey()
    {
        return TransformationHelper.getAdapterKey(this.getClass());
    }

	/**
	 * Attribute names. supportsAttribute accepts a name when a public method named "set" plus that
	 * name exists, ignoring case, so "DupMode" matches setDupMode.
	 */
	public static String ATTRIBUTE_DUPMODE = "DupMode";
	public static String ATTRIBUTE_FUTURE = "Future";
	public static String ATTRIBUTE_RAWDATA = "RawData";
	public static String ATTRIBUTE_LRECL = "FileLogicalRecordLength";
	public static String ATTRIBUTE_SPIN = "SpinLibraryPath";
	public static String ATTRIBUTE_COMPRESS = "WorkCompression";
	public static String ATTRIBUTE_JESTYPE = "JESType";
	public static String ATTRIBUTE_SUMDUR = "PresummarizationDuration";
	public static String ATTRIBUTE_USEVIEW = "UseView";
	public static String ATTRIBUTE_DELIM = "Delimiter";
	public static String ATTRIBUTE_LET = "Let";
	
	/**
	 * Source type names that a subclass may put in supportedSourceTypes; supportsSourceType
	 * compares against them ignoring case.
	 */
	public static String SOURCE_SASLIBRARY = "SASLibrary";
	public static String SOURCE_DATABASESCHEMA = "DatabaseSchema";
	public static String SOURCE_FILESPEC = "File";
	public static String SOURCE_CONCATENATED = "Concatenated";
	public static String SOURCE_EXTERNALSPEC = "ExternalSpecification";
	public static String SOURCE_DIRECTORY = "Directory";
	public static String SOURCE_RECURSIVEDIRECTORY = "Recursive";
	public static String SOURCE_WILDCARDS = "Wildcards";
	public static String SOURCE_FTP = "FTP";
	
	/**
	 * Null unless a subclass assigns it. supportsSourceType reads its length, so it must be set
	 * before that method is called.
	 */
	protected String [] supportedSourceTypes = null;

	/**
	 * The setters and getters below all cast dObject to StagingTransformDO, so dObject must be of
	 * that type or each call fails with a ClassCastException.
	 */
	public void setPrototype() throws MdException
	{
	    ((StagingTransformDO)dObject).setPrototype();
	}
	
	public void setFuture(String future) throws MdException
	{
	    ((StagingTransformDO)dObject).setFuture(future);
	}
	
	public String getFuture() throws MdException
	{
	    return ((StagingTransformDO)dObject).getFuture();
	}
	
	public void setDupMode(String dupMode) throws MdException
	{
	    ((StagingTransformDO)dObject).setDupMode(dupMode);
	}
	
	public String getDupMode() throws MdException
	{
	    return ((StagingTransformDO)dObject).getDupMode();
	}
	
	public void setRawData(String rawData) throws MdException
	{
	    ((StagingTransformDO)dObject).setRawData(rawData);
	}
	
	public String getRawData() throws MdException
	{
	    return ((StagingTransformDO)dObject).getRawData();
	}
	
    @Override
    public void generateHeader(StringBuffer code)
    {
        super.generateHeader(code);
        // Other macro variables needed by the staging code
        try
        {
            // The three %let lines run in order. An MdException from getFuture or getDupMode drops
            // the remaining lines, and the header is still produced without the error being passed
            // on.
            SASCodeHelper.generateLet(code,"ADAPTER",this.getAdapterKey());
            SASCodeHelper.generateLet(code,"FUTURE",this.getFuture());
            SASCodeHelper.generateLet(code,"DUPMODE",this.getDupMode());
        }
        catch (MdException e)
        {
            
        }
    }
    
    /**
     * Hook that decides whether generateBody emits the staging entry call; returning false leaves
     * only the parent's body and a line terminator.
     */
    public boolean isStandardEntryCalled()
    {
        return true;
    }
    
	@Override
    public void generateBody(StringBuffer code)
	{
	    super.generateBody(code);
    	// The emitted block opens the staging entry, records &itmsrc via %rcSet, and on a
    	// &trans_rc greater than 4 logs a failure message with the transform name and ID. It then
    	// jumps to the transformCleanup label, skipping the rest of the transform's code.
    	if (isStandardEntryCalled())
		{
	    	// Call the staging entry macro	    	
	    	code.append(SASCodeHelper.lineTerm);
	    	
	    	code.append("/* Call transform staging code */\n");
	    	code.append("dm 'af c=sashelp.itms.entry.scl';\n");
	    	code.append("%rcSet(&itmsrc);\n");
	    	code.append("/* Check RC from compiled macro */\n");
	    	code.append("%if %eval(&trans_rc gt 4) %then %do;\n");
	    	code.append("    %rmLogErr(ITMS,%rmmsg(sashelp.itms_msg,\n");
	   		code.append("              transform_failure_logError,\n");
      		code.append("              noquote,\n");
      		code.append("              &transformName,&transformID,&trans_rc));\n");
	    	code.append("    %goto transformCleanup;\n");
	    	// No newline here; the lineTerm appended after the if block terminates this %end.
	    	code.append("    %end;");
    	}
	    code.append(SASCodeHelper.lineTerm);
	}
	
	
    /**
     * Generate cleanup code
     * @param code
     */
	@Override
    public void generateTransformCleanup(StringBuffer code)
    {
        // The bridge work members are deleted before the parent's cleanup code runs, and only when
        // isBridgeNeeded matches the condition that created them in generatePrivateCodeHeader.
        if(isBridgeNeeded()) cleanupBridgeOMRToServer(code);
        super.generateTransformCleanup(code);
    }
    
    
	public void generatePrivateCodeHeader(StringBuffer code)
	{
	    ElapsedTimer et = null;
	    // The timer exists only when timerFlag is set; the later check on the same flag keeps et
	    // non-null when getElapsed is called.
	    if (timerFlag) et = new ElapsedTimer();
	    		
		super.generatePrivateCodeHeader(code);	
		// Order matters: the bridge tables and pdbdict views are generated before the target
		// tables are created empty, so both are in place for the adapter code.
		if(isBridgeNeeded())
		{
			generateBridgeOMRToServer(code);
			// Initialize all the StagedTables so they are available to the adapter code
			initializeStagedTables(code);
		}
		
		if (timerFlag)
		{
			String msg = RB.messageString("StagingTransform.Elapsed.generatePrivateCodeHeader.msg.fmt", et.getElapsed());
			System.out.println(msg);
		}
	}

	
	/**
	 * Create a view with the external names for each staged table
	 * whose adapter supports MXG.
	 * @param code
	 */
	public void generatePrivateCodeBody(StringBuffer code)
	{
	    ElapsedTimer et = null;
	    if (timerFlag) et = new ElapsedTimer();

	    super.generatePrivateCodeBody(code);	    
	    
	    StagedTable table = null;
	    // Only StagedTable targets are considered. An MdException for one table is printed and the
	    // loop moves on to the next, so one bad table does not stop the views for the others.
	    for (Object obj: this.getTargetTables())
	    {
	    	if (obj instanceof StagedTable)
	    	{
	    		table = (StagedTable) obj;
	    		try
	    		{
					Adapter adapter = table.getAdapter();
					if (adapter != null && adapter.getSupportsMXG())
					{
						generateStagedTableView(table,code);
					}
				}
	    		catch (MdException e)
				{
					e.printStackTrace();
				}
	    	}

	    }
	    if (timerFlag)
		{
			String msg = RB.messageString("StagingTransform.Elapsed.generatePrivateCodeBody.msg.fmt", et.getElapsed());
			System.out.println(msg);
		}

	}

	
    /**
     * Builds a PROC SQL view named with the table's external names in the table's own libref,
     * reading the internal table through a temporary proclib libname bound to the library path.
     * For columns A with external name X and B with none, it emits "select A as X, B from
     * proclib.T using libname proclib 'path';". A table with no columns emits nothing.
     */
    public static void generateStagedTableView(StagedTable table,StringBuffer code)
    {
    	try
    	{
    		String extnm = table.getExternalNames();
    		String internm = table.getSASTableName();
    		SASLibrary libObj = table.getSASLibrary();
    		String libref = libObj.getLibref();
			String libpath = SASCodeHelper.getSASLibraryPath(libObj);
			HashSet<ITMSColumn> sasColumns = table.getITMSColumns();
    		if (sasColumns.size() > 0)
    		{
    			code.append("proc sql;\n");
    			code.append("create view "+ libref +"." + extnm + " as \n");
    			code.append("select " + "\n");
    			boolean first = true;

    			// Column order in the select list follows the HashSet's iteration order, not any
    			// defined column order.
    			Iterator<ITMSColumn> columnIterator = sasColumns.iterator();
    			while (columnIterator.hasNext())
	    		{
    				// The flag puts a comma before every column except the first, so the list has
    				// no leading or trailing separator.
    				if (first)
    				{
    					first = false;
    				}
    				else
    				{
    					code.append(",\n");
    				}
    				
    				ITMSColumn column = columnIterator.next();
    				String name = column.getName();
    			
    				String extname = column.getExternalNames();

    				// A column with a null or empty external name keeps its internal name in the
    				// view.
    				if (extname != null && extname.length() > 0)
    				{
    					code.append(name + " as " + extname);
    				}
    				else
    				{
    					code.append(name);
    				}
    			}
    			code.append(" from proclib." + internm + "\n");
    			code.append(" using libname proclib '" + libpath + "';\n");
    			code.append("quit;\n");
    		}    		
    	}
		catch (MdException e)
		{
			e.printStackTrace();
		}
    }
    
	/**
	 * The three steps must run in this order. The sort rebuilds tabinfo and varinfo with unique
	 * indexes, and the pdbdict views read those sorted data sets.
	 */
	public void generateBridgeOMRToServer(StringBuffer code)
	{
		ElapsedTimer et = null;
		if (timerFlag) et = new ElapsedTimer();

		// Create TABINFO and VARINFO
		generateTabinfoVarinfoFromOMR(code);

		// Sort TABINFO, VARINFO and create indices
		sortTabVarCode(code);

		// Merge TABINFO, VARINFO to create PDBDICT
		generatePdbdict(code);

		if (timerFlag)
		{
			String msg = RB.messageString("StagingTransform.Elapsed.generateBridgeOMRToServer.msg.fmt", et.getElapsed());
			System.out.println(msg);
		}

	}
	
	/**
	 * Writes one values row into work.tabinfo for each StagedTable or PhysicalTable target; other
	 * targets are skipped. Values follow TABLENM, LIBREF, EXTNM, COLLECTR, TABTYPE, KEPT, ARCHIVE,
	 * ISCOMPRESSED, EXTLIST, PREDECESSOR, INDEXOPTION. The same tables are collected into
	 * allTables for the varinfo step.
	 */
	public void generateTabinfoVarinfoFromOMR(StringBuffer code)
	{
		try 
		{
			tabinfoSqlCode(code);
			
			Vector<Object> allTables = null;
			String name;
			Iterator<Object> tableIterator = this.getTargetTables().iterator();
			StagedTable table;
			PhysicalTable pTable;
			allTables = new Vector<Object>();		
			String extnm= null;
			String extlist = null;
			SASLibrary sasLibrary;
			String adapterKey = this.getAdapterKey();

			while (tableIterator.hasNext()) 
			{
				Object obj = tableIterator.next();

				if (obj instanceof StagedTable)
				{
					table = (StagedTable) obj;
	
					// Keep the table in the Vector<Object> allTables
					//    Sequence of Table names in vector must match
					//    sequence of Table names in tabinfo to avoid having
					//    to retrieve each table at a later stage
					allTables.add(table);
					
					name = "'" + table.getSASTableName() + "'" + "," ;
					code.append("      values(" + name);
					name = "'" + table.getSASLibref() + "'" + ",\n";
					code.append(name);
					extnm = table.getExternalNames();
					if (extnm != null)
					{
						// A comma after the first character marks a list. "A,B" writes EXTNM
						// 'MULTI' and EXTLIST "A,B", while "A" writes EXTNM "A" and an empty
						// EXTLIST. A null external name falls back to the SAS table name.
						if (extnm.indexOf(',') > 0)
						{
							code.append("             'MULTI',\n");
							extlist = extnm;
						}
						else
						{
							code.append("             \"" + extnm + "\",\n");
							extlist = "";
						}
					}
					else
					{
						name = table.getSASTableName();
						code.append("             \"" + name + "\",\n");
						extlist = "";
					}
	
					// COLLECTR is the transform's adapter key, TABTYPE comes from the table, KEPT
					// is 'Y' and ARCHIVE is 'N'; ISCOMPRESSED holds the table's trimmed compress
					// option text.
					code.append("             '" + adapterKey +"',");
					code.append("'" + table.getType() + "','Y',");
					code.append("'N',");
					String s = table.generateCompressOption().trim();
					code.append("'" + s + "',\n");
					code.append("             \"" + extlist + "\",\n");
					String preds = table.getPredecessorTables();
					// A null predecessor list becomes '' so the value stays a valid SAS string
					// literal.
					if (preds == null)
					{
						preds = "";
					}
					code.append("             '" + preds +"',\n");
					code.append("             '" + table.generateIndex().trim() + "')\n");
					
				}
				else if (obj instanceof PhysicalTable)
				{
					pTable = (PhysicalTable) obj;
					// Keep the table in the Vector<Object> allTables
					//    Sequence of Table names in vector must match
					//    sequence of Table names in tabinfo to avoid having
					//    to retrieve each table at a later stage
					allTables.add(pTable);
					
					sasLibrary = SASCodeHelper.getSASLibrary(pTable);
					name = "'" + pTable.getSASTableName() + "'" + "," ;
					code.append("      values(" + name);
					name = "'" + sasLibrary.getLibref() + "'" + ",\n";
					code.append(name);
					// Get the ExternalName from Extensions
					AssociationList extensions = pTable.getExtensions();
					int len = extensions.size();
			        String xtnm = null;
					Extension extension = null;
					for (int i = 0; i<len; i++)
					{
						extension = (Extension) extensions.get(i);
						if (extension.getName().equalsIgnoreCase("ExternalNames"))
						{
							xtnm = extension.getValue();
						}
					}
					if (xtnm != null)
					{
						if (xtnm.indexOf(',') > 0)
						{
							code.append("             'MULTI',\n");
							extlist = xtnm;
						}
						else
						{
							code.append("             \"" + xtnm + "\",\n");
							extlist = "";
						}
					}
					else
					{
						name = pTable.getSASTableName();
						code.append("             \"" + name + "\",\n");
						extlist = "";
					}
	
					code.append("             '" + adapterKey +"',");
					// PhysicalTable rows always get TABTYPE 'INTERVAL' and, further down, an empty
					// PREDECESSOR.
					code.append("'INTERVAL','Y',");
					code.append("'N',");
					String s = null;
					// Decide compression if it is 0 or 1
					if ( pTable.getIsCompressed() == 1)
					{
						s = "COMPRESS=YES";
					}
					else
					{
						s = "COMPRESS=NO";
					}
					code.append("'" + s + "',\n");
					code.append("             \"" + extlist + "\",\n");
					code.append("             '',\n");
					code.append("             '" + PhysicalTableCG.generateIndex(pTable).trim() + "')\n");
				}
				
	
			}

			// Closes the tabinfo insert before varinfo is started; allTables is passed on so
			// varinfo rows are written table by table in the same order.
			blankQuit(code);

			generateVarinfoFromOMR(code, allTables);

		} 
		catch (MdException me) 
		{
			me.printStackTrace();
		}
	}
	
	/**
	 * Writes one values row into work.varinfo for each column of each table in allTables. The
	 * fifteen values follow TABLENM, VARNM, EXTNM, LABEL, VARFMT, VARINFMT, VARKEPT, VARLEN,
	 * VARTYPE, VARUTYPE, VARLAB40, BYSEQNO, VARFIXED, EXTLIST, FORMULA. When allTables comes from
	 * generateTabinfoVarinfoFromOMR, one of the two branches below always sets the column
	 * iterator.
	 */
	public void generateVarinfoFromOMR(StringBuffer code, Vector<Object> allTables)
	{
		try 
		{
			varinfoSqlCode(code);
	
			String name;
			Iterator<Object>allTableIterator = allTables.iterator();
			Iterator<?> sasColumnIterator = null;
			ITMSColumn sasColumn;
			Column column;
			String extnm= null;
			StagedTable table;
			PhysicalTable pTable;
			String extlist = null;
			ElapsedTimer et = null;
			if (timerFlag) et = new ElapsedTimer();
			while (allTableIterator.hasNext()) 
			{
				Object obj2 = allTableIterator.next();
				String internm = null;
				
				if (obj2 instanceof StagedTable)
				{
					table = (StagedTable) obj2;
					internm = table.getSASTableName();
					sasColumnIterator = table.getAllColumns().iterator();
				}
				else if (obj2 instanceof PhysicalTable)
				{
					pTable = (PhysicalTable) obj2;
					internm = pTable.getSASTableName();
					sasColumnIterator = pTable.getColumns().iterator();
					
				}
				// The timer is reset after each report, so each message covers the time since the
				// previous table, including that table's rows and this table's column fetch.
				if (timerFlag)
				{
					String msg = RB.messageString("StagingTransform.Elapsed.generateVarinfoFromOMR.getAllColumns.msg.fmt",
							internm, et.getElapsed());
					System.out.println(msg);
					et.reset();
				}
				while (sasColumnIterator.hasNext()) 
				{
					Object obj = sasColumnIterator.next();
					if (obj instanceof ITMSColumn)
					{
						sasColumn = (ITMSColumn) obj;
						// Reset for every column so a list from the previous column cannot carry
						// over into this row's EXTLIST.
						extlist = "";

						name = "'" + internm+ "'" + ",";
						code.append("      values(" + name);
						name = "'" + sasColumn.getSASColumnName() + "'" + ",\n";
						code.append(name);
						extnm = sasColumn.getExternalNames();
						// A null external name is treated as empty, which selects the branch that
						// writes the SAS column name as EXTNM.
						if (extnm == null) extnm="";
						if (extnm.length() > 0)
						{
							// Same rule as for tables: "X,Y" gives EXTNM 'MULTI' and EXTLIST
							// "X,Y"; "X" gives EXTNM "X" with EXTLIST empty.
							if (extnm.indexOf(',') > 0)
							{
								code.append("             'MULTI',\n");
								extlist = extnm;
							}
							else
							{
								code.append("             \"" + extnm + "\",\n");
								extlist = "";
							}
						}
						else
						{
							name = sasColumn.getSASColumnName();						
							code.append("             \"" + name + "\",\n");
						}
						// For example, the description He said "hi" becomes the label He said
						// *hi*.
						name = sasColumn.getDesc();
						// SAS label cannot include double quotes
						//    Replace any double quote by asterisk
						name = name.replace('"', '*');
						// Put label in single quotes to preserve any & characters
						code.append("             " + SASCodeHelper.quote(name) + ",\n");
						code.append("             '" + sasColumn.getSASFormat() +"',");
						code.append("'" + sasColumn.getSASInformat() +"'," );
						code.append("'Y',");
						code.append(sasColumn.getSASColumnLength()+ ",");
						code.append("'" + sasColumn.getSASColumnType() +"',");
						
						// VARUTYPE is 'R' for a ComputedColumn and 'D' for any other column;
						// pdbdict later renames it to varform.
						if (sasColumn instanceof ComputedColumn)
						{
							code.append("'R',\n");
						}
						else
						{
							code.append("'D',\n");
						}
						// VARLAB40 is filled from the description quoted as it is, without the
						// double-quote replacement applied to LABEL.
						code.append("             "+ SASCodeHelper.quote(sasColumn.getDesc()) + ",\n");
						// BYSEQNO is always 0 and VARFIXED always 'N'.
						code.append("             0, ");
						code.append("'N',\n");
						code.append("             \"" + extlist + "\",\n");
				
						// FORMULA is blank
						code.append("             \"\")\n");
					}
					else if (obj instanceof Column)
					{
						column = (Column) obj;
						extlist = "";
						name = "'" + internm + "'" + ",";
						code.append("      values(" + name);
						name = "'" + column.getSASColumnName() + "'" + ",\n";
						code.append(name);
						// Get the ExternalName from Extensions
						AssociationList extensions = column.getExtensions();
						int len = extensions.size();
						Extension extension = null;
						extnm = null;
						// Both ExternalNames and ExternalName are accepted, ignoring case, and the
						// last match wins. Unlike the ITMSColumn branch, a comma-separated value
						// is written whole into EXTNM, and EXTLIST stays empty.
						for (int i = 0; i<len; i++)
						{
							extension = (Extension) extensions.get(i);
							if (extension.getName().equalsIgnoreCase("ExternalNames"))
							{
								extnm = extension.getValue();
							}
							else if (extension.getName().equalsIgnoreCase("ExternalName"))
							{
								extnm = extension.getValue();
							}
						}
						if ( extnm != null)
						{
							code.append("             \"" + extnm + "\",\n");
						}
						else
						{
							name = column.getSASColumnName();
							code.append("             \"" + name + "\",\n");
						}
						name = column.getDesc();
						// SAS label cannot include double quotes
						//    Replace any double quote by asterisk
						name = name.replace('"', '*');
						// Put label in single quotes to preserve any & characters
						code.append("             " + SASCodeHelper.quote(name) + ",\n");
						code.append("             '" + column.getSASFormat() +"',");
						code.append("'" + column.getSASInformat() +"'," );
						code.append("'Y',");
						code.append(column.getSASColumnLength()+ ",");
						code.append("'" + column.getSASColumnType() +"',");
						
						// A plain metadata Column is loaded through ITMSFactory so a computed
						// column is still flagged 'R'.
						if (ITMSFactory.getInstance().loadInstance(column) instanceof ComputedColumn)
						{
							code.append("'R',\n");
						}
						else
						{
							code.append("'D',\n");
						}
						code.append("             "+ SASCodeHelper.quote(column.getDesc()) + ",\n");
						code.append("             0, ");
						code.append("'N',\n");
						code.append("             \"" + extlist + "\",\n");
				
						// FORMULA is blank
						code.append("             \"\")\n");
					}
				} 
			}
	
			// Ends the varinfo insert with the same terminator used for tabinfo.
			blankQuit(code);
		} 
		catch (MdException me) 
		{
			me.printStackTrace();
		}
	}
	
	/**
	 * Opens PROC SQL, creates work.tabinfo and leaves an open "insert into" that the caller
	 * completes with values rows and closes with blankQuit.
	 */
	public static void  tabinfoSqlCode(StringBuffer code)
	{
		code.append("\n/* Create TABINFO, VARINFO, and PDBDICT  */\n");
		code.append("/* for the specified StagedTables.       */\n");
		code.append("proc sql;\n");
		code.append("  create table work.tabinfo\n");
		code.append("    (TABLENM char(8) format=$CHAR8., LIBREF char(8) format=$CHAR8.,\n");
		code.append("     EXTNM char(200) format=$CHAR200., COLLECTR char(12),\n");
		code.append("     TABTYPE char(8), KEPT char(1), ARCHIVE char(1) format=$CHAR1., ISCOMPRESSED char(12),\n");
		code.append("     EXTLIST char(200) format=$CHAR200., PREDECESSOR char(1024), INDEXOPTION char(1024)\n");
		code.append("     );\n");
		code.append("\n");
		code.append("  insert into work.tabinfo\n");
	}
	
	/**
	 * Same pattern as tabinfoSqlCode for work.varinfo; the caller must append values rows and then
	 * call blankQuit.
	 */
	public static void  varinfoSqlCode(StringBuffer code)
	{
		code.append("proc sql;\n");
		code.append("  create table work.varinfo\n");
		code.append("    (TABLENM char(8) format=$CHAR8., VARNM char(32) format=$CHAR32.,\n");
		code.append("     EXTNM char(200) format=$CHAR200., LABEL char(200),\n");
		code.append("     VARFMT char(40), VARINFMT char(40), VARKEPT char(1),\n");
		code.append("     VARLEN num format=F3., VARTYPE char(1), VARUTYPE char(1),\n");
		code.append("     VARLAB40 char(40), BYSEQNO num, VARFIXED char(1),\n");
		code.append("     EXTLIST char(200) format=$CHAR200., FORMULA char(1024)\n");
		code.append("     );\n");
		code.append("\n");
		code.append("  insert into work.varinfo\n");		
	}
	
	/**
	 * NODUPKEY keeps only the first row for each tablenm, and for each tablenm and varnm pair, so
	 * duplicate targets or columns collapse to one row. This lets the unique indexes be built, and
	 * TYPE stamps the member types CPDDTAB and CPDDVAR.
	 */
	public static void  sortTabVarCode(StringBuffer code)
	{
		code.append("proc sort data=work.tabinfo\n");
		code.append("          out=work.tabinfo(compress=yes\n");
		code.append("              label='General Table Properties'\n");
		code.append("              type=CPDDTAB\n");
		code.append("              index=(tablenm/unique))\n");
		code.append("          force nodupkey;\n");
		code.append("  by tablenm;\n");
		code.append("run;\n");
		code.append("\n");
		code.append("proc sort data=work.varinfo\n");
		code.append("          out=work.varinfo(compress=yes\n");
		code.append("              label='General Variable Properties'\n");
		code.append("              type=CPDDVAR\n");
		code.append("              index=(varnm\n");
		code.append("                     TABLVAR=(tablenm varnm)/unique))\n");
		code.append("          force nodupkey;\n");
		code.append("  by tablenm varnm;\n");
		code.append("run;\n");
	}
	
	/**
	 * The lone semicolon ends the multi-row insert started by tabinfoSqlCode or varinfoSqlCode,
	 * and quit ends that PROC SQL step.
	 */
	public static void blankQuit(StringBuffer code)
	{
		// Terminate the insert statement
		code.append("             ;\n");
		code.append("     quit;\n");
	}
	
	/**
	 * Every member built here is a view. tredinfo and vredinfo add REDLEVEL 'DETAIL', a missing
	 * LDATM and IDVAR 'N'. The right joins keep every tabinfo and varinfo row. ddinfov merges the
	 * table and variable views by tablenm and redlevel, and pdbdict renames the result.
	 * work.tabinfo and work.varinfo must therefore exist whenever pdbdict is read.
	 */
	public static void generatePdbdict(StringBuffer code)
	{
		code.append("data work.tredinfo\n");
		code.append("    (keep= REDLEVEL TABLENM LDATM\n");
		code.append("     type=CPDDTRED\n");
		code.append("     label='Table Reduction Properties'\n");
		code.append("    )\n");
		code.append("    /view=work.tredinfo ;\n");
		code.append("    set work.tabinfo ;\n");
		code.append("\n");
		code.append("    attrib ldatm     label=\"Latest datetime in data set\"\n");
		code.append("                     format=datetime21.2 ;\n");
		code.append("    attrib redlevel  label=\"Reduction level\" length=$6\n");
		code.append("                     format=$char6.;\n");
		code.append("    ldatm = . ;\n");
		code.append("    redlevel = 'DETAIL' ;\n");
		code.append("run ;\n");
		code.append("\n");
		code.append("data work.vredinfo\n");
		code.append("    (keep= REDLEVEL TABLENM VARNM IDVAR\n");
		code.append("     type=CPDDVRED\n");
		code.append("     label='Variable reduction properties'\n");
		code.append("    )\n");
		code.append("    /view=work.vredinfo ;\n");
		code.append("    set work.varinfo ;\n");
		code.append("\n");
		code.append("    attrib idvar    length=$1  label=\"ID variable flag (Y or N)\"\n");
		code.append("           format=$char1.;\n");
		code.append("    attrib redlevel length=$6  label=\"Reduction level\"\n");
		code.append("           format=$char6.;\n");
		code.append("\n");
		code.append("    idvar = 'N';\n");
		code.append("    redlevel = 'DETAIL' ;\n");
		code.append("run ;\n");
		code.append("\n");		

		code.append("proc sql;\n");
		code.append("     create view WORK.TABINFOV as\n");
		code.append("       select\n");
		code.append("         tredinfo.tablenm  as tablenm   ,\n");
		code.append("         tredinfo.redlevel as redlevel  ,\n");
		code.append("         tredinfo.ldatm    as ldatm     ,\n");
		code.append("         tabinfo.collectr  as collectr  ,\n");
		code.append("         tabinfo.tabtype   as tabtype   ,\n");
		code.append("         tabinfo.extnm     as extnm     ,\n");
		code.append("         tabinfo.kept      as kept      ,\n");
		code.append("         tabinfo.libref    as libref    ,\n");
		code.append("         tabinfo.extlist   as extlist   ,\n");
		code.append("         tabinfo.iscompressed as cmprss ,\n");
		code.append("         tabinfo.predecessor  as predcs ,\n");
		code.append("         tabinfo.indexoption  as idxopt\n");
		code.append("       from work.tredinfo\n");
		code.append("         right join work.tabinfo\n");
		code.append("         on tabinfo.tablenm=tredinfo.tablenm\n");
		code.append("      order by tablenm,redlevel;\n");
		code.append("\n");

		code.append("     create view work.varinfov as\n");
		code.append("       select\n");
		code.append("         vredinfo.tablenm  as tablenm   ,\n");
		code.append("         vredinfo.redlevel as redlevel  ,\n");
		code.append("         vredinfo.varnm    as varnm     ,\n");
		code.append("         varinfo.vartype   as vartype   ,\n");
		code.append("         varinfo.extnm     as extnm     ,\n");
		code.append("         varinfo.varutype  as varutype  ,\n");
		code.append("         varinfo.varlen    as varlen    ,\n");
		code.append("         varinfo.varkept   as varkept   ,\n");
		code.append("         varinfo.varlab40  as varlab40  ,\n");
		code.append("         varinfo.varinfmt  as varinfmt  ,\n");
		code.append("         varinfo.label     as label     ,\n");
		code.append("         varinfo.byseqno   as byseqno   ,\n");
		code.append("         varinfo.extlist   as extlist\n");
		code.append("       from work.vredinfo\n");
		code.append("         right join work.varinfo\n");
		code.append("         on varinfo.varnm=vredinfo.varnm and\n");
		code.append("            varinfo.tablenm=vredinfo.tablenm\n");
		code.append("       order by tablenm,redlevel,varnm;\n");
		code.append("quit;\n");
		
		code.append("data work.ddinfov / view = work.ddinfov ;\n");
		code.append("\n");
		code.append("   merge work.tabinfov\n");
		// Table-level extnm and extlist are renamed before the merge so they are not overwritten
		// by the variable-level columns of the same names.
		code.append("           (rename= (extnm=extnmt extlist=textlist))\n");
		code.append("         work.varinfov;\n");
		code.append("\n");
		code.append("   by tablenm redlevel;\n");
		code.append("   keep\n");
		code.append("        tablenm  redlevel ldatm    collectr\n");
		code.append("        tabtype  extnmt   kept     varnm\n");
		code.append("        label    vartype  varlab40 varinfmt\n");
		code.append("        extnm    varutype varlen   varkept\n");
		code.append("        varlab40 byseqno  libref   textlist\n");
		code.append("        extlist  cmprss   predcs   idxopt;\n");
		code.append("   run;\n");
		code.append("\n");

		code.append(" data work.pdbdict(\n");
		code.append("    keep =  byseqno  collectr ldatm   redlevel\n");
		code.append("            tabextnm tablenm  tabtype varextnm\n");
		code.append("            varinfmt varform  varkept varlabel\n");
		code.append("            varlen   varnm    vartype tabkept\n");
		code.append("            varlab40 idvar    libref  textlist\n");
		code.append("            vextlist cmprss   predcs  idxopt)  /view=work.pdbdict;\n");
		code.append("\n");
		code.append("    attrib tabextnm  label='Table external name';\n");
		code.append("    attrib tabkept   label='Keep table flag Y/N';\n");
		code.append("    attrib tabtype   label='Table type: INTERVAL or EVENT';\n");
		code.append("    attrib varlabel  label='Variable description';\n");
		code.append("    attrib ldatm     label='Datetime of latest obs. in table';\n");
		code.append("    attrib redlevel  label='PDB reduction level';\n");
		code.append("    attrib varlen    label='Variable data length';\n");
		code.append("    attrib varform   label='Variable is formula (F) or data (D)';\n");
		code.append("    attrib libref    label='Libref of table.';\n");
		code.append("    attrib textlist  label='External list of table names.';\n");
		code.append("    attrib vextlist  label='External list of column names.';\n");
		code.append("\n");
		code.append("    set work.ddinfov\n");
		code.append("       (rename=(extnmt   = tabextnm   extnm   = varextnm\n");
		code.append("                kept     = tabkept    label   = varlabel\n");
		code.append("                varutype = varform    extlist = vextlist));\n");
		code.append("    idvar='N';\n");
		code.append("   run;\n");

	}
	
	/**
	 * Deletes exactly the two data sets and six views built by generateBridgeOMRToServer. NOWARN
	 * keeps the step quiet when some of them were never created.
	 */
	public static void cleanupBridgeOMRToServer(StringBuffer code)
	{
		code.append("\n/* CLEAN UP BRIDGE CREATED TABLES/VIEWS */\n");
		code.append("proc datasets library=work nolist nowarn;\n");

		code.append("  delete tabinfo varinfo\n");
		code.append("         / memtype=data;\n");

		code.append("  delete ddinfov pdbdict tabinfov\n");
		code.append("         tredinfo varinfov vredinfo\n");
		code.append("         / memtype=view;\n");

		code.append("quit;\n");
	}
	   
    /**
     * Whether the OMR-to-server bridge code is generated.
     * @return
     */
    public boolean isBridgeNeeded()
    {
        return true;
    }
    
	/**
	 * Always true in this class; subclasses may return a different value.
	 */
	public boolean supportsRawdataAttribute()
	{
		return true;
	}
	
	/**
	 * An attribute is supported if a public setter for it exists.
	 * @param attribute
	 * @return
	 */
	public boolean supportsAttribute(String attribute)
	{
		boolean supported = false;
		String setMeth = "set" + attribute;
    	Method[] publicMethods = this.getClass().getMethods();
    	
    	for (Method m : publicMethods)
    	{
    		if (m.getName().equalsIgnoreCase(setMeth))
    		{
    			supported = true;
    			break;
    		}
    	}
		return supported;
	}
	
	/**
	 * Returns true on the first entry equal to type ignoring case, and false after checking all
	 * entries without a match.
	 */
	public boolean supportsSourceType(String type)
	{
		boolean supported = false;
		
		int num = this.supportedSourceTypes.length;
		for (int i = 0; i < num; i++)
		{
			if (this.supportedSourceTypes[i].equalsIgnoreCase(type))
			{
				supported = true;
				break;
			}
		}
		
		return supported;
	}

	public String[] getSupportedSourceTypes()
	{
		return this.supportedSourceTypes;
	}
	
	/**
	 * Generates code that creates each target table empty,
	 * with the FMTERR option turned off meanwhile.
	 */
	public void initializeStagedTables(StringBuffer code)
	{
        Iterator<Object> tableIterator = this.getTargetTables().iterator();
        Object obj = null;
        StagedTable table = null;
        String optFormatErr = "_fmtErrOpt";
        SASCodeHelper.generateGetOption(code, optFormatErr, "FMTERR");
        SASCodeHelper.generateSetOption(code,"NOFMTERR");
        while (tableIterator.hasNext()) 
        {
			obj = tableIterator.next();
			if (obj instanceof StagedTable)
			{
				table = (StagedTable) obj;
				table.generateCreateEmpty(code,true);
			}
			else if (obj instanceof PhysicalTable)
			{
				PhysicalTableCG.generateCreateEmpty((PhysicalTable)obj,code,true);
			}
        }
        SASCodeHelper.generateSetOption(code,"&" + optFormatErr);
	}
	
	/**
	 * Staging Transforms should contain only target tables that are
	 * 	StagedTables
	 *  If the target table is a PhysicalTable or a StagedTable without
	 *  an Adapter, a comment is added to the code buffer.
	 *  
	 *  If the target table belongs to a different Adapter, an
	 *  InvalidTargetTableException is thrown.
	 *  
	 * Any other kind of target also generates an
	 * InvalidTargetTableException.
	 */
	public boolean validateTargetTables(StringBuffer code) throws InvalidTargetTableException, MdException
	{
		boolean isValid = true;
		
		HashSet<Object> targetTables = getTargetTables();
		
		if (targetTables.size() <= 0)
		{
			isValid = false;
		}
		else
		{
			isValid = true;
			Iterator<Object> it = targetTables.iterator();
			Object obj = null;
			StagedTable table = null;
			while (it.hasNext())
			{
				obj = it.next();
				
				if (obj instanceof StagedTable)
				{
					table = (StagedTable) obj;
					Adapter adapter = table.getAdapter();
					if (adapter == null)
					{
						String msg = RB.messageString("StagingTransform.TargetTableNoAdapter.msg.fmt",getName(),table.getName());
						String comment = SASCodeHelper.comment(msg);
						code.append(comment);
					}
					else
					{
						String adapterKey = adapter.getAdapterKey();
						// The staged table's adapter key must equal this transform's key exactly;
						// equals is case-sensitive.
						if (!this.getAdapterKey().equals(adapterKey))
						{
							String msg = RB.messageString("StagingTransform.TargetTableWrongAdapter.msg.fmt",
									getName(),
									this.getAdapterKey(),
									table.getName(),
									adapterKey);
							throw new InvalidTargetTableException(msg);
						}
					}
				}
				else if (obj instanceof PhysicalTable)
				{
					PhysicalTable ptable = (PhysicalTable) obj;
					String msg = RB.messageString("StagingTransform.TargetTableNotStagedtable.msg.fmt",getName(),ptable.getName());
					String comment = SASCodeHelper.comment(msg);
					code.append(comment);	
				}
				else
				{
					// objName stays null when the target is neither a Root nor a BusinessObject.
					String objName = null;
					if (obj instanceof Root)
					{
						objName = ((Root)obj).getName();
					}
					else if (obj instanceof BusinessObject)
					{
						objName = ((BusinessObject)obj).getName();
					}
					String className = null;
					// Keeps the text after the last dot of the class name, so "a.b.Foo" gives
					// "Foo"; a nested class keeps its "Outer$Inner" form.
					String[] namesSplit = obj.getClass().getName().split("\\.");
					int len = namesSplit.length;
					if (len > 0)
					{
						className = namesSplit[len-1];
					}
					
					String msg = RB.messageString("StagingTransform.TargetInappropriate.msg.fmt",
							getName(),
							className,
							objName);
					throw new InvalidTargetTableException(msg);
				}
			}
		}
		
		return isValid;
	}

    /**
     * Saves the current FMTSEARCH setting into the global fmtSetting macro variable, then points
     * format lookup at sashelp.itms. It must run before resetFormatSearchOption, which reads
     * fmtSetting.
     */
    protected void setFormatSearchOption(StringBuffer code)
    {
        String newline = "\n";
        code.append("/* set fmtsearch option */").append(newline);
        code.append("%global fmtSetting;").append(newline);
        code.append("%let fmtSetting=;").append(newline);
        code.append("proc sql noprint;").append(newline);
        code.append("   select setting into: fmtSetting").append(newline);
        code.append("   from dictionary.options").append(newline);
        code.append("   where optname = \"FMTSEARCH\"").append(newline);
        code.append("   ;").append(newline);
        code.append("quit;").append(newline);
        code.append("options fmtsearch = (sashelp.itms);").append(newline);
        code.append(newline);
    }

    /**
     * Restores the value saved by setFormatSearchOption; without that earlier call fmtSetting is
     * empty or undefined.
     */
    protected void resetFormatSearchOption(StringBuffer code)
    {
        String newline = "\n";
        code.append("/* reset fmtsearch to original setting */").append(newline);
        code.append("options fmtsearch = &fmtSetting;").append(newline);
    }

}
