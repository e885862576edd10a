package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Creates and loads PRate data model instances.
 */
public final class PRateFactory
  extends RateFactory
{


  /** Column Names */
  private static final String[] COLUMNS = { "PRATE_SET_RK",
                                            "PRATE_IDX",
                                            "PRATE_TYPE_MBR_RK",
                                            "CONCAT_OPTMBR_RKS",
                                            "RATE" };


  /** Column Ordinals */
  private static final int SET_ID   = 1;
  private static final int INDEX    = 2;
  private static final int TYPE_MBR_ID = 3;
  private static final int OPT_MBR_IDS  = 4;
  private static final int RATE         = 5;

  /** fixed selection columns. */
  private static final int[] FIXED_COLS = { SET_ID, TYPE_MBR_ID };


  /** The singleton PRateFactory instance. */
  private static final PRateFactory singleton = new PRateFactory();


  /**
   * @return a shared instance of this class
   */
  public static PRateFactory getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateFactory ()
  {
    super( "PRATE", COLUMNS, INDEX, "odcs/prate/" );
    init();
  }


  /**
   * Called from superclass to create the PRate.
   * The result set positions are those of the columns following the set id.
   */
  protected Object getEntity (final ResultSet rs)
    throws SQLException
  {
    PRate pojo = new PRate();
    // Positions here are offset by one from the column ordinals because the set id column is not
    // part of this result set, so INDEX 2 reads as 1 and RATE 5 reads as 4.
    pojo.index = rs.getInt( 1 );
    pojo.rate = rs.getDouble( 4 );

    // Option member ids arrive as one comma-separated byte string, parsed into slots after the
    // type member.
    final byte[] temp = rs.getBytes( 3 );
    final int numOpt = getIntCount( temp );

    // Slot 0 always holds the type member, so the array is one longer than the option count; with
    // no options it holds just that member.
    final int[] ids = new int[numOpt+1];
    ids[0] = rs.getInt( 2 );

    // Parsing is skipped when there are no options, leaving the array at length one.
    if (numOpt > 0)
      ByteUtil.toIntArray( temp, (byte)',', ids, 1 );

    pojo.mbrIds = ids;

    return pojo;
  }


  /**
   * Called from superclass to persist the PRate.
   */
  protected void bindEntity (final Object obj,
                             final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRate pojo = (PRate)obj;
    db.setInt( pojo.index );
    // The bind order must follow COLUMNS after the set id: index, type member, joined option
    // members, rate.
    db.setInt( pojo.mbrIds[0] );
    // Option members are joined from slot 1 on, the reverse of the split in getEntity; for ids {7,
    // 3, 9} this binds "3,9".
    db.setString( ArrayUtil.toString( pojo.mbrIds, 1, "," ) );
    db.setDouble( pojo.rate );
  }


  /**
   * Called from superclass to update the PRate.
   */
  protected void bindEntityField (final Object obj,
                                  final int fieldID,
                                  final EntityFactory.DBRequest db)
    throws SQLException
  {
    PRate pojo = (PRate)obj;
    switch (fieldID)
    {
      case INDEX:
          db.setInt( pojo.index );
          break;
      case TYPE_MBR_ID:
          db.setInt( pojo.mbrIds[0] );
          break;
      case OPT_MBR_IDS:
          db.setString( ArrayUtil.toString( pojo.mbrIds, 1, "," ) );
          break;
      case RATE:
          db.setDouble( pojo.rate );
          break;
      default:
          throw new AssertionError();
    }

  }


  /**
   * Find PRate for given set id and members.
   */
  public ArrayList find (
    final PRateSetID setId,
    final MemberID[] memberIds)
  {
    Object[] opts = new Object[] { setId, memberIds };
    // Selection matches FIXED_COLS, set id then type member, so the order of opts must match.
    return super.find( FIXED_COLS, opts, 4096 );
  }


  /*
   * @return the data model entity type
   */
  protected String getObjectTypeName() { return "odcs/prate"; }


} // end PRateFactory
