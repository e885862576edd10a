/*
 * Maps fact rows (set id, per-set index, comma-joined member-id tuple, value, object type id,
 * object id) to and from Fact objects, and builds the lookups, counts, deletes and updates run
 * against the fact table. Reads go through inherited find/count helpers, either with
 * column-position arrays or with WHERE clauses built here. Member filters are LIKE patterns over
 * the joined tuple string, with '%' standing for any member in a slot. New rows take their indexes
 * from a key space per fact set, and each write posts a DBEvent naming the affected set. One
 * shared instance is built at class load, and its constructor calls init() before assembling the
 * update SQL from table.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FactFactory extends EntityFactory {
  /**
   * The order here is the contract for the position constants below, for getEntity's reads and for
   * bindEntity's parameter order.
   */
  private static final String[] COLUMNS = new String[] {
    "FACT_SET_ID", "FACT_IDX", "CONCAT_MEMBER_IDS", "FACT_VALUE", "OBJECT_TYPE_ID", "OBJECT_ID"
  };
  // 1-based column positions
  private static final int SET_ID = 1;
  private static final int INDEX = 2;
  private static final int CONCAT_MEMBER_IDS = 3;
  private static final int VALUE = 4;
  private static final int OBJECT_TYPE_ID = 5;
  private static final int OBJECT_ID = 6;
  /**
   * Column-position arrays passed to the inherited find, delete and count helpers; the value array
   * given with each must match it in length and order.
   */
  private static final int [] SET_COLS = {SET_ID};
  private static final int [] SET_MBR_IDS_COLS = {SET_ID, CONCAT_MEMBER_IDS};
  private static final int [] SET_TYPE_COLS = {SET_ID, OBJECT_TYPE_ID};
  private static final int [] SET_TYPE_ID_COLS = {SET_ID, OBJECT_TYPE_ID, OBJECT_ID};
  /**
   * Takes two parameters in this order: the set id, then a LIKE pattern for the member tuple.
   */
  private static final String MEMBER_WHERE_SQL =
      " WHERE " + FactFactory.COLUMNS[0] + "=? AND "
          + FactFactory.COLUMNS[2] + " LIKE ?";

  /**
   * Parameters are set id, pattern, object type id, object id, which is the order used in the
   * four-value find below.
   */
  private static final String MEMBER_IDS_TYPE_ID_WHERE_SQL = MEMBER_WHERE_SQL + " AND "
      + FactFactory.COLUMNS[4] + "=? AND " + FactFactory.COLUMNS[5] + "=?";
  private static final String MEMBER_IDS_TYPE_WHERE_SQL = MEMBER_WHERE_SQL + " AND "
      + FactFactory.COLUMNS[4] + "=?";

  private static final FactFactory singleton = new FactFactory();
  final String objectIdUpdateSql;
  final String memberIdUpdateSql;
  final String valueUpdateSql;
  final String deleteWhereLikeSql;
  final String deleteWhereNegObjectIdSql;
  
  private FactFactory() {
    super("FACT", COLUMNS, INDEX, "odcs/fact/", ODCSConfig.FACT_DATASOURCE_NAME);
    init();
    // Parameter order is new object id, set id, object type id, old object id, which is what
    // FactObjectIdUpdate.bind supplies.
    objectIdUpdateSql =
      "UPDATE " + table + " SET " + COLUMNS[5] + "=? WHERE " + COLUMNS[0] + "=? AND "
      + COLUMNS[4] + "=? AND " + COLUMNS[5] + "=?";
    // Parameter order is new tuple string, set id, type id, object id, old tuple string; only rows
    // whose tuple equals the old string exactly are changed.
    memberIdUpdateSql =
      "UPDATE " + table + " SET " + COLUMNS[2] + "=? WHERE " + COLUMNS[0]
      + "=? AND " + COLUMNS[4] + "=? AND " + COLUMNS[5] + "=?"
      + " AND " + COLUMNS[2] + "=?";
    // Parameter order is new value, set id, type id, object id, tuple string, matching
    // FactValueUpdate.bind.
    valueUpdateSql =
      "UPDATE " + table + " SET " + COLUMNS[3] + "=? WHERE " + COLUMNS[0] + "=?"
      + " AND " + COLUMNS[4] + "=? AND " + COLUMNS[5] + "=?"
      + " AND " + COLUMNS[2] + "=?";
    // Ends in "AND ", so each user must append at least one condition before the statement is
    // complete.
    deleteWhereLikeSql = "DELETE FROM " + table + " WHERE " + COLUMNS[0] + " = ? AND ";
    deleteWhereNegObjectIdSql = deleteWhereLikeSql + COLUMNS[5] + "<0";     
  }

  protected boolean broadcastChanges() {	  
	return false;	  
  }
  
  public static FactFactory getInstance() {
    return singleton;
  }

  /**
   * Reads by 1-based position, so the select column order must match COLUMNS; the tuple string is
   * split into an int array and the value passes through DoubleUtils.fromDatabase.
   */
  protected Object getEntity(ResultSet rs) throws SQLException {
    Fact fact = new Fact();
    fact.factSetId = rs.getInt(SET_ID);
    fact.tableIdx = rs.getInt(INDEX);
    fact.memberIds = StringUtil.stringToIntArray(rs.getString(CONCAT_MEMBER_IDS));
    fact.value = DoubleUtils.fromDatabase(rs.getDouble(VALUE));
    fact.objectTypeId = rs.getInt(OBJECT_TYPE_ID);
    fact.objectId = rs.getInt(OBJECT_ID);
    return fact;
  }

  /**
   * Binds all six columns in COLUMNS order, converting the values the opposite way from getEntity.
   */
  protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
    Fact fact = (Fact) o;
    dbr.setInt(fact.factSetId);
    dbr.setInt(fact.tableIdx);
    dbr.setString(StringUtil.intArrayToString(fact.memberIds));
    dbr.setDouble(DoubleUtils.toDatabase(fact.value));
    dbr.setInt(fact.objectTypeId);
    dbr.setInt(fact.objectId);
  }

  /**
   * Binds a single column chosen by its 1-based position; any index outside 1..6 throws
   * IllegalStateException.
   */
  protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
    Fact fact = (Fact) o;
    switch (index) {
      case SET_ID:
        dbr.setInt(fact.factSetId);
        break;
      case INDEX:
        dbr.setInt(fact.tableIdx);
        break;
      case CONCAT_MEMBER_IDS:
        dbr.setString(StringUtil.intArrayToString(fact.memberIds));
        break;
      case VALUE:
        dbr.setDouble(DoubleUtils.toDatabase(fact.value));
        break;
      case OBJECT_TYPE_ID:
        dbr.setInt(fact.objectTypeId);
        break;
      case OBJECT_ID:
        dbr.setInt(fact.objectId);
        break;
      default:
        throw new IllegalStateException("Illegal entity field index: " + index);
    }
  }

  /**
   * The id given out by the inherited allocation becomes the fact's per-set table index.
   */
  protected void setId(Object o, int id) {
    ((Fact) o).tableIdx = id;
  }

  public ArrayList get(FactSetID factSetId) {
    return find(SET_COLS, factSetId, 1000);
  }

  /**
   * Integer.MIN_VALUE means "not given"; without a type the whole set is returned.
   */
  public ArrayList find(int factSetId, int objectTypeId) {
    if (objectTypeId == Integer.MIN_VALUE) {
      return get(new FactSetID(factSetId));
    }
    int [] vals = {factSetId, objectTypeId};
    return find(SET_TYPE_COLS, vals, 10);
  }

  /**
   * Both ids unset returns the whole set, and only the object id unset filters by type; an object
   * id without a type throws UnsupportedOperationException.
   */
  public ArrayList find(int factSetId, int objectTypeId, int objectId) {
    if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE) {
      return get(new FactSetID(factSetId));
    } else if (objectId == Integer.MIN_VALUE) {
      return find(factSetId, objectTypeId);
    } else if (objectTypeId == Integer.MIN_VALUE) {
      throw new UnsupportedOperationException("Method not supported, contact Jordan or Casey");
    }
    int [] vals = {factSetId, objectTypeId, objectId};
    return find(SET_TYPE_ID_COLS, vals, 256);
  }

  /**
   * The LIKE pattern for the tuple is built from memberIds and bound with the set id against
   * MEMBER_WHERE_SQL.
   */
  public ArrayList find(int factSetId, MemberID [] memberIds) {
    String memberIdClause = createMemberIdClause(memberIds);
    Object[] vals = {new Integer(factSetId), memberIdClause};
    return super.find(selectSQL + MEMBER_WHERE_SQL, vals, 200);
  }
  
  /**
   * A null memberIds defers to the id-only find, and both ids unset defers to the member-only
   * find; an object id without a type throws. Otherwise the type-only or the type-plus-object
   * clause is chosen.
   */
  public ArrayList find(FactSetID factSetId, MemberID [] memberIds, int objectTypeId, int objectId) {
    if (memberIds == null) {
      return find(factSetId.intValue(), objectTypeId, objectId);
    } else if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE) {
      return find(factSetId.intValue(), memberIds);
    } else if (objectTypeId == Integer.MIN_VALUE) {
      throw new UnsupportedOperationException("Method not supported, contact Jordan or Casey");
    }

    String memberIdClause = createMemberIdClause(memberIds);
    Object[] vals;
    String sql;
    if (objectId == Integer.MIN_VALUE) {
      vals = new Object[] {factSetId, memberIdClause, new Integer(objectTypeId)};
      sql = selectSQL + MEMBER_IDS_TYPE_WHERE_SQL;
    } else {
      vals = new Object[] {factSetId, memberIdClause,
                           new Integer(objectTypeId), new Integer(objectId)};
      sql = selectSQL + MEMBER_IDS_TYPE_ID_WHERE_SQL;
    }
    return super.find(sql, vals, 200);
  }
 
  /**
   * Key space is the base key space followed by the set number; for example, if the base were
   * "odcs/fact/", set 42 would give "odcs/fact/42".
   */
  String getIndexKeySpace(FactSetID factSetId) {
    return keySpace + factSetId.intValue();
  }

  /**
   * Inserts the facts, taking their indexes from this set's key space.
   */
  public void create(FactSetID setId, Collection facts) {
    super.create(facts, getIndexKeySpace(setId), null);
  }

  /**
   * Bulk-copies facts from a staging table. The row count is taken first so that a block of that
   * many ids can be reserved, and each staging FACT_IDX is offset into it. For example, if the
   * block starts at 501, id is 500 and staging indexes 1 and 7 become 501 and 507, so staging
   * indexes must lie in 1..factCount to stay inside the block.
   */
  public void create(final FactSetID factSetId, final String tableName) {
    final int factCount = count(tableName);
    new DBUpdate() {
      protected String getSQL(int count) {
        // The id block is reserved when the SQL is built, just before the statement runs.
        int id = (getIdBlock(factCount, getIndexKeySpace(factSetId)) - 1);
        // Copy the non-zero facts, offsetting their indexes into the allocated id block
        StringBuffer sb = new StringBuffer(256);
        sb.append(insertSQL);
        sb.append(" SELECT ").append(factSetId.intValue());
        sb.append(',').append(id);
        sb.append("+FACT_IDX,CONCAT_MEMBER_IDS,FACT_VALUE,OBJECT_TYPE_ID,OBJECT_ID FROM ");
        sb.append(tableName);
        // Rows with values from 0 up to this threshold, inclusive, are not copied; negative values
        // are.
        sb.append(" WHERE FACT_VALUE > ");
        sb.append(2e-305);
        sb.append(" OR FACT_VALUE < 0");
        return sb.toString();
      }

      protected DBEvent getEvent() {
        return new DBEvent(1, Collections.singleton(factSetId), false);
      }
    }.execute();
  }

  /**
   * Copies every fact of the source set into the target set, taking new indexes from the target's
   * key space and posting the event for the target only.
   */
  public void copy(FactSetID srcSetId, FactSetID tgtSetId) {
    DBEvent dbe = new DBEvent(1, Collections.singleton(tgtSetId), false);
    super.copy(SET_COLS, getIndexKeySpace(tgtSetId), 2, srcSetId, tgtSetId, dbe);
  }

  /**
   * Deletes the set's facts whose FACT_IDX appears in tableName, using the multi-table DELETE ...
   * FROM join form, with the set id written into the SQL as a literal.
   */
  public void delete(final FactSetID factSetId, final String tableName) {
    new DBUpdate() {
      protected String getSQL(int count) {
        StringBuffer sb = new StringBuffer(256);
        sb.append("DELETE ");
        sb.append(table);
        sb.append(" FROM ");
        sb.append(table);
        sb.append(", ");
        sb.append(tableName);
        sb.append(" WHERE ");
        sb.append(table);
        sb.append(".");
        sb.append(columns[0]);
        sb.append('=');
        sb.append(factSetId.intValue());
        sb.append(" AND ");
        sb.append(table);
        sb.append(".");
        sb.append(columns[1]);
        sb.append('=');
        sb.append(tableName);
        sb.append(".");
        sb.append(columns[1]);
        return sb.toString();
      }

      protected DBEvent getEvent() {
        return new DBEvent(3, Collections.singleton(factSetId), false);
      }
    }.execute();
  }

  /**
   * Removes the set's facts whose OBJECT_ID is negative and returns how many went.
   */
  public int deleteNegativeObjectIds(FactSetID factSetId){
	  int factsDeleted = 0;
	  Object[] vals = {factSetId};
	  factsDeleted = delete(deleteWhereNegObjectIdSql, vals, newDeleteEvent(factSetId));
	  return factsDeleted;
  }
  
  /**
   * With null members, the choice of delete follows which of type and object id are set, and an
   * object id without a type throws. With members, the matches are fetched through the
   * four-argument find and deleted as entities, returning 0 when there are none.
   */
  public int delete(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId) {
    int factsDeleted = 0;
    if (mbrIds == null) {
      if (objTypeId != Integer.MIN_VALUE && objId != Integer.MIN_VALUE) {
        return delete(setId, objTypeId, objId);
      } else if (objTypeId == Integer.MIN_VALUE && objId == Integer.MIN_VALUE){
        return delete(setId);
      } else if (objTypeId != Integer.MIN_VALUE && objId == Integer.MIN_VALUE){
        return delete(setId, objTypeId);
      }else if (objTypeId == Integer.MIN_VALUE && objId != Integer.MIN_VALUE){
        throw new UnsupportedOperationException("Method not supported");
      }        
    }else{
      ArrayList facts = find(setId, mbrIds, objTypeId, objId);
      if (facts.size() == 0){
        return factsDeleted;
      }else{
        return delete(facts);
      }
    }
    return factsDeleted;
  }

  public int delete(FactSetID factSetId, MemberDimensionTypeIdSet [] mbrDimTypeIdSets) {
    return delete(factSetId,mbrDimTypeIdSets,null, false);
  }
  
  /**
   * Builds one DELETE: set id, an optional type filter, an optional OBJECT_ID > 0 filter, then for
   * each dimension type an OR group of tuple patterns. With a type, the flag set and one set of
   * members, the clause reads "FACT_SET_ID = ? AND  OBJECT_TYPE_ID=? AND  OBJECT_ID > 0  AND
   * (CONCAT_MEMBER_IDS LIKE ?)". A dimension type not configured for the set throws before
   * anything is deleted.
   */
  public int delete(FactSetID factSetId, MemberDimensionTypeIdSet [] mbrDimTypeIdSets,
                    Integer objectTypeId, boolean ignoreDriverFormulaFact) {
    int factsDeleted = 0;
    ArrayList dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);
    int dimTypeCnt = dimTypes.size();
    // Maps each dimension type id to its slot in the member tuple, taken from its position in the
    // list the set returns.
    Map ordinalMap = buildOrdinalMap(dimTypes);
    ArrayList valsList = new ArrayList();
    valsList.add(factSetId);
    StringBuffer sb = new StringBuffer(deleteWhereLikeSql);     
    // True while the buffer still ends with the "AND " from deleteWhereLikeSql, so the next
    // condition must not add another.
    boolean hasAND = true;
    if (objectTypeId != null){    	
    	sb.append(" "+ COLUMNS[4] + "=?");
    	valsList.add(objectTypeId);		
    	hasAND = false;
    }
    if(ignoreDriverFormulaFact){
    	if(!hasAND)
    		sb.append(" AND ");
    	sb.append(" "+ COLUMNS[5] + " > 0 ");    	
    	hasAND = false;
    }    
    for(int i = 0; i < mbrDimTypeIdSets.length; i++){    	
      if(!(i==0 && hasAND)){
    	sb.append(" AND ");
      }
      Integer dimTypeId = mbrDimTypeIdSets[i].getDimensionTypeId().toInteger();      
      Integer ordinalPos = (Integer)ordinalMap.get(dimTypeId);     
      if (ordinalPos == null){
        throw new ODCSRuntimeException("Dimension Type Id: " + dimTypeId.intValue()
                                       +", not found in FactSetDimensionTypes.");
      }else{
        sb.append(buildMemberStringSQL(mbrDimTypeIdSets[i].getMemberIds(), valsList, ordinalPos.intValue(), dimTypeCnt));
      }
    }
    Object[] vals = valsList.toArray(new Object[valsList.size()]);
    factsDeleted = delete(sb.toString(), vals, newDeleteEvent(factSetId));
    return factsDeleted;
  }

  /**
   * Like the delete above, but the type is required and the object ids are joined with OR inside
   * parentheses. Values are added to valsList in placeholder order: set id, type id, each object
   * id, then the member patterns.
   */
  public int delete(FactSetID factSetId, MemberDimensionTypeIdSet [] mbrDimTypeIdSets,
                    Integer objectTypeId, Integer[] objectIds) {
    int factsDeleted = 0;
    ArrayList dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);
    int dimTypeCnt = dimTypes.size();
    Map ordinalMap = buildOrdinalMap(dimTypes);
    ArrayList valsList = new ArrayList();
    valsList.add(factSetId);
    StringBuffer sb = new StringBuffer(deleteWhereLikeSql);     
    sb.append(" "+ COLUMNS[4] + "=?");
    valsList.add(objectTypeId);
    for(int i = 0; i < objectIds.length; i++){
      if (i == 0){
        sb.append(" AND (");
      }else{
        sb.append(" OR ");
      }
      sb.append(" "+ COLUMNS[5] + "=?");
      valsList.add(objectIds[i]);
    }
    sb.append(") ");
    for(int i = 0; i < mbrDimTypeIdSets.length; i++){
      sb.append(" AND ");     
      Integer dimTypeId = mbrDimTypeIdSets[i].getDimensionTypeId().toInteger();      
      Integer ordinalPos = (Integer)ordinalMap.get(dimTypeId);     
      if (ordinalPos == null){
        throw new ODCSRuntimeException("Dimension Type Id: " + dimTypeId.intValue()
                                       +", not found in FactSetDimensionTypes.");
      }else{
        sb.append(buildMemberStringSQL(mbrDimTypeIdSets[i].getMemberIds(), valsList, ordinalPos.intValue(), dimTypeCnt));
      }
    }
    Object[] vals = valsList.toArray(new Object[valsList.size()]);
    factsDeleted = delete(sb.toString(), vals, newDeleteEvent(factSetId));
    return factsDeleted;
  }
  
  /**
   * Returns "(CONCAT_MEMBER_IDS LIKE ? OR ...)" with one placeholder per member, adding each
   * pattern to valsList in the same order so the bindings line up.
   */
  private String buildMemberStringSQL(MemberID[] mbrIds, ArrayList valsList, int ordinalPos, int dimTypeCnt){
    StringBuffer sb = new StringBuffer("(");    
    for(int i = 0; i < mbrIds.length; i++){
      if(i!=0){
        sb.append(" OR ");
      }
      sb.append(COLUMNS[2]);
      sb.append(" LIKE ?");
      valsList.add(buildMemberIdClause(mbrIds[i],
                                      ordinalPos,
                                      dimTypeCnt));      
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Builds a pattern with dimTypeCnt comma-separated slots, holding the member at ordinalPos and
   * '%' elsewhere; with 3 slots, position 1 and member 17, it gives "%,17,%".
   */
  private String buildMemberIdClause(MemberID mbrId, int ordinalPos, int dimTypeCnt){
  StringBuffer memberIdClause = new StringBuffer();
    for(int i = 0; i < dimTypeCnt; i++){
      if(i!=0){
        memberIdClause.append(",");
      }
      if(i == ordinalPos){
      	memberIdClause.append(mbrId.intValue());
      }else{
        memberIdClause.append("%");
      }
    }
    return memberIdClause.toString();
  }
  
  private Map buildOrdinalMap(List dimTypeIds){
    int i = 0;
    Map ordinalMap = new HashMap(dimTypeIds.size());
    for(Iterator it = dimTypeIds.iterator(); it.hasNext();){
      FactSetDimType fsDimType = (FactSetDimType)it.next();      
      ordinalMap.put(new Integer(fsDimType.getDimTypeId()),new Integer(i++));      
    }
    return ordinalMap;
  }
  
  /**
   * Deletes the facts of one object within the set.
   */
  public int delete(FactSetID setId, int objTypeId, int objId) {
    Object[] vals = {setId, new Integer(objTypeId), new Integer(objId)};
    return delete(SET_TYPE_ID_COLS, vals, newDeleteEvent(setId));
  }

  public int delete(FactSetID setId) {
    Object[] vals = {setId};
    return delete(SET_COLS, vals, newDeleteEvent(setId));
  }

  /**
   * Deletes all facts of one object type within the set.
   */
  public int delete(FactSetID setId, int objTypeId) {
    Object[] vals = {setId, new Integer(objTypeId)};
    return delete(SET_TYPE_COLS, vals, newDeleteEvent(setId));
  }

  /**
   * Every delete here posts event code 3 for the single affected set.
   */
  private DBEvent newDeleteEvent(FactSetID setId) {
    return new DBEvent(3, Collections.singleton(setId), false);
  }

  /**
   * Deletes the set's rows whose tuple string equals that of any given fact. The second value is a
   * list of those strings, and the facts' type and object ids play no part.
   */
  public void delete(FactSetID setId, Fact [] facts) {
    ArrayList tuples = new ArrayList(facts.length);
    for (int i = 0; i < facts.length; i++) {
      tuples.add(StringUtil.intArrayToString(facts[i].getMemberIds()));
    }
    Object[] vals = {setId, tuples};
    delete(SET_MBR_IDS_COLS, vals, newDeleteEvent(setId));
  }

  /**
   * Deletes all facts of each listed set, with one event covering all of them.
   */
  public void deleteBySetId(List hasIds) {
    DBEvent dbe = new DBEvent(3, hasIds, false);
    delete(SET_COLS, hasIds, dbe);
  }

  public void deleteKeyGenRecords(List hasIds) {
    deleteKeyGenRecords(getIndexKeySpaces(hasIds));
  }

  /**
   * Produces the same key-space strings as getIndexKeySpace, one per id.
   */
  private String [] getIndexKeySpaces(List hasIds) {
    String [] keyspaces = new String[hasIds.size()];
    for (int i = 0; i < hasIds.size(); i++) {
      keyspaces[i] = keySpace + ((HasId) hasIds.get(i)).getId();
    }
    return keyspaces;
  }

  /**
   * Looks up the stored facts matching this fact's set, tuple, type and object. No match throws.
   * One changed match is deleted if the new value is zero or reserved, and otherwise updated in
   * place; an unchanged match is left alone. Several matches are all deleted, and the fact is
   * recreated only when its value is non-zero and not reserved.
   */
  public void setFact(Fact fact) {
    ArrayList prevFacts = find(new FactSetID(fact.factSetId), MemberID.toMemberIdArray(fact.memberIds),
                               fact.objectTypeId, fact.objectId);
    if (prevFacts.size() == 0) {
      throw new ODCSRuntimeException("No matching facts to update");
    } else if (prevFacts.size() == 1) {
      Fact prevFact = (Fact) prevFacts.get(0);
      if (prevFact.hasChanged(fact)) {
        if (fact.getValue() == 0 || DoubleUtils.isReservedValue(fact.getValue())) {
          // The fact now has a zero or reserved value, so it is removed
          delete(prevFacts);
        } else {
          new FactValueUpdate(fact.factSetId, fact.objectTypeId, fact.objectId,
                              StringUtil.intArrayToString(fact.memberIds),  fact.value).execute();
        }
      }
    } else {
      // Delete all the previous matching values
      FactSetID setId = new FactSetID(fact.factSetId);
      delete(prevFacts);
      if (fact.getValue() != 0 && ! DoubleUtils.isReservedValue(fact.getValue())) {
        create(setId, Arrays.asList(new Fact[] {fact}));
      }
    }
  }

  /**
   * Each fact runs its own lookup and statements, in array order.
   */
  public void setFacts(Fact[] facts) {
    for (int i = 0; i < facts.length; i++) {
      setFact(facts[i]);
    }
  }

  /**
   * Rewrites object ids with one CASE statement; with two pairs the SQL is "SET OBJECT_ID=CASE
   * OBJECT_ID WHEN ? THEN ? WHEN ? THEN ? END WHERE FACT_SET_ID=? AND OBJECT_TYPE_ID=? AND
   * OBJECT_ID IN (?,?)".
   */
  public void updateFactObjectIds(final int factSetId, final int objectTypeId, final int[] oldObjectIds, final int[] newObjectIds) {
    // The arrays are paired by index, and oldObjectIds must be at least as long as newObjectIds.
    // One update covers all pairs, so a new id equal to another old id is not rewritten again.
    if (newObjectIds.length == 0) {
      return;
    }
    new DBUpdate() {
      protected String getSQL(int count) {
        StringBuffer sb = new StringBuffer(256);
        sb.append("UPDATE " + table + " SET " + COLUMNS[5] + "=CASE " + COLUMNS[5]);
        for (int i = 0; i < newObjectIds.length; i++) {
          sb.append(" WHEN ? THEN ?");
        }
        sb.append(" END WHERE " + COLUMNS[0] + "=? AND " + COLUMNS[4] + "=? AND " + COLUMNS[5] + " IN (?");
        for (int i = 1; i < newObjectIds.length; i++) {
          sb.append(",?");
        }
        sb.append(")");
        return sb.toString();
      }

      // Must bind in the placeholder order of getSQL: the old/new pairs, then set id, type id, and
      // the old ids again for the IN list.
      public void bind() throws SQLException {
        for (int i = 0; i < newObjectIds.length; i++) {
          setInt(oldObjectIds[i]);
          setInt(newObjectIds[i]);
        }
        setInt(factSetId);
        setInt(objectTypeId);
        for (int i = 0; i < newObjectIds.length; i++) {
          setInt(oldObjectIds[i]);
        }
      }

      protected DBEvent getEvent() {
        return new DBEvent(2, Collections.singleton(new FactSetID(factSetId)), false);
      }
    }.execute();
  }

  /**
   * Renames the tuple of the facts matching set, type, object and the exact old tuple string.
   */
  public void updateFactMemberIds(int factSetId, int objectTypeId, int objectId, int[] oldMemberIds, int[] newMemberIds) {
    new FactMemberIdUpdate(factSetId, objectTypeId, objectId, StringUtil.intArrayToString(oldMemberIds),
                           StringUtil.intArrayToString(newMemberIds)).execute();
  }

  public int count(FactSetID setId) {
    return super.count(SET_COLS, setId);
  }

  /**
   * The member filter is written into the SQL as a literal, not bound; a null or wildcard member
   * becomes '%'. For example, {12, wildcard, 7} gives LIKE '12,%,7'. Slots follow the array order,
   * not an ordinal map.
   */
  public int count(final FactSetID setId, final MemberID[] mbrIds) {
    if (mbrIds == null) {
      return count(setId);
    }
    return new CountQuery(SET_COLS, setId) {
      protected void genSQL(StringBuffer sb) {
        super.genSQL(sb);
        sb.append(" AND ");
        sb.append(columns[2]);
        sb.append(" LIKE '");
        append(sb, mbrIds[0]);
        for (int i=1; i<mbrIds.length; i++) {
          sb.append(',');
          append(sb, mbrIds[i]);
        }
        sb.append('\'');
      }

      private void append(StringBuffer sb, MemberID mbrId) {
        if ((mbrId != null) && ! mbrId.isWildcard()) {
          sb.append(mbrId.intValue());
        } else {
          sb.append('%');
        }
      }
    }.count();
  }
  
  public int count(FactSetID setId, MemberDimensionTypeIdSet [] mbrDimTypeIdSets) {
    return count(setId,mbrDimTypeIdSets,null, false);
  }
  
  /**
   * The same filters as the dimension-set delete, but the values are added to valsList inside
   * genSQL. That is the list handed to CountQuery, so they are bound after the set id in the order
   * the SQL is built. The dimension types are looked up when the SQL is generated.
   */
  public int count(final FactSetID setId, final MemberDimensionTypeIdSet [] mbrDimTypeIdSets, final Integer objectType, final boolean ignoreDriverFormulaFact) {
    if (mbrDimTypeIdSets == null) {
      return count(setId);
    }
    ArrayList valsList = new ArrayList();
    valsList.add(setId);
    return new CountQuery(SET_COLS, valsList) {
      protected void genSQL(StringBuffer sb) {
        super.genSQL(sb);        
        if(objectType != null){
           sb.append(" AND "+ COLUMNS[4] + "=?");
        	valsList.add(objectType);	
        }
        if(ignoreDriverFormulaFact){
          sb.append(" AND " + COLUMNS[5] + " > 0 ");
        }
        ArrayList dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(setId);
        int dimTypeCnt = dimTypes.size(); 
        Map ordinalMap = buildOrdinalMap(dimTypes);
        for(int i = 0; i < mbrDimTypeIdSets.length; i++){          
          sb.append(" AND "); 
          Integer dimTypeId = mbrDimTypeIdSets[i].getDimensionTypeId().toInteger();      
          Integer ordinalPos = (Integer)ordinalMap.get(dimTypeId);     
          if (ordinalPos == null){
            throw new ODCSRuntimeException("Dimension Type Id: " + dimTypeId.intValue()
                                           +", not found in FactSetDimensionTypes.");
          }else{
            sb.append(buildMemberStringSQL(mbrDimTypeIdSets[i].getMemberIds(), valsList, ordinalPos.intValue(), dimTypeCnt));
          }          
        }             
      }
    }.count();
  }

  /**
   * Moves the facts of one set and type from one object id to another, using objectIdUpdateSql.
   */
  protected class FactObjectIdUpdate extends DBUpdate {
    protected final int factSetId;
    protected final int objectTypeId;
    protected final int oldId;
    protected final int newId;

    protected FactObjectIdUpdate(int factSetId, int objectTypeId, int oldId, int newId) {
      this.factSetId = factSetId;
      this.objectTypeId = objectTypeId;
      this.oldId = oldId;
      this.newId = newId;
    }

    /**
     * All update classes here post event code 2 for the fact set they change.
     */
    protected DBEvent getEvent() {
      return new DBEvent(2, Collections.singleton(new FactSetID(factSetId)), false);
    }

    public void bind() throws SQLException {
      setInt(newId);
      setInt(factSetId);
      setInt(objectTypeId);
      setInt(oldId);
    }

    public String getSQL(int size) {
      return objectIdUpdateSql;
    }
  }

  protected class FactMemberIdUpdate extends DBUpdate {
    protected final int factSetId;
    protected final int objectTypeId;
    protected final int objectId;
    protected final String oldMemberIds;
    protected final String newMemberIds;

    protected FactMemberIdUpdate(int factSetId, int objectTypeId, int objectId,
                                 String oldMemberIds, String newMemberIds) {
      this.factSetId = factSetId;
      this.objectTypeId = objectTypeId;
      this.objectId = objectId;
      this.oldMemberIds = oldMemberIds;
      this.newMemberIds = newMemberIds;
    }

    protected DBEvent getEvent() {
      return new DBEvent(2, Collections.singleton(new FactSetID(factSetId)), false);
    }

    /**
     * The order matches memberIdUpdateSql: the new tuple first, the old tuple last.
     */
    public void bind() throws SQLException {
      setString(newMemberIds);
      setInt(factSetId);
      setInt(objectTypeId);
      setInt(objectId);
      setString(oldMemberIds);
    }

    public String getSQL(int size) {
      return memberIdUpdateSql;
    }
  }

  protected class FactValueUpdate extends DBUpdate {
    protected final int factSetId;
    protected final int objectTypeId;
    protected final int objectId;
    protected final String memberIds;
    protected final double newValue;

    protected FactValueUpdate(int factSetId, int objectTypeId, int objectId,
                            String memberIds, double newValue) {
      this.factSetId = factSetId;
      this.objectTypeId = objectTypeId;
      this.objectId = objectId;
      this.memberIds = memberIds;
      this.newValue = newValue;
    }

    protected DBEvent getEvent() {
      return new DBEvent(2, Collections.singleton(new FactSetID(factSetId)), false);
    }

    /**
     * The value is converted with DoubleUtils.toDatabase, as in bindEntity, before being bound in
     * valueUpdateSql order.
     */
    public void bind() throws SQLException {
      setDouble(DoubleUtils.toDatabase(newValue));
      setInt(factSetId);
      setInt(objectTypeId);
      setInt(objectId);
      setString(memberIds);
    }

    public String getSQL(int size) {
      return valueUpdateSql;
    }
  }

}
