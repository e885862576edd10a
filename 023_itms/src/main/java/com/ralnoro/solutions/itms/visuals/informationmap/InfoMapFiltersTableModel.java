/*
 * Keeps a table of the info map filter properties of an InfoMapTransformationModel, one row per
 * filter: name, default value and description, plus the IProperty itself in a hidden fourth slot.
 * moveDataToModel rebuilds every row from the model's filter array. An inner listener, registered
 * in the constructor and removed only by dispose, adds, deletes or refreshes rows as the model
 * reports filter changes. Cell edits through setValueAt go straight to the IProperty rather than
 * into the row list. The store methods throw, because no separate store is kept.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsMetadataTableColumn;
import com.ralnoro.workspace.WsStringTableColumn;
import com.ralnoro.workspace.WsUniqueNameTableColumn;

import java.util.ArrayList;
import java.util.List;

public class InfoMapFiltersTableModel
extends WsAbstractTableModel
{
  private static final long serialVersionUID = 1L;
  private static WAdminResource bundle = WAdminResource.getBundle(InfoMapFiltersTableModel.class);

  public static final int NAME_COLUMN = 0;
  public static final int EXPRESSION_COLUMN = 1;

  /**
   * Shares index 1 with EXPRESSION_COLUMN, so a filter's expression and its default value are the
   * same cell.
   */
  private static final int VALUE_COLUMN = 1;
  private static final int DESCR_COLUMN = 2;
  /**
   * Slot 3 holds the IProperty itself; it lies beyond the 3 visible columns and counts as the 1
   * hidden column.
   */
  private static final int EXTENSION_COLUMN = 3;

  private static final int NAME_WIDTH = 100;
  private static final int VALUE_WIDTH = 100;
  private static final int DESCR_WIDTH = 200;

  private static final int TOTAL_COLS = 3;
  private static final int TOTAL_HIDDEN_COLS = 1;

  private InfoMapTransformationModel m_inforMapTransformationModel;

  // Optional mapping from view rows to model rows; rows are used as-is when null.
  private int[] m_aRowMappings;

  private IModelListener m_lsnrModel;

  /**
   * Instantiates a new info map filters model.
   */
  public InfoMapFiltersTableModel(InfoMapTransformationModel infoMapTransformationModel)
  {
    m_inforMapTransformationModel = infoMapTransformationModel;
    m_lsnrModel = new ModelListener();
    m_inforMapTransformationModel.getModel().addModelListener(m_lsnrModel);
    createColumnDefinitions();
  }

  /**
   * Dispose.
   */
  public void dispose()
  {
    m_inforMapTransformationModel.getModel().removeModelListener(m_lsnrModel);
  }

  /**
   * Creates the column definitions.
   */
  protected void createColumnDefinitions()
  {
    // Sized 3 visible plus 1 hidden, giving indices 0 to 3, which must match the order used in
    // createRowValues.
    m_aColumns = new WsAbstractTableColumn[getColumnCount() + getHiddenColumnCount()];

    // The name column is given this model, and createUniqueNameForNewProperty relies on this
    // column's createDefaultValue.
    m_aColumns[NAME_COLUMN] = new WsUniqueNameTableColumn(this, NAME_COLUMN, bundle.getString("InfoMapFiltersTableModel.Name.txt"), NAME_WIDTH, 60);
    m_aColumns[1] = new WsStringTableColumn(1, bundle.getString("InfoMapFiltersTableModel.Value.txt"), 100, 256);
    m_aColumns[2] = new WsStringTableColumn(2, bundle.getString("InfoMapFiltersTableModel.Description.txt"), 200, 200);
    m_aColumns[3] = new WsMetadataTableColumn();
  }

  /**
   * Gets the column count.
   */
  public int getColumnCount()
  {
    return TOTAL_COLS;
  }

  /**
   * Gets the hidden column count.
   */
  public int getHiddenColumnCount()
  {
    return TOTAL_HIDDEN_COLS;
  }

  public void setValueAt(Object value, int iRow, int iColumn)
  {
    // Takes the row's IProperty from hidden slot 3 and writes the edit to it; the row list itself
    // is not changed here.
    IProperty property = (IProperty) getValueAt(iRow, 3);
    if (iColumn == NAME_COLUMN)
    {
      // A name edit sets both the object name and the property name, so both stay equal.
      property.setName((String) value);
      property.setPropertyName((String) value);
    }
    else if (iColumn == DESCR_COLUMN)
    {
      property.setDescription((String) value);
    }
    else if (iColumn == VALUE_COLUMN)
    {
      property.setDefaultValue((String) value);
    }
  }

  /**
   * Populate store.
   */
  public void populateStore()
  {
    throw new UnsupportedOperationException("populateStore not supported.  Model does not use a store.");
  }

  /**
   * Move data to model from the information map filters model list of the information map transformation model.
   * 
   * {@inheritDoc}
   */
  public void moveDataToModel()
  {
    clear();
    IProperty[] properties = m_inforMapTransformationModel.getInfoMapFilters();
    for (int iProperty = 0; iProperty < properties.length; iProperty++)
    {
      m_lData.add(createRowValues(properties[iProperty]));
    }
    fireTableModelPopulated();
    // Set to the row count plus one; for example, three filters give 4.
    m_nRowInstances = m_lData.size() + 1;
  }

  public void moveDataToStore()
  {
    throw new UnsupportedOperationException("moveDataToStore not supported.  Changes are made directly to model.");
  }

  /**
   * Returns the name of the first row, in view order, whose expression cell is blank after
   * trimming, or null if every row has text; for example, rows A with "x>1" and B with "  " give
   * "B".
   */
  public String validateFilterExpressions()
  {
    String filterName = null;
    int nRows = m_lData.size();
    int iProperty;
    for (int iRow = 0; iRow < nRows; iRow++)
    {
      // When a row mapping is set, each view row is translated to its model row before it is read.
      if (m_aRowMappings != null)
      {
        iProperty = m_aRowMappings[iRow];
      }
      else
      {
        iProperty = iRow;
      }
      String sName = (String) getValueAt(iProperty, NAME_COLUMN);
      String vName = (String) getValueAt(iProperty, EXPRESSION_COLUMN);
      if (vName.trim().length() <= 0)
      {
        filterName = sName;
        break;
      }
    }
    return filterName;
  }

  /**
   * Create row values.
   * 
   * @param property
   *          the property
   * @return the list
   */
  private List createRowValues(IProperty property)
  {
    // Values are added in column-index order 0 to 3, so positions here must track the column
    // constants.
    List lValues = new ArrayList(getColumnCount() + getHiddenColumnCount());
    lValues.add(property.getPropertyName());
    lValues.add(property.getDefaultValue());
    lValues.add(property.getDescription());
    lValues.add(property);
    return lValues;
  }

  /**
   * Get row index.
   */
  private int getRowIndex(IProperty property)
  {
    // A linear scan that matches by identity on the stored IProperty, not by equals; it returns -1
    // when the property has no row.
    for (int iRow = 0; iRow < m_lData.size(); iRow++)
    {
      List lValues = (List) m_lData.get(iRow);
      if (lValues.get(EXTENSION_COLUMN) == property)
      {
        return iRow;
      }
    }
    return -1;
  }

  /**
   * Model Listener to keep this model synchronized.
   */
  private class ModelListener
  implements IModelListener
  {
    public void modelChanged(ModelEvent ev)
    {
      int iRow;
      IProperty property;
      String sType;
      IObject obj;
      sType = ev.getType();
      obj = ev.getModelObject();
      // Any unknown change triggers a full rebuild of every row.
      if (sType == "ModelController:UnknownChanges")
      {
        moveDataToModel();
      }
      else if (obj == m_inforMapTransformationModel)
      {
        if (sType == "InfoMapTransformationModel:InfoMapFilterAdded")
        {
          property = (IProperty) ev.getData();
          // Inserting at the property's position in the model list keeps row order the same as the
          // model's filter order.
          int iInsert = m_inforMapTransformationModel.getInfoMapFiltersModelList().indexOf(property);
          // Inserts at the property's index in the model list.
          insertRow(iInsert, createRowValues(property));
        }
        else if (sType == "InfoMapTransformationModel:InfoMapFilterRemoved")
        {
          property = (IProperty) ev.getData();
          iRow = getRowIndex(property);
          // A removal for a property that has no row is ignored.
          if (iRow != -1)
          {
            deleteRow(iRow);
          }
        }
      }
      else if (obj instanceof IProperty)
      {
        property = (IProperty) obj;
        iRow = getRowIndex(property);
        if (iRow != -1)
        {
          if (sType == "Property:PropertyName")
          {
            // Calls the superclass setValueAt so only the cell is updated; this class's own
            // setValueAt would write the value back to the property.
            InfoMapFiltersTableModel.super.setValueAt(property.getPropertyName(), iRow, NAME_COLUMN);
          }
          else if (sType == "Object:DescriptionChanged")
          {
            InfoMapFiltersTableModel.super.setValueAt(property.getDescription(), iRow, DESCR_COLUMN);
          }
          else if (sType == "Property:DefaultValue")
          {
            InfoMapFiltersTableModel.super.setValueAt(property.getDefaultValue(), iRow, VALUE_COLUMN);
          }
        }
      }
    }
  }

  public IProperty getInfoMapFilterForRow(int iRow)
  {
    // Reads the hidden slot 3 of the row, which createRowValues filled with the filter's
    // IProperty.
    return (IProperty) getValueAt(iRow, InfoMapFiltersTableModel.EXTENSION_COLUMN);
  }

  /**
   * Creates the unique name for new property.
   */

  public String createUniqueNameForNewProperty()
  {
    return (String) m_aColumns[NAME_COLUMN].createDefaultValue();
  }

}
