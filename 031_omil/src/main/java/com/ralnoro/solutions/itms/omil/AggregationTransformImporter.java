package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.util.EventHandler;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class contains the methods to import an aggregation set of transformations
 * for building summary tables from an xml document of summary transforms.
 */
public class AggregationTransformImporter extends XMLTransformImporter {
    /** List of transforms created for the current job. */
    private Collection   transformList = new HashSet();
    /** List of new tables (or updated tables). */
    private Collection   tableList     = new HashSet();
    /** Temporary list of columns in a table when table is being built */
    private Collection   columnList    = new HashSet();
    /** Transform role for this type of transform */
    public static final String AGGREGATION_ROLE = "AggregationLoader";
    /** Indicates whether intermediate updates to metadata repository should be made for this table in the
     * transform process.
     */
    private boolean      intermediateUpdate = false;

    /**
     * Set flag for whether to update the repository when each persistence operation
     * occurs.
     *
     * @param flag update repository as each persistence operation occurs.
     */
    public void setIntermediateUpdate(boolean flag) {

        // When true, the whole metadata store is written after every target table is added, not
        // only at the end of the job.
        intermediateUpdate = flag;
    }

    /**
     * Create the set of summary transforms for a table.
     *
     * @param location the location of the xml document
     * @param job the currently open ITMSJob
     * @param srcTable the source table for the aggregation process
     * @param infomapTree The ITMS Infomaps Tree
     * @param summaryTree The Tree for the summaries
     * @param detailTree The Tree for the aggregate detail table
     * @return number of transforms created.
     * @see PhysicalTable
     */
    public int importSummaryTransforms( final String location,
                                        final Job job,
                                        final PhysicalTable srcTable,
                                        final Tree infomapTree,
                                        final Tree summaryTree,
                                        final Tree detailTree ) {
        // Passing a null mart means the tables are built without a data mart from this overload.
        return importSummaryTransforms( location, job, null, srcTable, infomapTree, summaryTree, detailTree );
    }

    /**
     * Create the set of summary transforms for a table.
     *
     * @param location the location of the xml document
     * @param job the currently open ITMSJob
     * @param srcTable the source table for the aggregation process
     * @param infomapTree The ITMS Infomaps Tree
     * @param summaryTree The Tree for the summaries
     * @param detailTree The Tree for the aggregate detail table
     * @return number of transforms created.
     * @see ITMSPhysicalTable
     */
    public int importSummaryTransforms( final String location,
                                        final Job job,
                                        final ITMSPhysicalTable srcTable,
                                        final Tree infomapTree,
                                        final Tree summaryTree,
                                        final Tree detailTree ) {
        // The mart stays null here, unlike the ITMSPhysicalTable overload that takes a mart, which
        // looks the mart up from the source table.
        return importSummaryTransforms( location, job, null, srcTable.getTable(), infomapTree, summaryTree, detailTree );
    }

    /**
    * Create the set of summary transforms for a table and return true/false and any error message to
    * calling code so it can be reported to the GUI.
    *
    * @param location the location of the xml document (file or URL)
    * @param job the currently open ITMSJob
    * @param mart the ITDataMart to associate with the dimension and facts tables
    * @param srcTable the source table for the aggregation process
    * @param status the StringBuffer common across all running methods to hold any error messages relative to the imports
    * @param infomapTree The ITMS Infomaps Tree
    * @param summaryTree The Tree for the summaries
    * @param detailTree The Tree for the aggregate detail table
    * @throws MdException if errors reported when validating repository metadata
    */
   public boolean importSummaryTransforms( final String location, final Job job,
                                           final ITDataMart mart, final PhysicalTable srcTable, final Tree infomapTree,
                                           final Tree summaryTree, final Tree detailTree, final StringBuffer status )
         throws MdException {

       // Only a positive count maps to true; the status buffer is not written by this method.
       if (importSummaryTransforms( location, job, mart, srcTable, infomapTree, summaryTree, detailTree ) > 0) {
           return true;
       } else {
           return false;
       }

   }

    /**
    * Generate aggregation transforms for source table and return a count of the number transforms created.
    *
    * @param location the location of the xml document
    * @param job the currently open ITMSJob
    * @param mart the ITDataMart that the dimension and facts tables are associated with
    * @param srcTable the source table for the aggregation process
    * @param treeInfomaps The ITMS Infomaps Tree
    * @param treeSummaries The Tree for the summaries
    * @param treeAggregations The Tree for the aggregate detail table
    * @return the number of summary transforms generated
    */
   public int importSummaryTransforms( final String location, final Job job,
                                       final ITDataMart mart, final ITMSPhysicalTable srcTable,
                                       final Tree treeInfomaps, final Tree treeSummaries, final Tree treeAggregations ) {

       ITDataMart aDataMart = mart;
       // A null mart is filled from the source table; if that lookup throws, the null mart is
       // passed on unchanged.
       if (aDataMart == null) {
           try {
               aDataMart = srcTable.getITDataMart();
           } catch (MdException e) {
               e.printStackTrace();
           }
       }

       return importSummaryTransforms( location, job, aDataMart, srcTable.getTable(), treeInfomaps, treeSummaries, treeAggregations );
   }

    /**
     * Create the set of summary transforms for a populate.
     *
     * @param location the location of the xml document
     * @param job the currently open ITMSJob
     * @param mart the ITDataMart to associate with the dimension and facts tables
     * @param srcTable the source table for the aggregation process
     * @param infomapTree The ITMS Infomaps Tree
     * @param summaryTree The Tree for the summaries
     * @param detailTree The Tree for the aggregate detail table
     * @return number of transforms created
     * @see ITMSPhysicalTable
     */
    public int importSummaryTransforms( final String location,
                                        final Job job,
                                        final ITDataMart mart,
                                        final PhysicalTable srcTable,
                                        final Tree infomapTree,
                                        final Tree summaryTree,
                                        final Tree detailTree ) {
        int count = 0;

        // The collections are cleared but not replaced, so a caller still holding the collection
        // from getImportedTables() or getImportedTransforms() on an earlier run sees it emptied
        // here.
        transformList.clear();
        tableList.clear();

        try {
            Document doc = getDocument(location);

            // getDocument may return null rather than throw; that case yields zero transforms with
            // no message.
            if (doc == null) {
                return 0;
            }

            System.out.println(RB.messageString("AggregationTransformImporter.ImportFrom.msg.txt", location));

            NodeList nlNodes = doc.getElementsByTagName("SummaryPlanSet");
            int       len = nlNodes.getLength();
            // An empty document is only reported; the loop below then does nothing and the count
            // stays zero.
            if (len < 1) {
                System.out.println(RB.getString("AggregationTransformImporter.NoSummaries.txt"));
            }

            for (int i = 0 ; i < len ; i++) {
                // Each SummaryPlanSet element becomes one aggregation transform, and the count
                // only rises for sets whose transform object was created; a set that fails later
                // still counts.
                if (createSummaryTransform(job, mart, nlNodes.item(i), srcTable, infomapTree, summaryTree, detailTree)) {
                    count++;
                }
            }

        } catch (FileNotFoundException fnfe) {

            // The message names the source table rather than the document location, and the count
            // gathered so far is still returned.
            System.out.println(RB.messageString("AggregationTransformImporter.FileNotFound.msg.txt", srcTable.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure is printed and the partial count is returned, so callers cannot
            // tell a failed import from a document with fewer sets.
            System.out.println(RB.messageString("AggregationTransformImporter", location));
        }
        return count;
    }

    /**
     * Return a list of tables that were generated. Tables will be built as a result of the import.
     *
     * @return list of tables created.
     */
    public Collection getImportedTables() {
        return tableList;
    }

    /**
     * Return a list of transformations that were generated as a result of the import.
     *
     * @return list of created transforms.
     */
    public Collection getImportedTransforms() {
        return transformList;
    }

    /**
     * Generic setup of column attributes.
     *
     * @param col the ITMSColumn to be modified
     * @param scol the column from the source table
     */
    public void setDefaultColAttrs( final ITMSColumn col, final Column scol ) {
        // The parent defaults are applied first so the statistic overrides below win.
        super.setDefaultColAttrs(col, scol);

        // Statistic columns are always numeric with length 8.
        if (col instanceof AbstractStatistic) {
            col.setSASColumnType("N");
            col.setSASColumnLength(8);
        }
    }

    /**
     * Top of code to process a complete aggregation transformation.  Execute only once per table.
     *
     * @param job the currently open ITMSJob
     * @param mart the ITDataMart that the dimension and facts tables are associated with
     * @param theNode the top node of the list
     * @param srcTable the source table for the aggregation process
     * @param infomapTree The ITMS Infomaps Tree
     * @param summaryTree The Tree for the summaries
     * @param detailTree The Tree for the aggregate detail table
	 * @return true if successful, false otherwise
     */
    private boolean createSummaryTransform( final Job job,
                                            final ITDataMart mart,
                                            final Node theNode,
                                            final PhysicalTable srcTable,
                                            final Tree infomapTree,
                                            final Tree summaryTree,
                                            final Tree detailTree ) {
		// okToRun becomes true as soon as the transform object exists, so later failures caught
		// below still return true; only a missing table returns false.
		boolean okToRun = false;
        Node       theTableNode = theNode;
        String     tableName = getStringAttribute(theNode.getAttributes(), "name");

        AggregationTransform  aggXform = null;

        try {
            Object parm = ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.AggregationTransform");
            if (parm == null) {
                return okToRun;
            }
            okToRun = true;
            aggXform = (AggregationTransform)parm;
            System.out.println(RB.messageString("AggregationTransformImporter.SummaryTransformStarted.msg.txt", tableName));

            aggXform.setName(tableName);

            aggXform.addSourceTable(srcTable);

            aggXform.setTransformRole("AggregationLoader");  // generic role of the aggregation transform
            aggXform.setPrototype();
            aggXform.setStepTransformRole("AggregationLoader");  // step role when run in a job

            aggXform.setClass("com.ralnoro.solutions.itms.sdisplugins.transforms.aggregation.Aggregation");
            // The transform is added to the job and recorded before any target table is built, so
            // a table failure leaves it in both.
            JobHelper.addTransform(job, aggXform);
            transformList.add(aggXform);

            // Go through the rest of the XML document and collect the table and column information
            // for processing into the needed ITMS objects.
            ITMSPhysicalTable                 targetTable = null;
            NodeList    theTables    = theTableNode.getChildNodes();
            Node        theChildNode = null;
            String      theNodeName  = null;
            int         lenTbl       = theTables.getLength();

            for (int iTbl=0; iTbl < lenTbl; iTbl++) {
                theChildNode = theTables.item(iTbl);
                theNodeName = theChildNode.getNodeName();

                // Add the filter list and create each filter for the list
                if (theNodeName.equalsIgnoreCase("InputFilterList")) {
                    addFilters(aggXform, theChildNode, srcTable);

                } else if (theNodeName.equalsIgnoreCase("SummaryPlan") | theNodeName.equalsIgnoreCase("SimpleAggregation")) {


                    if (theNodeName.equalsIgnoreCase("SummaryPlan")) {
                        targetTable = createSummaryTable(theChildNode, mart, srcTable, aggXform, summaryTree);
                    } else if (theNodeName.equalsIgnoreCase("SimpleAggregation")) {
                        targetTable = createDetailTable(theChildNode, mart, srcTable, aggXform, detailTree);
                    }

                    // A null table stops the whole set, including any remaining SummaryPlan or
                    // SimpleAggregation siblings.
                    if (targetTable == null) {
                        // Something happened with creation of the table.
                        System.out.println(RB.messageString("AggregationTransformImporter.UnableToCreateTables.msg.txt", tableName));

                        return false;
                    }


                    aggXform.addTargetTable(targetTable);

                    // The target is added to the first activity of the job only; a job with no
                    // activities makes get(0) throw, which the catch below prints.
                    TransformationActivity activity = (TransformationActivity)job.getJobActivities().get(0);
                    AssociationList transformTargets = activity.getTransformationTargets();
                    transformTargets.add(targetTable.getTable());
                    activity.setTransformationTargets(transformTargets);

                    // Set up the Infomaps for this table
                    Infomaps aTarget = new Infomaps();
                    aTarget.createInfomaps(job, mart, targetTable, infomapTree);
                    tableList.add(targetTable);
                    if (intermediateUpdate) {
                        ITMSFactory.getInstance().getStore().updatedMetadataAll();
                    }
                }
                // This message prints once for every child node, including whitespace text nodes,
                // not once per transform.
                System.out.println(RB.messageString("AggregationTransformImporter.SummaryTransformImported.msg.txt", tableName));
            }

        } catch (MdException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
		return okToRun;
    }

    /**
     * Generate the called summary table.
     *
     * @param theNode current node to process.
     * @param mart the ITDataMart that the tables are associated with
     * @param srcTable source table
     * @param transform currently open transform
     * @param aggTree The Tree for the summaries
     * @return the instance of the summary table that was created
     */
    private SummaryTable createSummaryTable( final Node theNode,
                                             final com.ralnoro.solutions.itms.omil.ITDataMart mart,
                                             final PhysicalTable srcTable,
                                             final com.ralnoro.solutions.itms.omil.AggregationTransform transform,
                                             final Tree aggTree ) {
        SummaryTable aggTbl = null;

        try {
            // If we fail to create a table object of the type expected skip everything and exit now
            Object parm = ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.SummaryTable");
            if (parm == null) {
                return aggTbl;
            }
            aggTbl = (SummaryTable) parm;

            // Get sub-table list to begin processing aggregation parms
            NodeList    theChildNodes = theNode.getChildNodes();
            Node        theChildNode = null;
            String      theNodeName  = null;
            int         lenTbl2      = theChildNodes.getLength();

            for (int iChild=0; iChild < lenTbl2; iChild++) {
                theChildNode = theChildNodes.item(iChild);
                theNodeName = theChildNode.getNodeName();

                // If we detected the column list then there should be sublist items for the subtypes of lists
                // of columns we need to process.
                if (theNodeName.equalsIgnoreCase("ColumnList")) {
                    NodeList listNodes = theChildNode.getChildNodes();
                    int i2 = 1;
                    int lim = listNodes.getLength();
                    Node listNode = null;
                    String listName = null;
                    for (int i3 = 0; i3 < lim; i3++) {
                        listNode = listNodes.item(i3);
                        listName = listNode.getNodeName();

                        // Class and ID columns go into the class variable section of the table.
                        if (listName.equalsIgnoreCase("ClassColumnList") || listName.equalsIgnoreCase("IDColumnList")) {
                            // columnList is a field shared across tables; it is cleared only in
                            // setupAggregationTableAttributes, which runs after the lists, so
                            // names are checked for duplicates across all lists of one table.
                            columnList = addClassIdColumns(listNode, aggTbl, srcTable, columnList);
                            // An empty list after adding means no column was accepted, so the
                            // whole table is dropped and null is returned.
                            if (columnList.size() < 1) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        } else if (listName.equalsIgnoreCase("StatisticColumnList")) {
                            columnList = addStatistics(listNode, aggTbl, srcTable, columnList);
                            if (columnList.size() < 1) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        } else if (listName.equalsIgnoreCase("ComputedColumnList")) {
                            columnList = addComputedColumns(listNode, aggTbl, srcTable, columnList);
                            if (columnList.size() < 1) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        } else if (listName.equalsIgnoreCase("RankColumnList")) {

                            // A duplicate rank column name makes addRank return false, which drops
                            // the table.
                            if (!addRank(listNode, aggTbl, srcTable)) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        }
                    }
                }
            }

            // The required index is created only after every column list has been processed.
            aggTbl.createRequiredIndex();

            setupAggregationTableAttributes(theNode, srcTable, transform, aggTree, aggTbl);

        } catch (MdException e) {
            e.printStackTrace();
        }

        return aggTbl;
    }

    /**
     * Sub-function to set up common aggregation table attributes. This is called from both the summary table
     * and detail table code because both need the same values.
     *
     * @param theNode current node to process
     * @param srcTable source table
     * @param transform current open transform
     * @param aggTree The Tree to contain the aggregation table
     * @param aggTbl current aggregation tables being processed
     * @throws MdException if the table metadata cannot be updated
     */
    private void setupAggregationTableAttributes( final Node theNode,
                                                  final PhysicalTable srcTable,
                                                  final com.ralnoro.solutions.itms.omil.AggregationTransform transform,
                                                  final Tree aggTree,
                                                  final AbstractAggregateTable aggTbl ) throws MdException {
        Column col = null;
        NamedNodeMap tblAtts = theNode.getAttributes();
        // Clearing here resets duplicate-name tracking for the next table, since column lists for
        // this table were already processed.
        columnList.clear();
        String  tblName  = getStringAttribute(tblAtts, "name");
        
        Object[] params = {"AGGREGATION", tblName};
        // The progress indicator is told which aggregation table is being set up.
        EventHandler.fireEvent("ETLJobProgressIndicator.Change.Message", params);
        
        String  sasName  = getStringAttribute(tblAtts, "outputSASTableName");
        String  sAging   = getStringAttribute(tblAtts, "aging");
        String  sPurge   = getStringAttribute(tblAtts, "purgeOnReload");
        String  filterNm = getStringAttribute(tblAtts, "inputFilterName");
        Filter  filter = null;
        // Look up the input filter for the table
        if (filterNm != null && filterNm.length() > 0) {
            filter = transform.getFilterByName(filterNm);
        }

        System.out.println(RB.messageString("AggregationTransformImporter.AggregationTableStarted.msg.txt", tblName));
        // The table is named from the "name" attribute, and the SAS name is set separately below.
        aggTbl.setName(tblName); // do not use the outputTableName because it could have invalid characters.
        addAggtoSubtree(aggTbl, aggTree);

        // Setup the attributes for the table now that we know these need to be applied.
        if (sasName != null && sasName.length() > 0) {
            aggTbl.setSASTableName(sasName);
        } else {
            // Create a valid SAS name if none is found in the xml file.
            String name2 = tblName.replaceAll(" ", "");
            aggTbl.setSASTableName(name2);
        }

        if (filter != null) {
            aggTbl.setFilter(filter);
        }

        // Boolean.valueOf is true only for "true" in any case, so a missing or null attribute
        // means no aging.
        Boolean agingFlag = Boolean.valueOf(sAging);
        if (agingFlag.booleanValue()) {
            aggTbl.setAgingFlag("YES");
        } else {
            aggTbl.setAgingFlag("NO");
        }

        if (agingFlag.booleanValue()) {
            String agCol  = getStringAttribute(tblAtts, "agingColumn");
            col = findColumnByName(srcTable, agCol);
            if (col != null) {
                aggTbl.setAgingColumn(col);
            }
            String agLimit  = getStringAttribute(tblAtts, "ageLimitDays");
            if (agLimit != null && agLimit.length() > 0) {
                // A non-numeric ageLimitDays throws NumberFormatException, which is not caught
                // here.
                aggTbl.setAgeLimit(Integer.valueOf(agLimit));
            }
            String agCType  = getStringAttribute(tblAtts, "agingColumnType");
            if (agCType != null && agCType.length() > 0) {
                aggTbl.setAgingColumnType(agCType);
                aggTbl.setAgingFlag("YES");
            }
        } else {
            // Set the age limit to a default value
            aggTbl.setAgeLimit(365);
            // Set the aging column type to a default value
            aggTbl.setAgingColumnType("DATE9.");
        }
        Boolean pgeFlag = Boolean.valueOf(sPurge);
        if (pgeFlag.booleanValue()) {
            aggTbl.setPurgeOnLoad("YES");
        } else {
            aggTbl.setPurgeOnLoad("NO");
        }

    }

    /**
     * Generate the called detail table.
     *
     * @param theNode current node to process.
     * @param mart the ITDataMart that the tables are associated with
     * @param srcTable source table
     * @param transform currently open transform
     * @param aggTree The Tree for the detail tables
     * @return the new instance of the detail table
     */
    private DetailTable createDetailTable( final Node theNode,
                                           final com.ralnoro.solutions.itms.omil.ITDataMart mart,
                                           final PhysicalTable srcTable,
                                           final com.ralnoro.solutions.itms.omil.AggregationTransform transform,
                                           final Tree aggTree ) {
        DetailTable aggTbl = null;
        try {
            // If we fail to create a table object of the type expected skip everything and exit now
            Object parm = ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.DetailTable");
            if (parm == null) {
                return aggTbl;
            }
            aggTbl = (DetailTable) parm;

            // Get the other simple attributes immediately
            NamedNodeMap tblAtts = theNode.getAttributes();
            String  allowOlder = getStringAttribute(tblAtts, "allowOlderData");
            // Only "true", in any case, sets YES; any other value, or no value, sets NO.
            if (Boolean.valueOf(allowOlder).booleanValue()) {
                aggTbl.setAllowOlderDataFlag("YES");
            } else {
                aggTbl.setAllowOlderDataFlag("NO");
            }

            // Get sub-table list to begin processing aggregation parms
            NodeList    theChildNodes = theNode.getChildNodes();
            Node        theChildNode = null;
            String      theNodeName  = null;
            int         lenTbl2      = theChildNodes.getLength();

            for (int iChild=0; iChild < lenTbl2; iChild++) {
                theChildNode = theChildNodes.item(iChild);
                theNodeName = theChildNode.getNodeName();

                if (theNodeName.equalsIgnoreCase("ColumnList")) {
                    // Process the column lists for the table
                    NodeList listNodes = theChildNode.getChildNodes();
                    int lim = listNodes.getLength();
                    Node listNode = null;
                    String listName = null;
                    for (int i3 = 0; i3 < lim; i3++) {
                        listNode = listNodes.item(i3);
                        listName = listNode.getNodeName();
                        if (listName.equalsIgnoreCase("ComputedColumnList")) {
                            columnList = addComputedColumns(listNode, aggTbl, srcTable, columnList);
                            if (columnList.size() < 1) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        } else if (listName.equalsIgnoreCase("SimpleColumnList")) {
                            columnList = addColumns(listNode, aggTbl, srcTable, columnList);
                            if (columnList.size() < 1) {
                                aggTbl = null;
                                return aggTbl;
                            }
                        }
                    }
                }
            }

            // Common attributes are set after the column lists, so the name, filter and aging
            // settings are applied last.
            setupAggregationTableAttributes(theNode, srcTable, transform, aggTree, aggTbl);

        } catch (MdException e) {
            e.printStackTrace();
        }

        return aggTbl;
    }


    /**
     * Generate a rank column.
     *
     * @param theRankNode top node to process for a rank column.
     * @param theTable current table being processed
     * @param srcTable source table
     * @return false if a duplicate column name was found, otherwise true
     */
    private boolean addRank( final Node theRankNode, final SummaryTable theTable, final PhysicalTable srcTable ) {
        boolean notError = true;
        Column col;
        Node       listNode = theRankNode;
        String     colPath;
        String     listName = null;
        NodeList   listNodes = listNode.getChildNodes();
        int        lenList = listNodes.getLength();
        Node       colNode = null;
        for (int j = 0; j < lenList; j++) {
            colNode = listNodes.item(j);
            listName = colNode.getNodeName();

            // Whitespace between elements appears as #text nodes and is skipped.
            if (listName.equalsIgnoreCase("#text")) {
                continue;
            }
            if (listName.equalsIgnoreCase("RankColumn")) {
                // Find the column name
                NamedNodeMap colAtts = colNode.getAttributes();
                colPath  = getStringAttribute(colAtts, "inputColumnName");
                if (colPath == null || colPath.length() < 1) {
                    // go to the next column if no name is specified
                    continue;
                }

                // The ranked column and the rank-over columns are looked up in the summary table
                col = findColumnByName(theTable, colPath);
                if (col != null) {
                    ITMSColumn aggCol = null;
                    String  colName;
                    Object  baseCol = null;
                    // Create the column object and set its base attributes
                    String  className = "com.ralnoro.solutions.itms.omil.Rank";
                    // get other parameters for function call
                    String  rankOrder = getStringAttribute(colAtts, "rankOrder");
                    List    rankOver = new ArrayList();
                    String     overList  = getStringAttribute(colAtts, "rankOver");
                    if (overList != null && overList.length() > 0) {
                        // rankOver holds column names separated by single spaces; names that are
                        // not found are silently left out.
                        String[] rOverList = overList.split(" ");
                        for (int iList = 0; iList < rOverList.length; iList++) {
                            Column oCol = findColumnByName(theTable, rOverList[iList]);
                            if (oCol != null) {
                                rankOver.add(oCol);
                            }
                        }
                    }

                    // Without a rankOrder attribute no rank column is created and the node is
                    // skipped without a message.
                    if (rankOrder != null) {
                        try {
                            baseCol = ITMSFactory.getInstance().loadInstance(col);
                        } catch (MdException e) {
                            e.printStackTrace();
                        }
                        if (baseCol instanceof ITMSColumn) {
                            ITMSColumn baseCol2 = (ITMSColumn) baseCol;
                            try {
                                aggCol = (ITMSColumn) ITMSFactory.getInstance().newInstance(
                                          className, theTable, baseCol2, rankOrder, rankOver);
                            } catch (MdException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (aggCol != null) {
                        // Check for duplicate column name and give error message
                        colName = aggCol.getName();
                        // A duplicate name stops processing of all remaining rank columns and
                        // marks the table as failed.
                        if (columnList.contains(colName)) {
                            System.out.println(RB.messageString("AggregationTransformImporter.DuplicateColumnName.msg.txt", colName));
                            notError = false;
                            break;
                        }
                        columnList.add(colName);
                        // Change the type of the new columns based on the source column type
                        setStandardColAttrs(colAtts, aggCol, col);
                        System.out.println(RB.messageString("AggregationTransformImporter.CreateRankColumn.msg.txt", colName));
                    }
                } else {
                    System.out.println(RB.messageString("AggregationTransformImporter.UnknownSourceForRank.msg.txt", colPath));
                }
            }
        }
        return notError;
    }

    /**
     * Process filters for the table and then associate the necessary columns with each filter.
     *
     * @param transform current transform
     * @param filterNode top of a filter node
     * @param srcTable source table
     */
    private void addFilters( final com.ralnoro.solutions.itms.omil.AggregationTransform transform, final Node filterNode, final PhysicalTable srcTable ) {
        Column col = null;
        NamedNodeMap nAttr = null;
        Filter filter = null;

        Node theChildNode = null;
        String  theNodeName;
        NodeList    theFilters = filterNode.getChildNodes();

        int             lenTbl     = theFilters.getLength();

        for (int iTbl=0; iTbl < lenTbl; iTbl++) {
            // Get the filter attributes and find the column list associated
            theChildNode = theFilters.item(iTbl);
            theNodeName = theChildNode.getNodeName();

            if (!theNodeName.equals("#text")) {
                if (theNodeName.equalsIgnoreCase("InputFilter")) {
                    NodeList items = theChildNode.getChildNodes();
                    int len = items.getLength();
                    try {
                        nAttr = theChildNode.getAttributes();
                        // If the Filter cannot be created, filter is null and setName below throws
                        // NullPointerException.
                        filter = (Filter) ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.Filter");
                    } catch (MdException e1) {
                        e1.printStackTrace();
                    }
                    String filterName = getStringAttribute(nAttr, "name");
                    filter.setName(filterName);

                    //Retrieve the columns associated with the filter and associate them
                    String colList = getStringAttribute(nAttr, "inputColumnList");
                    if (colList != null && colList.length() > 0) {
                        String[] result = colList.split(" ");
                        Object parm;
                        for (int x = 0; x < result.length; x++) {
                            String  colName = result[x];
                            col = findColumnByName(srcTable, colName);
                            if (col == null) {
                                System.out.println(RB.messageString("AggregationTransformImporter.UnknownSourceForFilter.msg.txt",
                                                                      filterName, colName));
                                continue;
                            }
                            // parm is reset so a failed load for this column cannot reuse the
                            // previous column's instance.
                            parm = null;
                            try {
                                parm = ITMSFactory.getInstance().loadInstance(col);
                            } catch (MdException e) {
                                e.printStackTrace();
                            }
                            if (parm instanceof ITMSColumn) {
                                ITMSColumn itmsCol = (ITMSColumn) parm;
                                try {
                                    filter.addITMSColumn(itmsCol);
                                } catch (MdException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Get the filter text itself for the transform.
                    StringBuffer cdata = new StringBuffer();
                    Node item = null;
                    for (int iz = 0; iz < len; iz++) {
                        item = items.item(iz);
                        // Only CDATA sections form the expression; several sections are joined in
                        // document order.
                        if (item.getNodeType() == Node.CDATA_SECTION_NODE) {
                            cdata.append(item.getNodeValue());
                        }
                    }
                    // A filter with no CDATA text is not added to the transform but is still
                    // reported as created.
                    if (cdata.length() > 0) {
                        try {
                            filter.setFilterExpression(cdata.toString());
                            transform.addFilter(filter);
                        } catch (MdException e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println(RB.messageString("AggregationTransformImporter.FilterCreated.msg.txt", filterName));
                }
            }
        }
        // Only the last filter built is saved here; earlier filters in the same list rely on being
        // added to the transform.
        if (filter != null) {
            try {
                filter.save();
            } catch (MdException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Add a table to the subtree.
     *
     * @param mTable table to be added.
     * @param tree the tree to contain the summary table
     * @throws MdException if there are errors saving the summary tree when a table is associated
     */
    private void addAggtoSubtree(final AbstractAggregateTable mTable, final Tree tree) throws MdException {
        AssociationList  members = tree.getMembers();
        // The table is appended to the tree members and the whole list is written back.
        members.add(mTable.getTable());
        tree.setMembers(members);
    }
}
