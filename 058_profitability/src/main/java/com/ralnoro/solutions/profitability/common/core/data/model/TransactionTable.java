package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents a physical table or view in the SAS data server associated with a Model.
 * 
 */
public class TransactionTable extends PhysicalTableReference implements Comparable, IDatabaseIdentity, INamedProperties
{
	/**
	 * Default Constructor
	 */
    public TransactionTable() {
        super();
        this.id = new Integer(0);
    }

    /**
     * Constructor with Transaction Table Group and Physical Table references
     * 
	 * @param tableGroup The group this table is associated with
	 * @param table A reference to the physical table this Model table is associated with, cannot be null.
	 */
	public TransactionTable(TransactionTableGroup tableGroup, PhysicalTable table) 
	{
		super(table);
		this.tableGroup = tableGroup;
		this.id = new Integer(0);
	}

	/**
	 * Implementation of Comparable interface
	 */
    public int compareTo(Object o) 
	{
		if (this.equals(o))
		{
			return 0;
		}
		int compare = 0;
		// sort first by id
		TransactionTable rhs = (TransactionTable)o;
		// Always true here; the chain of "compare == 0" checks lets each later key break ties only
		// when the earlier keys are equal.
		if (compare == 0) 
		{
			// Unsaved ids fall back to ModelUtil.UnsavedId so a null id never reaches
			// Integer.compareTo.
			Integer myId = (this.id != null ? this.id : ModelUtil.UnsavedId);
			compare = myId.compareTo(rhs.id != null ? rhs.id : ModelUtil.UnsavedId);
		}
		if (compare == 0)
		{
			compare = this.getIdentity().compareTo(rhs.getIdentity());
		}
		if (compare == 0)
		{
			// Never returns 0 for two objects that are not equal, so a TreeSet keeps both even
			// when id and identity match.
			compare = (this.hashCode() < rhs.hashCode() ? -1 : 1);
		}
		return compare;
	}


    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object, java.lang.String)
     */
    public String getProperty(Object object, String name) throws ProfitabilityManagementException
    {
        TransactionTable table = (TransactionTable) object;
        
        // Names are compared by reference, so callers must pass the Column_ constants themselves
        // and not equal strings built elsewhere.
        if (name == Column_Id)
        {
            return table.getId().toString();
        }
        else if (name == Column_Name)
        {
            return table.getName();
        }
        else if (name == Column_Period)
        {
            return table.getPeriodDescription();
        }
        else
        {
            return super.getProperty(object, name);
        }
    }
	
    
	/**
	 * Gets the Id of this instance
	 * @return The Id of this table
	 */
	public Integer getId() 
	{
		return this.id;
	}	

	/**
	 * Gets the time period member associated with this table.
	 * 
	 * @return The ID of the time period
	 */
	public String getPeriodMemberId() 
	{
		return this.periodMemberId;
	}

	/**
	 * Sets the time period member associated with this table.
	 * 
	 * @param periodMemberId the ID of the time period
	 */
	public void setPeriodMemberId(String periodMemberId) 
	{
		this.periodMemberId = periodMemberId;
		// Clearing the cached text makes the next getPeriodDescription look it up again for the
		// new member.
		periodDescription = null;	// reset to look up on refresh
	}
    
    /**
     * Gets the period description
     * @return The period description
     */
    public String getPeriodDescription()
    {
        // The result is cached; an empty string is cached too, so a failed lookup is not retried
        // until setPeriodMemberId resets it.
        if (periodDescription == null)
        {
            periodDescription = "";
            // An empty member id leaves the description empty. A null member id would throw here,
            // so setPeriodMemberId must not be given null.
            if (periodMemberId.length()>0)
            {
                if (tableGroup.getModel().getTimeDimension() != null)
                {
                    try
                    {
                        periodDescription = getTableGroup().getModel().getPeriodMemberDescription(periodMemberId);
                    }
                    catch (ProfitabilityManagementException e)
                    {
                        // A lookup failure is logged and not rethrown, so the fallback below still
                        // gives a description.
                        log.error(e);
                    }
                }
                // Reached both when the model has no time dimension and when the lookup returned
                // nothing or failed.
                if (periodDescription.length()==0)
                {
                    // fall back to the member id as the name of the time member
                    periodDescription = MessageFormat.format(Resources.getString("TransactionTable.PeriodId.fmt"), periodMemberId);
                }
            }
        }
        return periodDescription;
    }

	/**
	 * @return The TransactionTableGroup this table is associated with.
	 */
	public TransactionTableGroup getTableGroup() 
	{
		return this.tableGroup;
	}

	/**
	 * Helper method to set back reference to the transaction table group
	 * 
	 * @param tableGroup The new transaction table group this table belongs to.
	 */
	public void setTableGroup(TransactionTableGroup tableGroup) 
	{
		this.tableGroup = tableGroup;
	}
	
	/**
	 * Gets output name for this {@link TransactionTable}.
	 * 
	 * @return The output table name.
	 */
	public String getOutputTableName()
	{
		return this.outputTableName;
	}
	
	/**
     * Generates the <code>outputTableName</code> property.
     * Property should be unique among all output tables.
     * @throws ProfitabilityManagementException
     */
	public void generateUniqueOutputTableName() throws ProfitabilityManagementException
	{
		ModelService service = new ModelService(ServerConnection.getServer());
		
		// get all existing output tables
		Collection models = service.getAllModels();
		SASLibrary outputLib = getTableGroup().getModel().getAnalysisTable().getOutputLibrary();
		
		ArrayList existingTables = new ArrayList();		// TransactionTable
		
		for(Iterator iModel = models.iterator(); iModel.hasNext();)
		{
			Model model = (Model)iModel.next();
			
			// filter by output library
			if (model.getAnalysisTable().getOutputLibrary() != outputLib)
			{
				continue;
			}

			for(Iterator iTableGroup = model.getTransactionTableGroups().iterator(); iTableGroup.hasNext();)
			{
				TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
				
				for(Iterator iTable = tableGroup.getTables().iterator(); iTable.hasNext();)
				{
					existingTables.add((TransactionTable)iTable.next());
				}
			}
		}
		
		// Generated names are cut so that name plus index plus suffix fits in 32 characters.
		int MaxOutputLength = 32;
		String inputName = this.getSasTableName().replaceAll(" ", "");
		int index = 0;
		boolean bNameExists = true;
		
		while(bNameExists)
		{
			String strIndex = "";
			if (index > 0)
			{
				strIndex = String.valueOf(index);
			}
			strIndex += Output_Suffix;
			// Example: input "SALES_2023" with index 0 gives "SALES_2023out". With index 2 the
			// suffix is "2out" and the input is cut to 28 characters.
			outputTableName = inputName.substring(0, Math.min(inputName.length(), MaxOutputLength - strIndex.length())) + strIndex;
			
			bNameExists = false;
			for(Iterator iTable = existingTables.iterator(); iTable.hasNext();)
			{
				TransactionTable table = (TransactionTable)iTable.next();
				
				// Skipping this table lets its own old output name be reused.
				if (table == this)
				{
					continue;
				}

				// A clash with either an input table name or another output name, in any case,
				// moves on to the next index.
				if (table.getSasTableName().equalsIgnoreCase(outputTableName) ||
					table.getOutputTableName().equalsIgnoreCase(outputTableName))
				{
					bNameExists = true;
					++index;
					break;
				}
			}
		}
	}
	
	/**
	 * Creates variable name using existing output name and suffix
	 * @param suffix
	 * @return
	 */
	public String getExceptionReportTableName(String suffix)
	{
		// Takes the output name without its trailing "out" and appends the given suffix. This only
		// holds if the name was made by generateUniqueOutputTableName; a shorter name such as the
		// default "" makes substring throw.
		return outputTableName.substring(0, outputTableName.length() - Output_Suffix.length()) + suffix;
	}

	/**
	 * Writes Model Engine application code to a <code>StringBuffer</code> for creating 
	 * table to be used in profitability analysis process.
	 * 
	 * @param buffer
	 *            <code>StringBuffer</code> for this instance write the code.
	 * @throws ProfitabilityManagementException if there is an error creating code.
	 */
	public void writeCreateOutputTableCode(StringBuffer buffer) throws ProfitabilityManagementException
	{
		CreateOutputTableCodeFactory factory = new CreateOutputTableCodeFactory(this);
		factory.writeCode(buffer);
	}

    
    /**
     * Set the Id of this TransactionTable instance
     * @param id The Id of this TransactionTable instance
     */
    protected void setId(Integer id)
    {
        this.id = id;
    }
    
    protected void setOutputTableName(String outputTableName)
    {
    	this.outputTableName = outputTableName;
    }

	private Integer id = null;
	private String periodMemberId = "";
	private String periodDescription = null;
	private TransactionTableGroup tableGroup = null;
	private String outputTableName = "";
	private static final Log log = LogFactory.getLog(TransactionTable.class);
	
	// output table suffix
    private static final String Output_Suffix = "out";

    /////////////////////
    // NAMES
    /////////////////////
    /** Column name of id */
    public static final String Column_Id = "id";

    /** Column name of name */
    public static final String Column_Name = "name";

    /** Column name of period */
    public static final String Column_Period = "period";

    /////////////////////
    // COMPARATOR
    /////////////////////
	/** Compare tables for alpha sort */
	public static final Comparator TABLE_NAME_ORDER = new TableNameComparator();
	private static class TableNameComparator implements Comparator
	{
		public int compare(Object o1, Object o2) 
		{
			// first compare by missing state, then by name
			TransactionTable tran1 = (TransactionTable)o1;
			TransactionTable tran2 = (TransactionTable)o2;
			Integer o1Missing = new Integer(-1);
			Integer o2Missing = new Integer(-1);
			try 
			{
				o1Missing = new Integer(tran1.isTableMissing()? -1 : 0);
				o2Missing = new Integer(tran2.isTableMissing()? -1 : 0);
			} 
			catch (ProfitabilityManagementException e) 
			{
				log.error(e);
			}
			int compare = o1Missing.compareTo(o2Missing);
			if (compare == 0)
			{
				try 
				{
					compare = ModelUtil.compare(tran1.getName(), tran2.getName());
				} 
				catch (ProfitabilityManagementException e) 
				{
					log.error(e);
				}
			}
			// second compare by compareTo result
			if (compare == 0)
			{
				compare = tran1.compareTo(tran2);
			}
			return compare;
		}
	}
    
	/**
     * Code factory for creating code to be executed at the Model Engine when creating
     * datasets for profitability analysis process.
     *
     */
    private static class CreateOutputTableCodeFactory
    {
        /**
         * Constructor
         * @param table cannot be null.
         */
        public CreateOutputTableCodeFactory(TransactionTable table)
        {
            this.table = table;
        }

        /**
         * Writes Model Engine application code to a <code>StringBuffer</code> for creating 
         * table to be used in profitability analysis process.
         * 
         * @param buffer
         *            <code>StringBuffer</code> for this instance write the code.
         * @throws ProfitabilityManagementException if there is an error creating code.
         */
    	public void writeCode(StringBuffer buffer) throws ProfitabilityManagementException
		{
			// create libname statement
			SASLibrary outputLibrary = table.getTableGroup().getModel().getAnalysisTable().getOutputLibrary();
			TransactionTableGroup group = table.getTableGroup();
			
			buffer.append(outputLibrary.getLibnameStatement());
			buffer.append(";\n");
			// The name is written as a SAS name literal ('...'n), so it may hold characters that
			// plain SAS names do not allow.
			buffer.append("%dropIfTableExist(" + outputLibrary.getLibref() + ".'" + table.getOutputTableName() + "'n);\n");
			buffer.append("PROC SQL;\n");
			buffer.append("CREATE TABLE ");
			buffer.append(outputLibrary.getLibref());
			buffer.append(".'");
			buffer.append(table.getOutputTableName());
			buffer.append("'n (");
			
			// iterate over each column in the SAS data
			int colNum = 0;
			for(Iterator iColumn = table.getPhysicalTable().getColumns().iterator(); iColumn.hasNext();)
			{
				Column column = (Column)iColumn.next();
				
				// skip to next column if table group does not contain column
				TransactionTableColumn groupColumn = group.findColumnByName(column.getSasColumnName());
				// Only columns defined in the table group are written out. Matching is by name,
				// ignoring case.
				if (groupColumn == null)
				{
					continue;
				}
				
				// A comma is written before every column but the first.
				if (colNum != 0)
				{
					buffer.append(",");
				}
				
				// the sas column name
				buffer.append(column.getSasColumnName());
				
				// column type: numeric, character
				if (column.getSasColumnType().equals("N"))
				{
					buffer.append(" NUM");
				}
				else
				{
					buffer.append(" CHAR(");
					buffer.append(String.valueOf(column.getSasColumnLength()));
					buffer.append(")");
				}
				
				++colNum;
			}
			
            // Without any group columns the fixed columns start right after the opening
            // parenthesis, so no comma is written.
            if (colNum != 0)
            {
                buffer.append(",");
            }
            
			// dim columns representing domain behavior types and values
            buffer.append("BEHAVIOR");
            buffer.append(" char(32)");
            buffer.append(",");
            buffer.append("VALUE");
            buffer.append( " num");
            buffer.append(",");
            buffer.append("QUANTITY");
            buffer.append(" num");
			buffer.append( " );\n");
			
			buffer.append("QUIT;\n");
		}
    	
    	private TransactionTable table = null;
    }
}
