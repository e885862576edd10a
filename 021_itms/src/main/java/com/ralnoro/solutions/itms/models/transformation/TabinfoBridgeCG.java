package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This is a class that is used to help generate the TABINFO and VARINFO dataset
 * within Data Transformation Codegen.
 *
 * There are a few helper methods used.
 */
public class TabinfoBridgeCG {
    /**
     * The transformation whose target tables and adapter key feed every TABINFO and VARINFO row.
     */
    private AbstractDataTransformationModel m_model = null;

    private DataTransformCG m_dtCG=null;
    
    /**
     * Holds the source templates; the TabinfoValues and VarinfoValues templates take 9 and 11
     * arguments in the order the arrays below build them.
     */
    private static CodegenResource CR = CodegenResource.getInstance(TabinfoBridgeCG.class);


    /**
     * Constructor that takes an AbstractDataTransformationModel.
     *
     * @param model - required
     */
    public TabinfoBridgeCG(AbstractDataTransformationModel model, DataTransformCG masterCG) {
        m_model = model;
        m_dtCG=masterCG;
    }


    /**
     * Generates the TABINFO and VARINFO datasets, and inserts them into the
     * CodeSegment object passed in.  Also includes the 'quit' statements.
     * 
     * @param codeSegment CodeSegment
     */
    public void generateTabinfoVarinfoFromOMR(ICodeSegment codeSegment) {
        generateTabinfoVarinfoFromOMR(codeSegment, false);
    }


    /**
     * Generates the TABINFO and VARINFO datasets, and inserts them into the
     * CodeSegment object passed in.  Also includes the 'quit' statements.
     * support TemplateTables
     * @param codeSegment CodeSegment
     * @param supportPredecessor boolean
     */
    public void generateTabinfoVarinfoFromOMR(ICodeSegment codeSegment, boolean supportPredecessor) {
    	generateTabinfoVarinfoFromOMR(codeSegment,supportPredecessor,true);
    }

    /**
     * Generates the TABINFO and VARINFO datasets, and inserts them into the
     * CodeSegment object passed in.  Also includes the 'quit' statements.
     * support TemplateTables
     * @param codeSegment CodeSegment
     * @param supportPredecessor boolean
     * @param generatePDBDict boolean -- should PDB.SASDICTIONARY be added or not
     */
    public void generateTabinfoVarinfoFromOMR(ICodeSegment codeSegment, boolean supportPredecessor, boolean generatePDBDict) {
        // Writes TABINFO rows for targets and predecessors, then VARINFO rows for both, then the
        // closing, sort and optional dictionary code. All TABINFO rows must come before the
        // VARINFO header.
        ITable it = null;
        ITable[] targetTables = null;

        codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.TabinfoHeader"));

        /**
         * Loop through ITable array and collect the physical tables, keeping
         * the staged tables among them separately.
         * We need to construct the entire list of tabinfo entries
         * (the addToTabinfo calls) before starting to construct the list of var
         * info entries.
         */
        targetTables = m_model.getTargetTables();
        // Only BasePhysicalTable targets are kept; other ITable kinds get neither TABINFO nor
        // VARINFO rows.
        Vector validTables = new Vector();
        // Only staged tables are passed to the predecessor lookup below.
        Vector stagedTables = new Vector();

        for(int i=0; i<targetTables.length; i++) {
            it = targetTables[i];
            if(it instanceof BasePhysicalTable) {
                BasePhysicalTable t = (BasePhysicalTable)it;
                validTables.add(t);
                if (t instanceof StagedTable){
                	stagedTables.add(t);
                }
                addToTabinfo(codeSegment, t);
            }
        }

        // The predecessor step also turns off when the lookup finds nothing, even if the caller
        // asked for it.
        boolean performPredecessor=supportPredecessor;
        boolean tabinfoClosed=false;
        // Look for any predecessor tables
    	MdFactory factory = Workspace.getMdFactory();
    	OMRAdapter omr=null;
    	try{
    		// Disposed in the finally block so the adapter is released even when the lookup
    		// throws.
    		omr = new OMRAdapter(m_model.getModel(), factory, "generateTabinfoVarinfoFromOMR");
        	Collection predecessorTables = PredecessorTables.getPredecessorTables(omr, m_model.getAdapterKey(),m_model.getModel(), stagedTables);
        	// A null result is treated like an empty one, so the loops below never iterate null.
        	if (predecessorTables==null || predecessorTables.size()==0){
        		performPredecessor=false;
        	}

        	//If we are supporting predecessor tables
        	if (performPredecessor) {
        		Iterator predIt = predecessorTables.iterator();
                while (predIt.hasNext()) {
                    ITTemplateTable template=(ITTemplateTable)predIt.next();
                    // Make an entry in the TABINFO dataset for the predecessor
                    addToTabinfo(codeSegment, template);
                }
            }

            //Add the Quit

            codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.Quit"));
            tabinfoClosed=true;


            // If the lookup throws a RemoteException, the catch block below writes the first Quit
            // and the target VARINFO rows instead.
            codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.VarinfoHeader"));
            Iterator validIterator = validTables.iterator();
            IColumn[] varI = null;
            IColumn var = null;
            while(validIterator.hasNext()) {
                BasePhysicalTable t = (BasePhysicalTable)validIterator.next();

                // Now that I have the table, I need to query for the
                // list of columns (including computed columns), for
                // each table and add each one to the sourceCode segment
                varI = t.getColumns();
                for(int i=0; i<varI.length; i++) {
                    var = varI[i];
                    addToVarinfo(codeSegment, t.getSASTableName(), var);
                }
            }
            
            // Make an entry in the VARINFO dataset for
            // each of the variables in the predecessor table
            if (performPredecessor) {
            	Iterator predIt = predecessorTables.iterator();
                while (predIt.hasNext()) {
                    ITTemplateTable template=(ITTemplateTable)predIt.next();
                    Iterator varIt = template.getColumns().iterator();
                    while(varIt.hasNext()) {
                        addToVarinfo(codeSegment, template.getName(), (TemplateColumn) varIt.next());
                    }
                }
            }
         }catch(RemoteException e){
    		e.printStackTrace();
    		if (!tabinfoClosed) {
    			codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.Quit"));
    			codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.VarinfoHeader"));
    			Iterator validIterator = validTables.iterator();
    			while(validIterator.hasNext()) {
    				BasePhysicalTable t = (BasePhysicalTable)validIterator.next();
    				IColumn[] varI = t.getColumns();
    				for(int i=0; i<varI.length; i++) {
    					addToVarinfo(codeSegment, t.getSASTableName(), varI[i]);
    				}
    			}
    		}
    	} finally {
    		if (omr != null) {
    			omr.dispose();
    		}
    	}

    	// Closes the VARINFO section.
    	codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.Quit"));

        codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.Sort"));

        if (generatePDBDict){
            codeSegment.addSourceCode(CR.getString("TabinfoBridgeCG.PDBDict"));
        }
    }


    /**
     * A private helper method that adds the table info into the TABINFO
     * dataset
     *
     * @param codeSegment
     * @param table
     *
     * @return
     */
    private ICodeSegment addToTabinfo(ICodeSegment codeSegment, BasePhysicalTable table) {

        String externalName=null;
       
        // Only staged tables carry an external name; other tables fall back to their SAS table
        // name.
        if (table instanceof StagedTable){
        	externalName=((StagedTable) table).getExternalName();
        }
        String extlist = "";
        String adapter = m_model.getAdapterKey();
        if (externalName!=null){
        	// A comma after the first character marks a list of names: the full list moves to
        	// extlist and the name becomes "MULTI". For "A,B" the row gets "MULTI" and extlist
        	// "A,B"; a leading comma is not treated as a list.
        	if(externalName.indexOf(',')>0){
        		extlist=externalName;
        		externalName="MULTI";
        	}
        }else{
        	externalName=table.getSASTableName();
        }
        String compress = null;
        if(table.isCompressed()) {
            compress = "COMPRESS=YES";
        } else {
            compress = "COMPRESS=NO";
        }

        String predTables ="";
        if (table instanceof StagedTable){
        	predTables=((StagedTable) table).getPredecessorTables();
        	if (predTables==null){
        		predTables="";
        	}
        }

        // "Y" marks real target tables, unlike predecessor templates, which are written with "N".
        String kept = "Y";
        // Order must match the TabinfoValues template: name, libref, external name, adapter, kept,
        // compress, list, predecessors, indexes.
        String[] tableAttrs = new String[] {table.getSASTableName(),
                                            table.getLibrary().getLibref(),
                                            externalName,
                                            adapter,
                                            kept,
                                            compress,
                                            extlist,
                                            predTables,
                                            DataTransformCG.generateIndex(table)};

        codeSegment.addSourceCode(CR.formatString("TabinfoBridgeCG.TabinfoValues",
                                                         tableAttrs));
        return codeSegment;
    }

    /**
     * A private helper method that adds the table info into the TABINFO
     * dataset
     *
     * @param codeSegment
     * @param template a TemplateTable whose info is being added to the tabinfo
     *
     * @return
     */
    private ICodeSegment addToTabinfo(ICodeSegment codeSegment, ITTemplateTable template) {

        String tableName = template.getName();
        String externalName=template.getExternalName();
        String extlist = "";
        String adapter = m_model.getAdapterKey();
        if (externalName!=null){
        	if(externalName.indexOf(',')>0){
        		extlist=externalName;
        		externalName="MULTI";
        	}
        }else{
        	externalName=tableName;
        }
        String compress = null;
        if(template.isCompressed()) {
            compress = "COMPRESS=YES";
        } else {
            compress = "COMPRESS=NO";
        }

        String predTables ="";
        // Predecessor templates are always placed in WORK with no predecessors or indexes.
        String workLibref = "WORK";
        String indexes="";
        
        String kept = "N";
        String[] tableAttrs = new String[] {tableName,
                                            workLibref,
                                            externalName,
                                            adapter,
                                            kept,
                                            compress,
                                            extlist,
                                            predTables,
                                            indexes};

        codeSegment.addSourceCode(CR.formatString("TabinfoBridgeCG.TabinfoValues",
                                                         tableAttrs));
        return codeSegment;
    }

    /**
     * A private helper method that adds the variable info into the VARINFO
     * dataset
     *
     * @param codeSegment
     * @param var
     *
     * @return
     */
    private ICodeSegment addToVarinfo(ICodeSegment codeSegment, String tableName, IColumn var) {
        String externalName=null;
        String extlist=null;
            extlist = "";
            externalName = CodegenUtils.getColumnExternalName(var);
            // Assumes the external name is non-null; unlike the TemplateColumn variant there is no
            // null fallback here.
            if (externalName.indexOf(',')>0){
        		extlist=externalName;
        		externalName="MULTI";
            }
        String varType = "N";
        // Type 0 means character; every other type is written as numeric.
        if(var.getType() == IColumn.CHARACTER) {
            varType = "C";
        }
        String varUtype = null;
        // "R" marks computed columns and "D" plain ones.
        if(var instanceof ComputedColumn) {
            varUtype = "R";
        } else {
            varUtype = "D";
        }
        // Double quotes in the description become '*' so they cannot close the quoted value in the
        // generated code. The description fills two slots; the order must match VarinfoValues.
        String[] varAttrs = new String[] {
            tableName,
            var.getColumnName(false),
            externalName,
            var.getDescription().replace('"','*'),
            var.getFormat(),
            var.getInformat(),
            Integer.toString(var.getLength()),
            varType,
            varUtype,
            var.getDescription().replace('"','*'),
            extlist};
        codeSegment.addSourceCode(CR.formatString("TabinfoBridgeCG.VarinfoValues", varAttrs));
        return codeSegment;
    }

    /**
     * A private helper method that adds the variable info into the VARINFO
     * dataset
     *
     * @param codeSegment
     * @param tableName -- the table that contains this variable
     * @param var -- A TemplateColumn in a TemplateTable
     *
     * @return
     */
    private ICodeSegment addToVarinfo(ICodeSegment codeSegment, String tableName, TemplateColumn var) {
        String externalName=null;
        String extlist=null;
        extlist = "";
        externalName=var.getExternalName();
        // A null or empty external name falls back to the column name, so the row never has an
        // empty external name.
        if (externalName==null){
        	externalName="";
        }
        if (externalName.length() >0) {
            if (externalName.indexOf(',')>0){
        		extlist=externalName;
        		externalName="MULTI";
            }
        }else{
        	externalName=var.getName();
        }
        String varType = "N";
        if(var.getType() == 0) {
            varType = "C";
        }
        String varUtype = "D";

        String[] varAttrs = new String[] {
            tableName,
            var.getName(),
            externalName,
            var.getDescription().replace('"','*'),
            var.getFormat(),
            var.getInformat(),
            Integer.toString(var.getLength()),
            varType,
            varUtype,
            var.getDescription().replace('"','*'),
            extlist};
        codeSegment.addSourceCode(CR.formatString("TabinfoBridgeCG.VarinfoValues", varAttrs));
        return codeSegment;
    }
}
