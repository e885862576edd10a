/*
 * Persists FactSet entities in the FACT_SET table through the versioned entity factory base and
 * records audit entries on create and update. getEntity and bindEntity use the COLUMNS order, and
 * the 1-based constants choose the field for bindEntityField. Fact counts are written by a
 * separate UPDATE statement, built in init and run through the inner FactSetCountsUpdate. This
 * lets counts change without the compare-and-audit path of update.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.DBUpdate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

public final class FactSetFactory extends com.ralnoro.solutions.odcs.data.TypicalVersionedEntityFactory
{
	private static final String[] COLUMNS =
		{ "FACT_SET_ID", "REVISION", "FACT_SET_CD", "FACT_SET_TYPE_ENUM", "FACT_CNT", "UNIQUE_FACT_CNT" };
	private static final int ID = 1;
	private static final int REVISION = 2;
	private static final int CODE = 3;
	private static final int TYPE = 4;
	private static final int FACT_COUNT = 5;
	private static final int UNIQUE_FACT_COUNT = 6;

	private static final FactSetFactory singleton = new FactSetFactory();

    /**
     * Built from table in init, so it stays null until init runs; the constructor calls init.
     */
    String factCountsUpdateSql;

	public static FactSetFactory getInstance() { return singleton; }

	private FactSetFactory()
	{
		super("FACT_SET", COLUMNS, 1, "odcs/fact_set");
		init();
	}

    protected void init() {
    	super.init();

	    // Produces UPDATE <table> SET FACT_CNT = ?,UNIQUE_FACT_CNT = ? WHERE FACT_SET_ID=?, and
	    // the placeholder order fixes the bind order in FactSetCountsUpdate.
	    factCountsUpdateSql = "UPDATE " + table + " SET " + COLUMNS[FACT_COUNT-1] + " = ?," +
	    COLUMNS[UNIQUE_FACT_COUNT-1] + " = ? WHERE " + COLUMNS[ID-1] + "=?";
    }


	public Object getEntity( ResultSet rs) throws SQLException {

		FactSet factSet = new FactSet();
		int col = 1;

		factSet.id = rs.getInt(col++);
		factSet.revision = rs.getInt(col++);
		factSet.code = rs.getString(col++);
		factSet.type = rs.getInt(col++);
		factSet.factCount = rs.getInt(col++);
		factSet.uniqueFactCount = rs.getInt(col++);

		return factSet;
	}

	public void bindEntity (Object o, DBRequest dbr) throws SQLException {

		FactSet factSet = (FactSet)o;

		dbr.setInt( factSet.id );
		dbr.setInt(factSet.revision);
      	dbr.setString(factSet.code);
		dbr.setInt(factSet.type);
		dbr.setInt(factSet.factCount);
		dbr.setInt(factSet.uniqueFactCount);
	}

	public void bindEntityField (Object o, int index, DBRequest dbr) throws SQLException {

		FactSet factSet = (FactSet)o;

        switch (index) {
            case ID :
                dbr.setInt( factSet.id );
                break;
			case REVISION :
				dbr.setInt(factSet.revision);
				break;
            case CODE :
                dbr.setString(factSet.code);
                break;
			case TYPE :
				dbr.setInt(factSet.type);
				break;
			case FACT_COUNT:
				dbr.setInt(factSet.factCount);
				break;
			case UNIQUE_FACT_COUNT:
				dbr.setInt(factSet.uniqueFactCount);
				break;
			default:
				throw new IllegalStateException( "Illegal entity field index: " + index );
		}
    }

	/**
	 * Inserts first, then writes audit records for the same collection.
	 */
	public void createWithAudit( Collection factSets ) {
		create( factSets );
		auditInsert( factSets );
	}

	/**
	 * Looks up each id on its own and keeps input order, so the result is as long as the input.
	 */
	public FactSet[] get (FactSetID[] factSetIds) {

		FactSet[] factSets = new FactSet[factSetIds.length];
		for (int i = 0; i < factSetIds.length; i++) {
	    	factSets[i] = (FactSet)super.get(factSetIds[i]);
		}
		return factSets;
	}


	/**
	 * Loads the stored set, and writes and audits only when hasChanged reports a change.
	 * hasChanged throws if the type differs.
	 */
	public void update(FactSet set) {
		FactSet prev = (FactSet) super.get(new FactSetID(set.id));
		if (prev.hasChanged(set)) {
			super.update(set);
			auditUpdate(prev, set);
		}
	}

    public void update(FactSet[] sets) {
        for (int i = 0; i < sets.length; i++) {
            update (sets[i]);
        }
    }

	public void updateFactSetCounts (FactSetID factSetId, int factCount, int uniqueFactCount) {
		// Builds the statement and executes it at once, without loading or auditing the set.
		new FactSetCountsUpdate(this, factSetId.intValue(), factCount, uniqueFactCount).execute();
	}

	 /**
	  * bind must supply the values in placeholder order: fact count, unique fact count, then set
	  * id. Reordering the calls would write the values to the wrong columns.
	  */
	 protected class FactSetCountsUpdate extends DBUpdate {

		protected final int factSetId;
		protected final int factCount;
		protected final int uniqueFactCount;


		protected FactSetCountsUpdate( EntityFactory factory, int factSetId, int factCount, int uniqueFactCount ) {
	        super(factory, DBEvent.BOGUS_EVENT, factCountsUpdateSql);
	        this.factSetId = factSetId;
	        this.factCount = factCount;
	        this.uniqueFactCount = uniqueFactCount;
    	}



        public void bind() throws SQLException {

            bindValue(new Integer(factCount));
            bindValue(new Integer(uniqueFactCount));
            bindValue( new Integer(factSetId) );
        }
	}





}
