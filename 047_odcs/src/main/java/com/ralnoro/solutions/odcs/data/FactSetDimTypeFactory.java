/*
 * Reads and writes FACT_SET_DIM_TYPE rows, each linking a fact set ordinal to a dimension type.
 * The column constants are 1-based positions that match the COLUMNS order and the order in which
 * getEntity reads and bindEntity binds. findByFactSetId returns a set's links in ordinal order.
 * vetoableODCSChange reports the fact sets that still use a dimension type that is being deleted.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FactSetDimTypeFactory extends com.ralnoro.solutions.odcs.data.SetDimTypeFactory
{
	private static final String[] COLUMNS =
		{ "FACT_SET_ID", "ORDINAL", "DIM_TYPE_ID" };
	/**
	 * 1-based like JDBC parameters; COLUMNS is indexed with the value minus one.
	 */
	private static final int FACT_SET_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;

	private static final int[] DIM_TYPE_COLS = {DIM_TYPE_ID};
	private static final String FACTSET_WHERE_SQL =
		" WHERE " + COLUMNS[FACT_SET_ID-1] + "=?";
	private static final String ORDERBY_ORDINAL_SQL =
		" ORDER BY " + COLUMNS[ORDINAL-1] + " ASC";

	private static final FactSetDimTypeFactory singleton = new FactSetDimTypeFactory ();

   	public static FactSetDimTypeFactory getInstance() { return singleton; }

	private FactSetDimTypeFactory () {

		super ("FACT_SET_DIM_TYPE", COLUMNS, 2, null);
		init();
	}

	/**
	 * Expects the row's columns in COLUMNS order: set id, ordinal, dimension type id.
	 */
	public Object getEntity( ResultSet rs) throws SQLException {
		FactSetDimType e = new FactSetDimType();
		int col = 1;
		e.setId = rs.getInt(col++);
		e.ordinal = rs.getInt(col++);
		e.dimTypeId = rs.getInt(col++);
        return e;
	}


    public void bindEntity(Object o, DBRequest dbr) throws SQLException
    {
    	FactSetDimType e = (FactSetDimType)o;
    	dbr.setInt( e.setId );
    	dbr.setInt( e.ordinal );
    	dbr.setInt( e.dimTypeId );
    }

    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
    	FactSetDimType e = (FactSetDimType)o;

		switch (index) {
			// The index uses the same 1-based constants; any other value throws.
			case FACT_SET_ID :
				dbr.setInt( e.setId );
				break;
			case ORDINAL :
				dbr.setInt( e.ordinal );
				break;
			case DIM_TYPE_ID :
				dbr.setInt( e.dimTypeId );
				break;
			default:
				throw new IllegalStateException( "Illegal entity field index: " + index );
		}
	}

	/**
	 * Only delete events are checked. Each link row that holds the deleted dimension type adds its
	 * fact set to vetos as a FactSetID.
	 */
	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos) {
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
			return;

		List list = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);

		for (int i = 0; i < list.size(); i++) {
			vetos.add(new FactSetID(((FactSetDimType)list.get(i)).setId));
		}
	}

	/**
	 * The query is selectSQL plus WHERE FACT_SET_ID=? plus ORDER BY ORDINAL ASC, so the list
	 * follows the dimension order that toSetDimTypes assigns.
	 */
	public ArrayList findByFactSetId(FactSetID factSetId) {

		Object[] vals = { new Integer(factSetId.getId())};
		StringBuilder sb = new StringBuilder(256);
		sb.append (selectSQL);
		sb.append (FACTSET_WHERE_SQL).append(ORDERBY_ORDINAL_SQL);
		return super.find (sb.toString(), vals, 200);
	}

}
