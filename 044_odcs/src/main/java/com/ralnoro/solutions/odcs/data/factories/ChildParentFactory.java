/*
 * Converts rows of the child/parent link table into ChildParent beans and back, and offers
 * finders, deletes and copies scoped to a hierarchy on top of BaseFactory helpers. A row has seven
 * columns. The first four (child, parent, hierarchy, revision) form the primary key, and the
 * from/to timestamp columns bound each row's validity. The index constants are used both for
 * COLUMNS and TYPES and for load/unload, so all four must stay in the same order.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

/**
 * Factory for {@link ChildParent}s.
 *
 */
public final class ChildParentFactory extends BaseFactory
{
  /**
   * The order matters because the index constants below point into this array and into TYPES, and
   * the primary key is the first NUM_PRIMARY_KEYS entries.
   */
  private static final String[] COLUMNS = {
    "CHILD_MEMBER_RK", "PARENT_MEMBER_RK", "HIERARCHY_RK",
    "REVISION", "CHILD_ORDER_NO", "VALID_FROM_DTTM", "VALID_TO_DTTM"
  };
  private static final int[] TYPES = {
    Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.INTEGER,
    Types.INTEGER, Types.TIMESTAMP, Types.TIMESTAMP
  };
  private static final int CHILD_MEMBER_RK = 0;
  private static final int PARENT_MEMBER_RK = 1;
  private static final int HIERARCHY_RK = 2;
  private static final int REVISION = 3;
  private static final int CHILD_ORDER_NO = 4;
  private static final int VALID_FROM_DTTM = 5;
  private static final int VALID_TO_DTTM = 6;
  /**
   * Four covers indexes 0 to 3, CHILD_MEMBER_RK through REVISION. Revision is therefore part of
   * the key, while child order and the validity timestamps are not.
   */
  private static final int NUM_PRIMARY_KEYS = 4;

  public ChildParentFactory(DataCacheInterface dataCache, String tablePrefix, String tableName)
  {
    super(dataCache, tablePrefix, tableName);
  }

  public List findByHierarchy(int hierarchyRK, Timestamp date) throws SQLException
  {
    // Filters on the hierarchy column only, as of the given date. The parent and child-order
    // column indexes are passed as the fourth argument.
    return _findCurrent(new String[] { COLUMNS[HIERARCHY_RK] },
                        new Object[] { new Integer(hierarchyRK) },
                        date,
                        new int[] { PARENT_MEMBER_RK, CHILD_ORDER_NO });
  }

  public ChildParent findByChildAndParent(int childRK, int parentRK, int hierarchyRK, Timestamp date) throws SQLException
  {
    ChildParent ret = null;
    // Matches on child, parent and hierarchy as of date. Only the first match is kept, and null is
    // returned when there is none.
    Iterator itr = findCurrent(new String[] {
        COLUMNS[CHILD_MEMBER_RK], COLUMNS[PARENT_MEMBER_RK], COLUMNS[HIERARCHY_RK] },
         new Object[] { new Integer(childRK), new Integer(parentRK), new Integer(hierarchyRK) },
         date).iterator();
    if (itr.hasNext()) {
      ret = (ChildParent) itr.next();
    }
    return ret;
  }

  public ChildParent findLast(HierarchyID hierarchyID, MemberID parent, MemberID child)
    throws SQLException
  {
    // Unlike the finders above, this passes column indexes rather than names, paired by position
    // with the values from toInteger, so both arrays must keep the same order.
    return (ChildParent) findLast(
        new int[] { HIERARCHY_RK, PARENT_MEMBER_RK, CHILD_MEMBER_RK },
        new Object[] { hierarchyID.toInteger(), parent.toInteger(), child.toInteger() });
  }

  public List  findLasts(HierarchyID hierarchyID) throws SQLException
  {
    return findLasts(HIERARCHY_RK, hierarchyID.toInteger());
  }

  public int delete(HierarchyID hierarchyID, DeleteOptions deleteOptions) throws SQLException
  {
    // Deletes by hierarchy column only, passing null as the third argument and forwarding the
    // caller's delete options.
    return bulkDelete(new String[] { COLUMNS[HIERARCHY_RK] },
      new Object[] { hierarchyID.toInteger() }, null, deleteOptions);
  }

  public void copyByHierarchy(int from, int to, Timestamp updateDTTM) throws SQLException
  {
    // Copies the records of hierarchy from to hierarchy to, keyed on the hierarchy column and
    // stamped with updateDTTM.
    copyRecords(HIERARCHY_RK, new Integer(from), new Integer(to), updateDTTM);
  }

  protected Object load(Object[] row)
  {
    // The constructor takes the three keys and the start timestamp, and revision, order and end
    // time are set afterwards. The casts expect TIMESTAMP columns to arrive as java.sql.Timestamp.
    ChildParent ret =
      new ChildParent(getIntValue(row, CHILD_MEMBER_RK), getIntValue(row, PARENT_MEMBER_RK),
                      getIntValue(row, HIERARCHY_RK), (Timestamp) row[VALID_FROM_DTTM]);
    ret.setRevision(getIntValue(row, REVISION));
    ret.setChildOrder(getIntValue(row, CHILD_ORDER_NO));
    ret.setToTimestamp((Timestamp) row[VALID_TO_DTTM]);
    return ret;
  }

  protected Object[] unload(Object obj)
  {
    ChildParent bean = (ChildParent) obj;
    // Sized by COLUMNS.length so every column gets a slot. Slots are filled by index, so
    // assignment order does not matter.
    Object[] ret = new Object[COLUMNS.length];

    ret[CHILD_MEMBER_RK] = new Integer(bean.getChildMemberRecordKey());
    ret[PARENT_MEMBER_RK] = new Integer(bean.getParentMemberRecordKey());
    ret[HIERARCHY_RK] = new Integer(bean.getHierarchyRecordKey());
    ret[REVISION] = new Integer(bean.getRevision());
    ret[VALID_FROM_DTTM] = bean.getFromTimestamp();
    ret[CHILD_ORDER_NO] = new Integer(bean.getChildOrder());
    ret[VALID_TO_DTTM] = bean.getToTimestamp();
    return ret;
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
    return NUM_PRIMARY_KEYS;
  }

  public int getFromTimestampColumn()
  {
    return VALID_FROM_DTTM;
  }

  public int getToTimestampColumn()
  {
    return VALID_TO_DTTM;
  }

  protected int getRevisionColumn()
  {
    return REVISION;
  }

  protected int[] getSecondaryKeyColumns()
  {
    // No secondary key columns for this table.
    return null;
  }
}
