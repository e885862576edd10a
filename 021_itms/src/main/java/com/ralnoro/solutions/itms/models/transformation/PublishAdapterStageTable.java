/*
 * Builds a staged-table template object from the rows of a columns table and publishes it through
 * the inherited publish logic. doPublish calls createMarshalObject, which creates the template
 * header and then calls setColumns to query the columns table through the app server and fill the
 * data and computed column lists. m_templateStagedTable is the shared state that must be filled
 * before super.doPublish receives it. If any of the three caught exception types occurs, nothing
 * is published and null is returned.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.solutions.itms.models.jaxb.stage.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ComputedColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ComputedColumnType;
import com.ralnoro.solutions.itms.models.jaxb.stage.DataColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.stage.DataColumnType;
import com.ralnoro.solutions.itms.models.jaxb.stage.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.stage.TemplateStagedTable;
import com.ralnoro.solutions.itms.models.replication.PublishTemplate;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This is a class that builds a JAXB staged table template object
 * from the rows of a columns table and publishes it.
 */
public class PublishAdapterStageTable extends PublishTemplate
{
    /**
     * Creates every template, column list and column object built in this class.
     */
    private ObjectFactory m_objectFactory = new ObjectFactory();    
    /**
     * Null until createMarshalObject runs, and replaced on each run, so every publish starts from
     * a new template.
     */
    private TemplateStagedTable m_templateStagedTable = null;
    private String m_adapterKey;
    private WsAppServer m_appServer = null;
    private String m_columnsTable;
    private String m_stageTableName;
    private String m_stageTableLabel;
    
   	/**
   	 * Names of the result-set columns read from each row of the columns table.
   	 */
   	private static final String COLUMNNAME_COLUMN = "columnName";
   	private static final String LABEL_COLUMN = "label";
   	private static final String FORMAT_COLUMN = "format";
   	private static final String FORMULA_COLUMN = "formula";
   	private static final String TYPE_COLUMN = "type";
   	private static final String LENGTH_COLUMN = "length";
   	private static final String INFORMAT_COLUMN = "informat";
   	private static final String EXTERNALNAME_COLUMN = "externalName";
	private static final String RECOMMENDED_COLUMN = "recommended";
   	
    public PublishAdapterStageTable(String logFileName,
    		String adapterKey, WsAppServer appServer,
    		String columnsTable,
    		String stageTableName, 
    		String stageTableLabel)
    {
        super(logFileName);
        this.m_adapterKey = adapterKey;
        this.m_appServer = appServer;
        this.m_columnsTable = columnsTable;
        this.m_stageTableName = stageTableName;
        this.m_stageTableLabel = stageTableLabel;
    }

    public String doPublish(String name,
            String description,
						    IFolder folder)
    {
        logSummary(name, folder);

        // Each catch block below prints the stack trace and logs a FAILED line when a log writer
        // exists. It then returns null, so callers get null instead of an exception.
        try
        {		
            createMarshalObject();
        }
        catch (WsAppServerCodeException e)
        {
			e.printStackTrace();

			if (m_logWriter != null)
			{
				m_logWriter.println("FAILED: " + e.getMessage()); 
			}
			
        	return null;
        }
        catch (WsAppServerFailException e)
        {
			e.printStackTrace();

			if (m_logWriter != null)
			{
				m_logWriter.println("FAILED: " + e.getMessage()); 
			}

        	return null;
        }
        catch (java.sql.SQLException e)
        {
			e.printStackTrace();

			if (m_logWriter != null)
			{
				m_logWriter.println("FAILED: " + e.getMessage()); 
			}

        	return null;
        }

        // Passes the finished template and its ObjectFactory class to the inherited publish, whose
        // string result is returned.
        return super.doPublish(m_templateStagedTable, ObjectFactory.class,
                name, description, folder);
    }
    
    public String getTableType()
    {
        return "UserDefinedStagedTemplate";
    }
    
    public void createMarshalObject() throws WsAppServerFailException,
					    				 java.sql.SQLException,
					    				 WsAppServerCodeException
    {        
        if (m_logWriter != null)
        {
            m_logWriter.print("Initializing... ");
        }
        
        m_templateStagedTable = m_objectFactory.createTemplateStagedTable();
        m_templateStagedTable.setName(m_stageTableName);
        m_templateStagedTable.setDescription(m_stageTableLabel);
        m_templateStagedTable.setAdapterKey(m_adapterKey);
        // The external name and predecessor tables are fixed to empty strings, and the compression
        // flag is fixed to "1".
        m_templateStagedTable.setExternalName("");
        m_templateStagedTable.setIsCompressed("1");
        m_templateStagedTable.setPredecessorTables("");
        
        if (m_logWriter != null)
        {
            m_logWriter.println("DONE.");
        }

        // Must run after the template is created, because setColumns attaches its column lists to
        // m_templateStagedTable.
        setColumns();    
    }
    
    public void setColumns() throws WsAppServerFailException,
    							 java.sql.SQLException,
    							 WsAppServerCodeException
    {
        if (m_logWriter != null)
        {
            m_logWriter.println("Getting all Staging columns to publish... ");
        }
               
        // Selects every row and column of the columns table; the values are then read by the
        // column names declared above.
        StringBuffer sqlStatement = new StringBuffer();
        sqlStatement.append("select * from ").append(m_columnsTable);

    	// A single container that will hold both the data-column list and the computed-column
    	// list.
    	ColumnListType columnListType = m_objectFactory.createColumnListType();
        
        ResultSet rs = m_appServer.submitSQLStatement(sqlStatement.toString());    
        
    	DataColumnListType dataColumnListType =
    		m_objectFactory.createDataColumnListType();
    	
    	ComputedColumnListType computedColumnListType =
    		m_objectFactory.createComputedColumnListType();
        boolean isValidRow = rs.next();
		while (isValidRow)
		{
			// A row whose trimmed columnName is empty is skipped completely.
			String columnName = rs.getString(COLUMNNAME_COLUMN).trim();

			if (columnName.length() > 0)
			{
			
				String label = rs.getString(LABEL_COLUMN).trim();
				// Blank values get defaults: a blank label becomes the column name, a length of
				// zero or less becomes 8, and a type other than C or N becomes C. For example, a
				// row with length 0 and type "X" becomes length "8" with type "Character".
				if (label.length() <= 0 ) label = columnName;
				String format = rs.getString(FORMAT_COLUMN).trim();
				String formula = rs.getString(FORMULA_COLUMN).trim();
				int length = rs.getInt(LENGTH_COLUMN);
				if (length <= 0)
						length = 8;
				String informat = rs.getString(INFORMAT_COLUMN).trim();
				String type = rs.getString(TYPE_COLUMN).trim();
				if (!type.equals("C") && !type.equals("N"))
								type = "C";
				String recommended = rs.getString(RECOMMENDED_COLUMN).trim();
				// A null or empty recommended value defaults to "Y".
				if (ModelsUtils.isNullOrEmpty(recommended)) recommended = "Y";

				// An empty formula makes the row a data column that carries an external name; any
				// other formula makes it a computed column.
				if (formula.length() <= 0)
				{
					String externalName = rs.getString(EXTERNALNAME_COLUMN).trim();

					DataColumnType dataColumnType =
						m_objectFactory.createDataColumnType();

					dataColumnType.setColumnName(columnName);
					dataColumnType.setDescription(label);

					// Format and informat are set only when non-empty, so blank values leave them
					// unset rather than set to "".
					if (format.length() > 0)
						dataColumnType.setFormat(format);

					if (informat.length() > 0)
						dataColumnType.setInformat(informat);

					// Length is stored as a string, for example 8 becomes "8".
					dataColumnType.setLength(length + "");
					dataColumnType.setColumnType(type.equals("C") 
							? "Character" : "Numeric");

					dataColumnType.setExternalColumnName(externalName);
					dataColumnType.setRecommend(recommended);

					dataColumnListType.getDataColumn().add(dataColumnType);
				}
				else
				{
					ComputedColumnType computedColumnType =
						m_objectFactory.createComputedColumnType();

					computedColumnType.setInputColumnList("");
					// A "Formula:" prefix makes the remainder a formula name, so "Formula:Total"
					// gives "Total". Any other formula text is stored unchanged as an expression.
					if (formula.startsWith("Formula:"))
						computedColumnType.setFormulaName(
								formula.substring("Formula:".length()));
					else
						computedColumnType.setExpression(formula);

					computedColumnType.setColumnName(columnName);
					computedColumnType.setDescription(label);

					if (format.length() > 0)
						computedColumnType.setFormat(format);

					if (informat.length() > 0)
						computedColumnType.setInformat(informat);

					computedColumnType.setLength(length + "");
					computedColumnType.setColumnType(type.equals("C") 
							? "Character" : "Numeric");
					computedColumnType.setRecommend(recommended);
					computedColumnListType.getComputedColumn().
									add(computedColumnType);
				}
			}

			// advance the cursor
			isValidRow = rs.next ();
		}

		// Both lists are attached even when empty; for example, if every row has a formula, the
		// data-column list is empty.
		columnListType.setDataColumnList(dataColumnListType);
		columnListType.setComputedColumnList(computedColumnListType);
		m_templateStagedTable.setColumnList(columnListType);
        
        // The result set is closed only after every row has been read.
        rs.close();
        
        if (m_logWriter != null)
        {
            m_logWriter.println("DONE.");
        }
    }

}
