/*
 * Wraps an aggregate table's metadata object to read and write its aging, purge-on-load and filter
 * settings, and appends SAS code fragments for aggregation jobs to caller-supplied StringBuffers.
 * Setting an aging column reuses a same-named column of this table, first among persisted columns
 * and then among unsaved new objects, and otherwise adds a copy of the given column. The work data
 * set names (WORK._MMA_, WORK._FLT_) and the status data set name (libref.STATUS_) are all derived
 * from the table id, so fragments emitted by separate calls refer to the same data sets. The
 * static generators rethrow metadata failures as CodegenException. The instance-level status
 * generators print the stack trace and carry on with the text built so far.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.solutions.itms.omil.meta.AggregateTableDO;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Every accessor casts the inherited dObject to AggregateTableDO, so instances only work when that
 * data object really has that type; any other type raises ClassCastException on first use.
 */
public class AbstractAggregateTable extends ITMSPhysicalTable {

    /**
     * Purge-on-load values
     */
    public static final String PURGE_ON_LOAD_YES = "YES";
    /**
     * isPurgeable tests only against YES, ignoring case, so NO and any other value both mean the
     * table is not purged on load.
     */
    public static final String PURGE_ON_LOAD_NO = "NO";

    /**
     * Aging flag values
     */
    public static final String AGING_FLAG_YES = "YES";
    /**
     * isAged matches only YES, ignoring case; a null flag or any other value counts as not aged.
     */
    public static final String AGING_FLAG_NO = "NO";


    /**
     * Aging column types
     */
    public static final String AGING_COLUMN_TYPE_DATE = "DATE";
    /**
     * generateMinMaxDateTimeRetain chooses the datetime format only when the column type equals
     * DATETIME, ignoring case; every other type, including unrecognised ones, gets the DATE
     * format.
     */
    public static final String AGING_COLUMN_TYPE_DATETIME = "DATETIME";

    /**
     * Formats for specific aging columns
     */
    public static final String AGING_COLUMN_TYPE_DATE_FORMAT = "DATE9.";
    /**
     * The status-table generators further down write these same format strings as literals rather
     * than using these constants, so a change here does not reach them.
     */
    public static final String AGING_COLUMN_TYPE_DATETIME_FORMAT = "DATETIME21.2";

    /**
     * Sets the age limit.
	 *
     * @param deltaInDays the age limit
     */
    public void setAgeLimit(int deltaInDays)
        throws MdException
    {
         ((AggregateTableDO)dObject).setAgeLimit(deltaInDays);
    }

	/**
	 * Gets the age limit.
	 *
	 * @return age limit
	 */
    public int getAgeLimit()
        throws MdException
    {
        return ((AggregateTableDO)dObject).getAgeLimit();
    }

    /**
     * Check to see if the table has been designated as "purge-on-load"
     */
    public boolean isPurgeable()
        throws MdException
    {
        boolean retval = false;
        // The purge-on-load value has to be non-null here, because equalsIgnoreCase is called on
        // it directly; a value of "yes" in any case returns true.
        if (((AggregateTableDO)this.dObject).getPurgeOnLoad().equalsIgnoreCase(PURGE_ON_LOAD_YES))
            retval = true;
        return retval;
    }

    /**
     * Check to see if the table has been designated as aged
     */
    public boolean isAged()
        throws MdException
    {
        boolean retval = false;
        // The null test lets a table with no aging flag report false instead of throwing.
        if (((AggregateTableDO)this.dObject).getAgingFlag() != null)
            retval = ((AggregateTableDO)this.dObject).getAgingFlag().equalsIgnoreCase(AGING_FLAG_YES);

        return retval;
    }


    /**
     * Gets the column that determines aging for the aggregation.
     *
     * @return the aging column, or null if none is set
     */
    public Column getAgingColumn()
        throws MdException
    {
        return ((AggregateTableDO)this.dObject).getAgingColumn();
    }


    /**
     * This method accepts the ITMSColumn object as the target column and delegates
     * to the Column-based variant.
     *
     * @param column the column that determines aging
     */
    public void setAgingColumn(ITMSColumn column)
        throws MdException
    {
        // Unwraps the ITMSColumn and delegates, so the already-set check and the lookup by name in
        // the Column variant still apply.
        setAgingColumn(column.getColumn());
    }

    /**
     * Clones the given column with this table as the argument and registers the clone as the aging
     * column; unlike the Column variant, it makes no separate addColumn call.
     */
    public void createAgingColumn(ITMSColumn col)
        throws MdException
    {

        ITMSColumn newITMSCol = col.cloneColumn(this);
        ((AggregateTableDO)this.dObject).addAgingColumn(newITMSCol.getColumn());

    }

    public void createAgingColumn(Column agingColumn)
        throws MdException
    {

        // Creates the new ITMSColumn through the factory by class name; the cast relies on the
        // factory returning that class for the name.
        ITMSColumn newITMSCol = (ITMSColumn)ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.ITMSColumn");
       // The new column is attached to this table before any mapping or attributes are copied onto
       // it from agingColumn.
       addColumn(newITMSCol);

        Column newCol = newITMSCol.getColumn();

        // Records a feature map between the given column and the new column, then copies the given
        // column's attributes onto the new one.
        ITMSFactory.getInstance().newFeatureMap(agingColumn, newCol);
        MdStoreUtil.copyObjectAttributes(agingColumn, newCol, 1);
         ((AggregateTableDO)this.dObject).addAgingColumn(newCol);

    }

    /**
     * Resolves the column by SAS name in three steps: the persisted columns of this table, then
     * unsaved new ITMSColumns belonging to this table, and finally a freshly created copy. For
     * example, if the current aging column is DT and "dt" is passed, the method returns early and
     * changes nothing.
     */
    public void setAgingColumn(Column column)
        throws MdException
    {
        Column existingColumn = ((AggregateTableDO)this.dObject).getAgingColumn();
        if (existingColumn != null)
        {

            // Columns are matched by SAS column name, ignoring case, not by object identity.
            boolean colIsAlreadySet = existingColumn.getSASColumnName().equalsIgnoreCase(column.getSASColumnName());
            if (colIsAlreadySet)
                return;
        }

        // A null result can simply mean the column exists only in memory and has not been
        // persisted yet, which is why the fallback search below is needed.
        Column newITMSCol = ITMSUtil.getColumnFromTable(getTable(),column.getSASColumnName());
        // we could be in our commit processing, so check to see if the table in question isn't yet persisted
        if (newITMSCol == null)
        {
            // see if it's in the in-memory collection
            List listOfNewITMSColumns = ITMSUtil.getNewITMSObjectsInStore();
            // Only ITMSColumn instances are considered. The loop stops at the first one whose name
            // matches and whose table is this table.
            int nCols = listOfNewITMSColumns.size();
            ITMSColumn newCol = null;
            BusinessObject obj = null;
            for (int i=0; i<nCols; i++)
            {
                obj = (BusinessObject) listOfNewITMSColumns.get(i);
                if (obj instanceof ITMSColumn)
                {
                    newCol = (ITMSColumn) obj;
                    // we must compare the parents of the column, in case it already exists under another table
                    if (newCol.getSASColumnName().equalsIgnoreCase(column.getSASColumnName()) && newCol.getTable().equals(this.getTable()))
                    {
                        newITMSCol = newCol.getColumn();
                        break;
                    }
                }
            } //end: for

        }

        // A column found by either search is reused as it is; only when both searches fail does
        // createAgingColumn add a new column to the table.
        if (newITMSCol != null)
        {
            ((AggregateTableDO)this.dObject).addAgingColumn(newITMSCol);

        }
        else
        {
            createAgingColumn(column);
        }
    }


    /**
     * Sets the aging flag.
     */
    public void setAgingFlag(String state)
        throws MdException
    {
        ((AggregateTableDO)this.dObject).setAgingFlag(state);
    }

    /**
     * Gets the aging flag.
     */
    public String getAgingFlag()
        throws MdException
    {
        return ((AggregateTableDO)this.dObject).getAgingFlag();
    }

    /**
     * Sets the aging column type.
     */
    public void setAgingColumnType(String typeString)
        throws MdException
    {
        ((AggregateTableDO)this.dObject).setAgingColumnType(typeString);
    }

    /**
     * Gets the aging column type.
     */
    public String getAgingColumnType()
        throws MdException
    {
        return ((AggregateTableDO)this.dObject).getAgingColumnType();
    }

    /**
     * Sets the table for purging on load.
     *
     * @param state YES for purging on load; NO if the table is standard
     */
    public void setPurgeOnLoad(String state)
        throws MdException
    {
        ((AggregateTableDO)this.dObject).setPurgeOnLoad(state);
    }

    /**
     * Gets the table's purge-on-load state.
	 *
     * @return the purge-on-load state
     */
    public String getPurgeOnLoad()
        throws MdException
    {
        return ((AggregateTableDO)this.dObject).getPurgeOnLoad();
    }

    /**
     * Loads the ITMSColumn for the aging column and then the ITMSColumn for its source column, and
     * returns that source's SAS name. It needs both an aging column and a source column to be set;
     * getAgingColumn may return null. The result names the input variable in
     * generateMinMaxSourceComputation.
     */
    public String getAgingColumnSourceName()
        throws MdException
    {
        ITMSColumn itmsColumn = null;
        Column col = null;

        col = getAgingColumn();
        itmsColumn = (ITMSColumn)ITMSFactory.getInstance().loadInstance(col);

        ITMSColumn srcCol = (ITMSColumn)ITMSFactory.getInstance().loadInstance(itmsColumn.getSourceColumn());
        return srcCol.getSASColumnName();
    }

    public SASLibrary createDefaultSASLibrary()
        throws MdException
    {
        SASLibrary newLibraryObject = null;
        ITMSPhysicalTable physicalTable = this;
        ITDataMart datamart = physicalTable.getITDataMart();

        if (datamart == null)
        {
            // A library can only be placed under a data mart's default root path, so a table
            // without a data mart cannot get a default library.
            throw new MdException(RB.getString("Aggregation.NoDataMartYieldsNoLibraries.txt"));
        }

        String lastItem = null;
        String defPath;
        String defRoot = datamart.getDefaultRootPath();

        // nextInt(99999) already returns 0 to 99998, so abs leaves the value unchanged and the
        // name ends in one to five digits.
        String rand = Integer.toString(Math.abs(new Random().nextInt(99999)));

        // For example, a random value of 4217 gives the library name agg4217, which also becomes
        // the last path element.
        lastItem = "agg" + rand;

            // pick the separator style already used by the root path
            if (defRoot.indexOf("\\") >= 0)
            {
              // The root path must be non-null. A backslash anywhere takes priority, so "C:\data"
              // becomes "C:\data\agg4217", and a root that already ends in a backslash gets no
              // second one.
              if (defRoot.endsWith("\\"))
					defPath = defRoot + lastItem;
				else
					defPath = defRoot + "\\" + lastItem;
            }
            else if (defRoot.indexOf("/") >= 0)
            {
              // Forward-slash roots are handled the same way: "/opt/dm" and "/opt/dm/" both give
              // "/opt/dm/agg4217".
              if (defRoot.endsWith("/"))
					defPath = defRoot + lastItem;
				else
					defPath = defRoot + "/" + lastItem;
            }
            else
            {
              // A root with neither kind of slash is joined with a dot, so "ROOT" gives
              // "ROOT.agg4217".
              if (defRoot.endsWith("."))
					defPath = defRoot + lastItem;
				else
					defPath = defRoot + "." + lastItem;
            }

        // The random name is used both as the library name and as the final path component.
        newLibraryObject = this.newSASLibrary(lastItem,defPath);

        return newLibraryObject;

    }

    /**
     * Stores the filter's persisted form as a QueryClause; getFilter reads back only a name and
     * resolves it again.
     */
    public void setFilter(Filter filter)
        throws MdException
    {
        ((AggregateTableDO)this.dObject).setFilter((QueryClause)filter.getPersisted());
    }

    /**
     * Resolves the stored filter name to a Filter through the table's first target classifier map.
     * The map's transform is loaded, and if it is an AggregationTransform its filters are scanned
     * for the name. The method returns null when there is no name, no map, a transform of another
     * type or no matching filter.
     */
    public Filter getFilter()
        throws MdException
    {
        Object parentTransform = null;
        Filter filter = null;
        ClassifierMap classifierMap = null;
        String filterName = null;
        List filters = null;
        AggregationTransform aggTransform = null;

        filterName = ((AggregateTableDO)this.dObject).getFilter();


        if (filterName != null)
        {
            // Only the first target classifier map is consulted; any others are ignored.
            AssociationList classifierMaps = getTable().getTargetClassifierMaps();

            if (classifierMaps.size() > 0)
            {
                classifierMap = (ClassifierMap) classifierMaps.get(0);

                if (classifierMap != null)
                {
                    parentTransform = ITMSFactory.getInstance().loadInstance(classifierMap);

                    if (parentTransform instanceof AggregationTransform)
                    {
                        aggTransform = (AggregationTransform) parentTransform;
                        filters = aggTransform.getFilters();
                        int nFilters = filters.size();

                        for (int i=0; i<nFilters; i++)
                        {
                            Filter candidate = (Filter)filters.get(i);
                            // Filter names are compared case-sensitively, unlike the
                            // case-insensitive column-name matching elsewhere in this class.
                            if (candidate.getName().equals(filterName))
                                return candidate;
                        }
                    }
                }
            }
        }


        // This line is reached only when no filter matched, and filter is still null here.
        return filter;

    }

    public void removeFilter()
        throws MdException
    {
        ((AggregateTableDO)this.dObject).removeFilter();


    }


    public boolean isFiltered()
        throws MdException
    {
        String filterName = ((AggregateTableDO)this.dObject).getFilter();

        // Only the stored name is checked, so true does not guarantee that getFilter can resolve
        // it to a Filter.
        return (filterName != null);
    }

    /**
     * Appends each column's SAS name followed by a newline and a space, in the order
     * getITMSColumns returns them. For example, columns A and B give "A\n B\n ".
     */
    public static void generateColumnList(StringBuffer sb, AbstractAggregateTable table)
    {
        Iterator columnsIterator = table.getITMSColumns().iterator();

        while (columnsIterator.hasNext())
        {
            ITMSColumn column = (ITMSColumn) columnsIterator.next();
            sb.append(column.getSASColumnName()).append("\n ");
        }
    }

    /**
     * Only aged tables get this code. _cutoffPoint is retained and loaded once, while it is still
     * missing, from the min/max aging data set. The set there brings in the _new_maxDT and
     * _old_maxDT variables renamed by generateAgingOutputDatasetOptions; SAS names ignore case.
     * The larger of the two becomes the cutoff.
     */
    public static void generateCutoffPoint(StringBuffer sb, AbstractAggregateTable table)
    {
        try
        {
            if (table.isAged())
            {
                sb.append("  retain ").append("_cutoffPoint .;\n");
                sb.append("  if missing(").append("_cutoffPoint") .append(") then do;\n");
                sb.append("    set ").append(table.getMinMaxAgingDatasetName()).append(";\n");
                sb.append("    ").append("_cutoffPoint").append(" = max(_new_maxDT,_old_maxDT);\n");
                sb.append("  end;\n");
            }

        } catch (MdException sue)
        {
            sue.printStackTrace();
            // CodegenException is not declared in throws, so it is unchecked, and the metadata
            // failure surfaces to the caller as a code generation error.
            throw new CodegenException(RB.messageString("Aggregation.codegen.CannotDetermineAging.txt",table.getSASTableName()));
        }

    }

    public static void generateExistingMaxDatetime(StringBuffer sb, AbstractAggregateTable table)
    {
        try
        {
            // Purgeable tables are rebuilt on load, so no previous latest datetime is read for
            // them.
            if (!table.isPurgeable())
            {
                // Reads the status data set and renames latestDatetime to OLD_ plus the max
                // string, which is the same OLD_ variable retained and formatted in
                // generateMinMaxDateTimeRetain.
                sb.append("\n").append("    set ").append(AbstractAggregateTable.getStatusDataSetName(table)).append("(rename=(");
                sb.append("latestDatetime").append(" = OLD_").append(table.getMaxDateTimeString()).append("));").append(" \n");
            }
        } catch (MdException sue)
        {
            sue.printStackTrace();
            throw new CodegenException(RB.messageString("Aggregation.codegen.CannotDetermineExistingAging.txt",table.getSASTableName()));

        }

    }



    public static void generateMinMaxDateTimeRetain(StringBuffer sb, AbstractAggregateTable table)
    {
        try
        {
            // RETAIN keeps the NEW_ minimum, NEW_ maximum and OLD_ maximum across rows, starting
            // at missing, so the min and max accumulation in generateMinMaxSourceComputation spans
            // the whole input.
            sb.append("\n").append("   RETAIN NEW_").append(table.getMinDateTimeString()).append(" . ;");
            sb.append("\n").append("   RETAIN NEW_").append(table.getMaxDateTimeString()).append( " . ;" );
            sb.append("\n").append("   RETAIN OLD_").append(table.getMaxDateTimeString()).append( " . ;" );

            // DATE9. is the default, and DATETIME21.2 replaces it only for the DATETIME type. This
            // comparison requires the aging column type to be non-null.
            String format = AGING_COLUMN_TYPE_DATE_FORMAT;
            if (table.getAgingColumnType().equalsIgnoreCase(AGING_COLUMN_TYPE_DATETIME))
                format = AGING_COLUMN_TYPE_DATETIME_FORMAT;

            sb.append("\n").append("   FORMAT NEW_").append(table.getMinDateTimeString()).append(" ").append(format).append(" ;");
            sb.append("\n").append("   FORMAT NEW_").append(table.getMaxDateTimeString()).append(" ").append(format).append(" ;");
            sb.append("\n").append("   FORMAT OLD_").append(table.getMaxDateTimeString()).append(" ").append(format).append(" ;");
        }
        catch (MdException sue)
        {
           sue.printStackTrace();
            throw new CodegenException(RB.messageString("Aggregation.codegen.CannotGenerateAgingRetainCode.txt",table.getSASTableName()));

        }

    }
    public static void generateStatusUpdateCall(StringBuffer sb, AbstractAggregateTable table)
    {
        try
        {
            // lastUpdateDatetime always gets the run time. Aged tables also copy _earliestData and
            // _latestData, which the generated step must define before this statement.
            sb.append("lastUpdateDatetime").append("  = datetime(); \n");
            if (table.isAged())
            {
                    sb.append("earliestDatetime").append(" = _earliestData; \n");
                    sb.append("latestDatetime").append(" = _latestData; \n");
            }
            sb.append("  output ").append(AbstractAggregateTable.getStatusDataSetName(table)).append("; \n");
        }
        catch (MdException sue)
        {
            sue.printStackTrace();
            throw new CodegenException(RB.messageString("Aggregation.codegen.CannotGenerateOMRUpdateCode.txt", table.getSASTableName()));

        }
    }

    public static void generateMinMaxSourceComputation(StringBuffer sb, AbstractAggregateTable table)
    {
        try
        {
            // SAS min and max skip missing values, so the first row sets the running value. For
            // example, a missing NEW_ minimum with a source value of 100 gives 100, and a next row
            // of 90 gives 90.
            sb.append("    ").append("NEW_").append( table.getMinDateTimeString()).append(" = min(NEW_").append(table.getMinDateTimeString()).append(" , ").append(table.getAgingColumnSourceName()).append(");\n");
            sb.append("    ").append("NEW_").append(table.getMaxDateTimeString()).append(" = max(NEW_").append(table.getMaxDateTimeString()).append(" , ").append(table.getAgingColumnSourceName()).append(");\n");
        }
        catch (MdException sue)
        {
            sue.printStackTrace();
            throw new CodegenException(RB.messageString("Aggregation.codegen.CannotDatetimeTrackingCode.txt",table.getSASTableName()));

        }
    }

    /**
     * Keeps only the three tracking variables and renames them to _NEW_minDT, _NEW_maxDT and
     * _OLD_maxDT. For example, with min string MINDT and max string MAXDT, it emits keep=NEW_MINDT
     * NEW_MAXDT OLD_MAXDT.
     */
    private static void generateAgingOutputDatasetOptions(StringBuffer sb, AbstractAggregateTable table) throws MdException
    {
        String newMinDT = table.getMinDateTimeString();
        String newMaxDT = table.getMaxDateTimeString();
        String oldMaxDT = "OLD_" + table.getMaxDateTimeString();

        sb.append("(\n");
        sb.append("        keep=NEW_").append(newMinDT).append(" NEW_").append(newMaxDT).append(" ").append(oldMaxDT).append("\n");
        // The final "))" closes both the rename list and the data set option list opened on the
        // "(" line.
        sb.append("        rename=(NEW_").append(newMinDT).append("=_NEW_minDT NEW_").append(newMaxDT).append("=_NEW_maxDT ").append(oldMaxDT).append("=_OLD_maxDT").append("))\n");
    }

    public static void generateMinMaxOutputDataSet(StringBuffer sb, AbstractAggregateTable table)
        throws MdException
    {
        // Produces WORK._MMA_ plus the id-derived name followed by the keep and rename options,
        // ready to use as an output data set.
        sb.append(table.getMinMaxAgingDatasetName());
        generateAgingOutputDatasetOptions(sb, table);
    }

    protected String getFilterDatasetName()
        throws MdException
    {
        String tName = null;
        // Uses the same id-derived suffix as the _MMA_ and STATUS_ names, so each table gets its
        // own set of names as long as its id is unique.
        tName = ColumnCG.getTemporarySASColumnName(this.getId());
        return "WORK._FLT_" + tName;
    }


    public void generateExplicitOutputVerifyAndConformCode(StringBuffer sb)
    {
        // populate the status data set from the existing metadata if it does not exist yet

        sb.append("\n");
        // The macro is defined and then invoked right away. The status data set is built from
        // metadata only when EXIST returns 0, so an existing status data set is left untouched.
        sb.append("%macro _Hotfix4_MigrateStatus; \n");

        sb.append("  %IF %SYSFUNC(EXIST(").append(AbstractAggregateTable.getStatusDataSetName(this)).append(")) eq 0 %THEN %DO; \n");

        generateNewTableStatusFromOMR(sb);


        sb.append("%END; \n");
        sb.append("%mend _Hotfix4_MigrateStatus; \n");

        sb.append("%_Hotfix4_MigrateStatus; \n\n ");
    }




    public void generateFilterDatasetName(StringBuffer sb)
        throws MdException
    {
        sb.append(getFilterDatasetName());
    }

    protected String getMinMaxAgingDatasetName ()
        throws MdException
    {
        String tName = null;
        tName = ColumnCG.getTemporarySASColumnName(this.getId());
        return "WORK._MMA_" + tName;
    }

    public void generateMinMaxAgingDatasetName(StringBuffer sb)
        throws MdException
    {
        sb.append(getMinMaxAgingDatasetName());
    }

    public static void generateExistTestSetITMSRC(StringBuffer sb, String datasetName)
    {

        // Sets the ITMSRC macro variable to 8 when the named data set does not exist; it leaves
        // ITMSRC unchanged when the data set does exist.
        sb.append("    ").append("%if %sysfunc(exist(").append(datasetName).append(",DATA)) ne 1 %then %let ITMSRC=8;\n");
    }

    protected static void generateIntermediateDatasetDelete(StringBuffer sb, String dsName)
    {
        sb.append("    ").append("%if %sysfunc(exist(").append(dsName).append(",DATA)) eq 1 %then %do;\n");
        // The DELETE statement is PROC DATASETS syntax and takes only the member name, so
        // everything up to the first dot is dropped. "WORK._MMA_X" becomes "_MMA_X", and a name
        // with no dot is used whole because indexOf returns -1.
        sb.append("    ").append("DELETE ").append(dsName.substring(dsName.indexOf(".")+1));
        sb.append(" / MEMTYPE= DATA ;\n    %end;\n" );
    }


    protected static void generateIntermediateCatalogDelete(StringBuffer sb, String dsName)
    {
        // Same pattern as for data sets, but it tests with CEXIST and deletes with
        // MEMTYPE=CATALOG.
        sb.append("    ").append("%if %sysfunc(cexist(").append(dsName).append(")) eq 1 %then %do;\n");
        sb.append("    ").append("DELETE ").append(dsName.substring(dsName.indexOf(".")+1));
        sb.append(" / MEMTYPE= CATALOG ;\n    %end;\n" );
    }

    protected static void generateIntermediateViewDelete(StringBuffer sb, String viewName)
    {
        // Same pattern again, using EXIST with the VIEW member type and deleting with
        // MEMTYPE=VIEW.
        sb.append("    ").append("%if %sysfunc(exist(").append(viewName).append(",VIEW)) eq 1 %then %do;\n");
        sb.append("    ").append("DELETE ").append(viewName.substring(viewName.indexOf(".")+1));
        sb.append(" / MEMTYPE= VIEW ;\n    %end;\n" );
    }

     //////////////////////
    //   Status Table API
    //////////////////////
    protected static StringBuffer getStatusDataSetName(AbstractAggregateTable table)
    {
        // Builds the libref, then ".STATUS_", then the id-derived name. On MdException the stack
        // trace is printed and whatever had already been appended is returned.
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(table.getSASLibref()).append(".STATUS_").append(ColumnCG.getTemporarySASColumnName(table.getId()));
        } catch (MdException e)
        {
            e.printStackTrace();
        }
        return sb;
    }
    protected void generateStatusDataSetNameWithKeep(StringBuffer sb)
    {
            // if table is not aged, omit earliest & latest datetime
            sb.append(AbstractAggregateTable.getStatusDataSetName(this));
            // lastUpdateDatetime is always kept. The earliest and latest datetimes are added only
            // for aged tables, and a table whose aging check throws is handled as not aged.
            sb.append("\n  ").append("(keep= ").append("lastUpdateDatetime");
            try {
                if (this.isAged())
                    sb.append(" ").append("earliestDatetime") .append(" ") .append("latestDatetime");
            } catch (MdException e)
            {
                e.printStackTrace();
            }

            sb.append(" )  \n");
    }

    protected void generateTableStatusAttributes(StringBuffer sb)
    {
        try
        {
        // Emits ATTRIB statements so the status variables have labels and formats. The aged-only
        // variables use DATETIME21.2 or DATE9. according to the aging column type.
        sb.append("    ").append("attrib " ).append("lastUpdateDatetime") .append(" label='datetime() of last run of this aggregation' format=datetime21.2; \n");
        // only aged tables carry the earliest/latest datetime
        if (this.isAged())
        {
            sb.append("    ") .append("attrib ") .append("earliestDatetime") .append(" label='earliest data date/datetime in aggregation' format=");
            if (this.getAgingColumnType().equalsIgnoreCase("DATETIME"))
                sb.append("DATETIME21.2");
            else if (this.getAgingColumnType().equalsIgnoreCase("DATE"))
                sb.append("DATE9.");

            sb.append("; \n");
            sb.append("    ").append("attrib ").append("latestDatetime") .append(" label='latest data date/datetime in aggregation' format=");
            if (this.getAgingColumnType().equalsIgnoreCase("DATETIME"))
                sb.append("DATETIME21.2");
            else if (this.getAgingColumnType().equalsIgnoreCase("DATE"))
                sb.append("DATE9.");
            sb.append(";" ) .append(" \n");
        }
        } catch (MdException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Writes a DATA step that outputs a single status row with every kept variable set to missing.
     */
    protected void generateNewTableStatus(StringBuffer sb)
    {
        sb.append("  data " );
         this.generateStatusDataSetNameWithKeep(sb);

        sb.append("; \n");

        this.generateTableStatusAttributes(sb);

        sb.append("    ").append("lastUpdateDatetime").append(" = .; \n    ");
            try {
                if (this.isAged())
                    sb.append("earliestDatetime") .append(" = .; \n    ").append("latestDatetime").append(" = .; \n    ");
            } catch (MdException e)
            {
                e.printStackTrace();
            }
            sb.append("output ").append(AbstractAggregateTable.getStatusDataSetName(this)).append("; \n" ).append("  run; \n");


        }

 /**
  * Writes a DATA step that finds this table's PhysicalTable in metadata by id. It reads the NAME
  * and VALUE of each extension, parses the status values into variables, deletes those extensions
  * and outputs one status row. If the table is not found, a warning is logged and ITMSRC is set to
  * 4.
  */
 protected void generateNewTableStatusFromOMR(StringBuffer sb)
    {
        sb.append("\n");
        sb.append("  data ");
        this.generateStatusDataSetNameWithKeep(sb);
        sb.append(" ; \n");

        this.generateTableStatusAttributes(sb);

        try {
            sb.append("    %rmmsgint(); \n");

            sb.append("    ").append("length tableURI name $256 value extURI $100; \n");
            sb.append("    ").append("tableURI = tableURI; name=name; value=value; extURI=extURI; \n");
            sb.append("    ").append("id = '").append(this.getId()).append("'; \n");

            // metadata_resolve returns the number of matching objects, so only exactly one match
            // continues to the extension loop.
            sb.append("\n").append("    ").append("queryRC = metadata_resolve('omsobj:PhysicalTable/'!!id,'PhysicalTable',tableURI); \n");
            sb.append("    if (queryRC ne 1) then do; \n");
            sb.append("     ").append("_msgtxt = resolve('%rmmsg(sashelp.itms, Agg_input_table_not_found_Warn,noquote,").append(this.getId()).append(")');\n");
            sb.append("     _msgRC = resolve('%rmLogWrn(ITMS,' || _msgtxt ||')');\n");
            sb.append("      call symput('ITMSRC','4'); \n");
            sb.append("    ").append("end; \n");
            sb.append("    else do; \n");


            // queryRC is primed to 1 so the loop runs at least once; it ends when metadata_getnasn
            // finds no extension at index n.
            sb.append("    ").append("queryRC = 1; n = 1; arc = 0; \n");
            sb.append("    ").append("do while(queryRC gt 0); \n");
            sb.append("      ").append("queryRC = metadata_getnasn('omsobj:PhysicalTable/'!!id,'Extensions',n,extURI); \n");
            sb.append("\t     ").append("if (queryRC gt 0) then do; \n");
            sb.append("        ").append("arc =  metadata_getattr(extURI,'NAME',name); \n");
            sb.append("        ").append("if (arc eq 0) then do; \n");
            sb.append("          ").append("arc = metadata_getattr(extURI,'VALUE',value); \n");
            sb.append("        ").append("end; \n\n");

            sb.append("        ").append("if (arc eq 0) then do; \n");
            sb.append("          ").append("select(name); \n");


            sb.append("            when('") .append("lastUpdateDatetime").append("') do; \n");
            sb.append("") .append("lastUpdateDatetime") .append(" = input(value,DATETIME21.2); \n") .append("  end; \n");

                // Earliest and latest values are parsed only for aged tables, using the informat
                // that matches the aging column type.
                if (this.isAged() )
                {

                   sb.append("            when('") .append("earliestDatetime").append("') do; \n");
                   sb.append("") .append("earliestDatetime").append(" = input(value,");
                   if (this.getAgingColumnType().equalsIgnoreCase("DATETIME"))
                       sb.append("DATETIME21.2");
                   else if (this.getAgingColumnType().equalsIgnoreCase("DATE"))
                       sb.append("DATE9.");
                   sb.append("); \n") .append("  end; \n");



                   sb.append("            when('") .append("latestDatetime").append("') do; \n");
                   sb.append("") .append("latestDatetime").append(" = input(value,");
                   if (this.getAgingColumnType().equalsIgnoreCase("DATETIME"))
                       sb.append("DATETIME21.2");
                   else if (this.getAgingColumnType().equalsIgnoreCase("DATE"))
                       sb.append("DATE9.");
                   sb.append("); \n") .append("  end; \n");

                }
            sb.append("  otherwise do; /* nothing */  end; \n");
            sb.append("          ").append("end; \n\n");
            // The three status extensions and ModelModified are deleted from metadata once they
            // are read, so the values then live only in the status data set.
            sb.append("          ").append("if (name in ('") .append("earliestDatetime") .append("','") .append("latestDatetime") .append("','") .append("lastUpdateDatetime").append("','ModelModified')) then do; \n");
            sb.append("            ").append("arc = metadata_delobj(extURI); \n");
            // Deleting an extension shifts the later ones down by one index, so n is decremented
            // before the n + 1 below. For example, with extensions A, B and C, deleting A at n = 1
            // leaves B at index 1, and n returns to 1.
            sb.append("            ").append("if (arc eq 0) then n = n - 1; \n");
            sb.append("          ").append("end; \n");

            sb.append("        ").append("end; \n" );
            sb.append("      ").append("end; \n");

            sb.append("      ").append("n = n + 1; \n");
            sb.append("    ").append("end; \n");
            sb.append("  ").append("end; /* else */ \n");


            // The single output row is written after the loop, or straight after the not-found
            // warning, so the status data set is created either way.
            sb.append("  output ").append(AbstractAggregateTable.getStatusDataSetName(this)).append("; \n" ).append("run; \n");

            }
            catch (MdException e) {
                e.printStackTrace();
            }
    }
}
