package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.event.ExchangeRateSetEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Stores the ordered sets each exchange rate group looks through, and keeps sets in use from being
 * deleted.
 */
public final class XRateGroupLookthruFactory extends RateGroupLookthruFactory {

	private static final String[] COLUMNS={"XRATE_GROUP_ID", "ORDINAL", "XRATE_SET_ID"};

	private static final int GROUP_ID=1;
	private static final int ORDINAL=2;
	private static final int SET_ID=3;


	private static final int[] SET_COLS={SET_ID};

	private static final XRateGroupLookthruFactory singleton=new XRateGroupLookthruFactory();

	public static XRateGroupLookthruFactory getInstance(){
		return singleton;
	}

	private XRateGroupLookthruFactory(){
		// ORDINAL is passed as the key column, and no audit type name is given.
		super("XRATE_GROUP_LOOKTHRU", COLUMNS, ORDINAL, null);
		init();

		// Registering here ties the listener to the singleton's lifetime; every set change event
		// reaches vetoableODCSChange.
		ExchangeRateSetEventManager.getInstance().addListener(
		 new  VetoableODCSChangeListener(){
					public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos){
						 XRateGroupLookthruFactory.this.vetoableODCSChange((ExchangeRateSetChangeEvent)e, vetos);
					}

		 			}
		);
	}

	/*The SELECT statement, used when loading the cache, must populate the components of the entity
	in the same order as the JavaBean getter/setter method order (the order returned by getProperties()).*/
	public Object getEntity(ResultSet rs) throws SQLException{
		XRateGroupLookthru lkthru=new XRateGroupLookthru();
		lkthru.groupId=rs.getInt(1);
		lkthru.ordinal=rs.getInt(2);
		lkthru.setId=rs.getInt(3);

		return lkthru;
	}

	/*The DML statements (insert, update, and delete), and the helper methods
	(constraintContainsKey, find, and verifyConstraintsInGetEntity) that use them,
	must bind their string and numeric parameters in the same order as the JavaBean getter/setter
	methods (the order returned by getProperties()).

	In the constraintContainsKey, find, and verifyConstraintsInGetEntity
	methods where the target of the search is specified, the object implementation
	must bind them after the string and numeric parameters are bound.*/
	public void bindEntity(Object obj, DBRequest dbr) throws SQLException{
		XRateGroupLookthru lkthru=(XRateGroupLookthru)obj;
		dbr.setInt(lkthru.groupId);
		dbr.setInt(lkthru.ordinal);
		dbr.setInt(lkthru.setId);

	}
	//any thing referenced from here must be declared
	//in both the property and parameter tables.
	public void bindEntityField(Object obj, int property, DBRequest dbr) throws SQLException{
		XRateGroupLookthru lkthru=(XRateGroupLookthru)obj;
		switch (property){
		case GROUP_ID:
			dbr.setInt(lkthru.groupId);
			break;
		case ORDINAL:
			dbr.setInt(lkthru.ordinal);
			break;
		case SET_ID:
			dbr.setInt(lkthru.setId);
			break;
		default:
			throw new AssertionError();
		}
	}


	protected String getObjectTypeName(){
		return "odcs/xrate_group";
	}

	/*package*/void vetoableODCSChange(ExchangeRateSetChangeEvent e, Collection vetos){
		//only deletions of exchange rate sets are vetoed
		if (e.getType()!=ODCSChangeEvent.TYPE_DELETE ) return;

		// Every group that references one of the deleted sets is added as a veto, so such a set
		// cannot be removed while grouped; a group that lists it twice is added twice.
		List list=super.find(SET_COLS, e.getExchangeRateSetIds(), 32);
		for (int i = 0; i < list.size(); i++) {
			XRateGroupLookthru lkthru=(XRateGroupLookthru)list.get(i);
			vetos.add(new ExchangeRateGroupID(lkthru.groupId));
		}
	}

}
