package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Versioned data access for exchange rate groups; columns are id, revision, code and base
 * currency.
 */
public final class XRateGroupFactory extends TypicalVersionedEntityFactory{

	private static final String[] COLUMNS={"XRATE_GROUP_ID", "REVISION", "XRATE_GROUP_CD", "BASE_CURRENCY_MEMBER_ID"};

	private static final int GROUP_ID=1;
	private static final int REVISION=2;
	private static final int CODE=3;
	private static final int BASE_MBR_ID=4;
	
	private static final boolean DEFAULT_FLAG = false;

	private static final int[] baseMbrIdCols={BASE_MBR_ID};

	private static final XRateGroupFactory singleton=new XRateGroupFactory();

	public static XRateGroupFactory getInstance(){
		return singleton;
	}

	private XRateGroupFactory(){
		super("XRATE_GROUP", COLUMNS, GROUP_ID, "odcs/xrate_group");
		init();
	}


	/*The SELECT statement, used when loading the cache, must populate the components of the entity
	in the same order as the JavaBean getter/setter method order (the order returned by getProperties()).*/
	public Object getEntity(ResultSet rs) throws SQLException{
		XRateGroup g=new XRateGroup();
		g.id=rs.getInt(1);
		g.revision=rs.getInt(2);
		g.code=rs.getString(3);
		g.baseCurrencyMbrId=rs.getInt(4);

		return g;
	}

	/*The DML statements (insert, update, and delete), and the helper methods
	(constraintContainsKey, find, and verifyConstraintsInGetEntity) that use them,
	must bind their string and numeric parameters in the same order as the JavaBean getter/setter
	methods (the order returned by getProperties()).

	In the constraintContainsKey, find, and verifyConstraintsInGetEntity
	methods where the target of the search is specified, the object implementation
	must bind them after the string and numeric parameters are bound.*/
	public void bindEntity(Object obj, DBRequest dbr) throws SQLException{
		XRateGroup g=(XRateGroup)obj;
		// The superclass binds the shared columns first, so the base currency must be bound last
		// to keep the column order.
		super.bindEntity(g, dbr);
		dbr.setInt(g.baseCurrencyMbrId);

	}
	//any thing referenced from here must be declared
	//in both the property and parameter tables.
	public void bindEntityField(Object obj, int property, DBRequest dbr) throws SQLException{
		XRateGroup g=(XRateGroup)obj;
		switch (property){
		case GROUP_ID:
			dbr.setInt(g.id);
			break;
		case REVISION:
			dbr.setInt(g.revision);
			break;
		case CODE:
			dbr.setString(g.code);
			break;
		case BASE_MBR_ID:
			dbr.setInt(g.baseCurrencyMbrId);
			break;
		default:
			throw new AssertionError();
		}
	}

	/**
	 * Delete events carry placeholder groups that hold only the id, which is all the audit and
	 * listeners receive.
	 */
	private DBEvent newDeleteEvent(Collection<HasId> hasIds){
		ArrayList<XRateGroup> entities=new ArrayList<XRateGroup>(hasIds.size());
		for (HasId hasId : hasIds) {
			XRateGroup g=new XRateGroup();
			g.id=hasId.getId();
			entities.add(g);
		}

		return new DBEvent(DBEvent.DELETE, entities);

	}

	public int delete(Collection hasIds){
		DBEvent event=newDeleteEvent(hasIds);

		// The event is built before the delete so the same entities are audited afterwards.
		int res=super.delete(ID_COLS, hasIds, event);
		this.auditDelete(event.getEntities());
		return res;
	}

	public void update(XRateGroup[] b){
		for (int i = 0; i < b.length; i++) {
			update(b[i]);
		}
	}

	public void update(XRateGroup e){

		// The stored group is fetched first; unchanged groups are neither written nor audited, and
		// prev must exist or hasChanged fails on null.
		XRateGroup prev = (XRateGroup)get(new ExchangeRateGroupID(e.id));
		if (prev.hasChanged(e)){
			super.update(e);
			this.auditUpdate(prev, e);
		}
	}

	void vetoableODCSChange(MemberChangeEvent e, Collection vetos){
		
	}

}
