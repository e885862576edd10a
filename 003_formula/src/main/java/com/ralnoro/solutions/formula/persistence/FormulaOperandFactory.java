/*
 * Stores and reads formula operands in the FORMULA_OPERAND table, one row per dimension/member
 * pair of an operand, keyed by formula id, namespace and the operand's position (ordinal). create
 * writes every row of one formula in a single multi-row INSERT, plus rows with ordinal -1 for
 * default dimension types that no operand names. get reads the rows back ordered by ordinal and
 * regroups consecutive rows into operands. delete removes all rows of the given formulas, and the
 * find methods return distinct formula ids that match table, dimension and member filters. Every
 * database call opens its own connection, closes the statement and connection in finally, and
 * rethrows SQLException unchecked.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.FormulaOption;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Used through one shared instance; it declares no instance fields, so calls share no state of
 * their own.
 */
public final class FormulaOperandFactory extends AbstractFactory {
  private static final String TABLE_NAME = "FORMULA_OPERAND";
  private static final String ID_COLUMN_NAME = "FORMULA_RK";
  private static final String NAMESPACE_COLUMN_NAME = "NAMESPACE";
  private static final String ORDINAL_COLUMN_NAME = "ORDINAL";
  private static final String DIM_COLUMN_NAME = "DIMENSION_CD";
  private static final String MBR_COLUMN_NAME = "MEMBER_CD";
  private static final String TABLE_COLUMN_NAME = "TABLE_NAME";

  /**
   * The order here is the order of the six placeholders in each VALUES group, and create binds its
   * values in exactly this order.
   */
  private static final String[] COLUMN_NAMES = {ID_COLUMN_NAME, NAMESPACE_COLUMN_NAME,
      ORDINAL_COLUMN_NAME, DIM_COLUMN_NAME, MBR_COLUMN_NAME, TABLE_COLUMN_NAME};
  /**
   * Ends with "VALUES " so that create can append the "(?,?,?,?,?,?)" groups after it.
   */
  private static final String INSERT_SQL =
      new StringBuffer().append("INSERT INTO ").append(TABLE_NAME).append(" (").append(
          ArrayUtil.toString(COLUMN_NAMES, ",")).append(") VALUES ").toString();
  /**
   * Left open after "IN (" so that delete can append one placeholder per id and then the closing
   * parenthesis.
   */
  private static final String DELETE_SQL =
      new StringBuffer().append("DELETE FROM ").append(TABLE_NAME).append(" WHERE ").append(
          ID_COLUMN_NAME).append(" IN (").toString();
  /**
   * get reads the result columns by position: 1 ordinal, 2 dimension, 3 member, 4 table.
   */
  private static final String SELECT_SQL =
      new StringBuffer().append("SELECT ").append(ORDINAL_COLUMN_NAME).append(",").append(
          DIM_COLUMN_NAME).append(",").append(MBR_COLUMN_NAME).append(",").append(TABLE_COLUMN_NAME)
          .append(" FROM ").append(TABLE_NAME).toString();
  /**
   * Ordering by ordinal keeps each operand's rows together and puts default rows (ordinal -1)
   * first, which the grouping in get relies on.
   */
  private static final String SELECT_BY_ID_SQL =
      new StringBuffer().append(SELECT_SQL).append(" WHERE ").append(ID_COLUMN_NAME).append("=?")
          .append(" ORDER BY ").append(ORDINAL_COLUMN_NAME).append(" ASC").toString();

  private static final FormulaOperandFactory SINGLETON = new FormulaOperandFactory();

  public static FormulaOperandFactory getInstance() {
    return SINGLETON;
  }

  private FormulaOperandFactory() {
  }

  /**
   * Operands must be FormulaOperand instances. When there are no operands and no default dimension
   * types, returns without touching the database.
   */
  public void create(FormulaId id, FormulaNamespace namespace, Collection operands, FormulaOption option) {
    // Names are removed from this set below, so that afterwards it holds only the dimension types
    // that no operand uses.
    HashSet dimTypes = option.getDimensionTypeHashSet();
    int dimTypeCount = dimTypes.size();
    if (operands.size() == 0 && dimTypeCount == 0) {
      return;
    }

    Connection connection = null;
    PreparedStatement statement = null;
    try {
      Iterator operandIter = operands.iterator();

      // First pass: a default row is written only for a type that no operand names. For example,
      // types {Region, Product} and one operand with dims [Region] leave only Product.
      if (dimTypeCount > 0) {
        while (operandIter.hasNext()) {
          FormulaOperand operand = (FormulaOperand) operandIter.next();
          String[] dims = operand.getDimNameArray();
          String[] mbrs = operand.getDimValueArray();
          // A null array counts as length zero.
          int dimCount = Math.max(dims == null ? 0 : dims.length,
              mbrs == null ? 0 : mbrs.length);
          for (int index = 0; index < dimCount; index++) {
            String dimName = dims == null ? null : dims[index];
            if (dimName != null) {
              if (dimTypes.contains(dimName)) {
                // Use only to set up default dimension type rows so remove dim
                // name only default if entry also has dim/mbr pairing
                dimTypes.remove(dimName);
              }
            }
          }
        }
      }
      // Recounted after the removals; this count sets how many default-row groups are appended and
      // bound.
      dimTypeCount = dimTypes.size();

      // START construct INSERT statement
      StringBuffer sql = new StringBuffer(INSERT_SQL);

      operandIter = operands.iterator();
      boolean operandCreated = false;
      while (operandIter.hasNext()) {
        FormulaOperand operand = (FormulaOperand) operandIter.next();
        String[] dims = operand.getDimNameArray();
        String[] mbrs = operand.getDimValueArray();
        int dimCount = Math.max(dims == null ? 0 : dims.length,
            mbrs == null ? 0 : mbrs.length);
        // Adds one value group per dimension/member pair; operandCreated records whether a comma
        // is needed before the next group. Two operands with 2 and 1 pairs plus one default type
        // give four groups, which is 24 placeholders.
        for (int i = 0; i < dimCount; i++) {
          if (operandCreated) {
            sql.append(",");
          }
          operandCreated = true;
          sql.append("(");
          for (int j = 0; j < COLUMN_NAMES.length; j++) {
            if (j > 0) {
              sql.append(",");
            }
            sql.append("?");
          }
          sql.append(")");
        }
      }

      if (dimTypeCount > 0) {
        if (operandCreated) {
          sql.append(",");
        }
        for (int i = 0; i < dimTypeCount; i++) {
          if (i > 0) {
            sql.append(",");
          }
          sql.append("(");
          for (int j = 0; j < COLUMN_NAMES.length; j++) {
            if (j > 0) {
              sql.append(",");
            }
            sql.append("?");
          }
          sql.append(")");
        }
      }
      // END construct INSERT statement
      // Operands without dimension/member pairs and no default rows leave nothing to insert.
      if (!operandCreated && dimTypeCount == 0) {
        return;
      }

      connection = getConnection();
      statement = connection.prepareStatement(sql.toString());

      // Third pass binds values in the same order the groups were appended, operand rows first and
      // then default rows; index starts at 1 and advances six per row.
      operandIter = operands.iterator();
      // The ordinal is the operand's position in the iteration. It grows even for an operand that
      // added no rows, so the stored ordinals can have gaps.
      byte ordinal = 0;
      int index = 1;
      while (operandIter.hasNext()) {
        FormulaOperand operand = (FormulaOperand) operandIter.next();
        String[] dims = operand.getDimNameArray();
        String[] mbrs = operand.getDimValueArray();
        int dimCount = Math.max(dims == null ? 0 : dims.length,
            mbrs == null ? 0 : mbrs.length);
        for (int i = 0; i < dimCount; i++) {
          statement.setInt(index++, id.intValue());
          statement.setString(index++, namespace.toString());
          statement.setByte(index++, ordinal);
          statement.setString(index++, (dims == null ? null : dims[i]));
          statement.setString(index++, (mbrs == null ? null : mbrs[i]));
          statement.setString(index++, operand.getTableName());
        }
        ordinal++;
      }

      // Default rows carry ordinal -1, the type name as the dimension, and a null member and
      // table; get recognises them by the -1.
      if (dimTypeCount > 0) {
        Iterator dimTypeIter = dimTypes.iterator();
        while (dimTypeIter.hasNext()) {
          String dimTypeName = (String) dimTypeIter.next();
          statement.setInt(index++, id.intValue());
          statement.setString(index++, namespace.toString());
          statement.setByte(index++, (byte) -1);
          statement.setString(index++, dimTypeName);
          statement.setString(index++, null);
          statement.setString(index++, null);
        }
      }
      
      // All rows go to the database in one statement.
      statement.executeUpdate();
    } catch (SQLException e) {
      throw new FormulaRuntimeException(e);
    } finally {
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }

  public void delete(FormulaId id) {
    delete(Collections.singleton(id));
  }

  /**
   * Removes every operand row of the given FormulaId values. An empty collection returns before
   * any connection is opened.
   */
  public void delete(Collection ids) {
    if (ids.size() == 0) {
      return;
    }

    Connection connection = null;
    PreparedStatement statement = null;

    try {
      connection = getConnection();
      // The capacity covers the prefix, two characters per id and the closing parenthesis. With
      // three ids the clause becomes "IN (?,?,?)".
      StringBuffer sql = new StringBuffer(DELETE_SQL.length() + (2 * ids.size()) + 1);
      sql.append(DELETE_SQL).append('?');
      for (int i = ids.size() - 1; i > 0; i--) {
        sql.append(",?");
      }
      sql.append(')');

      statement = connection.prepareStatement(sql.toString());

      Iterator idIter = ids.iterator();
      for (int i = 1; idIter.hasNext(); i++) {
        statement.setInt(i, ((FormulaId) idIter.next()).intValue());
      }

      statement.executeUpdate();
    } catch (SQLException e) {
      throw new FormulaRuntimeException(e);
    } finally {
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }

  /**
   * Rebuilds the operands of one formula in ordinal order. isProduct decides whether default rows
   * (ordinal -1) are kept: when it is false they are skipped.
   */
  public List get(FormulaId id, boolean isProduct) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    List operands = null;
    try {
      connection = getConnection();
      // get all operands for specified ID
      statement = connection.prepareStatement(SELECT_BY_ID_SQL);
      statement.setInt(1, id.intValue());

      resultSet = statement.executeQuery();
      operands = new ArrayList();
      // Starts at -1, the same value as a default row's ordinal, so default rows take the equal
      // branch below. With isProduct they pile into dims and mbrs before any operand exists.
      byte currOrdinal = -1;
      FormulaOperand currOperand = null;
      ArrayList dims = new ArrayList();
      ArrayList mbrs = new ArrayList();
      while (resultSet.next()) {
        byte rowOrdinal = resultSet.getByte(1);
        // A row with the current ordinal adds one more pair to the operand already started.
        if (rowOrdinal == currOrdinal) {
          // currOrdinal may be -1
          if (currOrdinal != -1 || isProduct) {
            dims.add(resultSet.getString(2));
            mbrs.add(resultSet.getString(3));
          }
        } else {
          // A new ordinal closes the previous operand: its collected pairs become its arrays and
          // the lists are emptied for the next operand.
          if (currOperand != null) {
            currOperand.setDimNameArray((String[]) dims.toArray(new String[dims.size()]));
            dims.clear();
            currOperand.setDimValueArray((String[]) mbrs.toArray(new String[dims.size()]));
            mbrs.clear();
          }
          currOrdinal = rowOrdinal;
          String rowDim = resultSet.getString(2);
          // Dimension type default rows are skipped unless this is a product;
          // for a product, a dimension already collected is skipped.
          if (currOrdinal != -1 || isProduct) {
            // dims is non-empty here only before the first operand has started, holding the
            // default types collected so far. For a product those types therefore become the
            // leading entries of the first operand: rows (-1,Product,null), (0,Region,East),
            // (0,Time,Q1), (1,Region,West) give [Product,Region,Time]/[null,East,Q1] and
            // [Region]/[West].
            if (!isProduct || !dims.contains(rowDim)) {
              currOperand = new FormulaOperand();
              operands.add(currOperand);
              dims.add(rowDim);
              mbrs.add(resultSet.getString(3));
              currOperand.setTableName(resultSet.getString(4));
            }
          }
        }
      }
      // The last operand never reaches the branch that closes an operand, so its arrays are set
      // here. If only default rows exist, no operand is created and the list is empty.
      if (currOperand != null) {
        int dimCount = dims.size();
        // At end of dims and mbrs lists so just set onto last operand
        currOperand.setDimNameArray((String[]) dims.toArray(new String[dimCount]));
        currOperand.setDimValueArray((String[]) mbrs.toArray(new String[dimCount]));
      }
      return operands;
    } catch (SQLException e) {
      throw new RuntimeException(e);
    } finally {
      DataHelper.close(resultSet);
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }

  /**
   * Same as the four-argument find with no member filter.
   */
  public List find(FormulaNamespace namespace, String tableName, String dimName) {
    return find(namespace, tableName, dimName, null);
  }

  /**
   * Returns distinct ids of formulas with a row in the namespace whose table and dimension match.
   * Non-null mbrs also require the member to be one of them; placeholders 1 to 3 are fixed, and
   * members are bound from 4.
   */
  public List find(FormulaNamespace namespace, String tableName, String dimName,
      String[] mbrs) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    List results = null;
    try {
      StringBuffer sql = new StringBuffer(SELECT_SQL.length() + 100);
      sql.append("SELECT DISTINCT ");
      sql.append(ID_COLUMN_NAME);
      sql.append(" FROM ");
      sql.append(TABLE_NAME);
      sql.append(" WHERE ");
      sql.append(NAMESPACE_COLUMN_NAME);
      sql.append("=? AND ");
      sql.append(TABLE_COLUMN_NAME);
      sql.append("=? AND ");
      sql.append(DIM_COLUMN_NAME);
      sql.append("=?");
      if (mbrs != null) {
        sql.append(" AND ");
        sql.append(MBR_COLUMN_NAME);
        sql.append(" IN (");
        for (int i = 0; i < mbrs.length; i++) {
          if (i > 0) {
            sql.append(",");
          }
          sql.append("?");
        }
        sql.append(")");
      }

      connection = getConnection();
      statement = connection.prepareStatement(sql.toString());
      statement.setString(1, namespace.toString());
      statement.setString(2, tableName);
      statement.setString(3, dimName);
      int index = 4;
      if (mbrs != null) {
        for (int i = 0; i < mbrs.length; i++) {
          statement.setString(index++, mbrs[i]);
        }
      }

      resultSet = statement.executeQuery();
      results = new ArrayList();
      while (resultSet.next()) {
        results.add(new FormulaId(resultSet.getInt(1)));
      }
      return results;
    } catch (SQLException e) {
      throw new FormulaRuntimeException(e);
    } finally {
      DataHelper.close(resultSet);
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }

  /**
   * Self-joins one alias per position (FORMULA_OPERAND0, FORMULA_OPERAND1, ...) and requires all
   * aliases to share the id and the ordinal. The result is formulas where a single operand holds
   * every given pair. A null entry leaves that side unconstrained.
   */
  public List find(FormulaNamespace namespace, String[] dims, String[] mbrs) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    List results = null;

    int dimCount = Math.max(dims == null ? 0 : dims.length,
        mbrs == null ? 0 : mbrs.length);
    // Both arrays null or empty gives an IllegalArgumentException before any connection is opened.
    if (dimCount == 0) {
      throw new IllegalArgumentException();
    }

    try {
      // Create SQL:
      // SELECT DISTINCT operand0.ID
      // FROM operand AS operand0, operand AS operand1, ...
      // WHERE operand0.NAMESPACE=?
      // AND operandN.DIMENSION=? AND operandN.MEMBER=? (for each non-null value)
      // AND operand0.ID=operandN.ID AND operand0.ORDINAL=operandN.ORDINAL
      StringBuffer sql = new StringBuffer(SELECT_SQL.length() + (dimCount * 100));
      sql.append("SELECT DISTINCT ");
      sql.append(TABLE_NAME).append("0.").append(ID_COLUMN_NAME);
      sql.append(" FROM ");
      for (int i = 0; i < dimCount; i++) {
        if (i > 0) {
          sql.append(", ");
        }
        sql.append(TABLE_NAME);
        sql.append(" AS ");
        sql.append(TABLE_NAME).append(i);
      }
      // Only alias 0 is filtered by namespace. Dims [Region,Time] with mbrs [East,null] add three
      // conditions, bound as Region, East, Time.
      sql.append(" WHERE ");
      sql.append(TABLE_NAME).append("0.").append(NAMESPACE_COLUMN_NAME);
      sql.append("=?");
      for (int i = 0; i < dimCount; i++) {
        if (dims != null && dims[i] != null) {
          sql.append(" AND ").append(TABLE_NAME).append(i).append(".").append(DIM_COLUMN_NAME);
          sql.append("=?");
        }
        if (mbrs != null && mbrs[i] != null) {
          sql.append(" AND ").append(TABLE_NAME).append(i).append(".").append(MBR_COLUMN_NAME);
          sql.append("=?");
        }
      }
      // Starts at 1 because alias 0 is the one every other alias is joined to.
      for (int i = 1; i < dimCount; i++) {
        sql.append(" AND ").append(TABLE_NAME).append(0).append('.').append(ID_COLUMN_NAME);
        sql.append('=').append(TABLE_NAME).append(i).append('.').append(ID_COLUMN_NAME);
        sql.append(" AND ").append(TABLE_NAME).append(0).append('.').append(ORDINAL_COLUMN_NAME);
        sql.append('=').append(TABLE_NAME).append(i).append('.').append(ORDINAL_COLUMN_NAME);
      }

      connection = getConnection();
      statement = connection.prepareStatement(sql.toString());
      statement.setString(1, namespace.toString());
      int index = 2;
      // Must skip null entries exactly as the WHERE loop did, or the placeholder count and the
      // bound values would not match.
      for (int i = 0; i < dimCount; i++) {
        if (dims != null && dims[i] != null) {
          statement.setString(index++, dims[i]);
        }
        if (mbrs != null && mbrs[i] != null) {
          statement.setString(index++, mbrs[i]);
        }
      }

      resultSet = statement.executeQuery();
      results = new ArrayList();
      while (resultSet.next()) {
        results.add(new FormulaId(resultSet.getInt(1)));
      }
      return results;
    } catch (SQLException e) {
      throw new FormulaRuntimeException(e);
    } finally {
      DataHelper.close(resultSet);
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }

  /**
   * Returns ids of formulas with any row in the namespace whose table is one of the given names.
   * An empty array gives an IllegalArgumentException.
   */
  public List findProductFunctions(FormulaNamespace namespace, String[] tableNames) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    List results = null;

    int count = tableNames.length;
    if (count == 0) {
      throw new IllegalArgumentException();
    }

    try {
      // Create SQL:
      // SELECT DISTINCT operand.ID
      // FROM operand
      // WHERE operand.NAMESPACE=?
      // AND (operand.TABLE=? OR operand.TABLE=? ...)
      StringBuffer sql = new StringBuffer(SELECT_SQL.length() + (count * 60));
      sql.append("SELECT DISTINCT ");
      sql.append(TABLE_NAME).append(".").append(ID_COLUMN_NAME);
      sql.append(" FROM ").append(TABLE_NAME);
      sql.append(" WHERE ").append(TABLE_NAME).append(".").append(NAMESPACE_COLUMN_NAME);
      sql.append("=?");
      // Two names give "AND (FORMULA_OPERAND.TABLE_NAME=? OR FORMULA_OPERAND.TABLE_NAME=?)".
      for (int i = 0; i < count; i++) {
        if (i == 0) {
          sql.append(" AND (");
        } else {
          sql.append(" OR ");
        }
        sql.append(TABLE_NAME).append(".").append(TABLE_COLUMN_NAME);
        sql.append("=?");
      }
      if (count > 0) {
        sql.append(")");
      }

      connection = getConnection();
      statement = connection.prepareStatement(sql.toString());
      statement.setString(1, namespace.toString());
      int index = 2;
      for (int i = 0; i < count; i++) {
        // The "Formula." prefix is added when binding, so callers pass bare names: "Sales" is
        // matched as "Formula.Sales".
        statement.setString(index++, new StringBuffer().append("Formula.").append(
            tableNames[i]).toString());
      }

      resultSet = statement.executeQuery();
      results = new ArrayList();
      while (resultSet.next()) {
        results.add(new FormulaId(resultSet.getInt(1)));
      }
      return results;
    } catch (SQLException e) {
      throw new FormulaRuntimeException(e);
    } finally {
      DataHelper.close(resultSet);
      DataHelper.close(statement);
      DataHelper.close(connection);
    }
  }
}
