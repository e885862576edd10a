/*
 * Reads and writes the rows of one fact set's table, named "sas_fact_" followed by the set ID,
 * turning each row into a Fact and back. getInstance keeps one factory per fact set ID. The
 * constructor reads the set's dimension types to lay out the columns, the 1-based field positions
 * and fixed statement texts. The query, count and delete methods build WHERE clauses from literal
 * member IDs, dimension-type member sets, MDX tuples and object IDs. They pass that SQL to
 * CollectionQuery, CountQuery or DBUpdate, most writes tagged with a DBEvent for the set. Static
 * helpers inspect the current thread's pending transaction events to list uncommitted fact inserts
 * or detect any other pending change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.CountQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.DBUpdate;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaPersistFactsInterface;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Facts, objTypeId, and objId
 */
public final class FactFactory extends EntityFactory
{
    final static Logger logger = Logger.getLogger( FactFactory.class );

    /**
     * One factory per fact set ID. It is read and written only inside the synchronized
     * getInstance, so each ID gets exactly one instance, and that instance is also the key used to
     * look up its pending transaction events.
     */
    private static final Map<FactSetID, FactFactory> registry = new HashMap<FactSetID, FactFactory>();

    private static final FactSetDimTypeFactory factSetDimTypeFactory = FactSetDimTypeFactory.getInstance();

    /**
     * The 1-based field positions that bindEntityField accepts; columns[position-1] names the
     * matching column. For a set with 3 dimensions, INDEX is 1, members are 2 to 4, VALUE 5,
     * OBJECT_TYPE_ID 6, OBJECT_ID 7, USER_ID 8 and TIMESTAMP_TS 9.
     */
    private int INDEX;

    private int VALUE;

    private int OBJECT_TYPE_ID;

    private int OBJECT_ID;

    private int USER_ID;

    private int TIMESTAMP_TS;

    /**
     * Holds one "DIM_n_MEM_ID = ?" condition per dimension, joined with AND. valueUpdateSql embeds
     * it, so FactValueUpdate must bind exactly one member ID per dimension.
     */
    private String memberWhereSQL;

    /**
     * Statement texts for this table, fixed once in the constructor and read by the inner update
     * classes.
     */
    String objectIdUpdateSql;
    String valueUpdateSql;
    String memberIdUpdateSql;
    String deleteWhereLikeSql;
    String deleteWhereNegObjectIdSql;

    /**
     * The dimension types of this set. Its size is the number of DIM_n_MEM_ID columns, and every
     * member loop in this class runs over that count.
     */
    private ArrayList factSetDimType;

    private FactFactory(FactSetID setId)
    {
        super(null,null,1,"odcs/fact/", ODCSConfig.FACT_DATASOURCE_NAME, setId.getId());
        // Builds the same name that getTableName produces for this set ID.
        table = "sas_fact_" + setId;

        factSetDimType = factSetDimTypeFactory.findByFactSetId(setId);

        // Six fixed columns plus one per dimension. With 3 dimensions the 9 columns are FACT_IDX,
        // DIM_0_MEM_ID to DIM_2_MEM_ID, FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID, USER_ID and
        // TIMESTAMP_TS.
        columns = new String[ factSetDimType.size() + 6];
        columns[0] = "FACT_IDX";

        int i;
        for (i = 1; i <= factSetDimType.size(); i++)
        {
            columns[i] = "DIM_" + (i - 1) + "_MEM_ID";
        }
        // When the loop ends, i equals the dimension count plus one, the first slot after the
        // member columns.
        columns[i]   = "FACT_VALUE";
        columns[i+1] = "OBJECT_TYPE_ID";
        columns[i+2] = "OBJECT_ID";
        columns[i+3] = "USER_ID";
        columns[i+4] = "TIMESTAMP_TS";

        // Positions run one ahead of array slots. With 3 dimensions j is 5, so VALUE is 5 while
        // FACT_VALUE sits at columns[4].
        int j = factSetDimType.size() + 2;
        INDEX = 1;
        VALUE = j;
        OBJECT_TYPE_ID = j+1;
        OBJECT_ID = j+2;
        USER_ID = j+3;
        TIMESTAMP_TS = j+4;

        // Called only after table and columns are filled in.
        init();

        // With 3 dimensions this gives " WHERE DIM_0_MEM_ID = ? AND DIM_1_MEM_ID = ? AND
        // DIM_2_MEM_ID = ?". The last condition is written after the loop, so it has no trailing
        // AND.
        StringBuilder sb = new StringBuilder();
        sb.append(" WHERE ");
        int k;
        for (k = 0; k < factSetDimType.size() - 1; k++)
        {
            sb.append("DIM_" + k + "_MEM_ID = ? AND ");
        }
        sb.append("DIM_" + k + "_MEM_ID = ?");
        memberWhereSQL = sb.toString();

        // Changes OBJECT_ID from an old to a new value within one object type.
        // FactObjectIdUpdate.bind fills its placeholders as new ID, object type, old ID.
        objectIdUpdateSql =
            "UPDATE "      + table                         + " SET " +
            columns[OBJECT_ID-1]   + "=?"                  + " WHERE " +
            columns[OBJECT_TYPE_ID-1] + "=?"               + " AND " +
            columns[OBJECT_ID-1]   + " =?";

        // The five SET placeholders come before the member placeholders of memberWhereSQL.
        // FactValueUpdate.bind() sets value, user, timestamp, type and object ID first, then one
        // member ID per dimension in dimension order, then type and object ID again.
        valueUpdateSql =
            "UPDATE "      + table                         + " SET " +
            columns[VALUE-1]       + "=?, " +
            columns[USER_ID-1]     + "=?, " +
            columns[TIMESTAMP_TS-1] + "=?, " +
            columns[OBJECT_TYPE_ID-1]  + "=?, " +
            columns[OBJECT_ID-1]  + "=? " +
            memberWhereSQL + " AND " +
            columns[OBJECT_TYPE_ID-1] + "=? AND " +
            columns[OBJECT_ID-1]  + "=?";

        // A bare DELETE prefix for this table. deleteWhereNegObjectIdSql adds the condition that
        // removes rows whose OBJECT_ID is negative.
        deleteWhereLikeSql =
            "DELETE FROM "      + table + " WHERE ";

        deleteWhereNegObjectIdSql =
                deleteWhereLikeSql + columns[OBJECT_ID-1] + "<0";
    }


    /**
     * Every DBEvent built in this class takes this value as its broadcast flag, so a read-only
     * server still raises events but marks them not to broadcast.
     */
    @Override
    public boolean broadcastChanges()
    {
        return !ODCSConfig.IS_READONLY_SERVER;
    }

    /**
     * Creates a factory on the first request for an ID and registers it. It also attaches the
     * compressed-fact cache as a listener and adds the factory to the query cube factory. Because
     * the method is synchronized, concurrent first calls cannot create two instances, and later
     * calls return the registered one.
     */
    public static synchronized FactFactory getInstance(FactSetID factSetId)
    {
        FactFactory factory = registry.get(factSetId);
        if (factory == null)
        {
            factory = new FactFactory(factSetId);
            registry.put(factSetId, factory);
            factory.registerListener(CompressedFactFactory.cache); // handle compressed cube storage
            QueryCubeFactory.getInstance().addFactory(factory);
        }
        return factory;
    }

    /**
     * Reads each column by name, so it does not depend on the select order. FACT_VALUE passes
     * through DoubleUtils.fromDatabase, while the bind methods write it through
     * DoubleUtils.toDatabase. The timestamp is dereferenced without a check, so a NULL
     * TIMESTAMP_TS throws NullPointerException.
     */
    public Object getEntity(ResultSet rs) throws SQLException
    {
        Fact fact = new Fact();
        fact.tableIdx = rs.getInt("FACT_IDX");
        fact.memberIds = new int[factSetDimType.size()];
        for (int i=0; i < factSetDimType.size(); i++)
        {
            fact.memberIds[i] =rs.getInt("DIM_"+ i + "_MEM_ID");
        }
        fact.value = DoubleUtils.fromDatabase(rs.getDouble("FACT_VALUE"));
        fact.objectTypeId = rs.getInt("OBJECT_TYPE_ID");
        fact.objectId = rs.getInt("OBJECT_ID");
        fact.userID = rs.getString("USER_ID");
        Timestamp ts = rs.getTimestamp("TIMESTAMP_TS");
        fact.timestamp = ts.getTime();
        return fact;
    }

    /**
     * Binds in the same order as columns: index, one member per dimension in dimension order,
     * value, object type, object ID, user, timestamp. fact.memberIds needs at least one entry per
     * dimension, or indexing fails.
     */
    public void bindEntity(Object o, DBRequest dbr) throws SQLException
    {
        Fact fact = (Fact)o;
        dbr.setInt(fact.tableIdx);
        for (int i=0; i < factSetDimType.size(); i++)
        {
            dbr.setInt(fact.memberIds[i]);
        }

        dbr.setDouble(DoubleUtils.toDatabase(fact.value));
        dbr.setInt(fact.objectTypeId);
        dbr.setInt(fact.objectId);
        dbr.setString(fact.userID);
        dbr.setTimestamp(fact.timestamp);
    }

    /**
        @param o the entity object.
        @param index the field index - <code>1</code> is the entity ID.
        @param dbr the database request.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
        Fact fact = (Fact)o;
        // Position 1 is FACT_IDX, the entity ID that setId assigns.
        if (index == INDEX)
        {
            dbr.setInt(fact.tableIdx);
        }
        else if (index > INDEX && index < VALUE)
        {
            // Member positions start at 2, so position 2 reads memberIds[0] (dimension 0) and
            // position VALUE-1 reads the last dimension.
            dbr.setInt(fact.memberIds[index - 2]);
        }
        else if (index == VALUE)
        {
            dbr.setDouble(DoubleUtils.toDatabase(fact.value));
        }
        else if (index == OBJECT_TYPE_ID)
        {
            dbr.setInt(fact.objectTypeId);
        }
        else if (index == OBJECT_ID)
        {
            dbr.setInt(fact.objectId);
        }
        else if (index == USER_ID)
        {
            dbr.setString(fact.userID);
        }
        else if (index == TIMESTAMP_TS)
        {
            dbr.setTimestamp(fact.timestamp);
        }
        else
            throw new IllegalStateException("Illegal entity field index: " + index);
    }

    /**
     * Stores an assigned ID in the field bound as FACT_IDX.
     */
    public void setId(Object o, int id)
    {
        ((Fact)o).tableIdx = id;
    }

    /**
     * Integer.MIN_VALUE is the wildcard for object type and object ID in this class. Passing both
     * wildcards with no member IDs selects every row of this factory's table through selectSQL.
     */
    public ArrayList<Fact> get(FactSetID factSetId)
    {
        return find(factSetId, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * A wildcard object type falls back to get, which reads the whole table.
     */
    public ArrayList<Fact> find(int factSetId, int objectTypeId)
    {
        if (objectTypeId == Integer.MIN_VALUE)
            return get(new FactSetID(factSetId));
        return find(new FactSetID(factSetId), null, objectTypeId, Integer.MIN_VALUE);

    }

    /**
     * Only three cases run a query: both wildcards read every row, a wildcard object ID filters by
     * type alone, and both given filter by both. A wildcard type with a concrete object ID throws
     * UnsupportedOperationException.
     */
    public ArrayList<Fact> find(int factSetId, int objectTypeId, int objectId)
    {
        if (objectTypeId == Integer.MIN_VALUE && objectId == Integer.MIN_VALUE)
        {
            return get(new FactSetID(factSetId));
        }
        else if (objectId == Integer.MIN_VALUE)
        {
            return find(factSetId, objectTypeId);
        }
        else if (objectTypeId == Integer.MIN_VALUE)
        {
            throw new UnsupportedOperationException("Wildcard object type ID queries not supported!");
        }
        else
        {
            return find(new FactSetID(factSetId), null, objectTypeId, objectId);
        }
    }

    public ArrayList<Fact> find(int factSetId, MemberID[] memberIds)
    {
        return find(new FactSetID(factSetId),memberIds, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public ArrayList<Fact> find(FactSetID factSetId, MemberID[] memberIds, int objectTypeId, int objectId)
    {
        // Conditions are written as literal values appended to selectSQL, so the query has no bind
        // parameters. memberIds[i] is matched to dimension i by array position.
        StringBuilder sb = new StringBuilder(selectSQL);

        int validParams = 0;

        if (memberIds != null)
        {
            int validMbrIdCnt = 0;

            for (int i=0; i < memberIds.length; i++)
            {
                // Null and wildcard entries add no condition, leaving that dimension
                // unconstrained. Members {5, wildcard, 7} with type 2 and object 9 give " WHERE
                // DIM_0_MEM_ID = 5 AND DIM_2_MEM_ID = 7 AND  OBJECT_TYPE_ID = 2 AND  OBJECT_ID =
                // 9".
                if (memberIds[i] != null && !memberIds[i].isWildcard())
                {
                    if (validMbrIdCnt != 0)
                        sb.append(" AND ");
                    else if (validParams == 0)
                        sb.append(" WHERE ");

                    sb.append(columns[i+1]);
                    sb.append(" = ");
                    sb.append(memberIds[i].toString());
                    validMbrIdCnt++;
                }
            }
            if (validMbrIdCnt != 0)
                validParams++;
        }

        // When memberIds adds a condition, validParams is 1 here, so the object type condition is
        // joined with AND.
        if (objectTypeId != Integer.MIN_VALUE)
        {
            if (validParams == 0)
                sb.append(" WHERE ");
            else
                sb.append(" AND ");

            sb.append(" OBJECT_TYPE_ID = ");
            sb.append(objectTypeId);

            // The object ID condition is written only inside the type branch. An object ID with a
            // wildcard type reaches the else branch and throws instead.
            if (objectId != Integer.MIN_VALUE)
            {
                sb.append(" AND ");
                sb.append(" OBJECT_ID = ");
                sb.append(objectId);
            }
        }
        else if (objectId != Integer.MIN_VALUE)
            throw new UnsupportedOperationException("Wildcard object type ID queries not supported!");

        ArrayList<Fact> list = new ArrayList<Fact>();
        // CollectionQuery runs the SQL with this factory and fills list.
        new CollectionQuery<Fact>(this, sb.toString(), null, list).execute();

        return list;
    }

    /**
     * The single-set buildWhereSQL always fixes object type and object ID. It then ORs the target
     * member IDs on the target dimension's column and ORs the tuple groups.
     */
    public List<Fact> find(FactSetID factSetId, MemberDimensionTypeIdSet trgMbrDimTypeIdSet, Integer objectTypeId, Integer objectId, MDXTuple[] tuples)
    {
        String sqlWhere = buildWhereSQL(factSetId, trgMbrDimTypeIdSet, objectTypeId, objectId, tuples);
        List<Fact> facts = new ArrayList<Fact>();
        new CollectionQuery<Fact>(this, selectSQL+ " " +sqlWhere, null, facts).execute();
        return facts;
    }

    /**
     * Every filter comes from the array form of buildWhereSQL with ignoreDriverFormulaFact off. If
     * all inputs are null or empty, the WHERE text is empty and every row is returned.
     */
    public List<Fact> find(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId, Integer[] objectIds, MDXTuple[] tuples)
    {
        String sqlWhere = buildWhereSQL(factSetId, mbrDimTypeIdSets, objectTypeId, objectIds, tuples, false);
        List<Fact> facts = new ArrayList<Fact>();
        new CollectionQuery<Fact>(this, selectSQL+ " " +sqlWhere, null, facts).execute();
        return facts;
    }

    public int delete(FactSetID factSetId, MemberDimensionTypeIdSet trgMbrDimTypeIdSet,Crossing[] xings, Integer objectTypeId,
                       Integer objectId, MDXTuple[] tuples, DataProtectionQuery dpq,Set<DimensionTypeID> dimTypesNotOnForm, Map<DimensionTypeID,MemberID> dfltWriteMbrMap,
                       Map<DimensionTypeID,MemberID> dfltReadMbrMap, Map<DimensionTypeID,Set<MemberID>> lhsMapVc)
    {
        //Get the facts for the passed in crosses, object type and id.
        List<Fact> facts = find(factSetId, trgMbrDimTypeIdSet, objectTypeId, objectId, tuples);
        // Returns early, so no crossings are checked and the protection service is not called.
        if(facts.size() == 0)
        {
            return 0;
        }
        //Remove any of the facts that are not there in xings.
        Iterator<Fact> it = facts.iterator();
        while(it.hasNext())
        {
            Fact fact = it.next();
            // A fact survives only when every one of its members appears in the crossing for the
            // same dimension.
            if(!isDeletableFact(xings, fact.memberIds))
            {
                it.remove();
            }
        }
        // Filtering may have removed every fact, in which case there is nothing to pass on.
        if(facts.size() == 0)
        {
            return 0;
        }
        // The formula-persist service may drop further facts that sit at protected crossings,
        // using the data protection query and the default read and write member maps. Only the
        // list it returns is deleted. The private delete then removes those rows by FACT_IDX in
        // batches and returns the total count.
        FormulaPersistFactsInterface formulaPersistFactsService = ODCSServiceLocator.getFormulaPersistFactsService();
       facts = formulaPersistFactsService.removeFactsFromListAtProtectedCrossings(facts, factSetId, dpq, dimTypesNotOnForm, dfltWriteMbrMap, dfltReadMbrMap, lhsMapVc,null);
        //Now let's go ahead and delete whatever needs to be deleted.
        int factsDeletedCnt = delete(factSetId, facts);
        return factsDeletedCnt;
    }

    /**
     * Checks xings[d] for the fact's member at position d. Arrays.binarySearch needs each
     * getMbrIds() array sorted in ascending order, and xings needs at least as many entries as
     * factMbrIds.
     */
    public boolean isDeletableFact(Crossing[] xings, int[] factMbrIds)
    {
        //Now go through the facts and see whether it exists in the xings.
        int dimIdx = 0;
        for(int factMbrId : factMbrIds)
        {
            // Member 12 passes if the crossing holds 12 and, failing that, if it holds -12. A miss
            // on both returns false at once, so the remaining dimensions are not checked.
            int mbrIdx = Arrays.binarySearch(xings[dimIdx].getMbrIds(), factMbrId);
            if(mbrIdx < 0)
            {
                mbrIdx = Arrays.binarySearch(xings[dimIdx].getMbrIds(), factMbrId * -1);
                if(mbrIdx < 0)
                {
                    return false;
                }
            }
            dimIdx++;
        }
        return true;
    }

    /**
     * This key space, used for ID blocks, is the base keySpace followed by the set's integer
     * value.
     */
    private String getIndexKeySpace(FactSetID factSetId)
    {
      return keySpace + factSetId.intValue();
    }

    /**
     * Escapes single quotes so the value can be embedded in an SQL string literal.
     */
    private static String escapeSqlLiteral(String value)
    {
        // Doubles each single quote, so it's becomes it''s. Null comes back as null, and the
        // callers then append it as the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The base create assigns IDs from this set's key space.
     */
    public void create(FactSetID setId, Collection<Fact> facts)
    {
        super.create(facts, getIndexKeySpace( setId) , null);
    }

    /**
     * Inserts staged rows from tableName into this factory's table in one INSERT ... SELECT. The
     * user ID and the current time are applied to every row.
     */
    public void create(FactSetID factSetId, String tableName, String userID)
    {
        // Reserves a block of factCount IDs. The base minus one is added to each staging FACT_IDX,
        // so staging indices starting at 1 land on the first reserved ID. For example, a block at
        // 500 turns staging indices 1 to 3 into 500 to 502.
        int factCount = count(tableName);
        int id = getIdBlock(factCount, getIndexKeySpace(factSetId)) - 1;

        StringBuilder sb = new StringBuilder(256);

        sb.append(insertSQL);
        sb.append(" SELECT ").append(id);
        sb.append("+FACT_IDX");

        for (int i= 0; i < factSetDimType.size(); i++)
        {
           // Splits the comma-separated CONCAT_MEMBER_IDS into one member per dimension. The inner
           // SUBSTRING_INDEX keeps the first i+1 fields and the outer keeps the last of those, so
           // "4,8,15" gives "8" for dimension 1.
           sb.append(',').append("SUBSTRING_INDEX(SUBSTRING_INDEX(CONCAT_MEMBER_IDS, ',', " + (i+1) + "), ',', -1) AS DIM_" + i + "_MEM_ID");
        }
        sb.append(", FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID,'");
        sb.append(escapeSqlLiteral(userID));
        sb.append("', now() FROM ");
        sb.append(tableName);
        // Only rows with FACT_VALUE above 2e-305 or below zero are copied. A value of 0 is
        // skipped, while 5 and -3 are both inserted.
        sb.append(" WHERE FACT_VALUE > ");
        sb.append(2e-305);
        sb.append(" OR FACT_VALUE < 0");

        // One INSERT event names the whole set rather than individual facts.
        DBEvent event = new DBEvent(DBEvent.INSERT, Collections.singleton(factSetId), broadcastChanges());

        new DBUpdate(this, event, sb.toString()).execute();

    }


    /**
     * Like the staging create, but the rows are numbered by a temporary sequence that starts at
     * the reserved block, so staging FACT_IDX values are not used. The staging table must already
     * have DIM_n_MEM_ID columns.
     */
    public void importFactsETL(FactSetID factSetId, String tableName, String userID)
    {
        int factCount = count(tableName);
        int id = getIdBlock(factCount, getIndexKeySpace(factSetId)) ;

        StringBuilder sb = new StringBuilder(256);
        // The sequence is dropped before it is recreated, so an earlier sas_tmp_idx cannot block
        // the create. This statement is run with no event, since it changes no fact rows.
        sb.append("drop sequence if exists sas_tmp_idx;create temp sequence sas_tmp_idx start with " + id);
        new DBUpdate(this, null, sb.toString()).execute();

        sb = new StringBuilder(256);

        sb.append(insertSQL);
        sb.append(" SELECT ");
        sb.append("nextval('sas_tmp_idx')");


        for (int i= 0; i < factSetDimType.size(); i++)
        {
           sb.append(',').append("DIM_" + i + "_MEM_ID");
        }
        sb.append(", FACT_VALUE, OBJECT_TYPE_ID, OBJECT_ID,'");
        sb.append(escapeSqlLiteral(userID));
        sb.append("', now() FROM ");
        sb.append(tableName);
        // Uses the same value filter as the staging create: zero and tiny positive values are left
        // out.
        sb.append(" WHERE FACT_VALUE > ");
        sb.append(2e-305);
        sb.append(" OR FACT_VALUE < 0");


        DBEvent event = new DBEvent(DBEvent.INSERT, Collections.singleton(factSetId), broadcastChanges());
        new DBUpdate(this, event, sb.toString()).execute();
    }

    /**
     * Copies every row of the source set's table into the target set's table. Each copied row gets
     * a new FACT_IDX from the target's key space, the given user ID and one shared timestamp.
     */
    public void copy(FactSetID srcSetId, FactSetID tgtSetId, String userID)
    {
        String srcTable = "sas_fact_" + srcSetId;
        String tgtTable = "sas_fact_" + tgtSetId;
        int size = count( srcSetId);
        // An empty source reserves no IDs and runs no statements.
        if (size > 0)
        {
            StringBuilder sb = new StringBuilder(256);

            // Reserves size IDs in a key space named keySpace followed by the target set ID's
            // string form.
            int start = getIdBlock( size, keySpace+tgtSetId);

            sb.append("drop sequence if exists sas_tmp_idx;create temp sequence sas_tmp_idx start with " + start);
            new DBUpdate(this, null, sb.toString()).execute();


            sb = new StringBuilder(256);

            // The column list comes from this factory, so the source and target tables must both
            // have its layout.
            sb.append("INSERT INTO ").append(tgtTable);
            sb.append(" (").append(columns[0]);
            for (int i=1; i < columns.length; i ++)
            {
                sb.append(',').append(columns[i]);
            }
            sb.append(')');


            sb.append(" SELECT ");
            // i walks the 1-based positions, so columns[i-1] names the column. FACT_IDX takes the
            // next sequence value, USER_ID the quoted user, and TIMESTAMP_TS the time from Now as
            // a quoted literal. Every other column, including the members, value, object type and
            // object ID, is copied as it stands.
            for (int i=1; i <= columns.length; i++)
            {
                if(i != 1) sb.append(",");

                if (i == INDEX)
                {
                    sb.append("nextval('sas_tmp_idx')");
                }
                else if (i == USER_ID)
                {
                    sb.append("'" + escapeSqlLiteral(userID) + "'");
                }
                else if (i == TIMESTAMP_TS)
                {
                    sb.append("'" + Now.getTimestamp() + "'");
                }
                else
                {
                    sb.append(columns[i-1]);
                }
            }

            sb.append(" FROM ").append(srcTable);
            // LIMIT keeps the number of rows inserted at or below the size IDs reserved for the
            // target.
            sb.append(" LIMIT " + size);

            DBEvent dbe = new DBEvent(DBEvent.INSERT, Collections.singleton(tgtSetId), broadcastChanges());
            new DBUpdate(this, dbe, sb.toString()).execute();
        }

    }

    /**
     * A null condition makes deleteFacts delete every row in the set's table.
     */
    public void delete( FactSetID factSetId)
    {
        deleteFacts( factSetId, null);
    }

    /**
     * Rows with a negative OBJECT_ID are removed. The count comes from deleteFacts.
     */
    public int deleteNegativeObjectIds(FactSetID factSetId)
    {
        StringBuilder sb = new StringBuilder(256);
        sb.append(" WHERE OBJECT_ID < 0");
        return deleteFacts( factSetId, sb.toString());
    }

    /**
     * Builds the same conditions as the matching find, but passes them to deleteFacts, so member i
     * is matched to dimension i by array position.
     */
    public int delete(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId)
    {
        StringBuilder sb = new StringBuilder();

        int validParams = 0;

        if (mbrIds != null)
        {
            int validMbrIdCnt = 0;

            for (int i=0; i < mbrIds.length; i++)
            {
                if (mbrIds[i] != null && !mbrIds[i].isWildcard())
                {
                    if (validMbrIdCnt != 0)
                        sb.append(" AND ");
                    else if (validParams == 0)
                        sb.append(" WHERE ");

                    sb.append(columns[i+1]);
                    sb.append(" = ");
                    sb.append(mbrIds[i].toString());
                    validMbrIdCnt++;
                }
            }
            if (validMbrIdCnt != 0)
                validParams++;
        }

        if (objTypeId != Integer.MIN_VALUE)
        {
            if (validParams == 0)
                sb.append(" WHERE ");
            else
                sb.append(" AND ");

            sb.append(" OBJECT_TYPE_ID = ");
            sb.append(objTypeId);

            if (objId != Integer.MIN_VALUE)
            {
                sb.append(" AND ");
                sb.append(" OBJECT_ID = ");
                sb.append(objId);
            }
        }
        else if (objId != Integer.MIN_VALUE)
            throw new UnsupportedOperationException("Wildcard object type ID queries not supported!");

        // With no usable member IDs and both wildcards, the condition is empty and every row of
        // the set is deleted.
        return deleteFacts( setId, sb.toString() );
    }

    /**
     * Filters on the member sets alone, with no object type and no OBJECT_ID test.
     */
    public int  delete(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets)
    {
        return delete(factSetId, mbrDimTypeIdSets, null,false);
    }

    /**
     * With ignoreDriverFormulaFact set, " OBJECT_ID > 0 " is added, so rows whose OBJECT_ID is
     * zero or negative are kept.
     */
    public int delete(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId,
                      boolean ignoreDriverFormulaFact)
    {
        String sqlWhere = buildWhereSQL(factSetId, mbrDimTypeIdSets, objectTypeId, null, null, ignoreDriverFormulaFact);
        return deleteFacts( factSetId, sqlWhere);
    }

    /**
     * ORs the given object IDs inside one group and ANDs it with the type and member-set
     * conditions.
     */
    public int delete(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId, Integer[] objectIds)
    {
        String sqlWhere = buildWhereSQL(factSetId, mbrDimTypeIdSets, objectTypeId, objectIds, null, false);
        return deleteFacts( factSetId, sqlWhere);
    }

    /**
     * Adds the tuple groups to the filters of the previous overload.
     */
    public int delete(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId,
                      Integer[] objectIds, MDXTuple[] tuples)
    {
        String sqlWhere = buildWhereSQL(factSetId, mbrDimTypeIdSets, objectTypeId, objectIds, tuples, false);
        return deleteFacts( factSetId, sqlWhere);
    }

    /**
     * Deletes by FACT_IDX, with each IN list holding at most MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE IDs.
     * With a limit of 2 and five facts a to e, it runs IN (a,b) and IN (c,d) inside the loop, then
     * IN (e) after it.
     */
    private int  delete(FactSetID factSetId, List<Fact> facts)
    {
        if(facts == null || facts.isEmpty()) return 0;
        StringBuilder sb = new StringBuilder(" WHERE ");
        sb.append(columns[INDEX-1]); // Get the fact index column
        sb.append(" IN (");
        int totalFactsDeleted = 0;
        int cnt = 0;
        for (Fact fact : facts)
        {
            // The check comes before the ID is added, so a full batch is sent only when another
            // fact is waiting.
            if (cnt >= ODCSConfig.MAXIMUM_SQL_WHERE_IN_OBJECT_SIZE)
            {
                //Count has breached the maximum set. Let's close this query and restart
                sb.append(")");
                //delete the facts.
                totalFactsDeleted += deleteFacts(factSetId, sb.toString());
                sb = new StringBuilder(" WHERE ");
                sb.append(columns[INDEX-1]); // Get the fact index column
                sb.append(" IN (");
                cnt = 0;
            }
            // The pre-increment puts a comma before every ID except the first in each batch.
            if (++cnt != 1)
                sb.append(",");
            sb.append(fact.getTableIdx());
        }
        // Sends the last, partial batch. cnt is zero only when the loop never ran.
        if (cnt > 0)
        {
            // Get rid of remaining rows.
            sb.append(")");
            totalFactsDeleted += deleteFacts(factSetId, sb.toString());
        }
        return totalFactsDeleted;
    }

    /**
     * Deletes every row whose full member combination matches any given fact, whatever its object
     * type or ID. With two dimensions, facts {1,2} and {3,4} give " WHERE
     * (DIM_0_MEM_ID,DIM_1_MEM_ID) IN ((1,2),(3,4))". The count returned by deleteFacts is
     * discarded.
     */
    public void delete(FactSetID setId, Fact[] facts)
    {
        StringBuilder sb = new StringBuilder(" WHERE (");

        // Member id columns of the fact set.
        for (int i=0; i < factSetDimType.size(); i++)
        {
            if (i != 0)
                sb.append(",");
            sb.append(columns[i+1]);
        }

        sb.append(") IN (");

        for (int i=0; i < facts.length; i++)
        {
            if (i != 0)
                sb.append(",");
            sb.append("(");

            int[] memIds = facts[i].getMemberIds();

            for (int j=0; j < memIds.length; j++)
            {
                if (j != 0)
                    sb.append(",");
                sb.append(memIds[j]);
            }
            sb.append(")");
        }
        sb.append(")");
        deleteFacts( setId, sb.toString());
    }

    /**
     * Deletes the rows of the set's table whose FACT_IDX appears in the FACT_IDX column of
     * tableName. The subquery is evaluated by the database, so no IDs are loaded into memory.
     */
    public void delete(FactSetID factSetId, String tableName)
    {
        String factTable = getTableName(factSetId);

        StringBuilder sb = new StringBuilder(256);
        sb.append("DELETE FROM ");
        sb.append(factTable);
        sb.append(" WHERE ");
        sb.append(columns[INDEX-1]);
        sb.append(" IN ( SELECT ");
        sb.append(columns[INDEX-1]);
        sb.append(" FROM ");
        sb.append(tableName);
        sb.append(" )");

        DBEvent event = new DBEvent(DBEvent.DELETE, Collections.singleton(factSetId), broadcastChanges());
        new DBUpdate(this, event, sb.toString()).execute();
    }


    /**
     * Empties each listed set's table in turn, each with its own DELETE statement and event.
     */
    public void deleteBySetId( List<FactSetID> hasIds)
    {
        Iterator itr = hasIds.iterator();
        while (itr.hasNext() )
        {
            deleteFacts( (FactSetID)itr.next(), null);
        }
    }

     /**
      * Key space names are built as keySpace followed by each ID's getId(), then removed by the
      * base method.
      */
     public void deleteKeyGenRecords( List<FactSetID> hasIds)
    {
        String[] keyspaces = new String[ hasIds.size()];
        for (int i=0; i< hasIds.size(); i ++)
        {
            keyspaces[i] = keySpace+((HasId)hasIds.get(i)).getId();
        }
        deleteKeyGenRecords( keyspaces);
    }

     /**
      * Maps each dimension type ID to its list position, which is the n in DIM_n_MEM_ID. Types
      * [40, 17, 23] give 40->0, 17->1 and 23->2. If a type ID repeats, the later position wins.
      */
     private Map<Integer, Integer> buildOrdinalMap(List<FactSetDimType> dimTypeIds)
     {
         int i = 0;
         Map<Integer, Integer> ordinalMap = new HashMap<Integer, Integer>(dimTypeIds.size());
         Iterator<FactSetDimType> it = dimTypeIds.iterator();
         while (it.hasNext())
         {
             FactSetDimType factSetDimType = it.next();
             ordinalMap.put(new Integer(factSetDimType.getDimTypeId()), new Integer(i++));
         }
         return ordinalMap;
     }


    private String buildMemberStringSQL(MemberID[] mbrIds,List<Object> valsList, int ordinalPos, int dimTypeCnt)
    {
        StringBuffer sb = new StringBuffer("(");

        int validMbrIdCnt = 0;
        for (int i=0; i < mbrIds.length; i++)
        {
            if (mbrIds[i] != null && !mbrIds[i].isWildcard())
            {
                if (validMbrIdCnt != 0)
                    sb.append(" OR ");

                sb.append(columns[i+1]);
                sb.append(" = ");
                valsList.add(mbrIds[i].toString());
                validMbrIdCnt++;
            }
        }
        sb.append(")");
        return sb.toString();
    }


    /**
     * Builds one AND group for a tuple. Dimension positions are walked in order, so conditions
     * follow column order rather than the tuple's member order, and positions with no member stay
     * unconstrained. Members at positions 2 and 0 with IDs 9 and 4 give "(DIM_0_MEM_ID = 4 AND
     * DIM_2_MEM_ID = 9)".
     */
    private String buildTupleStringSQL(List<Object> valsList, Map<Integer,MemberID> ordinalPosToMbrIdMap, int dimTypeCnt)
    {
        StringBuffer tupleIdClause = new StringBuffer("(");
        boolean needAND = false;

        for (int i=0; i <dimTypeCnt; i++)
        {
            MemberID mbrId = ordinalPosToMbrIdMap.get(i);

            if (mbrId != null)
            {
                if (needAND)
                {
                    tupleIdClause.append(" AND ");
                }

                tupleIdClause.append(columns[i+1]);
                tupleIdClause.append(" = ");
                tupleIdClause.append(mbrId.toString());
                needAND = true;
            }
        }

        tupleIdClause.append(")");
        return tupleIdClause.toString();
    }

    /**
     * Every delete in this class ends here. The condition text follows the table name, with null
     * meaning no condition, and a DELETE event for the set goes with the update. The return value
     * is what DBUpdate.execute returns.
     */
    private int deleteFacts( FactSetID setId, String sql)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append( getTableName(setId) + " ");

        if( sql != null)
        {
            sb.append(sql);
        }
        return new DBUpdate(this, newDeleteEvent( setId), sb.toString()).execute();
    }

    /**
     * The target set must name a dimension type of this fact set, or ODCSRuntimeException is
     * thrown before any member is read.
     */
    private String buildWhereSQL(FactSetID factSetId, MemberDimensionTypeIdSet trgMbrDimTypeIdSet, Integer objectTypeId, Integer objectId
            ,MDXTuple[] tuples)
    {
        List<FactSetDimType> dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);
        int dimTypeCnt = dimTypes.size();
        Map<Integer, Integer> ordinalMap = buildOrdinalMap(dimTypes);
        List<Object>valsList = new ArrayList<Object>(); //1st Object should be fact_set_id
        Integer ordinalPos;

        valsList.add(factSetId);

       StringBuilder sb = new StringBuilder(" WHERE ");
       // The Integer values are appended as text, so a null objectTypeId or objectId is written as
       // "= null", which in SQL matches no row.
       sb.append(columns[OBJECT_TYPE_ID-1]); sb.append(" = "); sb.append(objectTypeId);
       sb.append(" AND ");
       sb.append(columns[OBJECT_ID-1]); sb.append(" = "); sb.append(objectId);

        Integer dimTypeId = trgMbrDimTypeIdSet.getDimensionTypeId().toInteger();
        ordinalPos = ordinalMap.get(dimTypeId);

        if(ordinalPos == null)
        {
            throw new ODCSRuntimeException("Dimension Type Id: "+dimTypeId.intValue() +", not found in " +
                          "FactSetDimensionTypes.");
        }

        MemberID[] trgMbrIds = trgMbrDimTypeIdSet.getMemberIds();

        if (trgMbrIds.length > 0)
        {
            sb.append(" AND (");
            boolean needOR = false;

            // Null and wildcard target IDs are skipped, and needOR puts OR only between conditions
            // that were actually written.
            for (int i=0; i < trgMbrIds.length; i++)
            {
                if (trgMbrIds[i] != null && !trgMbrIds[i].isWildcard())
                {
                    if (needOR)
                    {
                        sb.append(" OR ");
                    }

                    // ordinalPos+1 skips FACT_IDX in slot 0, so ordinal 0 maps to DIM_0_MEM_ID.
                    sb.append(columns[ordinalPos+1]);
                    sb.append(" = ");
                    sb.append(trgMbrIds[i].toString());
                    needOR = true;
                }
            }
            sb.append(")");
        }

        // Each tuple becomes an AND group, and the groups are ORed, so a row matches if it fits
        // any one tuple. A member whose dimension type is not in this set throws
        // ODCSRuntimeException.
        if (tuples != null && tuples.length > 0)
        {
            sb.append(" AND (");

            for (int i=0; i < tuples.length; i++)
            {
                if (i != 0)
                    sb.append(" OR ");

                MDXMember[] mbrs = tuples[i].getMembers();
                Map<Integer,MemberID> ordinalPosToMbrIdMap = new HashMap<Integer,MemberID>(mbrs.length);

                for (MDXMember mdxMbr : mbrs)
                {
                    ordinalPos = ordinalMap.get(mdxMbr.getDimensionTypeId().toInteger());
                    if(ordinalPos == null)
                    {
                        throw new ODCSRuntimeException("Dimension Type Id: "+mdxMbr.getDimensionTypeId().intValue() + ", not found in " +
                              "FactSetDimensionTypes.");
                    }
                    ordinalPosToMbrIdMap.put(ordinalPos, mdxMbr.getMemberId());
                }
                sb.append(buildTupleStringSQL(valsList, ordinalPosToMbrIdMap, dimTypeCnt));
            }
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Each part is optional and written in a fixed order: object type, an OR over object IDs, the
     * member sets, an OR over tuples, then "OBJECT_ID > 0". validParams decides whether a part
     * opens with WHERE or AND. For type 3 and IDs {7,8} the result is " WHERE  OBJECT_TYPE_ID = 3
     * AND ( OBJECT_ID=7 OR  OBJECT_ID=8) ". With no inputs it is empty.
     */
    private String buildWhereSQL(FactSetID factSetId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectTypeId,
                                 Integer[] objectIds, MDXTuple[] tuples, boolean ignoreDriverFormulaFact)
    {
        List<FactSetDimType> dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);
        int dimTypeCnt = dimTypes.size();
        Map<Integer, Integer> ordinalMap = buildOrdinalMap(dimTypes);
        List<Object>valsList = new ArrayList<Object>(); //1st Object should be fact_set_id
        Integer ordinalPos;

        valsList.add(factSetId);
        int validParams = 0;

        StringBuilder sb = new StringBuilder();

        if (objectTypeId != null)
        {
            if (validParams == 0)
                sb.append(" WHERE ");

            sb.append(" OBJECT_TYPE_ID = " + objectTypeId);
            validParams++;
        }

        if (objectIds != null && objectIds.length > 0)
        {
            if (validParams == 0)
                sb.append(" WHERE (");
            else
                sb.append(" AND (");

            for (int i=0; i < objectIds.length; i++)
            {
                if(i != 0)
                    sb.append(" OR ");

                sb.append(" ");
                sb.append(columns[OBJECT_ID-1]);
                sb.append("="+objectIds[i]);
                valsList.add(objectIds[i]);
            }
            sb.append(") ");
            validParams++;
        }

        // A non-null array is always written as one clause through buildMbrDimTypeIdSetsCluase,
        // which ANDs one OR group per set.
        if (mbrDimTypeIdSets != null)
        {
            if (validParams == 0)
                sb.append(" WHERE ");
            else
                sb.append(" AND ");

            buildMbrDimTypeIdSetsCluase(mbrDimTypeIdSets, ordinalMap, sb);
            validParams++;
        }

        if (tuples != null && tuples.length > 0)
        {
            if (validParams == 0)
                sb.append(" WHERE (");
            else
                sb.append(" AND (");

            for (int i=0; i < tuples.length; i++)
            {
                if (i != 0)
                    sb.append(" OR ");

                MDXMember[] mbrs = tuples[i].getMembers();
                Map<Integer,MemberID> ordinalPosToMbrIdMap = new HashMap<Integer,MemberID>(mbrs.length);

                for (MDXMember mdxMbr : mbrs)
                {
                    ordinalPos = ordinalMap.get(mdxMbr.getDimensionTypeId().toInteger());
                    if(ordinalPos == null)
                    {
                        throw new ODCSRuntimeException("Dimension Type Id: "+mdxMbr.getDimensionTypeId().intValue() + ", not found in " +
                              "FactSetDimensionTypes.");
                    }
                    ordinalPosToMbrIdMap.put(ordinalPos, mdxMbr.getMemberId());
                }
                sb.append(buildTupleStringSQL(valsList, ordinalPosToMbrIdMap, dimTypeCnt));
            }
            sb.append(")");
            validParams++;
        }
        // Keeps only rows with a positive OBJECT_ID, the same test the count method applies.
        if(ignoreDriverFormulaFact)
        {
            if (validParams == 0)
                sb.append(" WHERE ");
            else
                sb.append(" AND ");

            sb.append(" OBJECT_ID > 0 ");
        }
        return sb.toString();
    }

    /**
     * Writes one parenthesized OR group per set on that set's dimension column and joins the
     * groups with AND, so a row must match a listed member in every listed dimension. Sets at
     * ordinals 0 {3,5} and 2 {9} give "(DIM_0_MEM_ID = 3 OR DIM_0_MEM_ID = 5) AND (DIM_2_MEM_ID =
     * 9)".
     */
    private void buildMbrDimTypeIdSetsCluase(MemberDimensionTypeIdSet[] mbrDimTypeIdSets,Map<Integer, Integer> ordinalMap,StringBuilder sb)
    {
        for(int i=0; i < mbrDimTypeIdSets.length; i++)
        {
            sb.append("(");
            Integer ordinalPos;
            Integer dimTypeId = mbrDimTypeIdSets[i].getDimensionTypeId().toInteger();
            ordinalPos = ordinalMap.get(dimTypeId);
            // An unknown dimension type throws. By then earlier groups have been written to sb,
            // but the exception stops the statement from being used.
            if(ordinalPos == null)
            {
                throw new ODCSRuntimeException("Dimension Type Id: " + dimTypeId.intValue() +", not found in " +
                      "FactSetDimensionTypes.");
            }

            MemberID[] mbrIds = mbrDimTypeIdSets[i].getMemberIds();
            int validMbrIdCnt = 0;
            for (int j=0; j < mbrIds.length; j++)
            {
                if (mbrIds[j] != null && !mbrIds[j].isWildcard())
                {
                    if (validMbrIdCnt != 0)
                        sb.append(" OR ");

                    sb.append(columns[ordinalPos+1]);
                    sb.append(" = ");
                    sb.append(mbrIds[j].toString());
                    validMbrIdCnt++;
                }
            }
            sb.append(")");
            if (i < mbrDimTypeIdSets.length-1)
                sb.append(" AND ");
        }
    }

    /**
     * Follows the constructor's naming, but for any set ID, so methods can reach other sets'
     * tables.
     */
    private String getTableName(FactSetID setId)
    {
        return "sas_fact_" + setId;
    }

    /**
     * Events name only the set, not the rows touched.
     */
    private DBEvent newDeleteEvent(FactSetID setId)
    {
        return new DBEvent(DBEvent.DELETE, Collections.singleton(setId), broadcastChanges());
    }

    private DBEvent newUpdateEvent(FactSetID setId)
    {
        return new DBEvent(DBEvent.UPDATE, Collections.singleton(setId), broadcastChanges());
    }

    private void setFact(Fact fact)
    {
        // Looks up rows with the same members, object type and object ID. If none is found it
        // throws, so this path never inserts a new combination. With exactly one match, the row is
        // changed only if hasChanged reports a difference. With several matches, all are deleted
        // and one row is re-created.
        List<Fact> prevFacts  = find(new FactSetID(fact.factSetId), MemberID.toMemberIdArray(fact.memberIds) ,
                   fact.objectTypeId, fact.objectId);

        if (prevFacts.size() == 0) throw new ODCSRuntimeException("No matching facts to update");

        if (prevFacts.size() == 1)
        {
            Fact prevFact = prevFacts.get(0);
            if (prevFact.hasChanged(fact))
            {
                // Zero and reserved values are not stored as rows: the single matching row is
                // updated in place only for other values and is otherwise deleted.
                if (fact.getValue() != 0 && !DoubleUtils.isReservedValue(fact.getValue()))
                    new FactValueUpdate(this, fact.factSetId, fact.objectTypeId, fact.objectId,
                            fact.memberIds, fact.value, fact.userID, fact.timestamp).execute();
                else
                    delete(new FactSetID(fact.factSetId), prevFacts);
            }
        }
        else
        {
            FactSetID setId = new FactSetID(fact.factSetId);
            delete(setId, prevFacts);
            // After the duplicates are removed, the fact is inserted fresh with a new ID, unless
            // its value is zero or reserved.
            if (fact.getValue() != 0 && !DoubleUtils.isReservedValue(fact.getValue()))
            create(setId, Arrays.asList(new Fact[]{ fact }));
        }
    }

    /**
     * Applies each fact in array order, each with its own lookup and statement. An exception stops
     * the loop, leaving the later facts unapplied.
     */
    public void setFacts(Fact[] facts)
    {
        for (int i=0; i < facts.length; i++)
        {
            setFact(facts[i]);
        }
    }

    /**
     * All pairs are applied in one statement, so a new ID that also appears as an old ID is not
     * rewritten again: old {1,2} and new {2,3} end with the rows at 2 and 3.
     */
    public void updateFactObjectIds(int factSetId, final int objectTypeId, final int[] oldObjectIds, final int[] newObjectIds)
    {
        // The assert runs only with assertions enabled. Otherwise an old array shorter than the
        // new one fails in bind with ArrayIndexOutOfBoundsException, and extra old IDs are
        // ignored.
        assert oldObjectIds.length == newObjectIds.length;

        // Empty arrays run no statement.
        if (newObjectIds.length > 0 )
        {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ");
            sb.append(getTableName(new FactSetID(factSetId)) + " SET ");
            // The CASE maps each old ID to its new one. Pairs 1->2 and 2->3 produce "CASE
            // OBJECT_ID WHEN ? THEN ? WHEN ? THEN ? END", bound as 1, 2, 2, 3.
            sb.append(" OBJECT_ID = CASE OBJECT_ID");
            for (int i=0; i < newObjectIds.length; i++)
                sb.append(" WHEN ? THEN ?");
            sb.append(" END WHERE ");
            sb.append(" OBJECT_ID IN (?");
            for (int i=1; i < newObjectIds.length; i++)
                sb.append(",?");
            sb.append(") AND OBJECT_TYPE_ID = ?;");
            new DBUpdate(this, newUpdateEvent(new FactSetID(factSetId)), sb.toString())
            {
                protected void bind() throws SQLException
                {
                    // Placeholders are bound in text order: the old/new pairs for the CASE, then
                    // the old IDs for the IN list, then the object type.
                    for (int i=0; i < newObjectIds.length; i++)
                    {
                        setInt(oldObjectIds[i]);
                        setInt(newObjectIds[i]);
                    }
                    for (int i=0; i < newObjectIds.length; i++)
                        setInt(oldObjectIds[i]);
                    setInt(objectTypeId);
                }
            }.execute();
        }
    }

    /**
     * Rewrites member columns by position with literal values on every row whose leading members
     * equal the old ones. Old {1,2} and new {1,5} give "SET DIM_0_MEM_ID = 1, DIM_1_MEM_ID = 5
     * WHERE DIM_0_MEM_ID = 1 AND DIM_1_MEM_ID = 2". Arrays shorter than the dimension count touch
     * only the leading dimensions.
     */
    public void updateFactMemberIds(int setId, int objectTypeId, int objectId, int[] oldMemberIds, int[] newMemberIds)
    {
        assert oldMemberIds.length == newMemberIds.length;

        StringBuilder sb = new StringBuilder("UPDATE ");
        sb.append(getTableName(new FactSetID(setId)) + " SET ");

        for (int i=0; i < newMemberIds.length; i++)
        {
            sb.append(" DIM_" + i + "_MEM_ID = ");
            sb.append(newMemberIds[i]);
            if (i < newMemberIds.length-1)
            sb.append(", ");
        }
        sb.append(" WHERE ");

        for (int i=0; (i < oldMemberIds.length) ; i++)
        {
            sb.append(" DIM_" + i + "_MEM_ID = ");
            sb.append(oldMemberIds[i]);
            if (i < oldMemberIds.length-1)
                sb.append(" AND ");
        }

        new DBUpdate(this, newUpdateEvent(new FactSetID(setId)),
                     sb.toString()).execute();
    }

    /**
     * Counts through the base class, passing an empty key array and no further filter.
     */
    public int count(FactSetID setId)
    {
        return super.count(new int[0], null);
    }

    /**
     * A null array counts the whole set. Otherwise each non-null, non-wildcard member adds
     * "DIM_i_MEM_ID = id" by array position, joined with AND, after the base SQL. If every entry
     * is a wildcard, the count is unfiltered.
     */
    public int count(FactSetID setId, final MemberID[] mbrIds)
    {
        if (mbrIds == null)
        {
            return count(setId);
        }
        return
            new CountQuery(this, (int [])null, null)
            {
                protected void genSQL(StringBuilder sb)
                {
                    super.genSQL(sb);
                    int validMbrCount = 0;
                    for (int i=0; i < mbrIds.length; i++)
                    {
                        if (mbrIds[i] != null && !mbrIds[i].isWildcard())
                        {
                            if (validMbrCount == 0)
                                sb.append(" WHERE ");
                            else
                                sb.append(" AND ");

                            sb.append(columns[i+1]);
                            sb.append(" = ");
                            sb.append(mbrIds[i]);
                            validMbrCount++;
                        }
                    }
                }
            }.count();
    }

    /**
     * Adds, in this order, the object type, "OBJECT_ID > 0" when ignoreDriverFormulaFact is set,
     * and the member-set clause. The first condition opens with WHERE and the rest with AND. A
     * null sets array skips all of this and counts the whole set.
     */
    public int count(final FactSetID setId, final MemberDimensionTypeIdSet[] mbrDimTypeIdSets, final Integer objectType,
                      final boolean ignoreDriverFormulaFact)
    {
        if (mbrDimTypeIdSets == null)
        {
            return count(setId);
        }
        List<Object>valsList = null;

        return
            new CountQuery(this, (int [])null, null)
            {
                protected void genSQL(StringBuilder sb)
                {
                    super.genSQL(sb);
                    int validParams = 0;
                    if(objectType != null)
                    {
                        if (validParams == 0)
                            sb.append(" WHERE ");
                        else
                            sb.append(" AND ");
                        sb.append(columns[OBJECT_TYPE_ID-1] +" = ");sb.append(objectType);
                        validParams ++;
                    }

                     if(ignoreDriverFormulaFact)
                     {
                         if (validParams == 0)
                             sb.append(" WHERE ");
                         else
                             sb.append(" AND ");

                         validParams ++;
                         sb.append(columns[OBJECT_ID-1]+" > 0 ");
                     }

                    if(mbrDimTypeIdSets != null)
                    {
                        List<FactSetDimType> dimTypes = FactSetDimTypeFactory.getInstance().findByFactSetId(setId);
                        int dimTypeCnt = dimTypes.size();
                        Map<Integer, Integer> ordinalMap = buildOrdinalMap(dimTypes);

                        if (validParams == 0)
                            sb.append(" WHERE ");
                        else
                            sb.append(" AND ");

                        buildMbrDimTypeIdSetsCluase(mbrDimTypeIdSets, ordinalMap, sb);
                        validParams++;
                    }
                }
            }.count();
    }

    /**
     * <code>DBUpdate</code> subclass to update a fact's object ID.
     */
    protected class FactObjectIdUpdate extends DBUpdate
    {
        /**
         * The set ID is kept as an int and wrapped only when the event is built.
         */
        protected final int factSetId, objectTypeId, oldId, newId;

        protected FactObjectIdUpdate(EntityFactory factory, int factSetId,
                                     int objectTypeId, int oldId, int newId )
        {
            super(factory, objectIdUpdateSql);
            this.factSetId = factSetId;
            this.objectTypeId = objectTypeId;
            this.oldId = oldId;
            this.newId = newId;
        }

        /**
         * Reports an UPDATE for the one fact set, broadcast according to the outer factory's flag.
         */
        protected DBEvent genEvent()
        {
            return new DBEvent( DBEvent.UPDATE,
                                Collections.singleton(new FactSetID(factSetId)),
                                FactFactory.this.broadcastChanges() );
        }

        /**
         * The bind order new ID, object type, old ID matches the three placeholders of
         * objectIdUpdateSql.
         */
        public void bind() throws SQLException
        {
            setInt(newId);
            setInt(objectTypeId);
            setInt(oldId);
        }
    }

    /**
     * <code>DBUpdate</code> subclass to perform a fact update.
     */
    protected class FactValueUpdate extends DBUpdate
    {
        protected final int factSetId, objectTypeId, objectId;
        /**
         * Must hold one entry per dimension so that every member placeholder in valueUpdateSql is
         * bound.
         */
        protected final int[] memberIds;
        protected final double newValue;
        protected final String userId;
        protected final long timestamp;

        protected FactValueUpdate( EntityFactory factory, int factSetId,
                                   int objectTypeId, int objectId,
                                   int[] memberIds, double newValue,
                                   String userId, long timestamp )
        {
            super(factory, valueUpdateSql);
            this.factSetId = factSetId;
            this.objectTypeId = objectTypeId;
            this.objectId = objectId;
            this.memberIds = memberIds;
            this.newValue = newValue;
            this.userId = userId;
            this.timestamp = timestamp;
        }

        /**
         * Reports an UPDATE for the one fact set, broadcast according to the outer factory's flag.
         */
        protected DBEvent genEvent()
        {
            return new DBEvent( DBEvent.UPDATE,
                                Collections.singleton(new FactSetID(factSetId)),
                                FactFactory.this.broadcastChanges() );
        }

        public void bind() throws SQLException
        {
            setDouble(DoubleUtils.toDatabase(newValue));
            setString(userId);
            setTimestamp(timestamp);
            setInt(objectTypeId);
            setInt(objectId);
            for (int i=0; i < memberIds.length; i++)
            {
                setInt(memberIds[i]);
            }
            setInt(objectTypeId);
            setInt(objectId);
        }
    }

    /**
     * returns any pending fact inserts for this factory's fact set in the
     * current thread's transaction
     * @return the pending facts, or null when there is no pending transaction
     */
    public List<Fact> getPendingFactInserts()
    {
        // factoryId is turned back into a FactSetID to key the lookup.
        FactSetID factSetID = new FactSetID(factoryId);
        Map<FactSetID, List<Fact>> pendingFactInserts = getPendingFactInserts(new FactSetID[] { factSetID });
        // The static method adds an entry for each wanted set only when a transaction is pending.
        // So null here means no pending transaction, and an empty list means none pending for this
        // set.
        return pendingFactInserts.get(factSetID);
    }

    /**
     * returns any pending fact inserts for the current thread's transaction
     * @param wants the fact sets to look up
     * @return the pending facts keyed by fact set; empty when there is no pending transaction
     */
    public static Map<FactSetID, List<Fact>> getPendingFactInserts(FactSetID[] wants)
    {
        // With no pending transaction, an empty map is returned before wants is checked, so null
        // or empty wants throw only inside a transaction.
        Map<FactSetID, List<Fact>> retval = new HashMap<FactSetID,List<Fact>>();
        // get all sets of events in the immediate transactions
        Map<EventFactory, TxnManager.TxnEvents> pendingByTransaction = TxnManager.getInstance().getPendingTxnEvents();
        if (pendingByTransaction != null) // there shouldn't be any unlesss being accessed outside of a transaction
        {
            if (wants != null && wants.length > 0)
            {
                for (int i = 0; i < wants.length; i++)
                {
                    FactSetID want = wants[i];
                    retval.put(want, new ArrayList<Fact>());
                    // Pending events are keyed by factory, so the registered instance for each set
                    // is the key. This call creates and registers a factory if none exists yet.
                    EventFactory factFactory = getInstance(want);
                    // if this fact set has pending events
                    TxnManager.TxnEvents pendingByFactSet = pendingByTransaction.get(factFactory);
                    if (pendingByFactSet != null)
                    {
                        // for every pending event
                        List<DBEvent> pendingEventsList = pendingByFactSet.getEvents();
                        if (pendingEventsList != null)
                        {
                            // count the pending insert events
                            int count = 0;
                            Iterator<DBEvent> pendingEventsIter = pendingEventsList.iterator();
                            while (pendingEventsIter.hasNext())
                            {
                                DBEvent pendingEvent = pendingEventsIter.next();
                                // if it is an insert, get the facts
                                if (pendingEvent.getType() == DBEvent.INSERT)
                                {
                                    Collection pendingInserts = pendingEvent.getEntities();
                                    if( pendingInserts != null)
                                    {
                                      count += pendingInserts.size();
                                    }
                                }
                            }
                            // get the pending insert entries
                            {
                                ArrayList<Fact> list = new ArrayList<Fact>(count);
                                pendingEventsIter = pendingEventsList.iterator();
                                while (pendingEventsIter.hasNext())
                                {
                                    DBEvent pendingEvent = pendingEventsIter.next();
                                     // if it is an insert, get the facts
                                    if (pendingEvent.getType() == DBEvent.INSERT)
                                    {
                                        Collection pendingInserts = pendingEvent.getEntities();
                                        if( pendingInserts != null)
                                        {
                                            list.addAll(pendingInserts);
                                        }
                                    }
                                }
                                // add them to the output
                                retval.put(want, list);
                                if (logger.isDebugEnabled())
                                    logger.debug("found " + list.size() + " pending inserts for fact set "
                                            + want.getId());
                            }
                        }
                    }
                }
            }
            else
            {
                throw new IllegalArgumentException("please specify desired fact sets");
            }
        }
        return retval;
    }

    /**
     * Checks this factory's own set by turning factoryId back into a FactSetID.
     */
    public boolean containsPendingNonFactEvents()
    {
        FactSetID factSetID = new FactSetID(factoryId);
        return containsPendingNonFactEvents(new FactSetID[] { factSetID });
    }

    /**
     * Returns true as soon as the pending transaction holds events from any factory that is not a
     * FactFactory, or any non-INSERT event from a wanted set's factory. Events from other fact
     * sets' factories are ignored. Unlike getPendingFactInserts, null or empty wants throw even
     * when no transaction is pending.
     */
    public static boolean containsPendingNonFactEvents(FactSetID[] wants)
    {
        if (wants != null && wants.length > 0)
        {
            // get all sets of events in the immediate transactions
            Map<EventFactory, TxnManager.TxnEvents> pendingByTransaction = TxnManager.getInstance().getPendingTxnEvents();
            if (pendingByTransaction != null) // there shouldn't be any unlesss being accessed outside of a transaction
            {
                // for each set of pending events in each transaction set
                Iterator<Map.Entry<EventFactory, TxnManager.TxnEvents>> factoryIterator = pendingByTransaction.entrySet().iterator();
                while (factoryIterator.hasNext())
                {
                   Map.Entry<EventFactory, TxnManager.TxnEvents> next = factoryIterator.next();
                   EventFactory factory = next.getKey();
                   TxnManager.TxnEvents txnEvents = next.getValue();
                   // if the transaction involves any different event factory
                   if (!(factory instanceof FactFactory))
                   {
                       if (logger.isDebugEnabled())
                           logger.debug("transaction contains pending events from factory "
                                   + factory.getClass().getName());
                       return true;
                   }
                   // or if it involves the given fact sets and has pending events
                   for (int i = 0; i < wants.length; i++)
                   {
                       // Identity comparison works because getInstance returns the one registered
                       // instance for each set ID.
                       if (factory == getInstance(wants[i]))
                       {
                           List<DBEvent> events = txnEvents.getEvents();
                           // examine all the events
                           Iterator<DBEvent> eventIterator = events.iterator();
                           while (eventIterator.hasNext())
                           {
                               // if it is anything other than a create, return true
                               DBEvent dbEvent = eventIterator.next();
                               if (dbEvent.getType() != DBEvent.INSERT)
                               {
                                   if (logger.isDebugEnabled())
                                       logger.debug("transaction contains pending non-insert events of type "
                                               + dbEvent.getType());
                                   return true;
                               }
                           }
                       }
                   }
                }
            }
            // Also reached when no transaction is pending, since an empty event map holds nothing
            // to report.
            return false;
        }
        else
        {
            throw new IllegalArgumentException("please specify desired fact sets");
        }
    }
}
