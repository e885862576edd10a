/*
 * Maps FACT_SET table rows to FactSet objects and back, as a singleton built on
 * TypicalVersionedEntityFactory. COLUMNS and the 1-based index constants must stay in the same
 * order, because reads, binds and the counts UPDATE all rely on that order. The update paths first
 * read the stored version, then write and audit only when hasChanged reports a difference.
 * updateFactSetCounts is the exception: it goes through FactSetCountsUpdate, which rewrites the
 * two count columns with the SQL built in init.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/** 
 * DataFactory for fact sets. 
 */
public final class FactSetFactory extends TypicalVersionedEntityFactory {

  /**
   * Order matters: entry N-1 is the column for index constant N, for example COLUMNS[FACT_COUNT -
   * 1] is FACT_COUNT.
   */
  private static final String[] COLUMNS = {
    "FACT_SET_RK",
    "REVISION",
    "FACT_SET_CD",
    "FACT_SET_TYPE",
    "FACT_COUNT",
    "UNIQ_FACT_COUNT" 
  };
  /**
   * These 1-based positions serve as JDBC column indexes in getEntity and as field indexes in
   * bindEntityField.
   */
  private static final int ID = 1;
  private static final int REVISION = 2;
  private static final int CODE = 3;
  private static final int TYPE = 4;
  private static final int FACT_COUNT = 5;
  private static final int UNIQUE_FACT_COUNT = 6;

  private static final FactSetFactory singleton = new FactSetFactory();
  
  public static FactSetFactory getInstance() {
    return singleton;
  }
  
  private FactSetFactory() {
    super("FACT_SET", COLUMNS, ID, "odcs/fact_set");
    // Builds factCountsUpdateSql once, when the singleton is constructed.
    init();
  }
  
  protected void init() {
    super.init();
    // Produces "UPDATE <table> SET FACT_COUNT = ?,UNIQ_FACT_COUNT = ? WHERE FACT_SET_RK=?" from
    // the inherited table name, with placeholders in the order that FactSetCountsUpdate.bind
    // fills.
    factCountsUpdateSql = new StringBuffer()
      .append("UPDATE ")
      .append(table)
      .append(" SET ")
      .append(COLUMNS[FACT_COUNT - 1])
      .append(" = ?,")
      .append(COLUMNS[UNIQUE_FACT_COUNT - 1])
      .append(" = ? WHERE ")
      .append(COLUMNS[ID - 1]).append("=?").toString();
  }
  
  /**
   * Columns are read by position, using the same 1-based indexes that name the COLUMNS entries.
   */
  protected Object getEntity(ResultSet rs) throws SQLException {
    FactSet fs = new FactSet();
    fs.id = rs.getInt(ID);
    fs.revision = rs.getInt(REVISION);
    fs.code = rs.getString(CODE);
    fs.type = rs.getInt(TYPE);
    fs.factCount = rs.getInt(FACT_COUNT);
    fs.uniqueFactCount = rs.getInt(UNIQUE_FACT_COUNT);
    return fs;
  }
  
  /**
   * Binds all six values in COLUMNS order, one setter call per column.
   */
  protected void bindEntity(Object obj, DBRequest r) throws SQLException {
    FactSet fs = (FactSet)obj;
    r.setInt(fs.id);
    r.setInt(fs.revision);
    r.setString(fs.code);
    r.setInt(fs.type);
    r.setInt(fs.factCount);
    r.setInt(fs.uniqueFactCount);
  }

  protected void bindEntityField(Object obj, int fieldIndex, DBRequest r) throws SQLException {
    FactSet fs = (FactSet)obj;
    switch (fieldIndex) {
      case ID: r.setInt(fs.id); break;
      case REVISION: r.setInt(fs.revision); break;
      case CODE: r.setString(fs.code); break;
      case TYPE: r.setInt(fs.type); break;
      case FACT_COUNT: r.setInt(fs.factCount); break;
      case UNIQUE_FACT_COUNT: r.setInt(fs.uniqueFactCount); break;
      // Any index outside 1 to 6 throws rather than binding nothing.
      default: throw new IllegalStateException("Illegal entity field index: " + fieldIndex);
    }
  }
  
  /**
   * The audit runs only after create returns, so an exception from create means no audit records
   * are written.
   */
  public void create(Collection factSets, SecurityDTO sec) {
    create(factSets);
    auditInsert(factSets, sec);
  }
  
  /**
   * Each id is fetched with its own get call, and the result keeps the input order; an empty array
   * gives an empty result.
   */
  public FactSet[] get(FactSetID[] ids) {
    FactSet[] items = new FactSet[ids.length];
    for (int ii=0; ii<ids.length; ++ii) {
      items[ii] = (FactSet)get(ids[ii]);
    }
    return items;
  }

 
  public void update(FactSet fs, SecurityDTO sec) {
    // Reads the stored version by id so it can be compared. When nothing changed, there is neither
    // a write nor an audit record.
    FactSet versionBefore = (FactSet)get(new FactSetID(fs.id));
    if (versionBefore.hasChanged(fs)) {                      
      update(fs);
      auditUpdate(versionBefore, fs, sec);                                   
    }
  }

  /**
   * Each element is handled on its own, with its own read, change check and audit.
   */
  public void update(FactSet[] fs, SecurityDTO sec) {
    for (int ii=0; ii<fs.length; ++ii) {
      update(fs[ii], sec);
    }
  }
  
  /*
   * Updates Fact and Unique Fact counts only, without generating audit records.
   */
  protected class FactSetCountsUpdate extends DBUpdate {
    protected final int factSetId;
    protected final int factCount;
    protected final int uniqueFactCount;
      
    protected FactSetCountsUpdate(int id, int cnt, int uniqueCnt) {
      this.factSetId = id;
      this.factCount = cnt;
      this.uniqueFactCount = uniqueCnt;
    }
    protected DBEvent getEvent() {
      return DBEvent.BOGUS_EVENT;
    }
    /**
     * Bind order must match the placeholders in factCountsUpdateSql: the two counts, then the id
     * in the WHERE clause.
     */
    public void bind() throws SQLException {
      bindValue(new Integer(factCount));
      bindValue(new Integer(uniqueFactCount));
      bindValue(new Integer(factSetId));
    }
    /**
     * programOffset is ignored, and the same SQL string from init is returned every time.
     */
    public String getSQL(int programOffset) {
      return factCountsUpdateSql;
    }
  }
  
  String factCountsUpdateSql;
  
  /**
   * Builds and executes the counts update at once; the revision is not touched.
   */
  public void updateFactSetCounts(
    FactSetID id,
    int factCnt,
    int uniqueFactCnt)
  {
    (new FactSetCountsUpdate(id.intValue(), factCnt, uniqueFactCnt)).execute();
  }

}
