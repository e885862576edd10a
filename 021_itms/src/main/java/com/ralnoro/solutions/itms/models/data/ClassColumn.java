package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

/**
 * An ITMS column of type Class
 */
public class ClassColumn
    extends ITMSColumn {

  public static final String CLASS = "Class";

  public ClassColumn(String aID, IModel aModel) {
    super(aID, aModel);

    //Set ITMS Column Type
    this.setITMSColumnType(CLASS);
  }

  /**
   * Copies the input column's attributes and registers the new column's mapping on the table's
   * first producer transform.
   */
  public ClassColumn(String aID,
                     IModel aModel,
                     ITable aTable,
                     IColumn aInputColumn) throws TransformDoesNotExistException {

    super(aID, aModel);

    //Copy attributes from input column
    this.setName(aInputColumn.getName());
    this.setDescription(aInputColumn.getDescription());
    this.setFormat(aInputColumn.getFormat());
    this.setInformat(aInputColumn.getInformat());
    this.setType(aInputColumn.getType());
    this.setLength(aInputColumn.getLength());

    //Set ITMS Column Type
    this.setITMSColumnType(CLASS);

    this.setSummaryRole("CLASS");
    
    // Checked after the attribute copy, so a null table still fails before any mapping is added.
    if (aTable == null) {
        throw new IllegalArgumentException("Invalid table argument: " + aTable);
      }

      this.setTable(aTable);

      //Set the input column as the source of the column mapping.
      m_ITMSColumnMapping.addSource(aInputColumn);

      //Make sure we update the transformation parameters to add this new mapping column
      IDataTransform[] xMations = aTable.getProducerTransforms();
      // The mapping goes to the first producer only; a table with no producer makes the
      // constructor fail.
      if (xMations != null && xMations.length > 0) {
        IDataTransform xMation = xMations[0];
        xMation.addMapping(m_ITMSColumnMapping);
      }
      else {
        throw new TransformDoesNotExistException("ITRM Transform does not exists, can not create class column");
      }
    
  }
}
