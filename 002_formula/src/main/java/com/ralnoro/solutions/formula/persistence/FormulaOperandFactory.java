package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.FormulaOption;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A factory.
 * <pre>
 *
 * Formula relationship to the following:
 * 
 *   dimension: The business concept of the dimension.
 *
 *   member   : The code that identifies the Member of the given dimension, with notation for indirects, relatives, etc.
 *              Table dependent.
 * </pre>
 */
public final class FormulaOperandFactory
    extends AbstractFactory
{

    /**
     * @return the singleton.
     */
    public static FormulaOperandFactory getInstance()
    {
        return SINGLETON;
    }


    /**
     * Writes every operand of one formula, plus the leftover option dimension types, as a single
     * multi-row INSERT. Each operand contributes one row per dimension slot, with its position in
     * the collection as the ordinal, so operands 0 and 1 with 2 and 3 slots give 5 rows. Nothing
     * is inserted when both the operands and the option set are empty.
     */
    public void create(
        FormulaId formulaId,
        FormulaNamespace namespace,
        Collection formulaOperandCollection,
        FormulaOption option)
    {
        // The option set is changed in place: dimension types named by any operand are removed
        // from it, so the caller's FormulaOption no longer holds them after this call.
        HashSet dimensionTypeHashSet = option.getDimensionTypeHashSet();
        int optionSize = dimensionTypeHashSet.size();
        if (formulaOperandCollection.size() == 0 && optionSize == 0)
        {
            return; // nothing to insert
        }

        Connection cx = null;
        PreparedStatement ps = null;
        try
        {
            Iterator cursor = formulaOperandCollection.iterator();

            // remove from the option set the dimension types that are explicitly used on the formula operands
            if(optionSize >  0)
            {
                for(; cursor.hasNext(); )
                {
                    FormulaOperand formulaOp = (FormulaOperand)cursor.next();
                    String[] dimNames = formulaOp.getDimNameArray();
                    String[] dimValues = formulaOp.getDimValueArray();

                    // The slot count is the longer of the two arrays, so the name and value arrays
                    // are expected to have equal length whenever both are present.
                    int arraySize = Math.max(dimNames == null ? 0 : dimNames.length,
                        dimValues == null ? 0 : dimValues.length);
                    for(int i = 0; i < arraySize; i++)
                    {
                        String dimension = dimNames == null ? null : dimNames[i];
                        if(dimension != null)
                        {
                            if(dimensionTypeHashSet.contains(dimension)) dimensionTypeHashSet.remove(dimension);
                        }
                    }
                }
            } // if optionSize >  0
            // Counts the option dimension types that no operand names; each of them becomes one
            // extra row with ordinal -1.
            int usedDimensionTypeId = dimensionTypeHashSet.size();

            // Start with basic statement.
            StringBuffer sql = new StringBuffer(INSERT_SQL);

            // The second pass over the operands must visit them in the same order, and produce the
            // same row count, as the binding pass below. Otherwise the placeholders and bound
            // values fall out of step.
            cursor = formulaOperandCollection.iterator();
            boolean addComma = false;

            while (cursor.hasNext())
            {
                FormulaOperand formulaOp = (FormulaOperand)cursor.next();
                String[] dimNames = formulaOp.getDimNameArray();
                String[] dimValues = formulaOp.getDimValueArray();
                int arraySize = Math.max(dimNames == null ? 0 : dimNames.length,
                    dimValues == null ? 0 : dimValues.length);
                if (arraySize > 0)
                {
                    if (addComma)
                    {
                        sql.append(',');
                    }
                    else
                    {
                        // This flag is set only once an operand has at least one slot, so an
                        // operand whose arrays are both null or empty writes no comma.
                        addComma = true;
                    }
                }
                for(int i = 0; i < arraySize; i++)
                {
                    if (i > 0)
                    {
                        sql.append(',');
                    }
                    sql.append('(');
                    for (int j = 0; j < COLUMN_NAMES.length; j++)
                    {
                        if (j > 0)
                        {
                            sql.append(',');
                        }
                        sql.append('?');
                    }
                    sql.append(')');
                }
            } // while cursor.hasNext()


            // optional added option dimensions: used dimension types
            if (usedDimensionTypeId > 0)
            {
                // Separates the operand rows from the option rows; this relies on at least one
                // operand row having been written.
                if (addComma)
                {
                    sql.append(',');
                }
                for(int i = 0; i < usedDimensionTypeId; i++)
                {
                    if (i > 0)
                    {
                        sql.append(',');
                    }
                    sql.append('(');
                    for (int j = 0; j < COLUMN_NAMES.length; j++)
                    {
                        if (j > 0)
                        {
                            sql.append(',');
                        }
                        sql.append('?');
                    }
                    sql.append(')');
                }
            } // if usedDimensionTypeId > 0

            // Operands without dimension/member pairs and no option rows leave nothing to insert.
            if (!addComma && usedDimensionTypeId == 0)
            {
                return;
            }

            // Get the statement ready.
            cx = getConnection();
            ps = cx.prepareStatement(sql.toString());

            cursor = formulaOperandCollection.iterator();
            int ordinal = 0;
            // JDBC parameters start at 1, and each row binds six values in the same order as
            // COLUMN_NAMES.
            int valuesIndex = 1;
            while (cursor.hasNext())
            {
                FormulaOperand formulaOp = (FormulaOperand)cursor.next();
                String[] dimNames = formulaOp.getDimNameArray();
                String[] dimValues = formulaOp.getDimValueArray();
                int arraySize = Math.max(dimNames == null ? 0 : dimNames.length,
                    dimValues == null ? 0 : dimValues.length);
                for(int i = 0; i < arraySize; i++)
                {
                    ps.setInt((valuesIndex++), formulaId.intValue());
                    ps.setString((valuesIndex++), namespace.toString());
                    // The ordinal is stored as a byte, so operand positions above 127 wrap to
                    // negative values, and position 255 becomes -1, which marks option rows.
                    ps.setByte((valuesIndex++), (byte)ordinal);
                    ps.setString((valuesIndex++), dimNames == null ? null : dimNames[i]);
                    ps.setString((valuesIndex++), dimValues == null ? null : dimValues[i]);
                    ps.setString((valuesIndex++), formulaOp.getTableName());
                }
                // The ordinal advances per operand, not per row, so every slot of one operand
                // shares a single ordinal.
                ordinal++;
            } // While cursor.hasNext() for Formula Operands


            // optional added option dimensions: used dimension types
            if (usedDimensionTypeId > 0)
            {
                for(Iterator it = dimensionTypeHashSet.iterator(); it.hasNext();)
                {
                    ps.setInt((valuesIndex++), formulaId.intValue());
                    ps.setString((valuesIndex++), namespace.toString());
                    // An ordinal of -1 marks an option dimension type row, which has a dimension
                    // but no member or table name.
                    ps.setByte((valuesIndex++), (byte)-1);
                    ps.setString((valuesIndex++), (String)it.next()); // dim name
                    ps.setString((valuesIndex++), null); // member
                    ps.setString((valuesIndex++), null); // table name
                }
            } // if usedDimensionTypeId > 0

            // Perform the insertion
            ps.executeUpdate();

        }
        catch (SQLException se)
        {
            throw new FormulaRuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(ps);
            close(cx);
        }
    }

    /**
     * Deletes the target row.
     * @param formulaId The key.
     */
    public void delete(FormulaId formulaId)
    {
        Connection cx = null;
        PreparedStatement ps = null;
        try
        {
            cx = getConnection();
            ps = cx.prepareStatement(DELETE_SQL);

            ps.setInt(1, formulaId.intValue());
            ps.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new FormulaRuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(ps);
            close(cx);
        }
    }

    /**
     * Returns the data for a Formula.
     * @param formulaId The Id.
     * @param getUsedOptionDimensionTypes true if to get non-part of the formula definition extra used option-dimension types data for the returned list of operands.
     * @return a collection of FormulaOperand objects
     */
    public List get(FormulaId formulaId,  boolean getUsedOptionDimensionTypes)
    {
        Connection cx = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            cx = getConnection();
            ps = cx.prepareStatement(SELECT_BY_ID_SQL);
            ps.setInt(1, formulaId.intValue());

            rs = ps.executeQuery();

            ArrayList formulaOperandList = new ArrayList();
            FormulaOperand formulaOp = null;
            ArrayList dimList = new ArrayList();
            ArrayList memberList = new ArrayList();
            // Starts at -1 so that skipped option rows still compare equal to the current ordinal
            // and fall into the skip path.
            byte currentOrdinal = -1;
            while (rs.next())
            {
                if (rs.getByte(1) == currentOrdinal)
                {
                    if(currentOrdinal == -1)
                    {
                        if(!getUsedOptionDimensionTypes)
                        {
                            continue; // skip option dimension type rows
                        }
                    }
                    dimList.add(rs.getString(2)); // string
                    memberList.add(rs.getString(3)); // string
                    continue;
                }

                // new dimension (ordinal onward)
                if(formulaOp != null)
                {
                    formulaOp.setDimNameArray((String[])dimList.toArray(new String[dimList.size()]));
                    dimList.clear();
                    // The array is sized from dimList after it has been cleared, so it has length
                    // 0; toArray then allocates an array of the right size, so the result is still
                    // correct.
                    formulaOp.setDimValueArray((String[])memberList.toArray(new String[dimList.size()]));
                    memberList.clear();
                }

                currentOrdinal = rs.getByte(1);

                // rows marked -1 are skipped unless requested.
                String dimension = rs.getString(2);

                if(currentOrdinal == -1)
                {
                    if(!getUsedOptionDimensionTypes)
                    {
                        continue;
                    }
                }
                // When option rows are kept, a new group whose first dimension is already in the
                // pending list does not start a new operand.
                if(getUsedOptionDimensionTypes)
                {
                    // skip dimensions already collected
                    if(dimList.contains(dimension))
                    {
                        continue;
                    }
                }

                formulaOp = new FormulaOperand();
                formulaOperandList.add(formulaOp);

                dimList.add(dimension);
                memberList.add(rs.getString(3)); // string
                formulaOp.setTableName(rs.getString(4));

            }

            // Flushes the last group, which has no following row to trigger it.
            if(formulaOp != null)
            {
                int size = dimList.size();
                formulaOp.setDimNameArray((String[])dimList.toArray(new String[size]));
                formulaOp.setDimValueArray((String[])memberList.toArray(new String[size]));
            }

            return formulaOperandList;
        }
        catch (SQLException se)
        {
            // Unlike the other methods here, this wraps the SQLException in a plain
            // RuntimeException.
            throw new RuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(rs);
            close(ps);
            close(cx);
        }
    }

    /**
     * Returns the matching FormulaId's.
     * @param namespace the namespace of the operand
     * @param tableName the table name of the operand
     * @param dimension the dimension of the operand
     * @return a list of FormulaId objects.
     */
    public List find(FormulaNamespace namespace, String tableName, String dimension)
    {
        return find(namespace, tableName, dimension, null);
    }

    /**
     * Returns the matching FormulaId's.
     * @param namespace the namespace of the operand
     * @param tableName the table name of the operand
     * @param dimension the dimension of the operand
     * @param member the member to match the operand
     * @return a list of FormulaId objects.
     */
    public List find(FormulaNamespace namespace, String tableName, String dimension, String[] member)
    {
        Connection cx = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
            StringBuffer sql = new StringBuffer("SELECT DISTINCT ");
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

            if (member != null)
            {
                sql.append(" AND ");
                sql.append(MBR_COLUMN_NAME);
                sql.append(" IN (");
                for (int i = 0; i < member.length; i++)
                {
                    if (i > 0)
                    {
                        sql.append(',');
                    }
                    sql.append('?');
                }
                sql.append(')');
            }

            cx = getConnection();
            ps = cx.prepareStatement(sql.toString());

            int index = 1;
            ps.setString(index++, namespace.toString());
            ps.setString(index++, tableName);
            ps.setString(index++, dimension);
            if (member != null)
            {
                for (int i = 0; i < member.length; i++, index++)
                {
                    ps.setString(index, member[i]);
                }
            }

            rs = ps.executeQuery();

            ArrayList idList = new ArrayList();
            while (rs.next())
            {
                idList.add(new FormulaId(rs.getInt(1)));
            }

            return idList;
        }
        catch (SQLException se)
        {
            throw new FormulaRuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(rs);
            close(ps);
            close(cx);
        }
    }

    /**
     * Returns the matching FormulaId's.
     * @param namespace the namespace of the operand
     * @param dimension the dimension of the operand
     * @param member the member to match the operand
     * @return a list of FormulaId objects.
     */
    public List find(FormulaNamespace namespace, String[] dimension, String[] member)
    {
        Connection cx = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        int maxOperands = Math.max(dimension == null ? 0 : dimension.length,
            member == null ? 0 : member.length);
        // With no positions there would be no FROM alias to select from.
        if(maxOperands == 0)
        {
            throw new IllegalArgumentException();
        }
        
        try
        {
            StringBuffer sql = new StringBuffer("SELECT DISTINCT ");
            sql.append(TABLE_NAME).append("0.").append(ID_COLUMN_NAME);
            sql.append(" FROM ");
     
            for (int i = 0; i < maxOperands; i++)
            {
                if (i > 0)
                {
                    sql.append(", ");
                }
                sql.append(TABLE_NAME);
                sql.append(" AS ");
                sql.append(TABLE_NAME);
                sql.append(i);
            }
            sql.append(" WHERE ");
            // The namespace is checked only on alias 0; the join on id carries it to the other
            // aliases.
            sql.append(TABLE_NAME).append("0.").append(NAMESPACE_COLUMN_NAME);
            sql.append("=?");

                // dimension match
            for(int i = 0; i < maxOperands; i++)
            {
                if(dimension != null)
                {
                    if(dimension[i] != null)
                    {
                        sql.append(" AND ");
                        sql.append(TABLE_NAME).append(i).append(".");                
                        sql.append(DIM_COLUMN_NAME).append("=?");
                    }
                }
                // member match
                if(member != null)
                {
                    if(member[i] != null)
                    {
                        sql.append(" AND ");
                        sql.append(TABLE_NAME).append(i).append(".");                
                        sql.append(MBR_COLUMN_NAME).append("=?");
                    }
                }
            }
            // join conditions between the table aliases.
            for(int i = 1; i < maxOperands; i++)
            {
                sql.append(" AND ");
                sql.append(TABLE_NAME).append("0.").append(ID_COLUMN_NAME);
                sql.append("=");
                sql.append(TABLE_NAME).append(i).append(".").append(ID_COLUMN_NAME);
                sql.append(" AND ");
                sql.append(TABLE_NAME).append("0.").append(ORDINAL_COLUMN_NAME);
                sql.append("=");
                sql.append(TABLE_NAME).append(i).append(".").append(ORDINAL_COLUMN_NAME);
            }
            
            cx = getConnection();
            ps = cx.prepareStatement(sql.toString());

            int index = 1;
            ps.setString(index++, namespace.toString());
            // The binding must skip exactly the same null entries that the SQL building skipped,
            // so the placeholder count matches.
            for (int i = 0; i < maxOperands; i++)
            {
                if(dimension != null)
                {
                    if(dimension[i] != null)
                    {
                        ps.setString(index++, dimension[i]);
                    }
                }
                if(member != null)
                {
                    if(member[i] != null)
                    {
                        ps.setString(index++, member[i]);
                    }
                }
            }
            rs = ps.executeQuery();

            ArrayList idList = new ArrayList();
            while (rs.next())
            {
                idList.add(new FormulaId(rs.getInt(1)));
            }

            return idList;
        }
        catch (SQLException se)
        {
            throw new FormulaRuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(rs);
            close(ps);
            close(cx);
        }
    }

    /**
     * Returns the Formula ID's that are related to the product. That is, the tables for the product are the operands.
     * @param namespace the namespace of the operand
     * @param productShortNameList String array of product short names.
     * @return List of FormulaId objects. Empty list unless such in DB.
     */
    public List findProductFunctions(FormulaNamespace namespace, String[] productShortNameList)
    {
        Connection cx = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        int length = productShortNameList.length;
        if(length == 0)
        {
            throw new IllegalArgumentException();
        }

        try
        {
            StringBuffer sql = new StringBuffer("SELECT DISTINCT ");
            sql.append(TABLE_NAME).append(".").append(ID_COLUMN_NAME);
            sql.append(" FROM ");
            sql.append(TABLE_NAME);
            sql.append(" WHERE ");
            sql.append(TABLE_NAME).append('.').append(NAMESPACE_COLUMN_NAME);
            sql.append("=?");

            for (int i = 0; i < length; i++)
            {
                if (i == 0)
                {
                    sql.append(" AND (");
                }
                else
                {
                    sql.append(" OR ");
                }
                sql.append(TABLE_NAME).append('.').append(TABLE_COLUMN_NAME);
                sql.append("=?");
            }
            // The guard is always true here, because an empty array has already been rejected.
            if(length > 0)
            {
                sql.append(')');
            }

            cx = getConnection();
            ps = cx.prepareStatement(sql.toString());

            int index = 1;
            ps.setString(index++, namespace.toString());

            for (int i = 0; i < length; i++)
            {
                StringBuffer tableName = new StringBuffer("Formula");
                tableName.append('.');
                tableName.append(productShortNameList[i]);
                ps.setString(index++, tableName.toString());
            }
            rs = ps.executeQuery();

            ArrayList idList = new ArrayList();
            while (rs.next())
            {
                idList.add(new FormulaId(rs.getInt(1)));
            }

            return idList;
        }
        catch (SQLException se)
        {
            throw new FormulaRuntimeException(se);
        }
        finally
        {
            // Release resources.
            close(rs);
            close(ps);
            close(cx);
        }
    }





    /**
     * The actual table name.
     */
    private static final String TABLE_NAME = "FORMULA_OPERAND";

    /**
     * The ID column name.
     */
    private static final String ID_COLUMN_NAME = "FORMULA_RK";

    /**
     * The namespace column name.
     */
    private static final String NAMESPACE_COLUMN_NAME = "NAMESPACE";

    /**
     * The ordinal column name.
     * A value of -1 marks the rows of the optional dimension types.
     * Otherwise it is the position, starting at 0, of the operand in the formula.
     */
    private static final String ORDINAL_COLUMN_NAME = "ORDINAL";

    /**
     * The dimension column name.
     * Each value in this column is for the associated ordinal column number and is for a particular product as indicated by the corresponding table name.
     */
    private static final String DIM_COLUMN_NAME = "DIMENSION_CD";

    /**
     * The member column name.
     * It is the code that identifies the member of the dimension, or a code that represents an indirect, etc.
     */
    private static final String MBR_COLUMN_NAME = "MEMBER_CD";

    /**
     * The table column name.
     */
    private static final String TABLE_COLUMN_NAME = "TABLE_NAME";

    /**
     * The column names.
     */
    private static final String[] COLUMN_NAMES = {ID_COLUMN_NAME, NAMESPACE_COLUMN_NAME,
        ORDINAL_COLUMN_NAME, DIM_COLUMN_NAME, MBR_COLUMN_NAME,
        TABLE_COLUMN_NAME};

    /**
     * The insert SQL statement.
     */
    private static final String INSERT_SQL =
        new StringBuffer().append("INSERT INTO ").append(
        TABLE_NAME).append(" (").append(ArrayUtil.toString(COLUMN_NAMES, ",")).append(") VALUES ").toString();

    /**
     * The delete SQL statement.
     */
    private static final String DELETE_SQL = "DELETE FROM " + TABLE_NAME + " WHERE " + ID_COLUMN_NAME +
        "=?";

    /**
     * The select SQL statement.
     */
    private static final String SELECT_SQL = "SELECT " + ORDINAL_COLUMN_NAME + "," +
        DIM_COLUMN_NAME + ',' + MBR_COLUMN_NAME + ',' +
        TABLE_COLUMN_NAME + " FROM " + TABLE_NAME;

    /**
     * The select by ID SQL statement.
     */
    private static final String SELECT_BY_ID_SQL = SELECT_SQL + " WHERE " + ID_COLUMN_NAME +
        "=? ORDER BY " + ORDINAL_COLUMN_NAME + " ASC";

    /**
     * The singleton.
     */
    private static final FormulaOperandFactory SINGLETON = new FormulaOperandFactory();


    /**
     * Prevents direct instantiation.
     */
    private FormulaOperandFactory()
    {
        super();
    }

}
