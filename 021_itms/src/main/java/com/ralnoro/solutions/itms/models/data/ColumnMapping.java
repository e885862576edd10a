/*
 * Extends a source-to-target column mapping with an optional ITMSExpression, a text object that is
 * saved, loaded and deleted together with the mapping's feature map. The expression is created on
 * the first setITMSExpression call, and formula calls pass through it, each time re-linking it to
 * this mapping. isDead decides whether a mapping is unusable from its first target's ITMS column
 * type and its number of sources.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.BaseMapping;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.TextStore;

import java.rmi.RemoteException;
import java.util.Iterator;

/**
 * Mapping between a source and a target column.
 */
public class ColumnMapping extends BaseMapping
{
	/**
	 * Only for mappings whose type equals this value (ignoring case) does isChanged also count
	 * changes in the expression.
	 */
	public final static String TRANSFORM_ROLE = "ITMSTransformRole";
	
	/**
	 * Every saved feature map gets this name, replacing whatever the base save wrote.
	 */
	public static final String ITMS_MAPPING_NAME = "ITMS Feature Map";
    private ITMSExpression m_ITMSExpression = null;    

    /**
     * Constructor
     * @param aID
     * @param aModel
     */
    public ColumnMapping(String aID, IModel aModel)
    {
        super(aID, aModel);
    }


    /**
     * The base save has to run first so that the feature map exists before it is acquired, renamed
     * and linked to the expression's text store.
     */
    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException
    {
        if (!isChanged())
        {
            //Nothing to save if this object is not changed
            return;
        }

        super.saveToOMR(omr);
        
        FeatureMap mdoFM = (FeatureMap) omr.acquireOMRObject(this);
        mdoFM.setName(ITMS_MAPPING_NAME);

        if(m_ITMSExpression != null)
        {
            mdoFM.setSourceCode((TextStore) omr.acquireOMRObject(m_ITMSExpression));
            m_ITMSExpression.saveToOMR(omr);
        } 

    }

    /**
     * A text store with role ITMSExpressionRole (ignoring case) becomes the expression, with a
     * link back to this mapping. If several match, the last one wins. Each store with another role
     * triggers the base loading of the whole feature map, so two such stores load it twice.
     */
    protected void loadExpressionFromOMR(OMRAdapter omr, FeatureMap mdoFeatureMap) throws RemoteException, MdException
    {
        AssociationList sourceCodes = mdoFeatureMap.getSourceCodes();
        for (Iterator iterator = sourceCodes.iterator(); iterator.hasNext();)
        {
            TextStore mdoTextStore = (TextStore) iterator.next();
            if (mdoTextStore.getTextRole().equalsIgnoreCase("ITMSExpressionRole"))
            {
            	m_ITMSExpression = (ITMSExpression) omr.acquireObject(mdoTextStore);
            	m_ITMSExpression.setColumnMapping((ColumnMapping) omr.acquireObject(mdoFeatureMap));
            }
            else
            {
                super.loadExpressionFromOMR(omr, mdoFeatureMap);
            }
        }
    }

    /**
     * Null is rejected. The first call creates the expression with a fresh ID; later calls reuse
     * it and only replace its text.
     */
    public void setITMSExpression(String aExpression)
    {
        if(aExpression == null) throw new IllegalArgumentException("Illegal argument for expression "+aExpression);
        if (m_ITMSExpression == null)
        {           
			String sExprID = createIDForNewObject();
			m_ITMSExpression = new ITMSExpression(sExprID, getModel());
			m_ITMSExpression.setName("ITMSExpression");            
        }
        m_ITMSExpression.setColumnMapping(this);
        m_ITMSExpression.setText(aExpression);
    }

    public String getITMSExpression()
    {
        if (m_ITMSExpression != null)
            return m_ITMSExpression.getText();
        else
            return null;
    }
    
    public void addITMSFormula(ITFormula aFormula)
    {
        if(aFormula == null) throw new IllegalArgumentException("Invalid formula "+aFormula);
        // Setting the text first makes sure the expression exists before the formula is attached
        // to it.
        setITMSExpression(aFormula.getStoredText());
        m_ITMSExpression.setColumnMapping(this);
        m_ITMSExpression.addITMSFormula(aFormula);
    }
    
    public ITFormula getITMSFormula()
    {
        if (m_ITMSExpression != null)
            return m_ITMSExpression.getITMSFormula();
        else
            return null;
    }
    
    public void removeITMSFormula()
    {
        // Does nothing when no expression was ever set or loaded.
        if (m_ITMSExpression != null)
        {
        	m_ITMSExpression.setColumnMapping(this);
        	m_ITMSExpression.removeITMSFormula();
        }
    }
    
    public void deleteFromOMR(OMRAdapter omr) throws MdException, RemoteException
    {
        // A mapping that was never stored has nothing to delete. Otherwise the expression is
        // removed before the mapping itself.
        if( isNew()) return;

        if(m_ITMSExpression != null)
        {
        	m_ITMSExpression.deleteFromOMR(omr);
        }
        super.deleteFromOMR(omr);
    }

    public boolean isChanged()
    {
        if (super.isChanged()) return true;

        boolean isChanged = false;
        // Example: a base-unchanged mapping of type "itmstransformrole" with an edited expression
        // reports true, while any other type ignores the expression.
        if (getType().equalsIgnoreCase(TRANSFORM_ROLE))
        {
        	if(m_ITMSExpression != null) isChanged = m_ITMSExpression.isChanged();
        }
        
        return isChanged;
    }
    
    public boolean isDead()
    {
    	boolean isDead = super.isDead();
    	if(isDead) return isDead;
    	
    	// Starts out dead and is cleared only by a rule below. For example, a "Simple" target with
    	// two sources stays dead unless the target is named CompletedDay, and a mapping with no
    	// targets is always dead.
    	isDead = true;
    	IColumn[] targetColumns = getTargets();    	
    	if (targetColumns.length > 0) 
    	{
    		IColumn targetColumn = targetColumns[0];
    		if(targetColumn instanceof ITMSColumn)    		
    		{
    			ITMSColumn itmsTargetColumn = (ITMSColumn)targetColumn;
    			String itmsColumnType = itmsTargetColumn.getITMSColumnType();
    			IColumn[] sourceColumns = getSources();
    			if ( (itmsColumnType.equals(IDColumn.ID)) ||
    				 (itmsColumnType.equals("Class")) ||
    				 (itmsColumnType.equals("Percentile")) ||
    				 (itmsColumnType.equals("MA")) ||
    				 (itmsColumnType.equals("MSD")) ||
    				 (itmsColumnType.equals(PercentChangeColumn.PERCENT_CHANGE)) ||
    				 (itmsColumnType.equals(JoinColumn.JOIN)) ||
    				 (itmsColumnType.equals("Simple")) )
    			{  // These types must have exactly one valid source column
    				if(sourceColumns.length == 1)
    				{
    					isDead = false;
    				}
    				else
    				{
    					// There is one special case - Target is named CompletedDay
    					if(targetColumn.getName().equalsIgnoreCase("CompletedDay"))
    					{
    						isDead = false;
    					}
    				}    				
    			}
    			else if( (StatisticHelper.checkForValidType(itmsColumnType)) ||
    					 (itmsColumnType.equals("Rank")) )
    			{
    				// These all share that they must have at least 1 valid sourcecolumns
    				if(sourceColumns.length < 1) 
    				{
    					isDead = true;
    				} 
    				else 
    				{
    					isDead = false;
    				}
    			}
    			else if(itmsColumnType.equals("ComputedColumn"))
    			{ // Computed columns are never dead.
    				isDead = false;
    			}
    		}
    	}
    	// Stays true when the first target is not an ITMSColumn or when its type matches none of
    	// the cases above.
    	return isDead;
    }


}
