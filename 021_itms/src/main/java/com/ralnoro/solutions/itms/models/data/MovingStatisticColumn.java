/*
 * Derived column holding a moving average ("MA") or moving standard deviation ("MSD") of one input
 * column over a period count kept as a string. The full constructor validates its arguments and
 * rejects a duplicate with the same input, type and period count. It then picks a unique name,
 * copies format and length from the input, and hands its mapping to the table's first producer
 * transform. The period count is stored as a string option on save and load; changes to it fire a
 * model change event and, where undo is supported, record an undoable edit.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;

import java.rmi.RemoteException;

import javax.swing.undo.AbstractUndoableEdit;

public class MovingStatisticColumn
  extends ITMSColumn
{
  /**
   * Resource bundle for the display name of each statistic type.
   */
  private static PluginResourceBundle bundle = new PluginResourceBundle(MovingStatisticColumn.class);
  public static final String MOVING_STAT_TYPE_AVERAGE = "MA";
  public static final String MOVING_STAT_TYPE_STD_DEV = "MSD";
  /**
   * Event name fired whenever the period count changes.
   */
  public static final String NO_OF_PERIODS_CHANGED = "MovingStatisticColumn:NoOfPeriodsChanged";
  /**
   * Option key for the period count; saveToOMR and loadFromOMR write the same literal.
   */
  public static final String NO_OF_PERIODS = "NumberOfPeriods";
  
  /**
   * Starts empty, so saving writes no period option until one is set.
   */
  private String m_numberOfPeriods = "";
  
  public MovingStatisticColumn(String aID, IModel aModel)
  {
    super(aID, aModel);
  }
  
  /**
   * Null table, input or type, or a type other than "MA" or "MSD", raises
   * IllegalArgumentException. A null period count passes the duplicate check and is then rejected
   * by setNumberOfPeriods.
   */
  public MovingStatisticColumn(String aID, IModel aModel, ITable aTable, IColumn aInput, String movingStatType, String numberOfPeriod)
    throws TransformDoesNotExistException, MovingStatisticExistException
  {
    super(aID, aModel);
    if (aTable == null) {
      throw new IllegalArgumentException("Invalid table argument, it can not be null.");
    }
    if (aInput == null) {
      throw new IllegalArgumentException("Invalid input column argument, it can not be null.");
    }
    if (movingStatType == null) {
      throw new IllegalArgumentException("Invalid moving statistics type argument, it can not be null.");
    }
    if ((!movingStatType.equals("MA")) && (!movingStatType.equals("MSD"))) {
      throw new IllegalArgumentException("Invalid moving statistic type argument.");
    }
    // The duplicate check runs before any name is generated or any mapping is added.
    if (doesColumnAlreadyExist(aTable, aInput, movingStatType, numberOfPeriod)) {
      throw new MovingStatisticExistException("The moving statistic already exists");
    }
    String columnName = getNewName(aTable, aInput, movingStatType);
    setName(columnName);
    
    String columnDescription = "";
    // For example, "12" with "MA" gives "12 period moving average".
    if (movingStatType.equals("MA")) {
      columnDescription = numberOfPeriod + " period moving average";
    } else {
      columnDescription = numberOfPeriod + " period moving standard deviation";
    }
    setDescription(columnDescription);
    setType(1);
    setFormat(aInput.getFormat());
    setLength(aInput.getLength());
    setITMSColumnType(movingStatType);
    setTable(aTable);
    
    // The input becomes the mapping's source before the mapping is handed to the transform.
    this.m_ITMSColumnMapping.addSource(aInput);
    IDataTransform[] xMations = aTable.getProducerTransforms();
    // Only the first producer transform gets the mapping; with none,
    // TransformDoesNotExistException is thrown and the period count is never set.
    if ((xMations != null) && (xMations.length > 0))
    {
      IDataTransform xMation = xMations[0];
      xMation.addMapping(this.m_ITMSColumnMapping);
      setNumberOfPeriods(numberOfPeriod);
    }
    else
    {
      throw new TransformDoesNotExistException("Transform does not exists, can not create percentile column");
    }
  }
  
  public void saveToOMR(OMRAdapter omr)
    throws MdException, RemoteException
  {
    // Unchanged columns skip the save entirely; the changed flag is cleared only after the base
    // save and the option write succeed.
    if (!isChanged()) {
      return;
    }
    super.saveToOMR(omr);
    // An empty period count writes no option.
    if ((this.m_numberOfPeriods != null) && (this.m_numberOfPeriods.length() > 0)) {
      saveStringOptionToOMR(omr, "NumberOfPeriods", this.m_numberOfPeriods);
    }
    setChanged(false);
  }
  
  public void loadFromOMR(OMRAdapter omr)
    throws MdException, RemoteException
  {
    super.loadFromOMR(omr);
    
    this.m_numberOfPeriods = loadStringOptionFromOMR(omr, "NumberOfPeriods", this.m_numberOfPeriods);
    
    // Clearing the flag after loading keeps the load itself from counting as an unsaved change.
    setChanged(false);
  }
  
  /**
   * Null is rejected. An equal value returns early, with no undo record and no event. Otherwise
   * the undoable edit is recorded with old and new values before the field changes.
   */
  public void setNumberOfPeriods(String numberOfPeriods)
  {
    if (numberOfPeriods == null) {
      throw new IllegalArgumentException("Number of periods can not be null");
    }
    if (numberOfPeriods.equals(this.m_numberOfPeriods)) {
      return;
    }
    if (isUndoSupported()) {
      undoableEditHappened(new SetNumberOfPeriodsUndoable(this.m_numberOfPeriods, numberOfPeriods));
    }
    this.m_numberOfPeriods = numberOfPeriods;
    fireModelChangedEvent("MovingStatisticColumn:NoOfPeriodsChanged", null);
  }
  
  public String getNumberOfPeriods()
  {
    return this.m_numberOfPeriods;
  }
  
  /**
   * Tries the base name, then numbered suffixes until one is free, e.g. input "CPU" with "MA"
   * gives "CPU_MA", then "CPU_MA1", "CPU_MA2".
   */
  private String getNewName(ITable aTable, IColumn aInput, String movingStatType)
  {
    String newName = null;
    int index = 0;
    do
    {
      newName = generateName(aInput, index, movingStatType);
      if (!doesNameAlreadyExists(aTable, newName)) {
        return newName;
      }
      index++;
    } while (index < Integer.MAX_VALUE);
    return newName;
  }
  
  private boolean doesNameAlreadyExists(ITable table, String checkName)
  {
    if (table != null)
    {
      IColumn[] cols = table.getColumns();
      for (int i = 0; i < cols.length; i++) {
        // The name check ignores case, so "cpu_ma" blocks "CPU_MA".
        if (cols[i].getName().equalsIgnoreCase(checkName)) {
          return true;
        }
      }
    }
    return false;
  }
  
  private String generateName(IColumn aInput, int aIndex, String movingStatType)
  {
    StringBuffer buf = new StringBuffer();
    buf.append(aInput.getName());
    buf.append("_" + movingStatType);
    if (aIndex > 0) {
      buf.append(aIndex);
    }
    return buf.toString();
  }
  
  /**
   * A duplicate needs the same input column name (case-sensitive), type and period string, so "3"
   * and "03" count as different. Columns with no input column are skipped.
   */
  private boolean doesColumnAlreadyExist(ITable aTable, IColumn aInput, String sMovingStatisticType, String sNumberOfPeriods)
  {
    IColumn[] columns = aTable.getColumns();
    for (int i = 0; i < columns.length; i++)
    {
      IColumn column = columns[i];
      if ((column instanceof MovingStatisticColumn))
      {
        MovingStatisticColumn movingStatisticColumn = (MovingStatisticColumn)column;
        String existingType = movingStatisticColumn.getITMSColumnType();
        String existingNumberOfPeriods = movingStatisticColumn.getNumberOfPeriods();
        IColumn existingInputColumn = movingStatisticColumn.getInputColumn();
        if ((existingInputColumn != null) && 
          (existingInputColumn.getName().equals(aInput.getName())) && 
          (existingType.equals(sMovingStatisticType)) && 
          (existingNumberOfPeriods.equals(sNumberOfPeriods))) {
          return true;
        }
      }
    }
    return false;
  }
  
  public String getMovingStatisticTypeName()
  {
    // Builds the key from the type, e.g. "MovingStatisticColumn.TypeName.MA.txt", and trims the
    // text.
    return bundle.getString("MovingStatisticColumn.TypeName." + getITMSColumnType() + ".txt").trim();
  }
  
  private class SetNumberOfPeriodsUndoable
    extends AbstractUndoableEdit
  {
    private String m_sOldValue;
    private String m_sNewValue;
    
    public SetNumberOfPeriodsUndoable(String sOldValue, String sNewValue)
    {
      this.m_sOldValue = sOldValue;
      this.m_sNewValue = sNewValue;
    }
    
    public void undo()
    {
      // AbstractUndoableEdit.undo throws CannotUndoException when the edit cannot be undone, so
      // the value is restored only after that check passes.
      super.undo();
      MovingStatisticColumn.this.setNumberOfPeriods(this.m_sOldValue);
    }
    
    public void redo()
    {
      super.redo();
      // redo likewise passes the base-class check before reapplying the new value.
      MovingStatisticColumn.this.setNumberOfPeriods(this.m_sNewValue);
    }
  }
}
