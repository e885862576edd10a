package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Creates and loads PRateGroup instances.
 */
public final class PRateGroupFactory
  extends TypicalVersionedEntityFactory
{


  /** The column names for this entity. */
  private static final String[] COLUMNS = { "PRATE_GROUP_RK",
                                            "REVISION",
                                            "PRATE_GROUP_CD"};

  /** The singleton PRateGroupFactory instance. */
  private static final PRateGroupFactory singleton = new PRateGroupFactory();


  /**
   * @return a shared instance of this class
   */
  public static PRateGroupFactory getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateGroupFactory ()
  {
    super( "PRATE_GROUP", COLUMNS, 1, "odcs/prate_group" );
    init();
  }


  /**
   * Called from superclass to create the PRateGroup.
   */
  protected Object getEntity (final ResultSet rs)
    throws SQLException
  {
    PRateGroup pojo = new PRateGroup();
    getEntity( pojo, rs );
    return pojo;
  }


  /**
   * Called from superclass to persist the PRateGroup.
   */
  protected void bindEntity (final Object obj, final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRateGroup pojo = (PRateGroup)obj;
    // The code is set before the base binding writes the columns.
    this.setCodeForBinding( pojo );

    super.bindEntity( pojo, db );
  }


  /**
   * Called from superclass to update the PRateGroup.
   */
  protected void bindEntityField (final Object obj,
                                  final int fieldID,
                                  final EntityFactory.DBRequest db)
    throws SQLException
  {
    super.bindEntityField( (PRateGroup)obj, fieldID, db );
  }


  /**
   * Updates an array of PRateGroups.
   * @param pojos the changed PRateGroups
   * @param dto security information used for auditing
   */
  public void update (final PRateGroup[] pojos, final SecurityDTO dto)
  {
    for (int i = 0; i < pojos.length; ++i)
      this.update( pojos[i], dto );
  }


  /**
   * Persists a set of PRateGroup changes.
   */
  public void update (final PRateGroup change, final SecurityDTO security)
  {
    // Loads the stored version so unchanged groups skip both the write and the audit.
    final PRateGroup orig = (PRateGroup)this.get(
      new PRateGroupID( change.id ) );

    // The write comes before the audit so an audit is only recorded for a change that was
    // persisted.
    if ( orig.hasChanged( change ) )
    {
      super.update( change );
      auditUpdate( orig, change, security );
    }
  }


} // end, PRateGroupFactory
