/*
 * Reads and writes PROPERTY rows as Property entities and serves them from two in-memory caches,
 * one keyed by PropertyID and one by code, both filled at construction by a full query. The find
 * methods return null for unknown keys, while the get methods throw through affirmNotNull. update
 * writes and audits only real changes, and delete removes only custom properties. Enum values are
 * stored as one delimited string whose delimiter comes from minValue.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class PropertyFactory extends TypicalVersionedEntityFactory {
	private final static String[] COLUMNS = {"PROPERTY_ID",
			"REVISION", "PROPERTY_CD", "PROPERTY_TYPE_ENUM", "CUSTOM_FLG",
			"DFLT_VALUE", "ENUM_VALUES", "MIN_VALUE", "MAX_VALUE",
			"PROPERTY_OPTIONS",};
	/**
	 * 1-based positions into COLUMNS, used both as ResultSet column numbers and as the index
	 * values of bindEntityField.
	 */
	private final static int PROP_ID = 1;
	private final static int REVISION = 2;
	private final static int CODE = 3;
	private final static int TYPE = 4;
	private final static int CUSTOM = 5;
	private final static int DEFAULT_VALUE = 6;
	private final static int ENUM_VALUES = 7;
	private final static int MIN_VALUE = 8;
	private final static int MAX_VALUE = 9;
	private final static int PROPERTY_OPTIONS = 10;

	private final static PropertyFactory singleton = new PropertyFactory();

	public static PropertyFactory getInstance() {
		return singleton;
	}

	private PropertyFactory() {
		super("PROPERTY", COLUMNS, PROP_ID, "odcs/property");
		init();
		// preload runs after init and can use the caches because instance field initializers,
		// though written below, run before the constructor body.
		preload();
	}

	private final EntityCache cacheById = new EntityCache("Property", this,
			new int[] {PROP_ID}, new HashMap<>(), 16, 64);

	private final EntityCache cacheByCode = new EntityCache(
			"Property (by Code)", this, new int[] {CODE},
			new HashMap<>(), 16, 64) {

		// Keys in this cache are code strings, so a changed property is removed under its code.
		protected void entityChanged(Object entity) {
			final Property p = (Property) entity;
			remove(p.code);
		};
	};

	private void preload() {
		final List list = find();
		final Iterator itr = list.iterator();
		while( itr.hasNext() )
		{
			final Property p = (Property) itr.next();
			cacheById.put( new PropertyID( p.id ), p, false);
			cacheByCode.put(p.code, p, false);
		}
	}

	public Object getEntity(ResultSet rs) throws SQLException {
		final Property prop = new Property();
		prop.id = rs.getInt(PROP_ID);
		prop.revision = rs.getInt(REVISION);
		prop.code = rs.getString(CODE);
		prop.type = rs.getInt(TYPE);
		prop.custom = rs.getBoolean(CUSTOM);
		// The default is always read back as a String, whatever object type was bound, because
		// bindEntity stores its toString.
		prop.dfltValue = rs.getString(DEFAULT_VALUE);
		prop.minValue = rs.getDouble(MIN_VALUE);
		prop.maxValue = rs.getDouble(MAX_VALUE);
		prop.options = rs.getInt(PROPERTY_OPTIONS);
		// parsed last because the delimiter depends on minValue
		prop.enumValues = parseEnums(prop, rs.getString(ENUM_VALUES));
		return prop;
	}

	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		// Values are bound in COLUMNS order, one per column.
		final Property prop = (Property) o;
		dbr.setInt(prop.id);
		dbr.setInt(prop.revision);
		dbr.setString(prop.code);
		dbr.setInt(prop.type);
		dbr.setBoolean(prop.custom);
		dbr
				.setString(prop.dfltValue == null ? null : prop.dfltValue
						.toString());
		dbr.setString(enumToString(prop));
		dbr.setDouble(prop.getMinValue());
		dbr.setDouble(prop.getMaxValue());
		dbr.setInt(prop.options);
	}

	public void bindEntityField(Object o, int index, DBRequest dbr)
			throws SQLException {
		final Property prop = (Property) o;
		switch (index) {
			case PROP_ID :
				dbr.setInt(prop.id);
				break;
			case REVISION :
				dbr.setInt(prop.revision);
				break;
			case CODE :
				dbr.setString(prop.code);
				break;
			case TYPE :
				dbr.setInt(prop.type);
				break;
			case CUSTOM :
				dbr.setBoolean(prop.custom);
				break;
			case DEFAULT_VALUE :
				dbr.setString(prop.dfltValue == null
						? null
						: prop.dfltValue.toString());
				break;
			case ENUM_VALUES :
				dbr.setString(enumToString(prop));
				break;
			case MIN_VALUE :
				dbr.setDouble(prop.minValue);
				break;
			case MAX_VALUE :
				dbr.setDouble(prop.maxValue);
				break;
			case PROPERTY_OPTIONS :
				dbr.setInt(prop.options);
				break;
			default :
				throw new IllegalStateException();
		}
	}

	// A non-zero minValue holds the character code of the enum delimiter.
	private String enumToString(Property o) {
		// Example: values {A, B} with minValue 124 join as "A|B" (or "B|A", since the set's order
		// is not fixed); with minValue 0 they join with commas, and an empty or null set is stored
		// as an empty string.
		if (o.enumValues == null || o.enumValues.size() <= 0)
			return "";
		String delimiter = ",";
		if (o.minValue != 0)
			delimiter = String.valueOf((char) o.minValue);
		final StringBuilder sb = new StringBuilder();
		final Iterator<String> itr = o.enumValues.iterator();
		while (itr.hasNext()) {
			if (sb.length() > 0)
				sb.append(delimiter);
			sb.append(itr.next());
		}
		return sb.toString();
	}

	private Set<String> parseEnums(Property o, String enums) {
		String delimiter = ",";
		if (o.getMinValue() != 0)
			delimiter = String.valueOf((char) o.minValue);

		final Set<String> enumValues = new HashSet<String>();
		if (enums != null) {
			// StringTokenizer skips empty tokens and the HashSet collapses repeats, so "A,,A,B"
			// gives {A, B}; a null or empty column gives an empty set, never null.
			final StringTokenizer st = new StringTokenizer(enums, delimiter);
			while (st.hasMoreTokens())
				enumValues.add(st.nextToken());
		}
		return enumValues;
	}

	public Property get(PropertyID propId) {
		final Property p = find(propId);
		affirmNotNull(p, propId);
		return p;
	}

	private Property find(PropertyID propId) {
		return (Property) cacheById.find(propId);
	}

	public ArrayList find() {
		// Bypasses the caches and reads every row; each call is counted in uncachedQueryCount.
		uncachedQueryCount.increment();
		return find(32);
	}

	public String getCode(PropertyID propId) {
		return get(propId).code;
	}

	/**
	 * Unknown IDs leave null in their slots, while get(PropertyID[]) throws on the first unknown
	 * ID.
	 */
	public Property[] find(PropertyID[] propIds) {
		final Property[] props = new Property[propIds.length];
		for (int i = 0; i < propIds.length; ++i)
			props[i] = find(propIds[i]);
		return props;
	}

	public Property[] get(PropertyID[] propIds) {
		final Property[] props = new Property[propIds.length];
		for (int i = 0; i < propIds.length; ++i)
			props[i] = get(propIds[i]);
		return props;
	}

	public Property find(String code) {
		return (Property) cacheByCode.find(code);
	}

	public Property get(String code) {
		final Property p = find(code);
		affirmNotNull(p, code);
		return p;
	}

	public int getId(String code) {
		return get(code).id;
	}

	public PropertyID getPropertyId(String code) {
		return new PropertyID(getId(code));
	}

	/**
	 * Throws on the first unknown code through get, so no partial array is returned.
	 */
	public int[] getIds(String[] codes) {
		final int[] ids = new int[codes.length];
		for (int i = 0; i < codes.length; ++i)
			ids[i] = getId(codes[i]);
		return ids;
	}

	public void update(Property prop) {
		// get throws for an unknown id, and hasChanged throws if the custom flag differs, both
		// before anything is written.
		final Property prev = get(new PropertyID(prop.id));
		if (prev.hasChanged(prop)) {
			super.update(prop);
			auditUpdate(prev, prop);
		}
	}

	public void update(Property props[]) {
		for (int i = 0; i < props.length; ++i)
			update(props[i]);
	}

	public int delete(Collection propIds) {
		final ArrayList<Property> props = new ArrayList<Property>(propIds.size());
		final Iterator itr = propIds.iterator();
		// All IDs are checked before anything is deleted, so one system property among them
		// rejects the whole batch; IDs with no property are skipped.
		while( itr.hasNext() ) {
			final Property p = find((PropertyID) itr.next());
			if (p == null)
				continue;
			if (!p.custom)
				throw new ODCSRuntimeException(p.code
						+ " is a system property and cannot be deleted");
			props.add(p);
		}
		// Audits the same list that was deleted, after the delete returns.
		final int x = super.delete(props);
		auditDelete(props);
		return x;
	}
}
