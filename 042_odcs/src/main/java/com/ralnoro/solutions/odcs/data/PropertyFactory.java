/*
 * Loads, caches, looks up, updates and deletes rows of the PROPERTY table through one shared
 * instance. The constructor builds two caches over the same Property objects, keyed by id and by
 * code. It then calls init, and preload reads every row with an uncached query to fill both
 * caches. Lookups by id or code go through the caches. get asserts a result, while the private
 * find may return null. Updates write and audit only changed properties, and delete refuses the
 * whole request if any listed property is not custom.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class PropertyFactory extends TypicalVersionedEntityFactory
{
	private final static String COLUMNS[] = {
		"PROPERTY_ID",
		"REVISION",
		"PROPERTY_CD",
		"PROPERTY_TYPE_ENUM",
		"CUSTOM_FLG",
		"DFLT_VALUE",
		"ENUM_VALUES",
	};
	/**
	 * 1-based column positions in COLUMNS order, used for reading, binding and as cache key
	 * columns.
	 */
	private final static int PROP_ID=1, REVISION=2, CODE=3, TYPE=4, CUSTOM=5, DEFAULT_VALUE=6, ENUM_VALUES=7;
	
	
	private final static PropertyFactory singleton = new PropertyFactory();
	
	
	
	/**
	 * Both caches refer to the same Property objects, one keyed by PropertyID and one by code
	 * string.
	 */
	private final EntityCache cacheById;
	private final EntityCache cacheByCode;

	// Singleton.
	public static PropertyFactory getInstance()
	{
		return singleton;
	}

	private PropertyFactory()
	{
		super("PROPERTY", COLUMNS, PROP_ID, "odcs/property");
		cacheById = new EntityCache(
				"Property", this, new int[]{PROP_ID}, new HashMap(), 16, 64);
		// This cache is keyed by code, so when it is told an entity changed it drops the entry
		// under that property's code.
		cacheByCode = new EntityCache(
				"Property (by Code)", this, new int[]{CODE}, new HashMap(), 16, 64)
			{
				// overridden
				protected void entityChanged(Object entity)
				{
					Property prop = (Property)entity;
					remove(prop.code);
				}
			};
		// preload runs only after both caches exist and init has run, because it fills both caches
		// from a query.
		init();
		preload();
		initConstants();
	}

	private void preload()
	{
		for (Iterator itr = find().iterator(); itr.hasNext();)
		{
			Property prop = (Property)itr.next();
			// Each loaded property is put into both caches, so lookups by id and by code return
			// the same object.
			cacheById.put(new PropertyID(prop.id), prop, false);
			cacheByCode.put(prop.code, prop, false);
		}
	}
	private void initConstants()
	{
	}



	// EntityFactory
	
	protected Object getEntity(ResultSet rslt) throws SQLException
	{
		Property prop = new Property();
		prop.id = rslt.getInt(PROP_ID);
		prop.revision = rslt.getInt(REVISION);
		prop.code = rslt.getString(CODE);
		prop.type = rslt.getInt(TYPE);
		prop.custom = rslt.getBoolean(CUSTOM);
		// The default value is read as a String, so after loading dfltValue is a String or null.
		prop.dfltValue = rslt.getString(DEFAULT_VALUE);
		prop.enumValues = null; // TODO parse the string
		return prop;
	}
	
	protected void bindEntity(Object entity, DBRequest stmt) throws SQLException
	{
		Property prop = (Property)entity;
		// Values are bound in COLUMNS order, from id through enum values.
		stmt.setInt(prop.id);
		stmt.setInt(prop.revision);
		stmt.setString(prop.code);
		stmt.setInt(prop.type);
		stmt.setBoolean(prop.custom);
		stmt.setString(prop.dfltValue == null ? null : prop.dfltValue.toString()); // TODO convert properly
		stmt.setString(null); // TODO convert from Set
	}
	
	protected void bindEntityField(Object entity, int field, DBRequest stmt)
			throws SQLException
	{
		Property prop = (Property)entity;
		switch (field)
		{
			case PROP_ID:
				stmt.setInt(prop.id);
				break;

			case REVISION:
				stmt.setInt(prop.revision);
				break;

			case CODE:
				stmt.setString(prop.code);
				break;

			case TYPE:
				stmt.setInt(prop.type);
				break;

			case CUSTOM:
				stmt.setBoolean(prop.custom);
				break;

			case DEFAULT_VALUE:
				stmt.setString(prop.dfltValue == null ? null : prop.dfltValue.toString()); // TODO convert properly
				break;

			case ENUM_VALUES:
				stmt.setString(null);// TODO convert from Set
				break;

			default:
				// Any field number outside 1 to 7 is a programming error.
				throw new IllegalStateException();
		}
	}
	
	
	
	
	public Property get(PropertyID id)
	{
		// Found through the id cache; affirmNotNull is then applied with the id, unlike the
		// private find, which may return null.
		Property ret = find(id);
		affirmNotNull(ret, id);
		return ret;
	}

	private Property find(PropertyID id)
	{
		return (Property)cacheById.find(id);
	}

	public ArrayList find()
	{
		// This query bypasses both caches, so it bumps the uncached-query counter.
		uncachedQueryCount.increment();
		return find(32);
	}

	public String getCode(PropertyID id)
	{
		return get(id).code;
	}

	public Property[] get(PropertyID[] ids)
	{
		// Each id is resolved in order through get, so the result lines up index by index with
		// ids.
		Property[] ret = new Property[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			ret[i] = get(ids[i]);
		}
		return ret;
	}

	private Property find(String code)
	{
		return (Property)cacheByCode.find(code);
	}

	public Property get(String code)
	{
		Property ret = find(code);
		affirmNotNull(ret, code);
		return ret;
	}

	public int getId(String code)
	{
		return get(code).id;
	}

	public PropertyID getPropertyId(String code)
	{
		return new PropertyID(getId(code));
	}

	public int[] getIds(String[] codes)
	{
		int[] ids = new int[codes.length];
		for (int i = 0; i < codes.length; i++)
		{
			ids[i] = getId(codes[i]);
		}
		return ids;
	}
	
	public void update(Property prop, SecurityContext sec)
	{
		// The stored version comes from the id cache; write and audit happen only if hasChanged
		// reports a difference.
		Property prev = get(new PropertyID(prop.id));
		if (prev.hasChanged(prop))
		{
			super.update(prop);
			super.auditUpdate(prev, prop, sec);
		}
	}

	public void update(Property[] props, SecurityContext sec)
	{
		for (int i = 0; i < props.length; i++)
		{
			update(props[i], sec);
		}
	}

	public int delete(Collection ids, SecurityContext sec)
	{
		// ids holds PropertyID values; ids with no cached property are skipped without error.
		ArrayList list = new ArrayList(ids.size());
		for (Iterator itr = ids.iterator(); itr.hasNext();)
		{
			Property prop = find((PropertyID)itr.next());
			if (prop != null)
			{
				// System properties may not be deleted.
				if (!prop.custom)
				{
					throw new ODCSRuntimeException(prop.code + " is a system " +
							"property and cannot be deleted");
				}
				list.add(prop);
			}
		}

		// Deletion starts only after every id has been checked, so one system property aborts the
		// call with nothing deleted.
		int x = super.delete(list);

		// Only the properties actually passed to delete are audited.
		super.auditDelete(list, sec);

		return x;
	}
	
}
