/*
 * Reads the record key and code of every member whose dimension has a given dimension type, by
 * joining the MEMBER and DIMENSION tables. It overrides the table name with a comma-joined list
 * and prefixes the column list with DISTINCT, so the generated query becomes a join with
 * duplicates removed. unload throws, so this factory only reads.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.beans.DimTypeMember;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.List;

/**
 * Factory for {@link DimTypeMember}s.
 *
 */
public final class DimTypeMemberFactory
  extends BaseFactory
{
  /**
   * Names are qualified by table because two tables appear in the FROM list.
   */
  private static final String[] COLUMNS = {
    "MEMBER.MEMBER_RK",
    "MEMBER.MEMBER_CD"
  };
  private static final int[] TYPES = {
    Types.INTEGER,
    Types.VARCHAR
  };

  /**
   * The single ? is bound to dimensionTypeRK in find(Integer).
   */
  private static final String WHERE_CLAUSE =
    "WHERE MEMBER.DIM_INTERNAL_RK=DIMENSION.DIM_INTERNAL_RK" +
    " AND DIMENSION.DIM_TYPE_RK=?";
  private static final String MEMBER_TABLE_NAME = "MEMBER";
  private static final String DIMENSION_TABLE_NAME = "DIMENSION";
  private static final String FROM_TABLE_NAMES = MEMBER_TABLE_NAME +
                                                 ", " +
                                                 DIMENSION_TABLE_NAME;

  public DimTypeMemberFactory(DataCacheInterface dataCache, String tablePrefix) {
    super(dataCache, tablePrefix, MEMBER_TABLE_NAME);
  }

  public Collection find(Integer dimensionTypeRK) throws SQLException {
    return find(WHERE_CLAUSE, new Object[] { dimensionTypeRK });
  }

  public List find(DimensionTypeID[] dimTypeIDs) throws SQLException {
    // The type IDs are written straight into the SQL text, comma separated by Utils.toString, so
    // no bind values are passed.
    StringBuffer whereClause = new StringBuffer(
      "WHERE MEMBER.DIM_INTERNAL_RK=DIMENSION.DIM_INTERNAL_RK");
    whereClause.append(" AND DIMENSION.DIM_TYPE_RK IN (");
    Utils.toString(whereClause, dimTypeIDs, ",");
    whereClause.append(")");
    return find(whereClause.toString(), new Object[0]);
  }

  protected String getColumnList()
  {
    // DISTINCT removes the repeated member rows the join can produce.
    return "DISTINCT " + super.getColumnList();
  }

  public String getDatabaseTableName()
  {
    return FROM_TABLE_NAMES;
  }

  protected Object load(Object[] row)
  {
    // row[0] and row[1] follow COLUMNS order: the Integer record key, then the String code.
    return new DimTypeMember((Integer)row[0], (String)row[1]);
  }

  protected Object[] unload(Object obj)
  {
    throw new UnsupportedOperationException();
  }

  // Required methods

  public String[] getColumnNames()
  {
    return COLUMNS;
  }

  public int[] getColumnTypes()
  {
    return TYPES;
  }

  public int getPrimaryKeyColumnCount()
  {
    // There are no primary key, timestamp or revision columns here, so zero and -1 are returned.
    return 0;
  }

  public int getFromTimestampColumn()
  {
    return -1;
  }

  public int getToTimestampColumn()
  {
    return -1;
  }

  protected int getRevisionColumn()
  {
    return -1;
  }

  protected int[] getSecondaryKeyColumns()
  {
    return null;
  }
}
