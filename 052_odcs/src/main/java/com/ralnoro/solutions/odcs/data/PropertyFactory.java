/*
 * Loads and stores Property rows of the PROPERTY table and serves lookups by id or by code from
 * two in-memory caches. The constructor reads every row once and puts each property in both
 * caches. After that, get calls go through the caches and fail through affirmNotNull when nothing
 * is found. Updates write and audit a property only when it differs from the cached copy, and
 * deletes accept only custom properties.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class PropertyFactory extends TypicalVersionedEntityFactory {

    private static final String[] COLUMNS = {
	    "PROPERTY_RK",
	    "REVISION",
	    "PROPERTY_CD",
	    "PROPERTY_TYPE",
	    "CUSTOM_FLG",
	    "DEFAULT_VALUE",
	    "ENUM_VALUES"        };

    /**
     * These are 1-based positions that match COLUMNS. Reads, writes and single-column binding all
     * rely on this order.
     */
    private static final int PROP_ID = 1;

    private static final int REVISION = 2;

    private static final int CODE = 3;

    private static final int TYPE = 4;

    private static final int CUSTOM = 5;

    private static final int DEFAULT_VALUE = 6;

    private static final int ENUM_VALUES = 7;

    private static final PropertyFactory singleton = new PropertyFactory();
    public static PropertyFactory getInstance() { return singleton; }

    /**
     * The caches are instance fields, so they already exist when the constructor body calls
     * preload.
     */
    private final EntityCache cacheById = new EntityCache("Property", this,
            new int[] { PROP_ID }, new HashMap(), 16, 64);

    private final EntityCache cacheByCode = new EntityCache(
            "Property (by Code)", this, new int[] { CODE }, new HashMap(),
            16, 64) {
        // When a property changes, its entry keyed by code is removed from this cache.
        protected void entityChanged(Object prop) {
            remove(((Property) prop).code);
        }
    };

	private PropertyFactory() {
		super("PROPERTY", COLUMNS, PROP_ID, "odcs/property");
		init();
		preload();
		initConstants();
	}

	private void preload() {
	    // Each property goes into both caches, once under a PropertyID and once under its code, so
	    // both kinds of lookup start filled.
	    ArrayList props = find();
	    for (int i = 0; i < props.size(); i++) {
	        final Property p = (Property) props.get(i);
	        cacheById.put(new PropertyID(p.id), p, false);
	        cacheByCode.put(p.code, p, false);
	    }
	}

	private void initConstants() {
	}

	protected Object getEntity(final ResultSet rs) throws SQLException {
	    final Property p = new Property();
		p.id = rs.getInt(PROP_ID);
		p.revision = rs.getInt(REVISION);
		p.code = rs.getString(CODE);
		p.type = rs.getInt(TYPE);
		p.custom = rs.getBoolean(CUSTOM);
		// The default value is read back as a String whatever its type was. Enum values are always
		// null after a read, so isValidValue accepts any value for a loaded property.
		p.dfltValue = rs.getString(DEFAULT_VALUE);
		p.enumValues = null;
		return p;
	}

	protected void bindEntity(final Object entity, final DBRequest req)
			throws SQLException {
	    final Property p = (Property) entity;
		req.setInt(p.id);
		req.setInt(p.revision);
		req.setString(p.code);
		req.setInt(p.type);
		req.setBoolean(p.custom);
		// A non-null default value is stored through toString(); null stays null.
		req.setString(p.dfltValue == null ? (String)null : p.dfltValue.toString());
		req.setString(null); // enum values are not stored
	}

	protected void bindEntityField(final Object entity, final int colNbr, final DBRequest req)
			throws SQLException {
	    final Property p = (Property) entity;
		switch (colNbr) {
		case PROP_ID:
		    req.setInt(p.id);
		    break;
		case REVISION:
		    req.setInt(p.revision);
		    break;
		case CODE:
		    req.setString(p.code);
		    break;
		case TYPE:
		    req.setInt(p.type);
		    break;
		case CUSTOM:
		    req.setBoolean(p.custom);
		    break;
		case DEFAULT_VALUE:
		    req.setString(p.dfltValue == null ? (String)null : p.dfltValue.toString());
		    break;
		case ENUM_VALUES:
		    req.setString(null); // enum values are not stored
		    break;
		default:
			throw new IllegalStateException();
		}
	}

	public Property get(final PropertyID id) {
	    final Property p = find(id);
		affirmNotNull(p, id);
		return p;
	}

	private Property find(final PropertyID id) {
	    return (Property) cacheById.find(id);
	}

	public ArrayList find() {
		// Counts the query as uncached before reading all rows.
		uncachedQueryCount.increment();
		return find(32);
	}

	public String getCode(final PropertyID id) {
	    return get(id).code;
	}

	public Property[] get(final PropertyID[] ids) {
	    final Property[] result = new Property[ids.length];
	    for (int i = 0; i < result.length; i++)
	        result[i] = get(ids[i]);
	    return result;
	}

    private Property find(final String code) {
        return (Property) cacheByCode.find(code);
    }

    public Property get(final String code) {
        final Property p = find(code);
        affirmNotNull(p, code);
        return p;
    }

    public int getId(String code) {
	    Property p = get(code);
	    return p.id;
	}

    public PropertyID getPropertyId(final String code) {
        return new PropertyID(getId(code));
    }

    public int[] getIds(final String[] codes) {
        final int[] result = new int[codes.length];
        for (int i = 0; i < result.length; i++)
            result[i] = getId(codes[i]);
        return result;
    }

    public void update(final Property p, final SecurityDTO user) {
	    // The cached copy is taken before the write so that the audit sees old and new values. An
	    // unchanged property causes neither a write nor an audit record.
	    final Property old = get(new PropertyID(p.id));
	    if (old.hasChanged(p)) {
	        update(p);
	        auditUpdate(old, p, user);
	    }
	}

    public void update(final Property[] props, final SecurityDTO user) {
	    for (int i = 0; i < props.length; i++)
	        update(props[i], user);
	}

	public int delete(final Collection ids, final SecurityDTO user) {
	    final ArrayList props = new ArrayList(ids.size());
	    Property p;
	    // Ids with no property are skipped. A system property stops the whole call with an
	    // exception before the delete runs.
	    for (Iterator it = ids.iterator(); it.hasNext();) {
	        p = find((PropertyID) it.next());
	        if (p == null)
	            continue;
	        if (!p.custom)
	            throw new ODCSRuntimeException(p.code + " is a system property and cannot be deleted");
	        props.add(p);
	    }
	    // The count comes from deleting the collected properties and is returned after the audit.
	    final int count = delete(props);
	    auditDelete(props, user);
	    return count;
	}
}
