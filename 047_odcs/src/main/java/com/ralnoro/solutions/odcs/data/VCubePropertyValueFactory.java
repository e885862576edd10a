/*
 * Maps rows of the VCUBE_PROPERTY table to VCubePropertyValue entities and back, and keeps a
 * per-vcube cache of them. Reads go through the cache, keyed by VCubeID, whose loader runs one
 * find on the vcube id column. set compares the requested values with the cached ones, sorts them
 * into inserts, updates and deletes, writes those, then writes the collected audit records. A
 * listener on property events adds every vcube that holds a value for a property being deleted to
 * the veto collection. The single instance is built eagerly.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class VCubePropertyValueFactory extends VersionedEntityFactory {

	/**
	 * The order here must match the 1-based constants below and the column order read in getEntity
	 * and bound in bindEntity.
	 */
	private static final String[] COLUMNS = {
		"VCUBE_ID",
		"PROPERTY_ID",
		"LOCALE_ID",
		"REVISION",
		"PROPERTY_VALUE"
	};

	/**
	 * 1-based positions into COLUMNS, used as field indexes in bindEntityField and as key or
	 * ordering columns.
	 */
	private static final int VCUBE_ID = 1;
	private static final int PROP_ID = 2;
	private static final int LOCALE_ID = 3;
	private static final int REVISION = 4;
	private static final int VALUE = 5;

	private static final int[] VCUBE_ID_COLS = new int[] { VCUBE_ID };
	private static final int[] PROP_COLS = new int[] { PROP_ID };
	private static final int[] ORDER_BY_COLS = new int[] { PROP_ID, LOCALE_ID };

	private static final VCubePropertyValueFactory singleton = new VCubePropertyValueFactory();

	public static VCubePropertyValueFactory getInstance() { return singleton; }

	/**
	 * Cache keys are VCubeID objects: find passes one in, and load hands it back to the factory's
	 * find on VCUBE_ID_COLS.
	 */
	private final EntityCache cache = new EntityCache("VCubeProperty", this, VCUBE_ID_COLS, new HashMap(), 16, 256) {
		protected void entityChanged(Object e) {
			VCubePropertyValue vpv = (VCubePropertyValue)e;
			// Turns the changed value into its VCubeID so the base cache sees the same kind of key
			// that load and find use.
			super.entityChanged(new VCubeID(vpv.vcubeId));
		}

		protected Object load(Object key) {
			// Loads every stored value of one vcube, in all locales, in a single query and returns
			// them as the array that find casts back.
			List c = VCubePropertyValueFactory.this.find(keyCols, key, 16);
			return (VCubePropertyValue[])c.toArray(new VCubePropertyValue[c.size()]);
		}
	};


	private VCubePropertyValueFactory() {
		super("VCUBE_PROPERTY", COLUMNS, 3, null, 4);
		// Loaded rows come back sorted by property id, then locale id.
		orderByColumns = ORDER_BY_COLS;
		init();
		// Deleting a property is vetoed by every vcube that still stores a value for it.
		PropertyEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				VCubePropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent)e, vetos);
			}
		});
	}
	
	
	public Object getEntity(ResultSet rs) throws SQLException {
		VCubePropertyValue e = new VCubePropertyValue();
		
		// Reads by position, so it relies on the SELECT listing columns in COLUMNS order.
		e.vcubeId = rs.getInt(1);
		e.propId = rs.getInt(2);
		e.localeId = rs.getInt(3);
		e.revision = rs.getInt(4);
		e.value = rs.getString(5);

		return e;
	}



	public void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		VCubePropertyValue e = (VCubePropertyValue)o;

		dbr.setInt(e.vcubeId);
		dbr.setInt(e.propId);
		dbr.setInt(e.localeId);
		dbr.setInt(e.revision);
		// The value must be non-null here; set sends null values only to the delete list.
		dbr.setString(e.value.toString());
	}

	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
		VCubePropertyValue hpv = (VCubePropertyValue)o;

		switch (index) {
			case VCUBE_ID: dbr.setInt(hpv.vcubeId); break;
			case PROP_ID: dbr.setInt(hpv.propId); break;
			case LOCALE_ID: dbr.setInt(hpv.localeId); break;
			case REVISION: dbr.setInt(hpv.revision); break;
			case VALUE: dbr.setString(hpv.value.toString()); break;

			// Only indexes 1 to 5 are valid.
			default: throw new IllegalStateException();
		}
	}

	public void create(VCubePropertyValue[] dpvs) {
		create(Arrays.asList(dpvs));
	}

	public void create(Collection dpvs) {
		super.create(dpvs);
	}

	public void copy(VCubeID srcId, VCubeID tgtId) {
		copy(VCUBE_ID_COLS, srcId, tgtId, null);
	}

	/**
	 * Returns the cached array of every stored value for the vcube, loading it on a cache miss.
	 */
	public VCubePropertyValue[] find(VCubeID vcubeId, LocaleID[] localeIds) {
		ObjectUtil.touch(localeIds);

		return (VCubePropertyValue[])cache.find(vcubeId);
	}
	
	/**
	 * Each element of pvs must belong to vcubeId, which the assert checks. A null value means
	 * "remove", a value with no stored match means "insert", and a changed value means "update".
	 * Each change also adds an audit entry keyed by the property's code.
	 */
	public void set(VCubeID vcubeId, VCubePropertyValue[] pvs) {
		// Lookups below use each incoming value itself as the key, so matching depends on
		// VCubePropertyValue equality.
		HashMap lasts = CollectionUtil.toMap(Arrays.asList(find(vcubeId, null)));
		PropertyFactory propFactory = PropertyFactory.getInstance();
		PropertyID propId = new PropertyID();
		ArrayList inserts = new ArrayList(pvs.length);
		ArrayList updates = new ArrayList(pvs.length);
		ArrayList deletes = new ArrayList(pvs.length);
		HashMap audits = new HashMap(pvs.length);

		for (int i = 0; i < pvs.length; ++i) {
			VCubePropertyValue e = pvs[i];

			assert e.vcubeId == vcubeId.intValue();

			VCubePropertyValue last = (VCubePropertyValue)lasts.get(e);

			// A null value with nothing stored is ignored. Otherwise the stored revision is copied
			// so the versioned delete targets the current row.
			if (e.value == null) {
				if (last != null) {
					e.revision = last.revision;
					deletes.add(e);
					AuditRecordDTO audit = getAuditRecord(audits, e);
					propId.setId(e.propId);
					String code = propFactory.getCode(propId);
					audit.add(newAuditEntry(code, last.value, null));
				}
			} else if (last == null) {
				// New rows always start at revision 1.
				e.revision = 1;
				inserts.add(e);
				AuditRecordDTO audit = getAuditRecord(audits, e);
				propId.setId(e.propId);
				String code = propFactory.getCode(propId);
				audit.add(newAuditEntry(code, null, e.value));
			} else if (last.hasChanged(e)) {
				e.revision = last.revision;
				updates.add(e);
				AuditRecordDTO audit = getAuditRecord(audits, e);
				propId.setId(e.propId);
				String code = propFactory.getCode(propId);
				audit.add(newAuditEntry(code, last.value, e.value));
			}
		}

		// The database writes run before the audit records are written.
		insert(inserts);
		update(updates);
		delete(deletes);
		auditUpdates(new ArrayList(audits.values()));
	}

	/**
	 * Creates an audit record for a key the first time it is seen and reuses it afterwards, so
	 * several entries for that key share one record.
	 */
	private AuditRecordDTO getAuditRecord(HashMap audits, VCubePropertyValue pv) {
		AuditRecordDTO audit = (AuditRecordDTO)audits.get(pv);
		
		if (audit == null) {
			audit = newAuditRecord("odcs/vcube", pv.getObjectId(), null);
			audits.put(pv, audit);
		}
		
		return audit;
	}

	/**
	 * The DELETE event carries one placeholder entity per id, with only vcubeId set.
	 */
	private DBEvent newDeleteEvent(Collection hasIds) {
		ArrayList list = new ArrayList(hasIds.size());
		Iterator itr = hasIds.iterator();

		while (itr.hasNext()) {
			VCubePropertyValue e = new VCubePropertyValue();
			e.vcubeId = ((HasId)itr.next()).getId();
			list.add(e);
		}
		
		return new DBEvent(DBEvent.DELETE, list);
	}

	public void deleteByVCube(Collection vcubeIds) {
		delete(VCUBE_ID_COLS, vcubeIds, newDeleteEvent(vcubeIds));
	}

	/**
	 * Only delete events can be vetoed. A vcube appears once per matching row, so the same id can
	 * be added more than once.
	 */
	void vetoableODCSChange(PropertyChangeEvent e, Collection vetos) {
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE) return;
		
		List list = super.find(PROP_COLS, e.getPropertyIds(), 32);
		
		for (int i = 0; i < list.size(); i++) {
			vetos.add(new VCubeID(((VCubePropertyValue)list.get(i)).vcubeId));
		}
	}
}
