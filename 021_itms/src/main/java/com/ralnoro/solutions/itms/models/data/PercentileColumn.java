/*
 * A summary-table column that holds a percentile of one input column, with a requested percentile,
 * a round-to value and a physical table name whose changes fire model events and record undo edits
 * when undo is supported. The full constructor adopts any round-to already used for the same input
 * and rejects an exact duplicate. It then names the column, copies format and length from the
 * input and adds its mapping to the table's first producer transform. saveToOMR writes the three
 * values as string options, assigning a physical table name first if none is set, and loadFromOMR
 * reads them back. Percentile columns with the same input and round-to share one physical table
 * name; otherwise a new one comes from a counter stored as a user property on the table's library.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

public class PercentileColumn extends ITMSColumn
{
    ////////////////////////////////////////////////////////////////////////////
    // Member variables
    ////////////////////////////////////////////////////////////////////////////

    private static PluginResourceBundle bundle =
       new PluginResourceBundle(PercentileColumn.class);
    
    /**
     * PERCENTILE is the ITMS column type given to every instance, and the *_CHANGED strings are
     * the event names passed to fireModelChangedEvent.
     */
    public static final String PERCENTILE = "Percentile";
    public static final String REQUESTED_PERCENTILE_CHANGED = "PercentileColumn:RequestedPercentileChanged";
    public static final String ROUND_TO_CHANGED = "PercentileColumn:RoundToChanged";
    public static final String PHYSICAL_TABLE_NAME_CHANGED = "PercentileColumn:PhysicalTableNameChanged";
    
  	/**
  	 * Option keys under which saveToOMR and loadFromOMR store the three string fields.
  	 */
  	public static final String REQUESTED_PERCENTILE = "RequestedPercentile";
  	public static final String ROUND_TO = "RoundTo";
  	public static final String PHYSICAL_TABLE_NAME = "PhysicalTableName";
  	/**
  	 * Library user property holding the last number used when generating a physical table name.
  	 */
  	public static final String PCTL_TABLE_NAME_HWM = "PercentileTableNameHWM";
  	
    /**
     * Empty strings are the defaults, and saveToOMR writes none of these options while they stay
     * empty.
     */
    private String m_requestedPercentile = "";
    private String m_roundTo = "";
    private String m_physicalTableName = "";

    /**
     * Undo and redo go back through setRequestedPercentile, so listeners receive
     * REQUESTED_PERCENTILE_CHANGED on each step.
     */
    private class SetRequestedPercentileUndoable extends AbstractUndoableEdit
    {
        private String m_sOldValue; // the previous value
        private String m_sNewValue; // the new value we're SETTING

        public SetRequestedPercentileUndoable(String sOldValue, String sNewValue)
        {
            m_sOldValue = sOldValue;
            m_sNewValue = sNewValue;
        }

        public void undo()
        {
            super.undo();
            setRequestedPercentile(m_sOldValue);
        }

        public void redo()
        {
            super.redo();
            setRequestedPercentile(m_sNewValue);
        }
    }

    private class SetRoundToUndoable extends AbstractUndoableEdit
    {
        private String m_sOldValue; // the previous value
        private String m_sNewValue; // the new value we're SETTING

        public SetRoundToUndoable(String sOldValue, String sNewValue)
        {
            m_sOldValue = sOldValue;
            m_sNewValue = sNewValue;
        }

        public void undo()
        {
            super.undo();
            setRoundTo(m_sOldValue);
        }

        public void redo()
        {
            super.redo();
            setRoundTo(m_sNewValue);
        }
    }

    /**
     * Unlike the other two edits, this one assigns the field directly, because
     * setPhysicalTableName takes no value, and fires the change event itself.
     */
    private class SetPhysicalTableNameUndoable extends AbstractUndoableEdit
    {
        private String m_sOldValue; // the previous value
        private String m_sNewValue; // the new value we're SETTING

        public SetPhysicalTableNameUndoable(String sOldValue, String sNewValue)
        {
            m_sOldValue = sOldValue;
            m_sNewValue = sNewValue;
        }

        public void undo()
        {
            super.undo();
            m_physicalTableName = m_sOldValue;
            fireModelChangedEvent(PHYSICAL_TABLE_NAME_CHANGED, null);
        }

        public void redo()
        {
            super.redo();
            m_physicalTableName = m_sNewValue;
            fireModelChangedEvent(PHYSICAL_TABLE_NAME_CHANGED, null);
        }
    }


    
    /**
     * Leaves the three percentile fields empty and sets only the ITMS column type.
     */
    public  PercentileColumn(String aID,
                             IModel aModel)
    {
        super(aID, aModel);
        setITMSColumnType(PERCENTILE);
    }

    /**
     * Null table or input throws IllegalArgumentException, and a duplicate throws
     * PercentileExistException before any state is set. A table without producer transforms throws
     * TransformDoesNotExistException only after name, description, type and table have been set.
     */
    public PercentileColumn(String aID,
                            IModel aModel,
                            ITable aTable,
                            IColumn aInput,
                            String requestedPercentile,
                            String roundTo)
                            throws TransformDoesNotExistException, PercentileExistException
    {
    	super(aID, aModel);
      
        if ( aTable == null )
        {
            //TODO: Localize this string!
            throw new IllegalArgumentException("Invalid table argument, it can not be null.");
        }
        if ( aInput == null )
        {
            //TODO: Localize this string!
            throw new IllegalArgumentException("Invalid input column argument, it can not be null.");
        }
        
        // All percentiles on one input share the first round-to already in use, so an existing
        // "0.5" replaces a requested "1". The duplicate check then uses this effective value.
        String existingRoundTo = getRoundTo(aTable, aInput);
        if (existingRoundTo != null && existingRoundTo.trim().length() > 0)
        	roundTo = existingRoundTo;
                        
        if (doesColumnAlreadyExist(aTable, aInput, requestedPercentile, roundTo))
        {
        	throw new PercentileExistException("The percentile already exists");
        }
        
        // Must run before generatePercentileName, which reads getRequestedPercentile.
        setRequestedPercentile(requestedPercentile);
        setRoundTo(roundTo);
      	
      	// Dots become underscores: input "Amount" with percentile "95.5" gives "Amount_Pctl_95_5".
      	String columnName =  generatePercentileName(aInput);
      	
      	setName(columnName);
        
                
        //get the column description
        String columnDescription = requestedPercentile + " percentile for " + aInput.getName();
        setDescription(columnDescription);
      	                
      	setType(1);
      	setFormat(aInput.getFormat());
      	setLength(aInput.getLength());
      	setITMSColumnType(PERCENTILE);
        setTable(aTable);
        // The mapping takes the input as its source and is added only to the first producer
        // transform.
        m_ITMSColumnMapping.addSource(aInput);
        IDataTransform[] xMations = aTable.getProducerTransforms();
        if (xMations != null && xMations.length > 0)
        {
          	IDataTransform xMation = xMations[0];
          	xMation.addMapping(m_ITMSColumnMapping);
        }
        else
        {
        	//TODO: Localize this string!
        	throw new TransformDoesNotExistException("Transform does not exists, can not create percentile column");
        }
    }
    
    

    
    ////////////////////////////////////////////////////////////////////////////
    // OMR change handlers
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Overridable macro method to save the object properties to the specified OMR
     * clustered tree.
     * @param omr omr clustered tree
     */
    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException
    {

   		// An unchanged column is skipped entirely, including physical table name assignment.
   		if (!isChanged())
   			return;
   		
   		super.saveToOMR(omr);
   		
   		// Only save the requested percentile and round to options
   		// when the value is not empty.
   		if (m_requestedPercentile != null && m_requestedPercentile.length() > 0)
   			saveStringOptionToOMR(omr, REQUESTED_PERCENTILE, m_requestedPercentile);
   		if (m_roundTo != null && m_roundTo.length() > 0)
	   	{
	   		// A leading dot gets a zero, so ".5" is saved as "0.5". The field itself is rewritten
	   		// without an undo edit or change event.
	   		if (m_roundTo.charAt(0) == '.')
	   			m_roundTo = "0" + m_roundTo;
	   		saveStringOptionToOMR(omr, ROUND_TO, m_roundTo);
	   		
	   	}
	
	   	// Set physical table name if necessary before saving
	   	if (m_physicalTableName == null || m_physicalTableName.length() <= 0)
   			setPhysicalTableName();
	   	
	   	// setPhysicalTableName may have stored null when name generation failed, in which case no
	   	// option is written.
	   	if (m_physicalTableName != null && m_physicalTableName.length() > 0)
	   		saveStringOptionToOMR(omr, PHYSICAL_TABLE_NAME, m_physicalTableName);

	   	
        // set current changed state to unchanged 
        setChanged(false);
    }


    /**
     * Overridable macro method to load the object properties from the specified OMR
     * clustered tree.
     * @param omr omr clustered tree
     */
    public void loadFromOMR(OMRAdapter omr)   throws MdException, RemoteException
    {
        //first call super to do the default part
		super.loadFromOMR(omr);

 	   	// Fields are assigned directly rather than through the setters, so loading records no undo
 	   	// edits and fires no change events.
 	   	m_requestedPercentile  = loadStringOptionFromOMR(omr, REQUESTED_PERCENTILE , m_requestedPercentile );
	   	m_roundTo  = loadStringOptionFromOMR(omr, ROUND_TO  , m_roundTo );
   	    m_physicalTableName  = loadStringOptionFromOMR(omr, PHYSICAL_TABLE_NAME , m_physicalTableName );
	   	
	    
        // set current changed state to unchanged 
        setChanged(false);
    }


    /**
     * Null throws. An equal value returns with no event or undo edit. Otherwise the undo edit
     * captures the old value before the field is overwritten.
     */
    public void setRequestedPercentile(String requestedPercentile)
    {
        if (requestedPercentile == null)
        {
            throw new IllegalArgumentException("Requested percentile can not be null");
        }
        if (requestedPercentile.equals(m_requestedPercentile))
        {
            return;
        }
        if (isUndoSupported())
        {
            undoableEditHappened(new SetRequestedPercentileUndoable(m_requestedPercentile, requestedPercentile));
        }
        m_requestedPercentile = requestedPercentile;
        fireModelChangedEvent(REQUESTED_PERCENTILE_CHANGED, null);
    }


    public String getRequestedPercentile()
    {
    	return m_requestedPercentile;
    }	

    /**
     * Same contract as setRequestedPercentile.
     */
    public void setRoundTo(String roundTo)
    {
        if (roundTo == null)
        {
            throw new IllegalArgumentException("Requested percentile can not be null");
        }
        if (roundTo.equals(m_roundTo))
        {
            return;
        }
        if (isUndoSupported())
        {
            undoableEditHappened(new SetRoundToUndoable(m_roundTo, roundTo));
        }
        m_roundTo = roundTo;
        fireModelChangedEvent(ROUND_TO_CHANGED, null);
    }

    public String getRoundTo()
    {
    	return m_roundTo;
    }	

    /**
     * Returns at once when a name is already set. Otherwise stores the generated name even if it
     * is null, and fires the change event.
     */
    public void setPhysicalTableName()
    {
    	if (m_physicalTableName != null && m_physicalTableName.length() > 0)
    		return;
    	
   		String physicalTableName = getUnilateralPhysicalTableName();
		
        if (isUndoSupported())
        {
            undoableEditHappened(new SetPhysicalTableNameUndoable(m_physicalTableName, physicalTableName));
        }
        m_physicalTableName = physicalTableName;
        fireModelChangedEvent(PHYSICAL_TABLE_NAME_CHANGED, null);
    }
    
    /**
     * Reuses the non-empty physical name of any percentile column in the parent table that has the
     * identical input column object and a round-to equal ignoring case. Only when none matches
     * does it allocate a new number. The parent table is cast to SummaryTable.
     */
    public String getUnilateralPhysicalTableName()
    {
	    SummaryTable parentTable = (SummaryTable) getTable();
	    List pctCols = parentTable.getAllPercentileColumns();

   		if (pctCols != null && !pctCols.isEmpty()) 
   		{		
   			Iterator pit = pctCols.iterator();
   			while (pit.hasNext())
   			{
   				PercentileColumn thisPctl = (PercentileColumn) pit.next();		
   				if (thisPctl.getInputColumn() == getInputColumn() &&
						thisPctl.getRoundTo().equalsIgnoreCase(getRoundTo()) &&
						(thisPctl.getPhysicalTableName() != null &&  thisPctl.getPhysicalTableName().length() > 0))
   					return thisPctl.getPhysicalTableName();
   			}
   		}
		
   		// If we got here, then we must create a new physical table name for this percentile
   		try
		{
		    // Temporary adapter used only to persist the library's updated counter.
		    BaseModel _baseModel = new BaseModel();
		    OMRAdapter _omr = new OMRAdapter(_baseModel, Workspace.getWorkspace().getMdFactory(), getClass().getName());
		   	BaseLibrary aLib = (BaseLibrary) parentTable.getLibrary();
		   	String valueString = null;
		   	// No library means no name: null is returned and the counter is untouched.
		   	if (aLib == null)
		   		return null;
		   	
		   	valueString = aLib.getUserProperty(PCTL_TABLE_NAME_HWM);
			if (valueString != null)
			{
				// A stored "7" becomes "8", giving "_PCTL_8", and with no stored value the first
				// name is "_PCTL_1". A non-numeric value throws NumberFormatException, which is
				// not caught here.
				int value = new Integer(valueString).intValue();
				++value;
				valueString = new Integer(value).toString();
			}
			else
			{
				valueString = "1";
			}
			aLib.setUserProperty(PCTL_TABLE_NAME_HWM, valueString);
		
			// The counter is saved to OMR right away, so each allocation consumes a number whether
			// or not the column itself is ever saved.
			aLib.saveToOMR(_omr);
			_omr.save();
			_omr.dispose(); 
			
			return "_PCTL_" + valueString;
		} catch (RemoteException e)
		{
			// TODO: Localize this exception
			e.printStackTrace();
			// OMR failures print the stack trace and yield null, leaving the column without a
			// physical table name.
			return null;
		} catch (MdException e2)
		{
			// TODO: Localize this exception
			e2.printStackTrace();
			return null;
		}
   	}

    public String getPhysicalTableName()
    {
    	return m_physicalTableName;
    }	

    ////////////////////////////////////////////////////////////////////////////
    // Accessors
    ////////////////////////////////////////////////////////////////////////////

    private boolean doesNameAlreadyExist(ITable table, String checkName)
    {
        // Case-insensitive name match, and a null table gives false.
        if (table != null)
        {
            IColumn[] cols = table.getColumns();
            for (int i = 0; i < cols.length; i++)
            {
                if (cols[i].getName().equalsIgnoreCase(checkName))
                {
                    return true;
                }
            }
        }
        return false;
    }
    

    private String generatePercentileName(IColumn aInput)
    {
        StringBuffer buf = new StringBuffer();  
		buf.append(aInput.getName());
		buf.append("_Pctl_");
		String requestedPercentile = getRequestedPercentile();
		String percentileAlphaNumeric = requestedPercentile.replace('.', '_');
		buf.append(percentileAlphaNumeric);
        
		return buf.toString();
    }
    

    
	/**
	 * A duplicate is a percentile column whose input has the same name (case-sensitive) and the
	 * exact same percentile and round-to strings, so "95" and "95.0" are not duplicates. Columns
	 * with no input column are ignored.
	 */
	private boolean doesColumnAlreadyExist(ITable aTable, IColumn aInput, String sRequestedPercentile, String sRoundTo)
	{
		IColumn[] columns = aTable.getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			IColumn column = columns[i];
			if (column instanceof PercentileColumn)
			{
				PercentileColumn percentileColumn = (PercentileColumn)column;
				String existingRequestedPercentile = percentileColumn.getRequestedPercentile();
				String existingRoundTo = percentileColumn.getRoundTo();
				IColumn existingInputColumn = percentileColumn.getInputColumn(); //only one input column per percentile column.
				if (existingInputColumn != null)
				{
					if (existingInputColumn.getName().equals(aInput.getName()) )
					{
						if (existingRequestedPercentile.equals(sRequestedPercentile) && existingRoundTo.equals(sRoundTo))
						{
							return true;
						}
					}
				}
			}
		}
        
		return false;
	}

    /**
     * Localized display label read from the class's resource bundle.
     */
    public String getPercentileName()
    {
        return bundle.getString("PercentileColumn.Name.txt");
    }
    
    /**
     * Returns the round-to of the first percentile column whose input has the same name as aInput,
     * or null when there is none.
     */
    private String getRoundTo(ITable aTable, IColumn aInput)
    {
    	IColumn[] columns = aTable.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
          	IColumn column = columns[i];
          	if (column instanceof PercentileColumn)
           	{
            	PercentileColumn percentileColumn = (PercentileColumn)column;
            	IColumn existingInputColumn = percentileColumn.getInputColumn();
            	if (existingInputColumn != null)
            	{
                	if (existingInputColumn.getName().equals(aInput.getName()) )
                	{
                    	return percentileColumn.getRoundTo();
                	}
            	}
          	}
          }
          return null;
    }
    
}
