package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.IExpression;
import com.ralnoro.etl.models.job.IMapping;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class implements a derived data column.
 * Class depends on specific column type implementation:
 *     <li> Date interval
 *     <li> Statistic
 *     <li> Percent Change
 *     <li> Rank
 *     <li> ... and etc
 * Implemented functionality reflects base data column, by exposing interfaces
 * to handle export to OMR
 */
public class ComputedColumn extends ITMSColumn {

    /**
     * Role name type for the column
     */
    public static final String COMPUTED = "ComputedColumn";

	public ComputedColumn(String aID, IModel aModel) {
        super(aID, aModel);
        setITMSColumnType(COMPUTED);
    }//ComputedColumn

    /**
     * The table must already have a producer transform; the inner mapping is added to the first
     * one. A null table gives IllegalArgumentException.
     */
    public ComputedColumn(String aID, IModel aModel, ITable aTable) throws TransformDoesNotExistException {
        super(aID, aModel);
        // The 1 passed here is the same value in every instance built through this constructor.
        setType(1);
        setITMSColumnType(COMPUTED);
        if (aTable != null) {
            IDataTransform[] xMations = aTable.getProducerTransforms();
            if (xMations != null && xMations.length > 0) {
                this.setTable(aTable);
                IDataTransform xMation = xMations[0];
                xMation.addMapping(m_ITMSColumnMapping);
            } else {
                throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create computed column");
            }//if
        } else {
        	throw new IllegalArgumentException("Invalid table argument: " + aTable);
        }//if
    }//ComputedColumn

    /**
	 * Store inner feature mapping in OMR
	 */
	public void saveITMSColumnMappingToOMR(OMRAdapter omr) throws MdException, RemoteException {
		m_ITMSColumnMapping.saveToOMR(omr);
	}//saveITMSColumnMappingToOMR

	/**
	 * Set the source columns
	 */
	public void setSourceColumns(List lSourceColumns) {
		// The inner mapping is fetched again before sources are replaced, so the stored field
		// matches getColumnMapping. Sources are cleared first, so the list replaces them rather
		// than adding to them; an empty list leaves none.
		m_ITMSColumnMapping = getColumnMapping();
		m_ITMSColumnMapping.clearSources();
	    Iterator iterator = lSourceColumns.iterator();
	    while(iterator.hasNext()) {
	    	IColumn aColumn = (IColumn)iterator.next();
	    	m_ITMSColumnMapping.addSource(aColumn);
	    }//while
	}//setSourceColumns

	/**
	 * Get the list of source columns
	 * 
	 * @return the list of the sourceColumns
	 */
	public List getSourceColumns() {
		// A new list is built on each call, so changes to it do not reach the mapping.
		ArrayList sourceColumns = new ArrayList();
		IColumn[] sources = m_ITMSColumnMapping.getSources();
		for(int i = 0; i < sources.length; i++) {
			sourceColumns.add(sources[i]);
		}//for
		return sourceColumns;
	}//getSourceColumns

	/**
	 * Get the expression
	 * 
	 * @return the expression text
	 */
	public String getITMSExpression() {
		return m_ITMSColumnMapping.getITMSExpression();
	}//getITMSExpression

	/**
	 * Set the expression
	 * 
	 * @param aExpression
	 */
	public void setITMSExpression(String aExpression) {
        // With a mapping in hand, the expression is set directly.
        if (m_ITMSColumnMapping != null)
            m_ITMSColumnMapping.setITMSExpression(aExpression);
        else {
            ITable aTable = getTable();
            if (aTable != null) {
                IDataTransform[] xMations = getTable().getProducerTransforms();
                if (xMations != null && xMations.length > 0) {
                    IDataTransform aTransform = xMations[0];
                    IMapping[] mappings = aTransform.getMappings();
                    boolean foundInTransforms = false;
                    for (int i = 0; i < mappings.length; i++) {
                        IMapping aMapping = mappings[i];
                        // The stored feature mapping ID identifies the inner mapping among the
                        // transform's mappings.
                        if (aMapping.getID().equals(m_sFeatureMapID)) {
                            m_ITMSColumnMapping = (ColumnMapping) aMapping;
                            m_sFeatureMapID = m_ITMSColumnMapping.getID();
                            m_ITMSColumnMapping.setITMSExpression(aExpression);
                            foundInTransforms = true;
                            break;
                        }//if
                    }//for
                    // When no mapping matched, a new inner mapping is made and added to the
                    // transform.
                    if (!foundInTransforms && m_ITMSColumnMapping == null) {
                        m_ITMSColumnMapping = new ColumnMapping(m_sFeatureMapID, getModel());
                        m_ITMSColumnMapping.setType("ITMSTransformRole"); //$NON-NLS-1$
                        m_ITMSColumnMapping.addTarget(this);
                    }
                    if (!foundInTransforms && m_ITMSColumnMapping != null && aTransform != null) {
                        aTransform.addMapping(m_ITMSColumnMapping);
                        m_sFeatureMapID = m_ITMSColumnMapping.getID();
                        m_ITMSColumnMapping.setITMSExpression(aExpression);
                    }//if
                }//if
            }//if
        }//if
    }//setITMSExpression

	/**
	 * Get the inner expression
	 */
	public IExpression getExpression() {
		return m_ITMSColumnMapping.getExpression();
	}//getExpression

	/**
	 * Set inner expression
	 */
	public void setExpression(IExpression aExpression) {
		m_ITMSColumnMapping.setExpression(aExpression);
	}//setExpression

    /**
     * Get inner itms formula
     * @return Returns the inner itms formula
     */
    public ITFormula getITMSFormula() {
        return m_ITMSColumnMapping.getITMSFormula();
    }//getITMSFormula

    /**
     * Add new ITMS formula instance
     * @param aFormula - the ITMS formula
     */
    public void addITMSFormula(ITFormula aFormula) {
        m_ITMSColumnMapping.addITMSFormula(aFormula);
    }//addITMSFormula

    /**
     * Remove ITMS formula instance
     */
    public void removeITMSFormula() {
        // Only this method checks for a missing mapping; the other delegating methods here throw
        // NullPointerException when it is null.
        if (m_ITMSColumnMapping != null)
            m_ITMSColumnMapping.removeITMSFormula();
    }//removeITMSFormula
}//ComputedColumn
