/*
 * Singleton converter between client ExchangeRateDTO objects and XRate entities. It copies the
 * index, the rate and the member ids in each direction.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class ExchangeRateDTOMill extends AbstractMill
{
  private static final ExchangeRateDTOMill singleton = new ExchangeRateDTOMill();

  public static ExchangeRateDTOMill getInstance()
  {
    return singleton;
  }

  private ExchangeRateDTOMill()
  {
    super( ExchangeRateDTO.class, XRate.class );
  }

  protected Entity toEntity( Object o )
  {
    ExchangeRateDTO dto = (ExchangeRateDTO) o;
    XRate xrate = new XRate();
    xrate.index = dto.getIndex();
    // Member ids are turned into a plain int array through BaseEntityID.toIntArray.
    xrate.mbrIds = BaseEntityID.toIntArray( dto.getMemberIds() );
    xrate.rate = dto.getRate();
    return xrate;
  }

  protected Object toDTO( Object o )
  {
    // A null entity maps to a null DTO.
    if ( o == null )
      return null;

    XRate xrate = (XRate) o;
    ExchangeRateDTO dto = new ExchangeRateDTO();

    dto.setIndex( xrate.index );
    dto.setRate( xrate.rate );
    dto.setMemberIds( MemberID.toMemberIdArray( xrate.mbrIds ) );
    return dto;
  }
}
