package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

/**
 * SimpleColumn is a ITMSColumn that copies the attributes of a source column
 * and is mapped from that column through the producer transform of its table.
 *
 */
public class SimpleColumn extends ITMSColumn {

	/**
	 * A static <code>SIMPLE</code> string defining the ITMS column type
	 * of this column in the model
	 * 
	 */
    public final static String SIMPLE = "Simple";

    /**
     * Creating a SimpleColumn with only an ID and a model.
     * 
     * 
     * @param aID
     *            The ID of the SimpleColumn
     * @param aModel
     *            model is passed in because a model is required.
     */
	public SimpleColumn( String aID, IModel aModel )
    {
        super( aID, aModel );
        // The type is set after the superclass constructor, which overwrites any type set there.
        setITMSColumnType(SIMPLE);
    }
    
    /**
     * Creating an ITMSColumn from an input column and sets it as a member of a
     * table. The ITMS column type of the SimpleColumn is set to SIMPLE.
     * 
     * @param aID
     *            The ID of the SimpleColumn
     * @param aModel
     *            Model is passed in because a model is required.
     * @param aTable
     *            Table is passed in because a table is required.
     * @param aInputColumn
     *            The column in the source table (selected column) that we want to add.
     * @throws TransformDoesNotExistException 
     *            if the table has no producer transform
     */
    public SimpleColumn( String aID, IModel aModel, ITable aTable, IColumn aInputColumn ) throws TransformDoesNotExistException
    {
        super( aID, aModel );

        // Only these attributes are copied from the input column; the ID is the one given and is
        // not taken from the source.
        setName(aInputColumn.getName());
        setDescription(aInputColumn.getDescription());
        setFormat(aInputColumn.getFormat());
        setInformat(aInputColumn.getInformat());
        setType(aInputColumn.getType());
        setLength(aInputColumn.getLength());
        
        // The type is set before the table is checked, so the column is already typed when the
        // exception is thrown.
        setITMSColumnType(SIMPLE);

        // A null table is rejected only after all attributes have been set, and that ends with
        // IllegalArgumentException.
        if (aTable != null)
        {
            IDataTransform[] xMations;
            IDataTransform xMation;

            // The table is assigned before the transform check, so when no transform exists the
            // column still references the table even though the constructor throws.
            setTable( aTable );
            
            // create column mapping connecting source(s) to ourselves
            m_ITMSColumnMapping.addSource(aInputColumn);
            
            // Now use the transform of the table to create the mapping.
            xMations = aTable.getProducerTransforms();

            if (xMations != null && xMations.length > 0)
            {
                // Only the first producer transform receives the mapping; any other producers of
                // the table get none.
                xMation = xMations[0];
                xMation.addMapping(m_ITMSColumnMapping);
            }
            else
            {
            	throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create ID column");
            }
        }
        else
        {
        	throw new IllegalArgumentException("Invalid table argument: " + aTable);
        }
    }
}
