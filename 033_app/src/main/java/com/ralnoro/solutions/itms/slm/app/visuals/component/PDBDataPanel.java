/*
 * Shows and edits, as rows of a property table, where each of three objectives of a measurable
 * node takes its data: source PDB, server connection, table, measure and, for the R and T
 * objectives, a weight. The current selections are not kept here; they are read from and written
 * to the owning DataPane through small delegate methods. The combo-box editors therefore rebuild
 * their choices from PDBTableDataModel each time editing starts, and each list is narrowed by the
 * selections above it. After editing, isContentsValid checks measure against weight,
 * saveAttributes copies the selected names onto the objective entities and may register a rollup,
 * and save stores the source-PDB associations.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.component;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.DataPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * PDBDataPanel is the class that displays the data source properties of a
 * measurable node.
 *
 */
public class PDBDataPanel extends JPanel implements SourceOfSynchActions {
  /**
   * Static, so constructing any panel replaces the App seen by every instance, including the
   * nested editors that reach it through their owner.
   */
  private static App _app                           = null;
  private Entity _en                                = null;
  private DataPane _dataPane                        = null;
  private PropertyTable _sourceTable                = null;
  private JComboBox _pdbCb                          = null;
  private JComboBox _sourceTableCb                  = null;
  private JComboBox _measureCb                      = null;
  /**
   * Supplies the lists of PDBs, servers, tables, measures and weights that the editors load. It
   * also holds synch actions that getSynchActions merges in.
   */
  private PDBTableDataModel _model                  = null;
  /**
   * Holds the A, R and T objectives in that order. The row offsets in customizeTableCellDisplay
   * depend on this order.
   */
  private Entity [] _objectives                     = null;
  /**
   * Grows on each getSynchActions call and is never cleared here.
   */
  private ArrayList _synchActions                   = new ArrayList();
  /**
   * A single space is used as the display name and saved value whenever nothing is selected, so
   * rendered cells and saved attributes are never empty strings.
   */
  private static final String BLANK                 = " ";
  private static final String TABLE_NAME            = "tableName";
  private static final String MEASURE               = "measure";
  private static final String WEIGHT                = "weight";
  

  /**
   * Construct PDBDataPanel to display appropriate properties for the
   * given node.
   *
   * @param app      App application.
   * @param en       Measurable Node.
   * @param dataPane the owning DataPane.
   */
  public PDBDataPanel(App app, Entity en, DataPane dataPane) {
    _app                       = app;
    _en                        = en;
    _dataPane                  = dataPane;

    // The table scroll pane is the only child, stacked vertically inside a titled etched border
    // with 10-pixel padding.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), RB.getString("ComponentPropertiesPane.PDBTable.border.title.txt")); 
    Border insideBorder  = BorderFactory.createEmptyBorder(10, 10, 10, 10);
    setBorder(new CompoundBorder(outsideBorder, insideBorder));
    
    add(getTablePanel());
  }

  /**
   * Build and retrieve panel that finds PDB-Server-Table-Measure-Weight
   * for each objective.
   * @return a JScrollPane.
   */
  private JScrollPane getTablePanel() {
    String catCol = RB.getString("ColumnName.Category.label.txt");   // category column heading  
    String attrCol = RB.getString("ColumnName.Attribute.label.txt");  // attribute column heading 
    String valCol = RB.getString("ColumnName.Value.label.txt"); 
    String[] columnNames = {catCol, attrCol, valCol};

    // The model is created only if absent. Since getTablePanel is called from the constructor
    // alone, a new panel gets a new model.
    if (_model == null){
      _model = new PDBTableDataModel(_app, _en, columnNames, this);
    }
    _sourceTable = new PropertyTable(_model);
    _objectives = new Entity[3];    
    // The objectives must be loaded before the cell customization below, because it reads
    // OBJECTIVETYPE from each one to choose its rows.
    _objectives[0] = _dataPane.getObjective("A");
    _objectives[1] = _dataPane.getObjective("R");
    _objectives[2] = _dataPane.getObjective("T");

    customizeTableDisplay();
    customizeTableCellDisplay();
    
    JScrollPane scroll = new JScrollPane(_sourceTable);
    // Matches the viewport size set in customizeTableDisplay, so the scroll pane opens showing the
    // full 450 by 240 area.
    scroll.setPreferredSize(new Dimension(450,240));

    return scroll;
  }
  
  /**
   * Set Table parameters
   */
  private void customizeTableDisplay(){
    /**
     * Set the scroll viewport size
     */
    _sourceTable.setPreferredScrollableViewportSize(new Dimension (450, 240)); 
      
    /**
     * Set column resizing
     */
    _sourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    // Lets a single cell, not a whole row, be selected, so each row's own editor is used.
    _sourceTable.setCellSelectionEnabled(true);

  }
  
  /**
   * Set the renderers/editors for the table cells
   */
  private void customizeTableCellDisplay(){
    Object[] pdbs = null;
    Object[] tables = null;
    Object[] measures = null;
    Object[] weights = null; 
    

    pdbs = _model.getSourcePDBs();
    Entity selPdb = null;
    String objType = null;
    int rowIncrement = 0;

    // Each objective gets its own block of rows, and the editor and renderer are registered by row
    // index. Trace: A gets rows 0 to 3; R (j=1) gets 5*1-1=4, so rows 4 to 8; T (j=2) gets 9, so
    // rows 9 to 13. Any AttributeSetException is handled per objective, so the remaining
    // objectives are still set up.
    for (int j = 0; j < _objectives.length; j++) {
      try {
        objType = (String)_objectives[j].getAttribute("OBJECTIVETYPE");
        
        selPdb = getSourcePDB(objType);
        
        // "A" rows start at 0; "R" and "T" each take five rows after the four "A" rows
        if (objType.equals("A")){
          rowIncrement = 0;
        }else if ((objType.equals("R")) || (objType.equals("T"))){
          rowIncrement = (5 * j) - 1;
        }

        // PDB row: the editor refills its items from the model when editing starts. The renderer
        // is built once with the PDB list from above. Both show entity NAMEs through
        // CustomRenderer.
        PDBCellEditor pdbEdr = new PDBCellEditor(this);
        pdbEdr.setBorder(BorderFactory.createLoweredBevelBorder());
        ComboBoxRenderer pdbRen = new ComboBoxRenderer(pdbs);
        
        pdbEdr.setRenderer(new CustomRenderer(this));
        pdbRen.setRenderer(new CustomRenderer(this));
        _sourceTable.addRendererForRow(rowIncrement, pdbRen);
        _sourceTable.addEditorForRow(rowIncrement, pdbEdr);

        // Both combos are preset only when DataPane already holds a source PDB for this objective;
        // otherwise they keep their default selection.
        if (selPdb != null){
          pdbEdr.setSelectedItem(selPdb);
          pdbRen.setSelectedItem(selPdb);
        }

        Entity selServer = _model.getSelectedServer(selPdb);
        // The same component is registered as both renderer and editor for the server row. It is
        // built from the server the model reports for the selected PDB, which may be null when no
        // PDB is set.
        ServerConnectionCellComponent sButton = new ServerConnectionCellComponent(_app, selServer);

        
        _sourceTable.addRendererForRow(rowIncrement + 1, sButton);
        _sourceTable.addEditorForRow(rowIncrement + 1, sButton);

        getTable(objType);
       
        // Table row: the editor loads tables for this objective's PDB and server. The renderer
        // shows only the DataPane table selection, or a blank.
        TableCellEditor tableEdr = new TableCellEditor(this, objType);
        AttributeValueComboBoxRenderer tableRen = new AttributeValueComboBoxRenderer(this, objType, TABLE_NAME);
        tableRen.setRenderer(new CustomRenderer(this));
        tableEdr.setRenderer(new CustomRenderer(this));
  
        _sourceTable.addRendererForRow(rowIncrement + 2, tableRen);
        _sourceTable.addEditorForRow(rowIncrement + 2, tableEdr);
        
        getMeasure(objType);
 
        // Measure row: the editor lists measures for the current PDB, server and table, so a
        // change higher up shows up the next time this cell is edited.
        MeasureCellEditor measureEdr = new MeasureCellEditor(this, objType);
        measureEdr.setBorder(BorderFactory.createLoweredBevelBorder());
        AttributeValueComboBoxRenderer measureRen = new AttributeValueComboBoxRenderer(this, objType, MEASURE);        
        measureEdr.setRenderer(new CustomRenderer(this));
        measureRen.setRenderer(new CustomRenderer(this));

        _sourceTable.addRendererForRow(rowIncrement + 3, measureRen);
        _sourceTable.addEditorForRow(rowIncrement + 3, measureEdr);


        // Only R and T get a fifth row, which is why A's block is four rows while the others take
        // five.
        if ((objType.equals("R")) || (objType.equals("T"))){
          getWeight(objType);

          AttributeValueComboBoxRenderer weightRen = new AttributeValueComboBoxRenderer(this, objType, WEIGHT);
          WeightCellEditor weightEdr = new WeightCellEditor(this, objType);
                                                            
          weightEdr.setBorder(BorderFactory.createLoweredBevelBorder());
          
          weightEdr.setRenderer(new CustomRenderer(this));
          weightRen.setRenderer(new CustomRenderer(this));
          _sourceTable.addRendererForRow(rowIncrement + 4, weightRen);
          _sourceTable.addEditorForRow(rowIncrement + 4, weightEdr);

          // The listener checks no ItemEvent state, so it can run for both the deselect and select
          // events of one change. A null selection, such as when removeAllItems empties the
          // editor, is ignored. Other components learn of the new weight through an event named
          // per objective, for example "PDBDataPanel.R.Weight.Changed".
          weightEdr.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                JComboBox myCb = (JComboBox)event.getSource();
                String objType = ((WeightCellEditor)myCb).getObjectiveType();
                if (myCb.getSelectedItem() == null){
                  return;
                }
                String selWeight = ((Entity)myCb.getSelectedItem()).getAttribute("NAME").toString();   
                if ((objType.equals("R")) || (objType.equals("T"))){
                  EventHandler.fireEvent("PDBDataPanel." + objType + ".Weight.Changed",  new Object[]{objType, selWeight});
                }
            }
          });


        }
        // After its rows are set up, each objective's DATACOLLECTED flag is set to N.
        // saveAttributes reads this flag to decide whether a rollup is needed.
        _objectives[j].setAttribute("DATACOLLECTED", "N");

      }
      catch(AttributeSetException ase) {
        ExceptionHandler.handle(_app, ase);      
      }
    }
    
  }


  /**
   * An inner class used to render a JComboBox.
   */
  static class CustomRenderer extends JLabel implements ListCellRenderer {
    /**
     * Kept only to pass along to the fresh renderer created on each call.
     */
    private final PDBDataPanel owner;

    /**
     * Construct a CustomRenderer.
     */
    CustomRenderer(PDBDataPanel owner) {
      this.owner = owner;
    }

    /**
     * Gets the Label to render.
     *
     * @param list        List
     * @param value       Entity.
     * @param index       int.
     * @param isSelected   boolean.
     * @param cellHasFocus boolean.
     */
    public Component getListCellRendererComponent(JList list, 
                                                  Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus){
      // A new label is made for every list cell instead of reusing this one, so no state carries
      // over between cells.
      CustomRenderer render = new CustomRenderer(owner);
      if (value != null){
        // Values are assumed to be Entity objects with a NAME attribute; null items, such as an
        // empty selection, show as a single space.
        String name = ((Entity)value).getAttribute("NAME").toString();
        render.setText(name);
      }else{
        render.setText(BLANK);
      }
      render.setOpaque(true);
      // Fixed blue-on-white selection colours are used instead of the list's own selection
      // colours.
      render.setBackground(isSelected ? Color.blue : Color.white);
      render.setForeground(isSelected ? Color.white : Color.black);
      render.revalidate();
      return render;
    }
  }
      
          
  /**
   * Save edited attributes in DataPane.
   */
  public void saveAttributes() {
    // For each objective, the selected table, measure and weight names (trimmed, or a single space
    // when none) are written into TABLE, COLUMN and WEIGHT. Each new value is compared with the
    // trimmed old one. If the objective's data was collected (DATACOLLECTED is Y) and any value
    // differs, a ROLLUP_THIS_NODE synch action is registered for the node. Example: old COLUMN
    // "COST" and new measure "PRICE" on a collected objective triggers the rollup.
    int len = _objectives.length;
    boolean synchActionRegistered = false;
    try {
      for(int j = 0; j < len; j++){
        String objType = (String)_objectives[j].getAttribute("OBJECTIVETYPE");
        Entity table = getTable(objType);
        String tableName = " ";
        if (table != null){
          tableName = (table.getAttribute("NAME")).toString().trim();
        }
        // The old values must be read before setAttribute overwrites them, or the change checks
        // below would compare a value with itself.
        String oldTable = _objectives[j].getAttribute("TABLE").toString().trim();
        _objectives[j].setAttribute("TABLE", tableName);
        
        Entity measure = getMeasure(objType);
        String measureName = " ";
        if (measure != null){
          measureName = (measure.getAttribute("NAME")).toString().trim();
        }
        String oldMeasure = _objectives[j].getAttribute("COLUMN").toString().trim();
        _objectives[j].setAttribute("COLUMN", measureName);
        
        // A (String) cast is not needed here; weights are looked up for A too, and with none
        // selected A gets the single-space placeholder.
        Entity weight = getWeight(objType);
        String weightName = " ";
        if (weight != null){
          weightName = (weight.getAttribute("NAME")).toString().trim();
        }
        String oldWeight = _objectives[j].getAttribute("WEIGHT").toString().trim();
        _objectives[j].setAttribute("WEIGHT", weightName);
  
        boolean dataCollected = _objectives[j].getAttribute("DATACOLLECTED").equals("Y");
        boolean measureChanged = (oldMeasure != measureName) && ((oldMeasure == null) || (!oldMeasure.equals(measureName)));
        boolean tableChanged = (oldTable != tableName) && ((oldTable == null) || (!oldTable.equals(tableName)));
        boolean weightChanged = (oldWeight != weightName) && ((oldWeight == null) || (!oldWeight.equals(weightName)));
      
        // The rollup is registered at most once per call, however many objectives changed. If
        // registration fails, the flag stays false, so a later changed objective tries again.
        if (!synchActionRegistered){
          if (dataCollected && 
              (measureChanged || tableChanged || weightChanged)){
            try{
              MeasurableNodeESBO nodeEsbo = (MeasurableNodeESBO)ITMSESBO.factory("COMPONENT", _app.getEnvironment().getConnection());
              nodeEsbo.registerSynchAction(_en, "ROLLUP_THIS_NODE");
              synchActionRegistered = true;
            }catch (SLMMidTierException smte){
              ExceptionHandler.handle(_app, smte);    
            }
          }
        }
      }
    }catch(AttributeSetException e) {
      LogHandler.log(LogHandler.ERROR, "", e);
    }
  }

  /**
   * Save edited data in DataPane.
   */
  public void save() {
    try{
      // Source-PDB selections are stored as associations rather than attributes. A PDB whose NAME
      // is blank after trimming counts as no selection, and the association is removed.
      ObjectiveESBO objEsbo = (ObjectiveESBO)ITMSESBO.factory("OBJECTIVE", _app.getEnvironment().getConnection());
      for (int i = 0; i < _objectives.length; i++){
        String objType = (String)_objectives[i].getAttribute("OBJECTIVETYPE");
        Entity sourcePDB = getSourcePDB(objType);
        if (sourcePDB != null && ((String)sourcePDB.getAttribute("NAME")).trim().length() != 0){
          List list = new ArrayList();
          // setAssociation takes a list; here it always holds exactly one PDB.
          list.add((Object)sourcePDB);
          objEsbo.setAssociation(_objectives[i], "SOURCEPDB", list);
        }else{
          objEsbo.removeAssociation(_objectives[i], "SOURCEPDB", null);
        }
      }
    }catch (SLMMidTierException e){
      LogHandler.log(LogHandler.ERROR, "", e);          
    }
  }
  
  /**
   * Delegates to the DataPane, like the getters and setters below, so every panel sharing that
   * DataPane sees the same selections.
   */
  protected boolean chosenColumns(){
    return _dataPane.chosenColumns();
  }
  
  /**
   * Sets Source PDB in dataPane
   * @param  String, objType.
   * @param  Entity, pdb - the source pdb.
   */ 
  protected void setSourcePDB(String objType, Entity pdb){
    // Editors and listeners outside the shown code can change the selection here; the next editor
    // opening then lists items for the new PDB.
    _dataPane.setSourcePDB(objType, pdb);
  }
  
  /**
   * Retrieves Source PDB in dataPane
   * @param  String, objType - "A", "R" or "T"
   * @return Entity - the source pdb
   */ 
  protected Entity getSourcePDB(String objType){
    return _dataPane.getSourcePDB(objType);
  }

  /**
   * Sets Source table in dataPane
   * @param  String, objType - "A", "R" or "T"
   * @param  Entity, table
   */ 
  protected void setTable(String objType, Entity table){
    // Changing the table affects which measures and weights the editors offer next, since those
    // lists are looked up by table.
    _dataPane.setTable(objType, table);
  }

  /**
   * Retrieves Source table in dataPane
   * @param  String, objType - "A", "R" or "T"
   * @return Entity - the table
   */ 
  protected Entity getTable(String objType){
    return _dataPane.getTable(objType);
  }

  /**
   * Sets Source measure in dataPane
   * @param  String, objType.
   * @param  Entity, measure.
   */ 
  protected void setMeasure(String objType, Entity measure){
    // Weights are looked up by measure as well, so this also changes the weight choices.
    _dataPane.setMeasure(objType, measure);
  }

  /**
   * Retrieves Source measure in dataPane
   * @param  String, objType - "A", "R" or "T"
   * @return Entity - the measure
   */ 
  protected Entity getMeasure(String objType){
    return _dataPane.getMeasure(objType);
  }

  /**
   * Retrieves selected attribute's value 
   * @param objType - the objective type.
   * @param attrName - the attribute to retrieve TABLE_NAME or MEASURE or WEIGHT.
   * @return selectedValue - the entity object selected.
   */
  private Entity getSelectedAttributeValue(String objType, String attrName){
    // A MEASURE, TABLE_NAME or WEIGHT name picks the matching DataPane getter. Any other name, or
    // no current selection, yields a new Entity whose NAME is a single space. Callers can
    // therefore read NAME without a null check.
    Entity selectedValue = null;
    if (attrName.equals(MEASURE)){
      selectedValue = getMeasure(objType);
    }else if (attrName.equals(TABLE_NAME)){
      selectedValue = getTable(objType);
    }else if (attrName.equals(WEIGHT)){
      selectedValue = getWeight(objType);
    }

    if (selectedValue == null){
      selectedValue = new Entity();
      try{
        selectedValue.setAttribute("NAME", BLANK);
      }catch (AttributeSetException e){
        LogHandler.log(LogHandler.ERROR, "", e);        
      }
    }
    return selectedValue;

  }

  /**
   * Retrieves Source weight in dataPane
   * @param  String, objType - "A", "R" or "T"
   * @return Entity - the weight
   */ 
  protected Entity getWeight(String objType){
    // Returns whatever DataPane holds; for A this is normally null because A has no weight row.
    return _dataPane.getWeight(objType);
  }

  /**
   * Sets Source weight in dataPane
   * @param  String, objType.
   * @param  Entity, weight.
   */ 
  protected void setWeight(String objType, Entity weight){
    _dataPane.setWeight(objType, weight);
  }
  
  /**
   * Retrieves objective
   * @param  String, objType - "A", "R" or "T"
   * @return Entity for corresponding objective.
   */ 
  protected Entity getObjective(String objType){
    return _dataPane.getObjective(objType);
  }

  /**
   * Each objective's check overwrites isValid, so the result comes from the last objective
   * examined. The loop stops at the first R or T whose measure and weight names match: for
   * example, measure "COST" with weight "COST" shows a dialog and returns false. A blank measure
   * or weight counts as valid. With no objectives the result is false.
   */
  public boolean isContentsValid(){
    int len = _objectives.length;
    boolean isValid = false;
    for(int i = 0; i < len; i++) {
      String objType = (String)_objectives[i].getAttribute("OBJECTIVETYPE");
      if (objType.equals("A")) {
        isValid = true;
      }else if ((objType.equals("R")) || (objType.equals("T"))){
        Entity selMeasureEnt = getSelectedAttributeValue(objType, MEASURE);
        Entity selWeightEnt = getSelectedAttributeValue(objType, WEIGHT);
        String selMeasureName = selMeasureEnt.getAttribute("NAME").toString().trim();
        String selWeightName = selWeightEnt.getAttribute("NAME").toString().trim();
        
        if ((selMeasureName.length() == 0) || (selWeightName.length() == 0)){
          isValid = true;
        }
        else if (selMeasureName.equals(selWeightName)){
          isValid = false;
          displayMessage();
          break;
        }
        else{
          isValid = true;
        }
      }
    }
    return isValid;
  }

  private void displayMessage(){
    Object[] args = new Object[1];
    String msgTitle = RB.getString("MessageDialog.common.ReEnterValue.txt");
    String msg = RB.getString("MessageDialog.Weight.message.txt");
    // No parent frame is given, so the dialog is not tied to this panel's window.
    MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
  }


  /**
   * The PDB list is fetched from the model again each time editing starts, so PDBs added since the
   * last edit appear. The incoming value is handed to the base editor unchanged.
   */
  static class PDBCellEditor extends ComboBoxCellEditor{

    private final PDBDataPanel owner;
    
    public PDBCellEditor(PDBDataPanel owner) {
      this.owner = owner;
    }

    public Component getTableCellEditorComponent(JTable table,                                                             
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column){
      removeAllItems();
      Object[] pdbList =  owner._model.getSourcePDBs();
        
      
      for (int i=0; i<pdbList.length; i++){
        addItem(pdbList[i]);
      }
      return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
  }
    
  /**
   * The table choices depend on this objective's source PDB and the server selected for it.
   */
  static class TableCellEditor extends ComboBoxCellEditor{

    String _objType;
    private final PDBDataPanel owner;

    public TableCellEditor(PDBDataPanel owner, String objType) {
      this.owner = owner;
      _objType = null;
      _objType = objType;
    }

    public Component getTableCellEditorComponent(JTable table,                                                             
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column){
        removeAllItems();
   
        // The current table (or blank placeholder) is read before the items are rebuilt, so it can
        // be matched by NAME against the fresh list.
        Entity selectedTable = owner.getSelectedAttributeValue(_objType, TABLE_NAME);
        String selectedTableName = (String)selectedTable.getAttribute("NAME");
    
        Object[] tableList = owner._model.getTables( owner.getSourcePDB(_objType), owner._model.getSelectedServer( owner.getSourcePDB(_objType) ));
        Entity thisTable;
        String thisName;
        int selectedIndex = -1;
        for (int i=0; i<tableList.length; i++){
          thisTable = (Entity)tableList[i];
          insertItemAt(thisTable, i);
          thisName = (String)thisTable.getAttribute("NAME");
          // Matching is by exact NAME text, so the list's own Entity replaces the stored one as
          // the value given to the editor. If several share a name, the last one wins.
          if (thisName.equals(selectedTableName)){
            selectedIndex = i;
            selectedTable = thisTable;
          }
        }

        if (selectedIndex == -1){
          //Couldn't find name in table list so add it
          insertItemAt(selectedTable, 0);
          selectedIndex = 0;
        }
    
      this.setSelectedIndex(selectedIndex);

      return super.getTableCellEditorComponent(table, selectedTable, isSelected, row, column);
    }
    
  }

  static class MeasureCellEditor extends ComboBoxCellEditor{

    String _objType;
    private final PDBDataPanel owner;

    public MeasureCellEditor(PDBDataPanel owner, String objType) {
      this.owner = owner;
      _objType = null;
      _objType = objType;
    }

    public Component getTableCellEditorComponent(JTable table,                                                             
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column){
      removeAllItems();
      Object[] measureList =  owner._model.getMeasures(owner.getSourcePDB(_objType), owner._model.getSelectedServer(owner.getSourcePDB(_objType)), owner.getTable(_objType));

      // DURATION is only offered for the "A" objective
      for (int i=0; i<measureList.length; i++){
        String measureName = (String)((Entity)measureList[i]).getAttribute("NAME");
        // The DURATION check is an exact, case-sensitive name comparison.
        if ((_objType.equals("A")) || !(measureName.equals("DURATION"))){
          addItem(measureList[i]);
        }
      }

      return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
  }

  /**
   * The weight choices depend on PDB, server, table and measure together, so all four must be set
   * in DataPane for a meaningful list.
   */
  static class WeightCellEditor extends ComboBoxCellEditor{

    String _objType;
    private final PDBDataPanel owner;

    public WeightCellEditor(PDBDataPanel owner, String objType) {
      this.owner = owner;      
      _objType = null;
      _objType = objType;
    }

    public Component getTableCellEditorComponent(JTable table,                                                             
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column){
      removeAllItems();
      Object[] weightList =  owner._model.getWeights(owner.getSourcePDB(_objType), owner._model.getSelectedServer(owner.getSourcePDB(_objType)), owner.getTable(_objType), owner.getMeasure(_objType));

      for (int i=0; i<weightList.length; i++){
        String weightName = (String)((Entity)weightList[i]).getAttribute("NAME");
        addItem(weightList[i]);
      }

      return super.getTableCellEditorComponent(table, value, isSelected, row, column);          
    }
    /**
     * Used by the item listener in customizeTableCellDisplay to name the weight-changed event.
     */
    public String getObjectiveType(){
      return _objType;
    }

  }
  
  /**
   * Ignores the cell value and the list given to ComboBoxRenderer. Each call builds a new one-item
   * combo showing the DataPane selection for this objective and attribute, so the cell reflects
   * edits made elsewhere.
   */
  static class AttributeValueComboBoxRenderer extends ComboBoxRenderer {
    String _objType;
    String _attrValue;
    private final PDBDataPanel owner;

    public AttributeValueComboBoxRenderer(PDBDataPanel owner, String objType, String attrValue) {
      this.owner = owner;
      _objType = null;
      _attrValue = null;
      _objType = objType;
      _attrValue = attrValue;
    }

    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value, 
                                                   boolean isSelected, 
                                                   boolean hasFocus, 
                                                   int row, 
                                                   int col){

      Entity selectedValue = owner.getSelectedAttributeValue(_objType, _attrValue);
      Entity[] list = new Entity[1];
      list[0] = selectedValue;

      ComboBoxRenderer combo = new ComboBoxRenderer(list);

      // The single item is at index 0; when there is no selection it is the blank placeholder,
      // which renders as a space.
      combo.setSelectedIndex(0);
      combo.setRenderer(new CustomRenderer(owner));
  
      return combo;
    }

  }
  /**
   * Each call appends the model's current actions again and returns this same list object. Two
   * calls therefore hold the model's actions twice.
   */
  public List getSynchActions(){
    _synchActions.addAll(_model.getSynchActions());
    return _synchActions;
  }
  
}
