/*
 * Maps localized slowly changing entities to and from a table whose rows are keyed by id and
 * locale and carry a revision and a created/retired validity window. Rows are read and bound in a
 * fixed seven-column order, and lookups use the id column, the id plus locale pair, or an id list
 * with locales in preference order through NLSQuery. update and define compare the row stored as
 * of now with the supplied one and write and audit only when name or description differ. etl loads
 * the latest rows per id into a sorted map and hands them to SlowlyChangingETL, supplying its
 * created-time lookup and its error messages.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

abstract class SlowlyChangingNLSEntityFactory extends SlowlyChangingEntityFactory
{
  /**
   * One-based position of the id column, used wherever the id alone identifies the rows.
   */
  private static final int[] ID_COLS = { 1 }; 
  final int localeColumn;
  private final Class entityClass;
  
  /*
   *  two cols: id & localeId
   */
  private final int[] idLocaleCols;
  // ctor
  protected SlowlyChangingNLSEntityFactory(String table, 
        String[] cols, int primaryKeyColumns, String selectSQL,
        int revisionColumn, int createdColumn, int retiredColumn,
        int localeColumn, Class objectClass)
  {
    super(table, cols, primaryKeyColumns, selectSQL, 
           revisionColumn, createdColumn, retiredColumn);
    this.entityClass = objectClass; 
    // Kept zero-based to index the columns array in getSQL; idLocaleCols below keeps the one-based
    // value.
    this.localeColumn = localeColumn - 1; 
    
   this.idLocaleCols = new int[] {1, localeColumn};
  }
  
  /*
   * CRUD
   */
  protected SlowlyChangingNLSEntity getEntity()
  {
     try {
          // Requires an accessible no-argument constructor on the configured class; any reflection
          // failure becomes an ODCSRuntimeException.
          return (SlowlyChangingNLSEntity)entityClass.newInstance();
       } catch (Exception e) {
         throw new ODCSRuntimeException(e);
       } 
  }
  protected Object getEntity(ResultSet rs) throws SQLException
  {
     SlowlyChangingNLSEntity
        obj = getEntity();
     
     // Positions are fixed whatever localeColumn is, so selectSQL must return id, locale,
     // revision, name, description, created and retired in this order.
     obj.id = rs.getInt(1);
     obj.localeId = rs.getInt(2);
     obj.revision = rs.getInt(3);
     obj.name = rs.getString(4);
     obj.description = rs.getString(5);
     obj.created = getTimestamp(rs, 6);
     obj.retired = getTimestamp(rs, 7);
     
     return obj;
  }  
  protected void bindEntity(Object anObj, DBRequest q) throws SQLException
  {
    SlowlyChangingNLSEntity
       obj = (SlowlyChangingNLSEntity)anObj;
       
     // Binds in the same order getEntity reads, so a row written here reads back field for field.
     q.setInt(obj.id);
     q.setInt(obj.localeId);
     q.setInt(obj.revision);
     q.setString(obj.name);
     q.setString(obj.description);
     q.setTimestamp(obj.created);
     q.setTimestamp(obj.retired);
  }
  protected void bindEntityField(Object anObj, int c, DBRequest q)
     throws SQLException
  {
    SlowlyChangingNLSEntity
       obj = (SlowlyChangingNLSEntity)anObj;
    
    // c is one-based and follows the column order of bindEntity; any other value throws
    // IllegalStateException.
    switch (c)
    {
       case 1:
          q.setInt(obj.id);
          break;
       case 2:
          q.setInt(obj.localeId);
          break;
       case 3:
          q.setInt(obj.revision);
          break;
       case 4:
          q.setString(obj.name);
          break;
       case 5:
          q.setString(obj.description);
          break;
       case 6:          
          q.setTimestamp(obj.created);
          break;
       case 7:
          q.setTimestamp(obj.retired);
          break;
       default:
          throw new IllegalStateException();
    }
  }
  /*
   * Create
   */
  public void create(SlowlyChangingNLSEntity obj)
  {
    super.create(obj);
  }
  public void create(SlowlyChangingNLSEntity[] objs)
  {
    super.create(Arrays.asList(objs));
  }
  
  /*
   * Copy/Delete
   */
  public void copy(BaseEntityID srcId, BaseEntityID dstId,
                Timestamp created)
   {
     copy(ID_COLS, srcId, dstId, created, null);
   }
  public void deleteById(HasId id, boolean force)
  {  deleteById(Collections.singleton(id), force);  }
  public void deleteById(Collection ids, boolean cascade)
  {  delete(ID_COLS, ids, DBEvent.BOGUS_EVENT, cascade);  }
  /*
   * find1
   */
  private SlowlyChangingNLSEntity find(SlowlyChangingNLSEntity anObj, Timestamp snapshot)
  {
     // Values follow idLocaleCols: id first, then locale.
     int[] vals = new int[] { anObj.id, anObj.localeId };
     
     return (SlowlyChangingNLSEntity)super.find1(idLocaleCols, vals, snapshot);    
  }
  private SlowlyChangingNLSEntity get(SlowlyChangingNLSEntity anObj, Timestamp snapshot)
  {
     SlowlyChangingNLSEntity
        obj = find(anObj, snapshot);
     // Here a missing current row is an error, while find returns null for it.
     if (obj==null)
        throw new ODCSRuntimeException();
     return obj;
  }
  
  public void update(SlowlyChangingNLSEntity crntObj, SecurityDTO auditInfo)
  {
     SlowlyChangingNLSEntity
        oldObj = get(crntObj, Now.getTimestamp());
     
     if (oldObj.hasChanged(crntObj))
     {
       update(crntObj);
       auditUpdate(oldObj, crntObj, auditInfo);
     }
  }
  
  public void update(SlowlyChangingNLSEntity[] objs, SecurityDTO auditInfo)
  {
     for (int i=0; i<objs.length; i++)
       update(objs[i], auditInfo);
  }
  public SlowlyChangingNLSEntity[] find(List ids, LocaleID localeIds[], Timestamp snapshot)
  {
     // The array's component type is the concrete entity class, so callers can cast it; a slot
     // stays null when its id has no row in any requested locale.
     SlowlyChangingNLSEntity[]
        entities = (SlowlyChangingNLSEntity[])Array.newInstance(this.entityClass, ids.size());
        
     // An empty id list skips the query and returns an empty array.
     if (ids.size()>0)
     new NLSQuery(ID_COLS, ids, ids, localeIds, snapshot, entities).execute();
     
     return entities;
  }
  public SlowlyChangingNLSEntity[] find(HasId[] ids, LocaleID localeIds[], Timestamp snapshot)
  {
     return find(Arrays.asList(ids), localeIds, snapshot);
  }  
  public SlowlyChangingNLSEntity find(HasId id, LocaleID localeIds[], Timestamp snapshot)
  {
     // Returns null when the id has no row in any of the given locales.
     return find(Collections.singletonList(id), localeIds, snapshot)[0]; 
  }
  
  protected final class NLSQuery extends Query
  {
     private final Collection hasIds;
     private final LocaleID[] localeIds;
     private final int size;
     private final Timestamp asof;
     private final NLSEntity[] entities;
     private final ArrayList list;
     NLSQuery(int[] cols, Object vals, Collection hasIds, 
    		    LocaleID[] localeIds, Timestamp asof,
    		    NLSEntity[] entities)
     {
       super(cols, vals);
       assert(hasIds.size()==entities.length);
       this.hasIds = hasIds;
       this.localeIds = localeIds; this.asof = asof;
       this.entities = entities;
       // Upper bound of rows, one per id and locale; zero, from no ids or no locales, makes
       // execute skip the database.
       this.size = entities.length*localeIds.length;
       this.list = new ArrayList(this.size);
     }
     protected void resolve() throws SQLException
     {
        // Rows are kept in result order; populate binary-searches this list, so it relies on that
        // order agreeing with NLSEntityComparator.
        while (rs.next())
          list.add(getEntity());    
        stats.setRowCount(list.size());
     }
     protected String getSQL()
     {
       StringBuffer sb = new StringBuffer();
       
       // Placeholders appear in the order bind fills them: key values, then locale values, then
       // whatever appendWhereCreatedRetired adds.
       sb.append(selectSQL); sb.append(" WHERE ");
       appendParams(sb, cols, vals);
       sb.append(" AND ");
       sb.append(SlowlyChangingNLSEntityFactory.this.columns[localeColumn]);
       appendParamsByValue(sb, this.localeIds);
       appendWhereCreatedRetired(sb);
       
       sb.append(" ORDER BY ");
       // Sorts on the first primaryKeyCount-1 columns; with three key columns that is columns[0]
       // and columns[1].
       int oc=primaryKeyCount-1;
       for (int i=0; i<oc; i++)
       {
	       if (i>0) sb.append(',');
	       sb.append(columns[i]); 
       }       
       return sb.toString();
     }
     protected void bind() throws SQLException
     {
       bindValue(vals);
       bindValue(localeIds);
       
       // asof is bound twice after the locale values, filling the placeholders that follow the
       // locale list in getSQL.
       setTimestamp(asof);
       setTimestamp(asof);
     }
     public void execute()
     {
       if (size==0) return;
       
       super.execute();
       populate();
     }
     private void populate()
     {
       if (list.size()==0) return;
       
       NLSEntityFinder key = new NLSEntityFinder();
       NLSEntityComparator comp = new NLSEntityComparator();
       
       // i follows each requested id's position, so a result lands in the same slot as its id in
       // the caller's list.
       int i=0;
       for (Iterator iter=hasIds.iterator(); iter.hasNext(); i++)
       {
	       key.id = ((HasId)iter.next()).getId();
	       // Locales are tried in array order and the first hit wins: with locales A then B, an id
	       // with rows in both gets its A row, and an id with only a B row gets that one.
	       for (int j=0; j<this.localeIds.length; j++)
	       {
	    	   key.localeId = this.localeIds[j].intValue();
	          
	           int index = Collections.binarySearch(list, key, comp);
	           if (index>=0)
	           { entities[i] = (NLSEntity) list.get(index); break;  }
	       }
       }       
     }
  }

  /*
   * ETL
   */

  private TreeMap findLasts(final Collection ids)
  {
     // intTransform casts each element, so ids must hold SlowlyChangingNLSEntity instances, not
     // bare ids.
     int[] vals = CollectionUtil.transform(ids, 
                   SlowlyChangingNLSEntity.intTransform);
     
     // Keyed by the entity itself under its natural order, id then locale, so a later row with the
     // same id and locale replaces an earlier one.
     final TreeMap
        map = new TreeMap();
        
     String sql = getFindLastsSQL(ID_COLS, vals).toString();
     
     new Query(sql, vals)
     {
         protected void resolve() throws SQLException
         {   
         	Object
         	   entity;
         	
            while (rs.next()) 
            {
               entity = getEntity();
               map.put(entity, entity);
            } 
            stats.setRowCount(map.size());
         }	
      }.execute();
      return map;      
  }
  
  public void etl(Collection ids, SecurityDTO auditInfo)
  {
    // The latest stored rows, ordered by id and locale, are handed to SlowlyChangingETL along with
    // the incoming ids.
    final TreeMap lasts = findLasts(ids);
    final SlowlyChangingNLSEntityFactory 
        _this = this;
        
    
    new SlowlyChangingETL(ids, lasts, auditInfo)
    {	
        protected TreeMap findByCreated()
        {
        	// Orders by id then created time rather than by locale, so rows from dups group per id
        	// in effective order.
        	TreeMap dleMap =
        	  new TreeMap(SlowlyChangingNLSEntity.CREATED_COMPARATOR);
        	
        	SlowlyChangingNLSEntityFactory.this.findByCreated(dups, dleMap);
        	
        	return dleMap;
        }  	
        protected void throwConflictException()
        {
        	SlowlyChangingNLSEntity
        	    dle = (SlowlyChangingNLSEntity)e;
        	// e is the provided record and last the existing one; created and retired are epoch
        	// milliseconds, turned into dates for the message.
        	throw new ODCSRuntimeException(
        	     "existing "+_this.table+
        	     " record "+dle.id+" with effective period "+
        	     new java.util.Date(last.created)+" to "+
        	     new java.util.Date(last.retired)+
        	     " succeeds/conflicts with the "+
        	     "provided create date "+
        	     new java.util.Date(dle.created));
        }
        protected void throwChangedException()
        {
        	SlowlyChangingNLSEntity
        	  dle = (SlowlyChangingNLSEntity)e;
        	throw new ODCSRuntimeException(
        	     "existing "+_this.table+
        	     " record "+dle.id+" with effective period "+
        	     new java.util.Date(last.created)+" to "+
        	     new java.util.Date(last.retired)+
        	     " cannot be changed");
        }        
    }.execute(auditInfo);
   
      
  } 
  /*
   * define
   */
  public void define(SlowlyChangingNLSEntity anObj, SecurityDTO auditInfo)
  {
    SlowlyChangingNLSEntity
       oldObj = find(anObj, Now.getTimestamp());
    
    // No current row for this id and locale means a plain insert with no audit entry.
    if (oldObj==null)
      create(anObj);
    else
    {
      // Copies the stored revision onto the caller's object, so the update and the checks in
      // hasChanged work against the current revision rather than whatever the caller set.
      anObj.revision = oldObj.revision;
      
      if (oldObj.hasChanged(anObj))
      {
        update(anObj);
        auditUpdate(oldObj, anObj, auditInfo);
      }
    }
  }
  
  
   /**
    * Same helper as in the entity class: a missing class surfaces as NoClassDefFoundError.
    */
   static Class classForName(String className)
     {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
        	throw new NoClassDefFoundError(cnf.getMessage());
        }
     } 
}
