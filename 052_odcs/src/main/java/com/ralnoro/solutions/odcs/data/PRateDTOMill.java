package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;

import java.util.Iterator;
import java.util.List;

/**
 * Converts between PRateDTO and PRate data structures.
 */
public final class PRateDTOMill
  extends DTOMill
{

  private static final PRateDTOMill singleton = new PRateDTOMill();


  /**
   * @return a shared instance of this class
   */
  public static PRateDTOMill getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateDTOMill ()
  {
    super( PRateDTO.class, PRate.class );
  }


  /**
   * Converts from DTO code the business logic "entity classes,"
   * managed by the data layer.
   * @see #toDTO(Object)
   */
  protected Entity toEntity (final Object dto)
  {
    PRateDTO dtoCasted = (PRateDTO)dto;
    PRate ret = new PRate();
    ret.index = dtoCasted.getIndex();
    // The member id array keeps the type member first and any option members after it;
    // PRateFactory reads and writes it in that layout.
    ret.mbrIds = BaseEntityID.toIntArray( dtoCasted.getMemberIds() );
    ret.rate = dtoCasted.getRate();
    return ret;
  }


  /**
   * Converts from business logic "entity classes" of the data layer to
   * client-side DTO code.
   * @see #toEntity(Object)
   */
  protected Object toDTO (final Object obj)
  {
    PRate objCasted = (PRate)obj;
    PRateDTO ret = new PRateDTO();
    ret.setIndex( objCasted.index );
    ret.setRate( objCasted.rate );
    ret.setMemberIds( MemberID.toMemberIdArray( objCasted.mbrIds ) );
    return ret;
  }


  /**
   * Creates and populates a PRateDTO from a PRate for
   * data. Uses the supplied factories.
   */
  private PRateDTO toDTO (final PRate rate, final MemberIdFactory mif)
  {
    // The shared factory lets rates in one batch that carry equal member ids reuse the cached
    // MemberID objects rather than building new ones.
    PRateDTO ret = new PRateDTO( mif.get(rate.mbrIds), rate.rate );
    ret.setIndex( rate.index );
    return ret;
  }


  /**
   * Converts between Java Objects and DTOs.
   * @param pojos a List of PRate instances
   */
  public Object[] toDTOs (final List pojos)
  {
    // IDs cache
    MemberIdFactory mif = new MemberIdFactory();
    PRateDTO[] ret = new PRateDTO[pojos.size()];

    final Iterator itr = pojos.iterator();

    // Relies on the list size staying fixed while iterating; the iterator is advanced once per
    // slot.
    for (int i=0; i<ret.length; i++)
      ret[i] = toDTO( (PRate)itr.next(), mif );

    return ret;
  }


} // end PRateDTOMill
