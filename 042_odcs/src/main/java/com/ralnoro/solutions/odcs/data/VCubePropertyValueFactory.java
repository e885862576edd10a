/*
 * Reads and writes cube property values in the VCUBE_PROPERTY table, with reads going through a
 * cache keyed by cube id. set compares an incoming batch against the cached values and splits it
 * into inserts, updates and deletes. It writes those three groups and then records one audit entry
 * for each change. The singleton also listens for property events and reports the cubes that still
 * hold values for the affected properties.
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
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class VCubePropertyValueFactory
  extends VersionedEntityFactory
{
  private static final String[] COLUMNS =
      { "VCUBE_ID", "PROPERTY_ID", "LOCALE_ID", "REVISION", "PROPERTY_VALUE" };
  /**
   * These are 1-based positions into COLUMNS, matching JDBC ResultSet column numbers; for example,
   * PROP_ID 2 reads PROPERTY_ID.
   */
  private static final int VCUBE_ID = 1;
  private static final int PROP_ID = 2;
  private static final int LOCALE_ID = 3;
  private static final int REVISION = 4;
  private static final int VALUE = 5;

  private static final int[] VCUBE_ID_COLS = new int[] { VCUBE_ID };
  private static final int[] PROP_COLS = new int[] { PROP_ID };

  private static final VCubePropertyValueFactory singleton = new VCubePropertyValueFactory();
  public static VCubePropertyValueFactory getInstance() {
    return singleton;
  }

  /**
   * The cache is keyed on the VCUBE_ID column and stores each cube's values as a
   * VCubePropertyValue array.
   */
  private final EntityCache cache = new EntityCache("VCubeProperty",this,VCUBE_ID_COLS,new HashMap(),16,256)
  {
    protected void entityChanged(Object e) {
      VCubePropertyValue vpv = (VCubePropertyValue)e;
      // Passes the base handler the value's VCubeID rather than the value itself, so the change
      // maps onto the cache's cube-id key.
      super.entityChanged(new VCubeID(vpv.vcubeId));
    }
    protected Object load(Object key)
    {
      // Loads every row for the cube at once, in the order the query clause sets.
      ArrayList c = VCubePropertyValueFactory.this.find(keyCols,key,16);
      return c.toArray(new VCubePropertyValue[c.size()]);
    }
  };

  private VCubePropertyValueFactory()
  {
    super("VCUBE_PROPERTY",COLUMNS,3,null,4);
    init();
    // Registers a veto listener at construction, so creating the singleton ties this factory to
    // property events.
    PropertyEventManager.getInstance().addListener(
      new VetoableODCSChangeListener() {
        public void vetoableODCSChange(ODCSChangeEvent e,java.util.Collection vetos)
        {
          VCubePropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent)e,vetos);
        }
      }
    );
  }

  protected Object getEntity(ResultSet rs) throws SQLException
  {
    VCubePropertyValue e = new VCubePropertyValue();
    e.vcubeId = rs.getInt(VCUBE_ID);
    e.propId = rs.getInt(PROP_ID);
    e.localeId = rs.getInt(LOCALE_ID);
    e.revision = rs.getInt(REVISION);
    // Values are read as strings, so a loaded value is always a String or null.
    e.value = rs.getString(VALUE);
    return e;
  }

  // PreparedStatement parameter binders

  protected void bindEntity(Object o, DBRequest dbr) throws SQLException
  {
    VCubePropertyValue e = (VCubePropertyValue)o;
    dbr.setInt(e.vcubeId);
    dbr.setInt(e.propId);
    dbr.setInt(e.localeId);
    dbr.setInt(e.revision);
    dbr.setString(e.value.toString());
  }
  protected void bindEntityField(Object o,int index,DBRequest dbr) throws SQLException
  {
    VCubePropertyValue hpv = (VCubePropertyValue)o;
    switch (index) {
    case VCUBE_ID:
      dbr.setInt(hpv.vcubeId);
      break;
    case PROP_ID:
      dbr.setInt(hpv.propId);
      break;
    case LOCALE_ID:
      dbr.setInt(hpv.localeId);
      break;
    case REVISION:
      dbr.setInt(hpv.revision);
      break;
    case VALUE:
      dbr.setString(hpv.value.toString());
      break;
    default:
      // internal error - abort
      throw new IllegalStateException();
    }
  }

  // PreparedStatement logic
  protected void appendToQueryWhereClause(StringBuffer sb)
  {
    super.appendToQueryWhereClause(sb);
    // order by property and locale columns
    sb.append(" ORDER BY ");
    // columns is indexed from zero here, so columns[1] is PROPERTY_ID and columns[2] is LOCALE_ID,
    // unlike the 1-based constants above.
    sb.append(columns[1]).append(',');
    sb.append(columns[2]).append(" ASC");
  }

  // CRUD operations
  public void create(VCubePropertyValue[] vpvs)
  {
    create(Arrays.asList(vpvs));
  }

  public void create(Collection vpvs)
  {
    super.create(vpvs);
  }

  public void copy(VCubeID srcId,VCubeID tgtId)
  {
    copy(VCUBE_ID_COLS,srcId,tgtId,null);
  }
  public VCubePropertyValue[] find(VCubeID vcubeId,LocaleID[] localeIds)
  {
    // localeIds is only touched; the cache returns the values for every locale of the cube.
    ObjectUtil.touch(localeIds);
    return (VCubePropertyValue[])cache.find(vcubeId);
  }
  /**
   * Each value in pvs is matched to the stored value with the same cube, property and locale. A
   * null value deletes the stored value if there is one and does nothing otherwise. A value with
   * no stored match is inserted at revision 1. A value that differs from its match becomes an
   * update. An unchanged value is skipped.
   */
  public void set(VCubeID vcubeId,VCubePropertyValue[] pvs,SecurityContext sec)
  {
    HashMap lasts = CollectionUtil.toMap(Arrays.asList(this.find(vcubeId,null)));
    VCubePropertyValue last;

    PropertyFactory propFactory = PropertyFactory.getInstance();
    PropertyID pId = new PropertyID();

    VCubePropertyValue e;

    // partition change set
    ArrayList inserts = new ArrayList(pvs.length);
    ArrayList updates = new ArrayList(pvs.length);
    ArrayList deletes = new ArrayList(pvs.length);

    // collect audit records
    HashMap audits = new HashMap(pvs.length);
    String code;
    AuditRecordDTO audit;
    for (int i=0;i<pvs.length;i++) {
      e = pvs[i];
      assert e.vcubeId==vcubeId.intValue();
      // The lookup works through VCubePropertyValue.equals and hashCode, so it matches on key and
      // ignores the value.
      last = (VCubePropertyValue)lasts.get(e);
      if (e.value==null) {
        if (last!=null) {
          // Deletes and updates carry the stored revision rather than the caller's.
          e.revision = last.revision;
          deletes.add(e);
          // audit delete
          audit = getAuditRecord(audits,e);
          pId.setId(e.propId);
          code = propFactory.getCode(pId);
          audit.add(newAuditEntry(code,last.value,null));
        }
      } else if (last==null) {
        // New value
        e.revision = 1;
        inserts.add(e);
        // audit insert
        audit = getAuditRecord(audits,e);
        pId.setId(e.propId);
        code = propFactory.getCode(pId);
        audit.add(newAuditEntry(code,null,e.value));
      } else if (last.hasChanged(e)) {
        // Update value
        e.revision = last.revision;
        updates.add(e);
        // audit update
        audit = getAuditRecord(audits,e);
        pId.setId(e.propId);
        code = propFactory.getCode(pId);
        audit.add(newAuditEntry(code,last.value,e.value));
      }
    }
    // All three change lists are written before any audit record is submitted.
    insert(inserts);
    update(updates);
    delete(deletes);

    // audit updates
    auditUpdates(new ArrayList(audits.values()), sec);
  }
  /**
   * Audit records are keyed by the value itself, so each cube/property/locale key gets its own
   * record, even though all of a cube's records share the same object id.
   */
  private AuditRecordDTO getAuditRecord(HashMap audits,VCubePropertyValue pv) {
    AuditRecordDTO audit = (AuditRecordDTO)audits.get(pv);
    if (audit==null) {
      audit = newAuditRecord("odcs/vcube",pv.getObjectId(),null);
      audits.put(pv,audit);
    }
    return audit;
  }

  /**
   * Builds stub values holding only a cube id, one per id given, for the delete event.
   */
  private DBEvent newDeleteEvent(Collection hasIds)
  {
    ArrayList list = new ArrayList(hasIds.size());
    for (Iterator itr=hasIds.iterator();itr.hasNext();) {
      VCubePropertyValue e = new VCubePropertyValue();
      e.vcubeId = ((HasId)itr.next()).getId();
      list.add(e);
    }
    return new DBEvent(3,list);
  }
  public void deleteByVCube(Collection vcubeIds)
  {
    delete(VCUBE_ID_COLS,vcubeIds,newDeleteEvent(vcubeIds));
  }

  void vetoableODCSChange(PropertyChangeEvent e,Collection vetos)
  {
    // Only events of type 3 are handled; all other types return without adding vetoes.
    if (e.getType()!=3) return;
    // find vcubeIds having values for this set of properties
    ArrayList list = super.find(PROP_COLS,e.getPropertyIds(),32);
    // Adds one VCubeID per matching row, so a cube with several matching values appears more than
    // once unless the collection drops duplicates.
    for (int i=0;i<list.size();i++) {
      vetos.add(new VCubeID(((VCubePropertyValue)list.get(i)).vcubeId));
    }
  }

}
