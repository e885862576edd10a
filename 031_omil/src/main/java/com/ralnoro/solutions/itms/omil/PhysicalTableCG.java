package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Index;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.RelationalSchema;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.Tree;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PhysicalTableCG {

    // Methods ===========================================================================================

    /**
     * Gets the SAS Library that contains this table.
     * @return the SAS Library that contains this table.
     * @throws MdException
     */
    private static SASLibrary getSASLibrary(PhysicalTable ptable) throws MdException {
	// Returns null when the owning package is not a SASLibrary, so callers that dereference the
	// result (generateLibref, getDataSetName) throw NullPointerException for such tables.
	SASLibrary sasLibrary = null;
	RelationalSchema parent = ptable.getTablePackage();
	if (parent instanceof SASLibrary)
	    sasLibrary = (SASLibrary)parent;
	return sasLibrary;
    }

    /**
     * Generates the libref for this table.
     * @throws MdException
     */
    public static void generateLibref(PhysicalTable ptable, StringBuffer buf) throws MdException {
	buf.append(getSASLibrary(ptable).getLibref());
    }
    
    /**
     * Gets the data set name for this table.
     * @return the data set name (libref.table) of this table.
     * @throws MdException
     */
    public static String getDataSetName(PhysicalTable ptable) throws MdException{
	// Builds "libref.table", for example libref SALES and table name ORDERS give "SALES.ORDERS".
	return (new StringBuffer()
	 		.append(getSASLibrary(ptable).getLibref())
	 		.append(".")
	 		.append(ptable.getSASTableName())).toString();
    }
   
    /**
     * Generates the data set name for this table.
     * @throws MdException
     */
    public static void generateDatasetName(PhysicalTable ptable, StringBuffer buf) throws MdException {
	buf.append(getDataSetName(ptable));
    }
    
    /**
     *  Gets the column names for this table.
     * @throws MdException
     */
    private static List getColumnNames (PhysicalTable ptable) throws MdException {
	Vector names = new Vector();	
	// Non-Column entries in the association are skipped, so the list may be shorter than the
	// column count.
	Iterator it = ptable.getColumns().iterator();
	if (it != null)
	  while (it.hasNext()) {
	    Object col = it.next();
	    if (col instanceof Column)
	    	names.add(((Column)col).getSASColumnName());
	  }
        return names;
    }
    
    /**
     * Gets the distinct column names of all physical tables in the collection.
     * @throws MdException
     */
    private static Collection getColumnNamesUnion(Collection ptables) throws MdException {
	// A HashSet drops duplicate names across tables but does not keep any column order, so the
	// generated list order is not stable.
	HashSet set = new HashSet(); 
	for (Iterator it = ptables.iterator(); it.hasNext();) {
	    Object ptable = it.next();
	    if (ptable instanceof PhysicalTable)
		for (Iterator vIt = getColumnNames((PhysicalTable)ptable).iterator(); vIt.hasNext();)
		    set.add((String)vIt.next());
	}
	return set;
    
    }
    
    /**
     * Generates a space separated list of the distinct column names of the tables.
     * @throws MdException
     */
    public static void generateColumnListUnion(Collection ptables, StringBuffer buf) throws MdException {
    	// Each name is followed by one space, so the output always ends with a trailing space when
    	// any name is present.
    	for (Iterator it = getColumnNamesUnion(ptables).iterator(); it.hasNext();)
            buf.append(it.next()).append(" ");
    }

    /**
     * Gets the Index for the specified ITMS PhysicalTable.
     * @param itmsTable The ITMSPhysicalTable to generate the SAS index definition for.
     */
    public static String generateIndex(ITMSPhysicalTable itmsTable) {
        return generateIndex(itmsTable.getTable());
    }
    
    /**
     * Builds an INDEX=(...) data set option, or returns an empty string when the table has no
     * indexes; a metadata failure is printed and whatever was built so far is returned.
     */
    public static String generateIndex(PhysicalTable ptable) {
            StringBuffer sb = new StringBuffer();
        try {
            AssociationList indexes = ptable.getIndexes();
            if (indexes != null) {
                int count = indexes.size();
                // An empty option is returned instead of "INDEX=()", which callers treat as "no
                // index clause".
                if (count == 0)
                   return sb.toString();
                sb.append("INDEX=(");
                boolean isUnique=false;
                boolean isNoMiss=false;
                for (int i=0; i<count; i++) {
                    Index index = (Index)indexes.get(i);
                    String name = index.getIndexName();
                    AssociationList cols = index.getColumns();
                    // The flags are reset from each index, so one index's UNIQUE or NOMISS never
                    // carries over to the next.
                    isUnique = (index.getIsUnique() == 1) ? true : false;
                    isNoMiss = (index.getIsNoMiss() == 1) ? true : false;
                    sb.append(name);
                    if (cols != null) {
                        int colCount = cols.size();
                        // An index with no columns is emitted as its bare name.
                        if (colCount > 0) {
                            sb.append("=(");
                            for (int k=0; k<colCount; k++) {
                                Column col = (Column)cols.get(k);
                                String colName = col.getSASColumnName();
                                sb.append("\n").append(SASCodeHelper.space).append(colName);

                            }
                            sb.append(")");
                        }                    }
                    if (isUnique)
                        sb.append(" /UNIQUE");
                    if (isNoMiss)
                        sb.append(" /NOMISS");
                    sb.append("\n    ");
                }
                sb.append(")");
            }
        }
        catch (MdException ex) {
            ex.printStackTrace();
        }
        
        return sb.toString();
    }
    
    /* Generates the Column List for this table.
     */
    public static void generateColumnList(PhysicalTable ptable, StringBuffer buf) {
        try {
            AssociationList cols = ptable.getColumns();
            int count = cols.size();
            if (count > 0) {
                int lineLength = 0;
                // Lines wrap once they pass 71 characters; the check runs after appending, so a
                // single line may exceed that by the length of one name.
                int maxLineLength = 71;
                for (int i = 0; i < count; i++) {
                    Column col = (Column)cols.get(i);
                    String colName = col.getSASColumnName();
                    buf.append(colName).append(SASCodeHelper.space);
                    // With a name of 10 characters the counter grows by 11, and after seven such
                    // names it reaches 77 and a newline is added.
                    lineLength += colName.length() + 1; // add 1 for space
                    if (lineLength > maxLineLength) {
                       buf.append("\n");
                       lineLength = 0;
                    }
                }
            }
        }
        catch (MdException ex) {
            ex.printStackTrace(); 
        }
    }
    
    /**
     * Gets the SAS compress option for a SAS data set.
     */
    public static String generateCompressOption(PhysicalTable ptable) {
            if (ptable.getIsCompressed()==1)
               return "COMPRESS=YES";
            else
               return "COMPRESS=NO"; 
    }

    /**
     * Generates the data set reference for this table.
     * @throws MdException
     */
    public static void generateDatasetReference(PhysicalTable ptable, StringBuffer buf) throws MdException {
	generateDatasetName(ptable, buf);
	    buf.append("(");  
        try {
            int colCount = ptable.getColumns().size();
            if (colCount > 0) {
                buf.append("KEEP=");
                // The column list ends with a space, which separates it from the following LABEL
                // option.
                generateColumnList(ptable, buf);        
            }
        }
        catch (MdException ex) {
            ex.printStackTrace();
        }
        buf.append("LABEL=").append(SASCodeHelper.quote(ptable.getDesc())).append("")
			.append(" ")
                        .append(generateCompressOption(ptable));
        String indexDef = generateIndex(ptable);
        // The index clause and its leading space appear only when the table has indexes.
        if (indexDef != null && indexDef.length()>0)
        buf.append(" ").append(indexDef);
        buf.append(")");
    }

    /**
     * For this table, generate a 0 row table.
     */
    public static void generateCreateEmpty(PhysicalTable ptable, StringBuffer buf) {
            generateCreateEmpty(ptable, buf, false);
    }
    
    /**
     * For this table, generate a 0 row table.
     */
    public static void generateCreateEmpty(PhysicalTable ptable, StringBuffer buf, boolean isOutputTable) {
                
        try {
            buf.append("%MACRO ").append("_CREATEIF;\n")
                .append("  %if (&itmsrc le 4) %then %do;\n");
            if (!isOutputTable) {
               buf.append("%IF %SYSFUNC(EXIST(");
               generateDatasetName(ptable, buf);
               String memberType = ptable.getMemberType();
               // EXIST needs the VIEW member type to detect a view rather than a data set.
               if ("VIEW".equals(memberType))
                  buf.append(",VIEW");
               buf.append("))=0 %THEN %DO;\n");
            }
            buf.append("DATA ");
            generateDatasetReference(ptable, buf);
            String memberType = ptable.getMemberType();
	     if ("VIEW".equals(memberType)) {
                   buf.append(" / VIEW = ");
                   generateDatasetName(ptable, buf);
            }
            buf.append(";\n"); 
            generateAttribStmts(ptable, buf);
            // Self-assignment of each column, with STOP before any row is read, gives the zero-row
            // table its columns.
            generateInitializeColumnStmts(ptable, buf);
            buf.append("STOP;\n")
               .append("RUN;\n");
            // This %END closes the EXIST guard, which is opened only for non-output tables, so the
            // two conditions must match.
            if (!isOutputTable)
     	      buf.append("%END;\n");
            buf.append("%end; /* ITMSRC le 4 */\n")
     	       .append("%MEND ").append("_CREATEIF;\n")
               .append("%").append("_CREATEIF;\n");
        }
        catch (MdException ex) {
            ex.printStackTrace();
        }
    }
    /**
     *   Generate attrib statements for this table.
     */
    public static void generateAttribStmts(PhysicalTable ptable, StringBuffer buf) {
            Column col = null;
            ITMSColumn itmsCol = null;
            
        try {
            for (Iterator it = ptable.getColumns().iterator(); it.hasNext();) {
                Object child = it.next();
                // Metadata columns go through ColumnCG, while ITMS columns write their own
                // attributes.
                if (child instanceof Column) {
            	       col = (Column)child;
            	       ColumnCG.addAttrib(col, buf);
                } else if (child instanceof ITMSColumn) {
            	       itmsCol = (ITMSColumn)child;
            	       itmsCol.addAttrib(buf);
                }              
            }
        }
        catch (MdException ex) {
            ex.printStackTrace();
        }    
    }

    /**
     *   Generate column initialization statements for this table.
     */
    public static void generateInitializeColumnStmts(PhysicalTable ptable, StringBuffer buf) {
            Column col = null;
            ITMSColumn itmsCol = null;
            String colName = null;
        try {
            for (Iterator it = ptable.getColumns().iterator(); it.hasNext();) {
                Object child = it.next();
                if (child instanceof Column) {
            	       col = (Column)child;
            	       colName = col.getSASColumnName();
                       buf.append(colName + "=" + colName + ";\n");
                } else if (child instanceof ITMSColumn) {
            	       itmsCol = (ITMSColumn)child;
            	       colName = itmsCol.getSASColumnName();
                       buf.append(colName + "=" + colName + ";\n");
                }           
            }
        }
        catch (MdException ex) {
            ex.printStackTrace();
        } 
    }


    /**
     * Gets the DataMart that has this Table.
     * This table is in some ITMSSystem tree.  
     * This tree has a parent and the ITMS:DataMart
     * tree is some ancestor of the tree with this 
     * table.  
     * 
     * Return the ITDataMart instance.
     * @return the DataMart for the specified table
     */
    public static ITDataMart getITDataMart(PhysicalTable ptable) {
        ITDataMart itmsDataMart = null;
        Tree dmTree = null;
        try {
            // Stops at the first tree that has a DataMart ancestor.
            for (Iterator it=ptable.getTrees().iterator(); it.hasNext() && dmTree==null; ) {
                  Object obj = it.next();
                if (obj instanceof Tree) 
                    dmTree = getITDataMart((Tree)obj); 
            }
            if (dmTree != null) {
          	       // Null is returned if no ancestor is found or loading fails.
          	       itmsDataMart = (ITDataMart)ITMSFactory.getInstance().loadInstance(dmTree);
            }
        }  catch (MdException ex) {
           ex.printStackTrace();
        }
        return itmsDataMart;
    }

    /**
     *  Get the ITMS:DataMart tree that is an ancestor of the tree specified.
     * @param rootTree
     * @return the ITMS:DataMart tree, or null if none is found.
     * @throws MdException
     */
    private static Tree getITDataMart(Tree rootTree)
		throws MdException {
		Tree dmTree = null;
		String typ = null;
		AssociationList parentTrees = rootTree.getParentTrees();
		int parCount = parentTrees.size();
	        Tree parentTree = null;
		for (int i = 0; i < parCount && dmTree == null; i++) {
		    parentTree = (Tree)parentTrees.get(i);
		    typ = ITMSUtil.getITMSTreeType(parentTree);
		    if (typ != null && typ.equals("ITMS:DataMart"))
		            dmTree = parentTree;
		    else
		            dmTree = getITDataMart(parentTree);
		}
		return dmTree;
    }
}
