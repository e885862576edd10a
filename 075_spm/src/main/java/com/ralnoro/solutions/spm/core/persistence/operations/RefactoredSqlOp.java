/*
 * Turns persistent objects into SQL text for the iBATIS layer, and wraps queries and deletes with
 * decoding and security checks. Subclasses supply key fields, property maps and decoding, and,
 * when the table is secured, the object type and security properties. Dump helpers build literal
 * INSERT and UPDATE text from templates fetched once per table and cached in _sqlInsertStringMap.
 * Query helpers fetch rows through SqlClient, decode each row and mark it stored, then pass the
 * list through securityFilteredList, which calls checkSecurity on each item and authorizes the
 * whole batch in one SecurityMgr call. Formula dumps emit key-generation statements that set a
 * session variable, followed by inserts that refer to that variable.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.ralnoro.solutions.spm.core.kpi.DAOKpi;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistenceLog;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlMapConfig;
import com.ralnoro.solutions.spm.core.security.AuthorizeItem;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Things that extend me:
 *    exctracting info from persistentObjects and putting the needed info in to maps that
 *    ibatis can use to do the sql operation
 */
public abstract class RefactoredSqlOp {
  /**
   * Filled lazily by getKeys from the subclass's getKeyFields, unless setKeyFields sets it first.
   */
  private List       _keyFields;
  private String     _rawTableName;
  private String     _sciEntityKey;
  /**
   * User id for _sciEntityKey, fetched from SecurityMgr the first time checkSecurity needs it and
   * then reused for the life of this instance.
   */
  private String     _userid = null;
  /**
   * Maps entity id to default culture and is shared by all instances; the synchronized wrapper
   * serialises access and the weak keys let entries go once an id string is no longer referenced
   * elsewhere.
   */
  protected static Map       defaultCultureMap = Collections.synchronizedMap(new WeakHashMap());

  /**
   * Regex for one literal backslash; _regExDoubleBackslash is replacement text that produces two
   * backslashes, so quoted doubles every backslash in a value.
   */
  private static String      _regExBackslash = "\\\\";
  private static Pattern     _regExBackslashPattern = Pattern.compile(_regExBackslash);
  private static String      _regExDoubleBackslash = _regExBackslash + _regExBackslash;
  private static String      _singleQuote = "'";
  /**
   * quoted replaces each single quote with two, which is how standard SQL embeds a quote inside a
   * string literal.
   */
  private static Pattern     _regSingleQuotePattern = Pattern.compile(_singleQuote);
  private static String      _doubleQuote = "''";
  private static Pattern     _sqlVariablePattern = Pattern.compile("@[A-Za-z0-9_.$]+");

  public static String       SQL_WHERE     = " Where ";
  public static String       SQL_OR        = " OR ";
  public static String       SQL_ORDERBY   = " ORDER BY ";
  protected static String    IS_NULL       = " is null ";

  /**
   * One SqlMapClient, obtained when the class loads and shared by every subclass.
   */
  protected static SqlMapClient   sqlMap = SqlMapConfig.getSqlMapInstance();
  /**
   * Per-instance cache from table name, or table name plus a statement suffix, to SQL text fetched
   * from the map config; created on first use by the string builders.
   */
  protected Map _sqlInsertStringMap = null;


  /**
   * Reachable only through the public constructor, which chains here.
   */
  private RefactoredSqlOp() {
    _keyFields = null;
  }

  /**
   * tableName becomes part of statement ids such as get<table>InsertSql and
   * checkForDuplicate<table>, so it must match the names in the map config.
   */
  public RefactoredSqlOp(String sciEntityKey, String tableName) {
    this();
    this._rawTableName = tableName;
    this._sciEntityKey = sciEntityKey;
  }

  protected String get_sciEntityKey() {
    return _sciEntityKey;
  }

  protected abstract List getKeyFields();
  protected abstract PersistentObject decode(PersistentObject p) throws Exception;
  protected abstract Map getKeyValues(PersistentObject p) throws Exception;

  /**
   * Asks the subclass only while nothing is cached; if getKeyFields returns null, the next call
   * asks again.
   */
  protected List getKeys() {
    if (null == _keyFields) {
      _keyFields = getKeyFields();
    }
    return _keyFields;
  }

  protected abstract Map getProperties(PersistentObject p);

  /**
   * Get security properties.
   * Override if this table is secured
   */
  protected Map getSecurityProperties(PersistentObject p) {
    // With an empty map getSecObjId finds no id, so checkSecurity returns without adding an item
    // and the object counts as allowed.
    return new HashMap();
  }


  /**
   * Builds a full INSERT by appending a VALUES list to the configured statement text, which must
   * contain a parenthesised column list. If the text lists ( a , b ) and props hold only a=x, the
   * appended part is " (  'x' , DEFAULT ) ".
   */
  private String getSqlStringForInsert(PersistentObject po)  throws Exception {
    Map props = getProperties(po);
    String tableName,updateString;
    int begIdx,endIdx;

    // Created lazily; getSqlStringForUpdate shares it but keys its entries by table name plus
    // suffix, so the two kinds of entry don't collide.
    if(_sqlInsertStringMap == null)
      _sqlInsertStringMap = new HashMap(50);

    tableName = getRawTableName();
    updateString = (String)(_sqlInsertStringMap.get(tableName));

    if (updateString == null) {
        // The statement id is "get" + raw table name + "InsertSql". It is queried with no
        // parameter and cached, so each table's text is fetched once per instance.
        updateString = queryForString("get" + tableName + "InsertSql", null);
        _sqlInsertStringMap.put(tableName, updateString);
    }

    // Takes the text between the first ( and the next ), then trims spaces from both ends by
    // moving the two indexes inward.
    begIdx = updateString.indexOf("(") + 1;
    endIdx = updateString.indexOf(")",begIdx) - 1;
    while (updateString.charAt(begIdx) == ' ')
      begIdx++;
    while (updateString.charAt(endIdx) == ' ')
      endIdx--;
    String colString = updateString.substring(begIdx, endIdx + 1);
    // Splitting on commas plus any surrounding whitespace leaves bare column names, which must
    // match the keys of the properties map exactly.
    String[] columnFields = colString.split("\\s*,\\s*");

    final StringBuffer valuesbf = new StringBuffer(1000);
    valuesbf.append(" ( ");
    for (int colIdx=0; colIdx<columnFields.length; ++colIdx) {
      String field = columnFields[colIdx];
      Object value = props.get(field);
      // A missing or null value becomes DEFAULT so the column takes its database default; every
      // other value is quoted as a string literal.
      if (null != value) {
        value = quoted(value);
        valuesbf.append( value );
      }
      else {
        valuesbf.append("DEFAULT");
      }
      if((colIdx+1) < columnFields.length)
        valuesbf.append(", ");
    }
    valuesbf.append(" ) ");
    updateString =    updateString +  valuesbf.toString();

    return updateString;
  }


  /**
   * getSqlStringForUpdate - substitutes the #field# markers of the update statement with the values from props
   */
  private String getSqlStringForUpdate(Map props, String sqlUpdateStr)  throws Exception {
    String tableName,updateString;
    int begIdx,endIdx,lastPos;

    if(_sqlInsertStringMap == null)
      _sqlInsertStringMap = new HashMap(50);

    tableName = getRawTableName();
    // The cache key is table name plus suffix, for example T + UpdateFormulaIdSql, so several
    // statements per table can be cached side by side.
    updateString = (String)(_sqlInsertStringMap.get(tableName + sqlUpdateStr));

    if (updateString == null) {
      // Only the first call passes props to the query; later calls reuse the cached text whatever
      // props they are given.
      updateString = queryForString("get" + tableName + sqlUpdateStr, props);
      _sqlInsertStringMap.put(tableName + sqlUpdateStr, updateString);
    }

    // Replaces each #name# marker in place, scanning left to right from lastPos.
    lastPos = 0;
    StringBuffer upBuf = new StringBuffer(updateString);
    final StringBuffer valuesbf = new StringBuffer(1000);

    while (true) {
      String field = null;
      Object value = null;
      // The loop stops once fewer than two # remain; an empty ## pair is stepped over unchanged.
      begIdx = upBuf.indexOf("#",lastPos);
      endIdx = upBuf.indexOf("#",begIdx+1);
      if (begIdx < 0 || endIdx < 0)
        break;
      if((field = upBuf.substring(begIdx+1,endIdx)) == null || field.length() == 0) {
        lastPos = endIdx + 1;
        continue;
      }

      value = props.get(field);
      valuesbf.setLength(0);

      // A value matching the @ variable pattern goes in bare, and any other value is quoted.
      if (null != value) {
         if(!isSqlVariable(value)) // try to determine if this is a variable or string...
           value = quoted(value);
         valuesbf.append( value );

      }
      else if('=' == upBuf.charAt(begIdx-2)) {
        begIdx -= 2;
        valuesbf.append(" IS NULL ");
      }

      String valueStr;
      // Drops one leading space so quoted values and IS NULL sit where the marker was.
      if(valuesbf.length() > 0 && valuesbf.charAt(0) == ' ')
        valueStr = valuesbf.substring(1).toString();
      else
        valueStr = valuesbf.toString();

      upBuf.replace(begIdx, endIdx + 1, valueStr);
      // Resumes after the inserted text, so a # inside a substituted value is never taken as a
      // marker.
      lastPos = begIdx + valueStr.length();
    }

    updateString = upBuf.toString();
    return updateString;
  }


  /**
   * By default a dump line is the literal INSERT for the object; subclasses may override this to
   * dump other SQL.
   */
  protected String getSqlStringForDump(PersistentObject po) throws Exception {
    return  getSqlStringForInsert(po);
  }


  /**
   * getRawTableName
   * @return String
   */
  protected String getRawTableName() {
    return _rawTableName;
  }

  /**
   * quoted
   * @param object
   * @return String
   */
  private static boolean isSqlVariable(Object value) {
    // True only for a String that matches the @ variable pattern as a whole; a non-string value is
    // never treated as a variable.
    return value instanceof String && _sqlVariablePattern.matcher((String) value).matches();
  }

  /**
   * Converts the value by string concatenation, so null becomes the text null. It then doubles
   * backslashes and single quotes and wraps the result in quotes with a space on each side; for
   * example, it's becomes " 'it''s' ".
   */
  protected static String quoted(Object object){
     String ans = "" + object ;
     ans = _regExBackslashPattern.matcher(ans).replaceAll (_regExDoubleBackslash);
     ans = _regSingleQuotePattern.matcher(ans).replaceAll(_doubleQuote);
     return " '" + ans + "' ";

  }

   /**
   * setKeyFields
   * @param fields List
   */
  protected void setKeyFields(List fields) {
    // Overrides the lazy lookup in getKeys; passing null makes getKeys ask the subclass again.
    this._keyFields = fields;
  }

  /**
   * collectDumpStrings - iterate over all items and add their Sql to the list of Sql
   * @param things Iterator
   * @param ans List
   * @param dumpOpts DumpOptions
   * @throws Exception
   */
  protected void collectDumpStrings( Iterator things, List ans, DumpOptions dumpOpts) throws Exception {
    // Output order follows the iterator; each object adds its statements through the single-object
    // overload, which subclasses may override.
    while(things.hasNext()) {
      PersistentObject po = (PersistentObject) things.next();
      collectDumpStrings(po, ans, dumpOpts);
    }
  }

  /**
   * colectDumpStrings - add a sql item to the list
   * @param po PersistentObject
   * @param ans List
   * @param dumpOpts DumpOptions
   * @throws Exception
   */
  protected void collectDumpStrings(  PersistentObject po, List ans, DumpOptions dumpOpts ) throws Exception {
    ans.add(getSqlStringForDump( po ));
  }

  /**
   * collectFormulaDumpStrings
   * @param po PersistentObject
   * @param ans List
   * @param dumpOpts DumpOptions
   * @throws Exception
   */
  protected void collectFormulaDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    // Emits SQL that copies the object's formula and points the object at the copy. The formulaid
    // property is replaced by a session variable name, for example @formulaIdnext_42 for formula
    // 42. The update text is built with that name, and the first time the name is seen the formula
    // SQL that sets it goes in before the update.
    Map props= null;
    props = getProperties(po);
    String formulaId = (String) props.get("formulaid");
    String formulaMapKey = "@formulaIdnext_"+formulaId;
    // Changes the map returned by getProperties. The new value matches the @ pattern, so
    // getSqlStringForUpdate writes it without quotes.
    props.put("formulaid", formulaMapKey);
    // formulaMap lives on dumpOpts, so across all objects in one dump each formula is generated
    // only once.
    if(dumpOpts.formulaMap == null)
      dumpOpts.formulaMap = new HashMap(100);
    // Built before the formula SQL but added after it, so the variable is already set when the
    // update runs.
    String updateSql = getSqlStringForUpdate(props,"UpdateFormulaIdSql");
    if (dumpOpts.formulaMap.get(formulaMapKey) == null) {
      generateFormulaSQL(formulaId,formulaMapKey,ans);
      dumpOpts.formulaMap.put(formulaMapKey,formulaId);

    }
    ans.add(updateSql);
  }


  /**
   * generateFormulaSQL
   * @param formulaId String
   * @param sqlvarsub String
   * @param ans List
   * @throws Exception
   */
  private static void generateFormulaSQL(String formulaId, String sqlvarsub, List ans) throws Exception {
    String tableName;
    String insert;

    // Reads the formula row and its operand rows as maps; nothing is added when no formula row or
    // no FORMULA_ID is found.
    List formulaList = DAOKpi.getSASFormula(formulaId);
    if(formulaList.size() == 0)
      return;
    Map props = (Map)formulaList.get(0);
    if(props.get("FORMULA_ID") == null)
      return;

    // The copied formula row takes the variable name as its id, and generateSQLInsert writes it
    // bare because it matches the @ pattern.
    props.put("FORMULA_ID",sqlvarsub);


    // Reserves one key under spmformula and loads it into the variable before the insert that uses
    // it.
    generateKeyGenSQLUpdate(ans,sqlvarsub,"spmformula",1);
    tableName = DAOKpi.getSASFormulaInsert();
    insert = generateSQLInsert(tableName,props);
    ans.add(insert);

    List formulaOperandList = DAOKpi.getSASFormulaOperand(formulaId);
    // A null operand list means only the formula row is copied.
    if(formulaOperandList == null) {
      return;
    }
    tableName =  DAOKpi.getSASFormulaOperandInsert();
    Iterator fol = formulaOperandList.iterator();
    while(fol.hasNext()) {
      Map operandProps = (Map)fol.next();
      // Wrapping the name in SQLVAR makes generateSQLInsert emit (@name), adding the @ if it is
      // missing.
      operandProps.put("FORMULA_ID",new SQLVAR(sqlvarsub));
      insert = generateSQLInsert(tableName,operandProps);
      if(insert != null)
        ans.add(insert);
    }
  }

    /**
    * generateKeyGenSQLUpdate - add a keygen sql update statement that can have variable substitution for key values
    * @param ans collection of SQL statements
    * @param sqlvarsub sql variable that receives the key value
    * @param keygenKey value to put in query
    * @param increment value to increment counter
    * @throws Exception
    */
   public static final void generateKeyGenSQLUpdate(List ans, String sqlvarsub, String keygenKey, int increment) throws Exception {
     String xout;
     // Emits four statements in a fixed order: lock the key table for writing, copy KEY_CNT into
     // the variable, advance KEY_CNT by increment, unlock. The write lock stops other sessions
     // from reading the same count in between. With KEY_CNT 10 and increment 1, the variable gets
     // 10 and KEY_CNT becomes 11.
     xout = "LOCK TABLES SPM."+ "sas_keygen" + " WRITE ";
     ans.add(xout);
     // sqlvarsub is placed raw into the SQL, so it must already be a variable name such as
     // @formulaIdnext_42.
     xout = "SELECT (" + sqlvarsub + ":=" + "KEY_CNT" + ") FROM "+ "SPM.sas_keygen" +" WHERE IDENTIFIER_CD='"+keygenKey+"' ";
     ans.add(xout);
     xout = "UPDATE  SPM." + "sas_keygen" + " SET KEY_CNT=" + sqlvarsub + "+" + increment + " WHERE IDENTIFIER_CD='"+keygenKey+"' ";
     ans.add(xout);
     xout = "UNLOCK TABLES";
     ans.add(xout);
   }



   /**
    * generateSQLInsert - generate the generic sql INSERT statement for the props map
    * @param tableName
    * @param props
    * @return the INSERT statement
    */
   public static final String generateSQLInsert(String tableName, Map props) {
     StringBuffer sb_flds = new StringBuffer( 1000 );
     StringBuffer sb_vals = new StringBuffer( 1000 );
     sb_flds.append("INSERT INTO ");
     sb_flds.append(tableName);
     sb_flds.append(" (");
     sb_vals.append(" VALUES ( ");
     // Column and value lists are built side by side in one pass over the map, so their order is
     // whatever order the map iterates in.
     Set <Map.Entry<String, Object>> entrySet = props.entrySet();
     for (Iterator<Map.Entry<String, Object>> iter = entrySet.iterator(); iter.hasNext(); ) {
       Map.Entry<String, Object> me = iter.next();

       sb_flds.append(me.getKey());
       Object value = me.getValue();
       // SQLVAR values become (@name), with the @ added when missing.
       if (value instanceof SQLVAR) {
         String strValue = ((SQLVAR) value).sqlvar;
         sb_vals.append("("); // surround the variable substitution
         if(!strValue.startsWith("@")) // make sure it is a sql variable
           sb_vals.append("@");
         sb_vals.append(strValue);
         sb_vals.append(")");
       }
       else if(value instanceof byte[]) {
         byte[] by = (byte[]) value;
         if( by.length > 0) {
           sb_vals.append("0x");
           for(int ix=0; ix<by.length;ix++) {
             sb_vals.append(Integer.toString((by[ix] & 0xff) + 0x100, 16).substring(1));
           }
         }
       }
       else if (null != value) {
         // Other values follow the same rule as in UPDATE text: @ variables go in bare and
         // everything else is quoted.
         if(!isSqlVariable(value)) // try to determine if this is a variable or string...
           value = quoted(value);
         sb_vals.append( value );
       }
       else {
         // Writes an explicit NULL, whereas getSqlStringForInsert writes DEFAULT for a missing
         // value.
         sb_vals.append("NULL");
       }

       // Separators go only between entries, so a single-entry map gives ( a )  VALUES ( v ) with
       // no trailing comma.
       if(iter.hasNext()) {
         sb_flds.append(" , ");
         sb_vals.append(" , ");
       }
     }
     sb_flds.append(" ) ");
     sb_vals.append(" ) ");
     sb_flds.append(sb_vals);
     return sb_flds.toString();
   }


   /**
    * getDefaultCultureForId
    * @param queryId String
    * @param entityId String
    * @return String
    */
   public String getDefaultCultureForId(String queryId, String entityId) throws Exception {
     // Checks the cache first; on a miss it runs queryId with the entity id and stores the answer.
     // The key is the entity id alone, whatever queryId is used. A null answer is stored but still
     // counts as a miss next time.
     String defaultCulture = (String) defaultCultureMap.get(entityId);
     if (defaultCulture == null) {
       defaultCulture = this.queryForString(queryId, entityId);
       defaultCultureMap.put(entityId, defaultCulture);
     }
     return defaultCulture;
   }

   public String getDefaultCultureForProjectId(String projId) throws Exception {
     // Each of these wrappers only picks the statement id for one entity type; all of them share
     // the one static cache.
     return getDefaultCultureForId("getDefaultCultureForProjectId", projId);
   }

   public String getDefaultCultureForScorecardId(String scId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForScorecardId", scId);
   }

   public String getDefaultCultureForTemplateId(String templId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForTemplateId", templId);
   }

   public String getDefaultCultureForFilterId(String filterId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForFilterId", filterId);
   }

   public String getDefaultCultureForAlertBatchId(String abId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForAlertBatchId", abId);
   }

   public String getDefaultCultureForAttributeId(String attrId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForAttributeId", attrId);
   }

   public String getDefaultCultureForRangeId(String rangeId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForRangeId", rangeId);
   }

   public String getDefaultCultureForCorrId(String corrId) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForCorrId", corrId);
   }

  /**
   * getDefaultCultureForElementTypeId
   * @param etid String
   * @return String
   * @throws Exception
   */
  public String getDefaultCultureForElementTypeId(String etid) throws Exception {
    return getDefaultCultureForId("getDefaultCultureForElementTypeId", etid);
  }

   public String getDefaultCultureForElementId(String eid) throws Exception {
     return getDefaultCultureForId("getDefaultCultureForElementId", eid);
   }

  /**
   * checkSecurity
   * @param props   - contains PK so SQL statements can work
   * @param sqlAction - the sql action (INSERT, UPDATE, DELETE, SELECT)
   * @param authItemList   - if null the item is authorized right away, otherwise the authorization item is added to this list
   *
   * check if a person is authorized to perform a function
   * This maps the sqlAction and the object type to the corresponding security action.
   * @throws ExceptionSecurity
   */
  protected final void checkSecurity(Map props, String sqlAction, List authItemList) throws ExceptionSecurity {
    String secObjType  = null;
    String secObjId    = null;
    EnumSecurityAction secAction = EnumSecurityAction.NOACCESS;
    String secOwnerId  = null;

    // Subclass hooks decide whether a check applies: a null type, a null mapped action or a null
    // object id returns at once, with no authorization and no item added.
    secObjType = getSecObjType();
    if(secObjType == null)  // not a secured table
      return;

    sqlAction = getSqlAction(sqlAction);
    if(sqlAction == null) // not a support sql action
      return;

    secObjId = getSecObjId(props);
    if(secObjId == null) // no SecObjId
      return ;

    secOwnerId = getSecOwnerId(props);

    // The owner shortcut is skipped for INSERT and for the fixed entity key literal; otherwise a
    // record owned by the current user passes with no further check.
    if("seee=0101010101010101:0202020:0303030303:-04040+obiwbe".equals(_sciEntityKey) || sqlAction.equals("INSERT")) {
      ; // the owner check does not apply here
    } else {
      if(_userid == null)
        _userid = SecurityMgr.getUserid(_sciEntityKey);
      if(secOwnerId != null && secOwnerId.equals(_userid)) {
        return;
      }
    }

    // A new record with no owner, or an empty one, is stamped with the current user by writing
    // SecurityOwnerId into props, so the caller's map changes.
    if(sqlAction.equals("INSERT")) {
      if(secOwnerId == null || secOwnerId.length() < 1) {
        if(_userid == null)
          _userid = SecurityMgr.getUserid(_sciEntityKey);
        props.put("SecurityOwnerId",_userid);
      }

      // A child element needs UPDATE on its container, read from containerid, and a null object
      // type is passed on; a root element needs CREATE on its own id.
      if(secObjType.equals("SPMElement")) { // if its a sub-element then we get permissions from parent element
         // if there is a parent element user will need UPDATE permissions on that element

         String elementId = secObjId;
         secObjId = (String)props.get("containerid");
         if(secObjId != null) {
           secAction = EnumSecurityAction.UPDATE;
           secObjType = null;
         }
         else {
           secObjId  = elementId;// if there is no container (parent, element then this is a new root and user will need CREATE permissions
           secAction = EnumSecurityAction.CREATE;
         }
      }
      else if(secObjType.equals("SPMScorecard")) { // if its a new scorecard then we get permissions from new project (the container)
         // if there is a container user will need UPDATE permissions on that project
         String scorecardId = secObjId;
         // A new scorecard with a projectid needs UPDATE on that SPMProject; without one it needs
         // CREATE on itself.
         secObjId = (String)props.get("projectid");
         if(secObjId != null) { // we have a container
           secObjType = "SPMProject";
           secAction = EnumSecurityAction.UPDATE;
         }
         else {
           secObjId  = scorecardId;
           secAction = EnumSecurityAction.CREATE; // if there is no container then this is a new root and user will need CREATE permissions
         }
      }
      else {
        // Every other secured type needs CREATE on its own id.
        secAction = EnumSecurityAction.CREATE;
      }
    }
    else if(sqlAction.equals("DELETE")) {
      secAction = EnumSecurityAction.DELETE;

    }
    else if(sqlAction.equals("UPDATE")) {
      // Under the fixed entity key literal, UPDATE and SELECT are not checked at all.
      if(_sciEntityKey.equals("seee=0101010101010101:0202020:0303030303:-04040+obiwbe"))
        return;
      secAction = EnumSecurityAction.UPDATE;
    }
    else if (sqlAction.equals("SELECT")) {
      if(_sciEntityKey.equals("seee=0101010101010101:0202020:0303030303:-04040+obiwbe"))
        return;
      secAction = EnumSecurityAction.READ;
    }

    // Any other action string leaves NOACCESS and raises an Error, not ExceptionSecurity, so
    // callers that catch only the checked exception won't catch it.
    if(EnumSecurityAction.NOACCESS == secAction)  // throw an error if you have not established the mapping
      throw new Error("SQL Operation: " + sqlAction + " does not have security support");

    // With a null list the check is done now and may throw ExceptionSecurity; with a list, one
    // item is appended for a later batch call.
    if(authItemList == null) {
      SecurityMgr.authorize( SecurityMgr.getSecurityDTO(_sciEntityKey), secAction, secObjId, secObjType );
    }
    else { // save an item
      AuthorizeItem authItem = new AuthorizeItem( secAction, secObjId, secObjType );
      authItemList.add(authItem);
    }

    return ;
  }



  /**
   * isTableSecured
   * @return boolean
   *
   * Override if this table is secured
   */
  public boolean isTableSecured() {
    return false;
  }


  /**
   * securityFilteredList
   * @param poList	 The List of items to check for security access
   * @param sqlAction  The sql Action (UPDATE, DELETE, INSERT)
   * @param iException How to handle insufficent access  1- on first one throw a security exception, 2- remove on error, but throw security exception at end if none survived 3 -set  noAccess instead throwing
   * @return List of surviving items
   * @throws ExceptionSecurity
   */
  public final List securityFilteredList(List poList, String sqlAction, int iException) throws ExceptionSecurity {
    
	  // Unsecured tables and empty lists return the same list object that was passed in.
	  if(!isTableSecured())
	      return poList;

    if(poList.isEmpty())
      return poList;

    List checkedList = new ArrayList(poList.size());
    Map props;
    ExceptionSecurity ex;
    AuthorizeItem trueAuthorize;
    AuthorizeItem falseAuthorize;
    AuthorizeItem [] authArray;
    ExceptionSecurity savedEx = null;
    ArrayList tempR = new ArrayList(1);

    // Two shared placeholders with fixed outcomes fill the slots of objects that need no decision
    // from SecurityMgr: true when no check applied, false when the check already threw.
    trueAuthorize = new AuthorizeItem();
    trueAuthorize.setIgnore( true );
    trueAuthorize.setIsAuthorized(true);

    falseAuthorize = new AuthorizeItem();
    falseAuthorize.setIgnore(true);
    falseAuthorize.setIsAuthorized(false);

    // One slot per object in list order, so the second pass can match results to poList by index.
    authArray = new AuthorizeItem [ poList.size() ];


    int ix=0;
    for (Iterator it=poList.iterator();it.hasNext();) {
      PersistentObject po = (PersistentObject) it.next();
      // tempR is reused for every object; checkSecurity adds at most one item per call, and only
      // the first is read.
      tempR.clear();

      props = getSecurityProperties(po);
      try {
         checkSecurity(props,sqlAction,tempR);
         if(!tempR.isEmpty()){
           authArray[ix] = (AuthorizeItem) tempR.get(0);
         }
         else {
           authArray[ix] = trueAuthorize;
         }

      }
      catch (ExceptionSecurity e) { // catch it so we dont end up having to rerun the queries
        // Mode 1 rethrows at once and mode 2 remembers the first failure; in every mode that
        // doesn't throw, the slot gets the false placeholder.
        if (iException == 1) // just toss it
            throw e;
        else if(iException == 2 && savedEx == null) {
            savedEx = e;
        }
        authArray[ix] = falseAuthorize;
      }
      ix++;
    }

    // One batch call returns an array aligned with authArray; each entry is handled as either a
    // Boolean or an ExceptionSecurity.
    Object [] results = SecurityMgr.authorize(SecurityMgr.getSecurityDTO(_sciEntityKey),authArray);

    ix = 0;
    for (Iterator it=poList.iterator();it.hasNext();) {
      PersistentObject po = (PersistentObject) it.next();

      // A true result keeps the object and a false one drops it, in every mode.
      if(results[ix] instanceof Boolean) {
        if ( ((Boolean)results[ix]).booleanValue() )
          checkedList.add(po);
      }

      else if(results[ix] instanceof ExceptionSecurity){
        // Mode 1 throws, mode 2 drops the object and keeps the first exception, and mode 3 keeps
        // it with setNoAccess(true). Mode 0, the default from queryForList, just drops it.
        ex = (ExceptionSecurity) results[ix];
        if (iException == 1) // just toss it
           throw ex;
        else if(iException == 2) {
          if(savedEx == null)
            savedEx = ex;
        }
        else if(iException == 3) {
            po.setNoAccess(true);
            checkedList.add(po);
        }
      }
      ix++;
    }

    // Mode 2 throws the saved exception only when every object was removed; if anything survives,
    // the failures show only in the log line.
    if(poList.size() != checkedList.size()) {
      PersistenceLog.info(ClassUtil.getClassName(this) + " called securityFilteredList(..) which removed items ");
      if (checkedList.isEmpty() && iException == 2) {
        throw savedEx;
      }
    }

    return checkedList;
  }

  /**
   * Checks for any duplicates of the specified object based the entity's name-scope rule.
   */
  protected void checkForDuplicateLabeledEntities(LabeledEntity labeledEntity) throws Exception {
    //Get the name-scope rules.
    Map props = getNameScopeRule(labeledEntity);
    // id and labels are added to the subclass's rule map. The checkForDuplicate<table> query then
    // runs without decoding or security filtering, and each row is cast to Label.
    props.put("id", labeledEntity.getId());
    props.put("labels", labeledEntity.getLabels());
    List dups = queryForList("checkForDuplicate"+getRawTableName(), props, false, "SELECT", 0, false);
    // Only the first clash is reported.
    if (dups.size() > 0) {
      Label label = (Label) dups.get(0);
      throw new DuplicateSpmNameException(labeledEntity, label.getLabel(), label.getCultureId());
    }
  }


  /**
   * Get name scope rule Map.
   * Override if this table is name scoped
   */
  protected Map getNameScopeRule(LabeledEntity labeled) {
    // Empty by default, so only id and labels reach the duplicate query.
    Map props = new HashMap();
    return props;
  }

  /**
   * The short overloads default to decoding, SELECT security and iException 0, so unauthorized
   * rows are dropped without an exception.
   */
  protected List queryForList(String queryId, String param) throws Exception {
	  return queryForList(queryId, param, true, "SELECT", 0 );
  }
  protected List queryForList(String queryId, String param, boolean isDecode) throws Exception {
	  return queryForList(queryId, param, isDecode, "SELECT", 0 );
  }
  protected List queryForList(String queryId) throws Exception {
    return queryForList(queryId, (String)null, true, "SELECT", 0 );
  }
  protected List queryForList(String queryId, String param, boolean isDecode, String securityAction, int iException) throws Exception {
		  return queryForList(queryId, param, isDecode, securityAction, iException,true);
  }
  /**
   * Runs the query, decodes each row and marks it stored, then filters by security. An Error or
   * other Throwable is wrapped in Exception, so callers handle one checked type.
   */
  protected List queryForList(String queryId, String param, boolean isDecode, String securityAction, int iException, boolean checkSecurity) throws Exception {
    List poList = null;
    try {
      poList = SqlClient.queryForList(queryId, param);
      // Decodes only non-empty lists; decodeList casts every row to PersistentObject, so a
      // statement that returns plain maps must pass isDecode false.
      if (isDecode && poList.size() > 0) {
        this.decodeList(poList);
      }
      if (checkSecurity) {
        poList = securityFilteredList(poList, securityAction, iException);
      }
    }
    catch (Exception ex) {
      throw ex;
    }
    catch (Throwable ex) {
      throw new Exception(ex);
    }
    return poList;
  }

  protected List queryForList(String queryId, Map props) throws Exception {
	  return queryForList(queryId, props, true, "SELECT", 0 );
  }
  protected List queryForList(String queryId, Map props, boolean isDecode) throws Exception {
	  return queryForList(queryId, props, isDecode, "SELECT", 0 );
  }
  protected List queryForList(String queryId, Map props, boolean isDecode, String securityAction, int iException) throws Exception {
	  return queryForList( queryId, props, isDecode,  securityAction, iException, true);
  }
  /**
   * Same sequence as the String overload, with a map as the statement parameter.
   */
  protected List queryForList(String queryId, Map props, boolean isDecode, String securityAction, int iException, boolean checkSecurity) throws Exception {
    List poList = null;
    try {

      poList = SqlClient.queryForList(queryId, props);
      if (isDecode && poList.size() > 0) {
        this.decodeList(poList);
      }
      if (checkSecurity) {
        poList = securityFilteredList(poList, securityAction, iException);
      }
    }
    catch (Exception ex) {
      throw ex;
    }
    catch (Throwable ex) {
      throw new Exception(ex);
    }
    return poList;
  }

  protected List queryForList(String queryId, List ids) throws Exception {
    // An empty id list is returned as is, without querying.
    if (ids.isEmpty()) {
      return ids;
    }

    return queryForList(queryId, ids, true);
  }

  protected  List queryForListOfObjects(String queryId, List ecList) throws Exception {
	    // Same as the id-list overload: an empty list is returned without a query.
	    if (ecList.isEmpty()) {
	      return ecList;
	    }
	    return queryForList(queryId, ecList, true);

  }

  protected  List queryForList(String queryId, List parms, boolean isDecode) throws Exception {
	  return queryForList(queryId, parms, isDecode, "SELECT", 0, true);
  }
  /**
   * Same sequence again, with the list passed to SqlClient as the statement parameter.
   */
  protected  List queryForList(String queryId, List parms, boolean isDecode, String securityAction, int iException, boolean checkSecurity)throws Exception {
    List poList = null;
    try {
      poList = SqlClient.queryForList(queryId, parms);
      if (isDecode && poList.size() > 0) {
        this.decodeList(poList);
      }
      if (checkSecurity) {
    	  poList = securityFilteredList(poList, securityAction, iException);
      }
    }
    catch (Exception ex) {
      throw ex;
    }
    catch (Throwable ex) {
      throw new Exception(ex);
    }
    return poList;
  }
  /**
   * Single-row lookup that always decodes and marks the object stored, with no security filtering;
   * a null result is returned as is. Failures are logged before they are rethrown.
   */
  protected Object queryForObject(String queryId, Object param) throws Exception {
    try {
      Object ans =  SqlClient.queryForObject(queryId, param);
      if (ans!=null) {
	      decode((PersistentObject) ans);
          ((PersistentObject)ans).setStoredInDb(true);

      }
      return ans;
    }
    catch (Exception ex) {
      PersistenceLog.error(ex.toString());
      throw ex;
    }
    catch (Throwable ex) {
      PersistenceLog.error(ex.toString());
      throw new Exception(ex);
    }
  }
  /**
   * A null result counts as false; any non-Boolean result raises ClassCastException, which is
   * logged and rethrown.
   */
  protected boolean queryForBoolean(String queryId, Object param) throws Exception {
    try {
      Object result = SqlClient.queryForObject(queryId, param);
      if (result == null) { // no result counts as false
        return false;
      }
      return ( (Boolean) result);
    }
    catch (Exception ex) {
      PersistenceLog.error(ex.toString());
      throw ex;
    }
    catch (Throwable ex) {
      PersistenceLog.error(ex.toString());
      throw new Exception(ex);
    }
  }
  /**
   * Used for cached SQL templates and default cultures; the result must be a String or null.
   */
  protected String queryForString(String queryId, Object param) throws Exception {
    try {
      return (String)SqlClient.queryForObject(queryId, param);
    }
    catch (Exception ex) {
      PersistenceLog.error(ex.toString());
      throw ex;
    }
    catch (Throwable ex) {
      PersistenceLog.error(ex.toString());
      throw new Exception(ex);
    }
  }
  protected Integer queryForInt(String queryId, Object param) throws Exception {
    try {
      return (Integer) SqlClient.queryForObject(queryId, param);
    }
    catch (Exception ex) {
      PersistenceLog.error(ex.toString());
      throw ex;
    }
    catch (Throwable ex) {
      PersistenceLog.error(ex.toString());
      throw new Exception(ex);
    }
  }
  /**
   * The security check runs inside the transaction, so a denied delete rolls back before any SQL
   * is sent. checkSecurity gets no list, so it authorizes immediately.
   */
  protected void delete(String queryId, String param,Map props) throws Exception {
    try {
      SpmThreadBasedTransaction.begin();
      checkSecurity(props,"DELETE",null);
      SqlClient.delete(queryId, param);
      SpmThreadBasedTransaction.commit();
    }
    catch (Exception ex) {
      SpmThreadBasedTransaction.rollback();
      throw ex;
    }
    catch (Throwable ex) {
      SpmThreadBasedTransaction.rollback();
      throw new Exception(ex);
    }
  }
  /**
   * This overload runs no security check before deleting.
   */
  protected void delete(String queryId, List ids) throws Exception {
    try {
      SpmThreadBasedTransaction.begin();
      SqlClient.delete(queryId, ids);
      SpmThreadBasedTransaction.commit();
    }
    catch (Exception ex) {
      SpmThreadBasedTransaction.rollback();
      throw ex;
    }
    catch (Throwable ex) {
      SpmThreadBasedTransaction.rollback();
      throw new Exception(ex);
    }

  }
  /**
   * Each row is decoded, then flagged as stored in the database.
   */
  protected void decodeList(List poList) throws Exception {
    for (Iterator it=poList.iterator();it.hasNext();){
      PersistentObject po = (PersistentObject)it.next();
      decode(po);
      po.setStoredInDb(true);

    }
  }

  /**
   * getSecObjType- called by checkSecurity to determine if its a security supported table and if so what type of object
   * @return  String
   * null for unsupported table
   * Override me with what corresponds to this table
   */
  public String getSecObjType() {
    return null;
  }

  /**
   * getSqlAction - called by checkSecurity() to determine if we support this sql operation in security world
   * @param sqlAction
   * @return
   * null- if we dont support this sql operation
   *
   * default returns the sql action back
   * if we want to support the operation we will return the same thing we passed in
   * override me to do customized mapping for special tables
   */
  public String getSqlAction(String sqlAction) {
    return sqlAction;
  }

  /**
   * getSecObjId
   * called by checkSecurity(...) to get the secpobjid for this item
   * looks up the "id" property
   * @param props
   * @return String - null if there was no secOpbID
   */
  public String getSecObjId(Map props) {
    // The id must be a String or null; any other type makes the cast throw ClassCastException.
    return (String)props.get("id");
   }

   /**
    * getSecOwnerId - called by CheckSecurity() to get the owner of this record
    * assumes most tables will use the default security ownership record id;
    * override me if this table does not have the default scheme of "SecurityOwnerId"
    * @param props
    * @return string with user's ownership - null if there is none
    */
   public String getSecOwnerId( Map props ) {
     // Defaults to the SecurityOwnerId property; checkSecurity treats a null or empty owner on
     // INSERT as having no owner.
     String ans = (String) props.get("SecurityOwnerId");
     return ans;
   }

}
