package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.IMapping;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

/** 
 * This class represents an abstract column within the ITMS solution
 */
public abstract class ITMSColumn extends BaseColumn {

    /** Column Type key */
    public static final String COLUMN_TYPE = "ColumnType"; //$NON-NLS-1$

    /** ITMS Column extended attribute value */
    public static final String ITMS_COLUMN = "ITMSColumn"; //$NON-NLS-1$

    /** Aging indicator Keyword */
    public static final String AGING_KEYWORD = "AgingColumn"; //$NON-NLS-1$

    /* The Aging Column changed event. */
    public static final String AGING_CHANGED = "ITMSColumn:AgingChanged"; //$NON-NLS-1$

    /** Column Type - value stored in the extended attribute */
    protected String m_sColumnType = null;

    /** Is this column an Aging Column? */
    private boolean m_isAgingColumn = false;

    /** The Feature Map ID, which may need to be allocated for a new column */
    protected String m_sFeatureMapID    = null;

    /**
     * The out of the box column mapping between the column and one or more
     * source columns
     */
    protected ColumnMapping m_ITMSColumnMapping;

    /**
     * Constructor
     * 
     * @param aID the ID of this object
     * @param aModel the model to which this object belongs
     */
    public ITMSColumn(String aID, IModel aModel) {
        super(aID, aModel);
        m_sColumnType = ITMS_COLUMN;
        
        // Create and add a ColumnMapping
        m_sFeatureMapID = createIDForNewObject();
        m_ITMSColumnMapping = new ColumnMapping(m_sFeatureMapID, aModel);
        m_ITMSColumnMapping.setType ("ITMSTransformRole"); //$NON-NLS-1$
        m_ITMSColumnMapping.addTarget(this);
    }

    /**
     * Flush any transient information and persist the object to the OMR. This
     * method first calls super.saveToOMR() and saves any data that is managed
     * at this level in the hierarchy.
     * 
     * @throws com.ralnoro.metadata.remote.MdException
     * @throws java.rmi.RemoteException
     * @param omr an OMRAdapter
     */
    public void saveToOMR(OMRAdapter omr)
        throws com.ralnoro.metadata.remote.MdException, java.rmi.RemoteException {
        // An unchanged column is not written again, so keyword and type updates are only saved
        // after something is flagged as changed.
        if (!isChanged()) {
            return; // No need to save again
        }

        super.saveToOMR(omr);

        com.ralnoro.metadata.remote.Column mdoColumn = (Column) omr.acquireOMRObject(this);

        // ITMSCOLUMN Extended Types
        if (m_sColumnType != null) {
            mdoColumn.setSASExtendedColumnType(m_sColumnType);
        }
        
        // The aging keyword
        if (m_isAgingColumn) {
        	// An aging column gets the keyword added; otherwise only the first keyword whose name
        	// matches, ignoring case, is removed, and the loop stops at that point.
        	ITMSDataUtil.addKeywordTo(omr, mdoColumn, AGING_KEYWORD);
        } else {
        	List keywords = mdoColumn.getKeywords();
        	if ((keywords != null) && (keywords.size() > 0)) {
        		for (int i = 0; i < keywords.size(); i++) {
        			Keyword key = (Keyword) keywords.get(i);
        			if (key.getName().equalsIgnoreCase(ITMSColumn.AGING_KEYWORD)) {
        				keywords.remove(i);
        				break;
        			}
        		}
        	}
        }

        setChanged(false);
    }

    /**
     * Set the ITMS column mapping
     * 
     * @param aITMSColumnMapping the ITMS column mapping
     */
    public void setITMSColumnMapping(IMapping aITMSColumnMapping) {
        if (aITMSColumnMapping != null) {
            IColumn[] columns = aITMSColumnMapping.getTargets();
            // The mapping is adopted only when its first target is this column, matched by ID
            // ignoring case; any other mapping, or null, is ignored silently.
            if ((columns.length > 0) && 
                    columns[0].getID().equalsIgnoreCase(getID())) {
                m_sFeatureMapID = aITMSColumnMapping.getID();
                m_ITMSColumnMapping =  (ColumnMapping) aITMSColumnMapping;
            }
        }
    }

    /**
     * Returns the ITMS column mapping; if necessary, gets the mapping from the
     * producer transform; if a mapping still can't be found, returns null
     * 
     * @return the ITMS column mapping
     */
    protected ColumnMapping getColumnMapping() {
        if (m_ITMSColumnMapping != null) {
            return m_ITMSColumnMapping;
        }
        
        ITable aTable = getTable();
        if (aTable != null) {
            IDataTransform[] xMations = aTable.getProducerTransforms();
            if (xMations != null && xMations.length > 0) {
                IDataTransform transform = xMations[0];
                IMapping mappings[] = transform.getMappings();
                for (int i = 0; i < mappings.length; i++) {
                    IMapping mapping = mappings[i];
                    if (mapping.getID().equals(m_sFeatureMapID)) {
                        m_ITMSColumnMapping = (ColumnMapping) mapping;
                        m_sFeatureMapID = m_ITMSColumnMapping.getID();
                    }
                }
            }
        }

        // This can still be null when the column has no table, no producer transform or no mapping
        // with a matching ID.
        return m_ITMSColumnMapping;
    }
    
    /**
     * Read in object and populate properties in object.
     * 
     * @throws com.ralnoro.metadata.remote.MdException
     * @throws java.rmi.RemoteException
     * @param omr an OMRAdapter
     */
    public void loadFromOMR(OMRAdapter omr) throws MdException, java.rmi.RemoteException
    {
        super.loadFromOMR(omr);

        Column mdoColumn = (Column) omr.acquireOMRObject(this);

        // The aging flag is taken from the presence of the keyword, so it matches what the save
        // writes or removes.
        m_sColumnType = mdoColumn.getSASExtendedColumnType();
        
        m_isAgingColumn = 
        	ITMSDataUtil.isKeywordExist(mdoColumn, AGING_KEYWORD);

        loadMappingFromOMR(omr, mdoColumn);

        setChanged(false);
    }

    /**
     * Load the mapping for this column from the OMR.
     * @param omr the OMRAdapter used to load the mapping
     * @param aColumn the OMR column whose target feature maps are read
     * @throws MdException
     * @throws java.rmi.RemoteException
     */
    protected void loadMappingFromOMR(OMRAdapter omr, Column aColumn)
        throws MdException, java.rmi.RemoteException {
        List lTransformations = aColumn.getTargetFeatureMaps(false);
        
        // Only the first target feature map is used; with none, the mapping made in the
        // constructor is kept.
        if ( !lTransformations.isEmpty() ) {
            FeatureMap mdoFM = 
                    (FeatureMap) lTransformations.get(0);
                    ColumnMapping map = 
                        (ColumnMapping) omr.acquireObject(mdoFM);
                    m_ITMSColumnMapping = map;
                    m_sFeatureMapID = m_ITMSColumnMapping.getID();
        }
    }
    
    /**
     * Return the associations to be populated when loading the OMR
     * object this column represents.
     * 
     * @return A map representing the template of objects to be loaded.  A
     *         key is the name of the object.  The value is a list of 
     *         Strings where these strings are the names of the associations
     *         to include in the OMRAdapter template.
     */
    public Map getOMRLoadTemplateMap() 
    {
        // A LinkedHashMap keeps the insertion order of the template entries; Column loads
        // TargetFeatureMaps, which the mapping load reads, and Table.
        Map mapTemplate = new LinkedHashMap();

        // Add the associations for the Column object of the OMR
        List lAssociations = new ArrayList();
        lAssociations.add("TargetFeatureMaps"); //$NON-NLS-1$
        lAssociations.add("Table"); //$NON-NLS-1$
        mapTemplate.put("Column", lAssociations); //$NON-NLS-1$

        return mapTemplate;
    }

    /**
	 * Sets whether this column is an Aging column.
     * 
     * @param isAging whether this column is an Aging column
	 */
    public void setAgingColumn(boolean isAging) {
        // An unchanged value returns early, so undo and redo, which call this setter, produce no
        // duplicate edit or event.
        if (isAging == m_isAgingColumn) return;
        
        if (isUndoSupported()) {
            undoableEditHappened (new SetAgingUndoable(m_isAgingColumn, isAging));
        }

        m_isAgingColumn = isAging;

        // The containing aggregate table is asked to check its time period column again, because
        // changing the aging flag can affect which column serves for the time period.
        ITable containingTable = getTable();

        if (containingTable instanceof AbstractAggregateTable) {
            ((AbstractAggregateTable) containingTable).verifyTimePeriodColumn();
        }

        fireModelChangedEvent (AGING_CHANGED, null);
        
    }
    
    /**
     * Indicates whether this column is an Aging column.
     * 
     * @return whether this column is an Aging column
     */
    public boolean isAgingColumn() {
        return m_isAgingColumn;
    }

    /**
     * Set the length of this column.
     *
     * Numeric ID, statistic, percentile, percent change, moving statistic
     * and rank columns are kept to a length of at least 8.
     * 
     * @param length the new length of this column
     */
    public void setLength(int length) {
    	super.setLength(length);
    	// Type 1 columns of the listed kinds are kept at a length of at least 8; for example, a
    	// call with 4 first sets 4 and then 8.
    	if (getType() == IColumn.NUMERIC && length < 8 ) {
    		if (this instanceof IDColumn
    				|| this instanceof StatisticColumn
    				|| this instanceof PercentileColumn
    				|| this instanceof PercentChangeColumn
    				|| this instanceof MovingStatisticColumn
    				|| this instanceof RankColumn) {
    			super.setLength(8);
    		}
    	}
    }

    /**
     * Gets the ITMS column type.
     * 
     * @return the ITMS column type
     */
    public String getITMSColumnType() {
        return m_sColumnType;
    }

    /**
     * Sets the ITMS column type.
     * 
     * @param aType the new ITMS column type
     */
    public void setITMSColumnType(String aType) {
        // A null or unlisted type throws, and the stored type stays as it was.
        if (aType != null && (StatisticHelper.checkForValidType(aType)
                || aType.equals("ComputedColumn") //$NON-NLS-1$
                || aType.equals("Data") //$NON-NLS-1$
                || aType.equals("Rank") //$NON-NLS-1$
                || aType.equals(JoinColumn.JOIN)
                || aType.equals("Class") //$NON-NLS-1$
                || aType.equals(IDColumn.ID)
                || aType.equals("Percentile") //$NON-NLS-1$
                || aType.equals("MA") //$NON-NLS-1$
                || aType.equals("MSD") //$NON-NLS-1$
                || aType.equals(PercentChangeColumn.PERCENT_CHANGE)
                || aType.equals("Simple"))) { //$NON-NLS-1$
            m_sColumnType = aType;
        } else {
            throw new IllegalArgumentException("Invalid ITMS column type "
                    + aType);
        }
    }

    /**
     * 
     * Gets the sources for this column via its column mapping.
     *  
     * @return The source column array. 
     */
    public IColumn[] getSources() {
        if (m_ITMSColumnMapping != null) {

            return m_ITMSColumnMapping.getSources();
        } 
        
        return null;
    }

    /**
     * Gets the column mapping for this column.
     *  
     * @return the column mapping for this column
     */
    public ColumnMapping getITMSColumnMapping() {
        return m_ITMSColumnMapping;
    }

    /**
     * 
     * Gets the source column for this column via its column mapping.
     * Each type of column only has one source column but 
     * for consistency, we maintain a source columns collection.
     *  
     * @return The source column.
     */
    public IColumn getInputColumn() {
        if (m_ITMSColumnMapping!=null) {
            IColumn[] columns = m_ITMSColumnMapping.getSources();
            // An empty sources array gives null, the same as when there is no mapping at all.
            if (columns.length > 0) {
                return columns[0];
            }
        } 
        
        return null;
    }

    /**
     * Gets the FeatureMap ID for this column.
     *  
     * @return the FeatureMap ID for this column
     */
    public String getFeatureMapID() {
        return m_sFeatureMapID;
    }
    
	// Undo classes.
    
    /** 
     * An UndoableEdit for the setting of Aging. 
     */
	private class SetAgingUndoable extends AbstractUndoableEdit {
		
		private boolean m_bAgingOld;
		private boolean m_bAgingNew;

		/**
		 * Constructor
		 * 
		 * @param bAgingOld the old Aging setting
		 * @param bAgingNew the new Aging setting
		 */
		public SetAgingUndoable (boolean bAgingOld, boolean bAgingNew) {
			m_bAgingOld = bAgingOld;
			m_bAgingNew = bAgingNew;
		}

		/** Undo the change. */
		public void undo() {
			super.undo();
			setAgingColumn (m_bAgingOld);
		}

		/** Redo the change. */
		public void redo() {
			super.redo();
			setAgingColumn (m_bAgingNew);
		}

	}
}
