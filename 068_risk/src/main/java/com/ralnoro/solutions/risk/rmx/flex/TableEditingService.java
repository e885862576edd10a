/*
 * Serves remote table-editing calls. Opening a table creates an editor, and its working table name
 * becomes the handle that save, close, setValues, insert and delete use later. Editors live in a
 * map stored as a session attribute, so each caller only reaches editors opened in its own
 * session, and a table must be opened before the other calls can act on it. Opening also reads
 * column metadata through a data connection, which an optional post-processor may enrich before
 * the result map is returned. Flex collections from the client are unpacked into plain maps or
 * lists before they reach the editor.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.ColumnMetadata;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataConnectionFactory;
import com.ralnoro.risk.common.data.TableMetadata;
import com.ralnoro.solutions.risk.data.TableEditor;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.flex.DataConnectionMetadataPostProcessor;
import com.ralnoro.solutions.risk.rmx.DataMartType;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.data.RmxDataUtil;
import com.ralnoro.solutions.risk.rmx.data.TableEditorFactory;

import flex.messaging.io.ArrayCollection;
import flex.messaging.io.amf.ASObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableEditingService extends BlazeProxy<Void> implements TableEditingServiceInterface {

  private TableEditorFactory _tableEditorFactory;
  private SessionStateManager _sessionStateManager;
  /**
   * Session attribute name under which the per-session map from working table name to editor is
   * kept.
   */
  private static final String EDITORS_KEY = "tableEditors";
  private DataConnectionFactory _dataConnectionFactory;
  /**
   * Optional, so when it is null openTableForEditing returns its result without post-processing.
   */
  private DataConnectionMetadataPostProcessor _dataConnectionResultPostProcessor;

  @Override
  public Map<String,Object> openTableForEditing(String tableName) throws Exception {
    RiskSession session = getSession();

      // a table in a shared data mart is returned as the master table without opening an editor
      if (tableName.toUpperCase().startsWith("RD_MAP.")) {
        // The prefix test ignores case, so "rd_map.x" matches too; a missing playpen fails only
        // for such prefixed names, and a non-shared data mart falls through to open a normal
        // editor.
        Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        if (playpen == null) throw new IllegalStateException("no playpen open");
        if (DataMartType.SHARED == playpen.getDataMartType()) {
          Map<String, Object> result = new HashMap<String, Object>();
          result.put("masterTable",tableName);
          return result;
        }
      }

    TableEditor editor = _tableEditorFactory.newTableEditor(session, tableName);
    DataConnection connection = _dataConnectionFactory.open(session, tableName, 1);
    TableMetadata tm = connection.getMetadata();
    List<ColumnMetadata> columns = tm.getColumns();
    List<Map<String,String>> columnMetadata = RmxDataUtil.columnsMetaToMap(columns);
    String workingTable = editor.getWorkingTable();
    
    // Registering by working table name lets later calls find this editor, and opening the same
    // working table again replaces the earlier entry.
    getEditors(session).put(workingTable,editor);

    Map<String, Object> result = new HashMap<String, Object>();
    result.put("columns", columnMetadata);
    result.put("workingTable", workingTable);
    result.put("masterTable", editor.getMasterTable());
    
    // optional post processing of the result
    if(null != _dataConnectionResultPostProcessor) {
      _dataConnectionResultPostProcessor.process(session, connection, tm, result);
    }
    // The connection serves only for metadata and post-processing, so it is closed here while the
    // editor stays open for later calls.
    connection.close();
    return result;
  }

  @Override
  public Map<String,Object> save(String workingTableName, Object token) throws Exception {
    RiskSession session = getSession();
    TableEditor editor = getEditor(session, workingTableName);
    editor.save();
    Map<String,Object> result = new HashMap<String,Object>();
    // The caller's token is returned unchanged so it arrives back with the response.
    result.put("token", token);
    return result;
  }

  @Override
  public Map<String,Object> close(String workingTableName, boolean save, Object token) throws Exception {
    RiskSession session = getSession();
    TableEditor editor = getEditor(session, workingTableName);
    // The editor is closed before it is removed, so if close throws, the entry stays registered.
    editor.close(save);
    getEditors(session).remove(workingTableName);
    Map<String,Object> result = new HashMap<String,Object>();
    result.put("token", token);
    return result;
  }

  @Override 
  public void setValues(String workingTableName, ArrayCollection values) throws Exception{
    // Each ASObject element becomes one entry from its "key" to its "values" map, and any other
    // element is skipped; for example [{key:"r1", values:{A:1}}] gives {"r1": {A:1}}, and a
    // repeated key keeps the last values.
    Map<String, Map<String, Object>> updateVal = new HashMap<String, Map<String, Object>>();
    Object[] objs = values.getSource();

    for(Object object : objs){
      if(object instanceof ASObject){
        ASObject obj = (ASObject)object;
        String key = (String)obj.get("key");
        // The "values" field must be a HashMap or this cast throws ClassCastException.
        HashMap<String, Object> pairvalue = (HashMap<String, Object>)obj.get("values");
        updateVal.put(key, pairvalue);
      }
    }
    RiskSession session = getSession();
    TableEditor editor = getEditor(session, workingTableName);
    editor.setValues(updateVal);

  }

  @Override
  public void insert(String workingTableName, ArrayCollection values) throws Exception {
    // Built the same way as in setValues, but the rows are passed to the editor as inserts.
    Map<String, Map<String, Object>> insertVal = new HashMap<String, Map<String, Object>>();
    Object[] objs = values.getSource();

    for(Object object : objs){
      if(object instanceof ASObject){
        ASObject obj = (ASObject)object;
        String key = (String)obj.get("key");
        HashMap<String, Object> pairvalue = (HashMap<String, Object>)obj.get("values");
        insertVal.put(key, pairvalue);
      }
    }
    RiskSession session = getSession();
    TableEditor editor = getEditor(session, workingTableName);
    editor.insert(insertVal);

  }

  @Override
  public void delete(String workingTableName, ArrayCollection values) throws Exception{
    List<Double> rows = new ArrayList<Double>();

    for(Object obj : values.getSource()){
      // Each element must be a String holding a number, so "3" becomes 3.0; a non-numeric string
      // throws NumberFormatException.
      rows.add(Double.parseDouble((String)obj));
    }

    RiskSession session = getSession();
    TableEditor editor = getEditor(session, workingTableName);
    editor.delete(rows);
  }

  /**
   * Throws IllegalArgumentException when no editor is registered under the name, for example after
   * close or when the table was opened in another session.
   */
  private TableEditor getEditor(RiskSession session, String workingTableName) {
    Map<String, TableEditor> editors = getEditors(session);
    TableEditor editor = editors.get(workingTableName);
    if (null == editor) {
      throw new IllegalArgumentException("No editor found working from table " + workingTableName);
    }
    return editor;
  }

  /**
   * The map is created and stored on first use, so every later call in the same session gets that
   * same map.
   */
  private Map<String, TableEditor> getEditors(RiskSession session) {
    @SuppressWarnings("unchecked")
    Map<String, TableEditor> editors = (Map<String, TableEditor>) session.getAttribute(EDITORS_KEY);
    if (null == editors) {
      editors = new HashMap<String, TableEditor>();
      session.setAttribute(EDITORS_KEY, editors);
    }
    return editors;
  }

  /**
   * Both factories are used on every open, but the session state manager is needed only for names
   * with the "RD_MAP." prefix.
   */
  public void setTableEditorFactory(TableEditorFactory factory) {
    _tableEditorFactory = factory;
  }
  
  public void setSessionStateManager(SessionStateManager manager) {
    _sessionStateManager = manager;
  }

  public void setDataConnectionFactory(DataConnectionFactory dataConnectionFactory){
    _dataConnectionFactory = dataConnectionFactory;
  }

  public void setDataConnectionMetadataPostProcessor(DataConnectionMetadataPostProcessor processor){
    _dataConnectionResultPostProcessor = processor;
  }
}
