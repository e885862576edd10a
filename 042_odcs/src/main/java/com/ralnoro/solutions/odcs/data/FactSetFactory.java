/*
 * Singleton factory for versioned FACT_SET rows holding id, revision, code, type and two fact
 * counts. It reads and binds these rows, and adds a create and an update that are audited under a
 * security context. The update writes only when the stored set differs. It also offers a batch get
 * by id and a direct update of the two count columns. That update's SQL is built in init, after
 * the base init has run.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 *  Factory for FactSet entities.
 */
public final class FactSetFactory
  extends TypicalVersionedEntityFactory
{

  private static final String[] COLUMNS = { "FACT_SET_ID", "REVISION", "FACT_SET_CD", "FACT_SET_TYPE_ENUM", "FACT_CNT", "UNIQUE_FACT_CNT" };
  /**
   * 1-based positions used both as JDBC column indexes and, minus one, as indexes into COLUMNS.
   */
  private static final int
    ID = 1,
    REVISION = 2,
    CODE = 3,
    TYPE = 4,
    FACT_COUNT = 5,
    UNIQUE_FACT_COUNT = 6;

  private static final FactSetFactory singleton = new FactSetFactory();

  public static FactSetFactory getInstance()
  {
    return singleton;
  }

  private FactSetFactory()
  {
    super( "FACT_SET", COLUMNS, ID, "odcs/fact_set" );
    init();
  }

  /**
   * Built once in init and read by FactSetCountsUpdate. It takes the table name from the base
   * class and sets the two count columns for one fact set id.
   */
  String factCountsUpdateSql;
  protected void init()
  {
    // The base init runs first, before table is used to build the counts SQL.
    super.init();
    factCountsUpdateSql = "UPDATE " + table + " SET " + 
      COLUMNS[ FACT_COUNT-1 ] + " = ?," + COLUMNS[ UNIQUE_FACT_COUNT-1 ] + " = ?" +
      " WHERE " + COLUMNS[ ID-1 ] + "=?";
  }

  protected Object getEntity( ResultSet rs )
    throws SQLException
  {
    FactSet factSet = new FactSet();
    factSet.id = rs.getInt( ID );
    factSet.revision = rs.getInt( REVISION );
    factSet.code = rs.getString( CODE );
    factSet.type = rs.getInt( TYPE );
    factSet.factCount = rs.getInt( FACT_COUNT );
    factSet.uniqueFactCount = rs.getInt( UNIQUE_FACT_COUNT );
    return factSet;
  }

  protected void bindEntity( Object o, DBRequest dbr )
    throws SQLException
  {
    FactSet factSet = ( FactSet ) o;
    dbr.setInt( factSet.id );
    dbr.setInt( factSet.revision );
    dbr.setString( factSet.code );
    dbr.setInt( factSet.type );
    dbr.setInt( factSet.factCount );
    dbr.setInt( factSet.uniqueFactCount );
  }

  protected void bindEntityField( Object o, int index, DBRequest dbr )
    throws SQLException
  {
    FactSet factSet = ( FactSet ) o;
    switch ( index )
    {
      case ID:
        dbr.setInt( factSet.id );
        break;
      case REVISION:
        dbr.setInt( factSet.revision );
        break;
      case CODE:
        dbr.setString( factSet.code );
        break;
      case TYPE:
        dbr.setInt( factSet.type );
        break;
      case FACT_COUNT:
        dbr.setInt( factSet.factCount );
        break;
      case UNIQUE_FACT_COUNT:
        dbr.setInt( factSet.uniqueFactCount );
        break;
      default:
        throw new IllegalStateException( "Illegal entity field index: " + index );
    }
  }

  /**
   * Rows are created first, then audited as inserts under the given security context.
   */
  public void create( Collection factSets, SecurityContext sec )
  {
    create( factSets );
    auditInsert( factSets, sec );
  }

  /**
   * Calls get once per id and keeps results in input order.
   */
  public FactSet[] get( FactSetID[] factSetIds )
  {
    FactSet[] factSets = new FactSet [ factSetIds.length ];
    for ( int i = 0; i < factSetIds.length; i++ )
      factSets[ i ] = ( FactSet ) get( factSetIds[ i ] );
    return factSets;
  }

  public void update( FactSet set, SecurityContext sec )
  {
    // A stored row for set.id must exist, since prev is dereferenced. The set is written and
    // audited with its previous state only when hasChanged reports a difference.
    FactSet prev = ( FactSet ) get( new FactSetID( set.id ) );
    if ( prev.hasChanged( set ) )
    {
      update( set );
      auditUpdate( prev, set, sec );
    }
  }

  /**
   * Each set is loaded, compared and audited on its own, not as one batch.
   */
  public void update( FactSet [] sets, SecurityContext sec )
  {
    for ( int i = 0; i < sets.length; i++ )
      update( sets[ i ], sec );
  }

  /**
   * Writes only the two count columns through its own SQL, bypassing update(FactSet) and its
   * audit.
   */
  public void updateFactSetCounts( FactSetID factSetId, int factCount, int uniqueFactCount )
  {
    FactSetCountsUpdate fscu = new FactSetCountsUpdate( factSetId.intValue(), factCount, uniqueFactCount );
    fscu.execute();
  }

  protected class FactSetCountsUpdate
    extends DBUpdate
  {
    protected final int factSetId;
    protected final int factCount;
    protected final int uniqueFactCount;

    protected FactSetCountsUpdate( int factSetId, int factCount, int uniqueFactCount )
    {
      super();
      this.factSetId = factSetId;
      this.factCount = factCount;
      this.uniqueFactCount = uniqueFactCount;
    }

    /**
     * Returns DBEvent.BOGUS_EVENT rather than an event built from this change.
     */
    protected DBEvent getEvent()
    { return DBEvent.BOGUS_EVENT; }

    public void bind()
      throws SQLException
    {
      // Bind order follows the placeholders: fact count, unique fact count, then the id in the
      // WHERE clause.
      bindValue( new Integer( factCount ) );
      bindValue( new Integer( uniqueFactCount ) );
      bindValue( new Integer( factSetId ) );
    }

    public String getSQL( int batchSize )
    {
      // The same statement is returned whatever batchSize is passed.
      return factCountsUpdateSql;
    }
  }

}
