/*
 * Derived column for the percent change of one input column, tagged with the PERCENT_CHANGE type
 * by both constructors. The short constructor sets only that tag. The full constructor attaches
 * the column to its table and hands its mapping to the table's first producer transform. It then
 * sets the input as source, derives the name and description from the input, and applies a percent
 * format.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

public class PercentChangeColumn
  extends ITMSColumn
{
  public static String PERCENT_CHANGE = "PercentChange";
  
  public PercentChangeColumn(String aID, IModel aModel)
  {
    super(aID, aModel);
    setITMSColumnType(PERCENT_CHANGE);
  }
  
  public PercentChangeColumn(String aID, IModel aModel, ITable aTable, IColumn aInput)
    throws TransformDoesNotExistException
  {
    super(aID, aModel);
    setType(1);
    
    setITMSColumnType(PERCENT_CHANGE);
    // A null table raises IllegalArgumentException, no producer transform raises
    // TransformDoesNotExistException, and a null input raises IllegalArgumentException after the
    // mapping was handed to the transform.
    if (aTable != null)
    {
      setTable(aTable);
      IDataTransform[] xMations = aTable.getProducerTransforms();
      if ((xMations != null) && (xMations.length > 0))
      {
        IDataTransform xMation = xMations[0];
        xMation.addMapping(this.m_ITMSColumnMapping);
        if (aInput != null)
        {
          this.m_ITMSColumnMapping.addSource(aInput);
          // For example, input "Sales" gives the name "SalesPctChg" and its description with "
          // Percent Changed" appended.
          setName(aInput.getName() + "PctChg");
          setDescription(aInput.getDescription() + " Percent Changed");
          setFormat("NLPCT12.2");
        }
        else
        {
          throw new IllegalArgumentException("Invalid argument: " + aInput + ". Input column can not be null.");
        }
      }
      else
      {
        throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create percent change column");
      }
    }
    else
    {
      throw new IllegalArgumentException("Invalid table argument: " + aTable);
    }
  }
}
