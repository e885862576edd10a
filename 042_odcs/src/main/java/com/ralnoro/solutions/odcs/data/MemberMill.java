/*
 * Converts member data between client-side forms (MemberDTO, ETLMember, Localization) and
 * persistence entities (Member, MemberNLS). toDTO and toEntity copy the member fields one to one,
 * and each defers the shared fields to the superclass helper of the same name. The array-based
 * builders (toMembers, toMemberNLSs, toNLSEntities) work position by position, so a member array
 * and the DTO or ETL array passed with it must line up index for index.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MillImpl for business entity <code>Member</code>.
 *
 */
public final class MemberMill extends SlowlyChangingBaseEntityMill
{
   public MemberMill()
   {
      super( MemberDTO.class, Member.class, MemberNLS.class );
   }

   /**
    * Builds one MemberNLS per localization in input order, all under the same dimension and
    * member. The result is a fixed-size list backed by the array, and an empty input gives an
    * empty list.
    */
   public List toNLSEntities( int intDimId, int mbrId, Localization[] l10ns )
   {
      final Object[] nlss = new Object[l10ns.length];
      for (int i = 0; i < l10ns.length; i++)
      {
         nlss[i] = toNLSEntity( intDimId, mbrId, l10ns[i] );
      }
      return Arrays.asList( nlss );
   }


   private MemberNLS toNLSEntity( int intDimId, int mbrId, Localization l10n )
   {
      // The revision comes from the localization. The last two zeros sit in the same positions
      // that toMemberNLSs leaves unset.
      return new MemberNLS(intDimId, mbrId, l10n.getName(),
                                 l10n.getDescription(), l10n.getLocaleId().intValue(),
                                 l10n.getRevision(), 0, 0);
   }

   @Override
   protected Object toDTO( Object entity )
   {
      // A null entity maps to a null DTO, so callers must handle a null result.
      if ( entity == null )
      {
         return null;
      }
      Member mbr = (Member)entity;
      MemberDTO dto = new MemberDTO();
      // The entity keeps the id as a plain int; the DTO wraps it in a MemberID.
      dto.setID(new MemberID(mbr.id));
      dto.setDimIntId( mbr.intDimId );
      dto.setCode( mbr.code );
      dto.setHidden( mbr.hidden );
      dto.setCustom( mbr.custom );
      dto.setType( mbr.type );

      return dto;
   }

    @Override
    public BaseEntityDTO toDTO( Object entity, SlowlyChangingNLSEntity nls )
    {
        // Fills the member fields first, then lets the superclass helper add the localized fields
        // from nls onto the same DTO object.
        MemberDTO dto = (MemberDTO)toDTO( entity );
        toDTO( (Member)entity, nls, dto );
        return dto;
    }


   @Override
   public Entity toEntity( Object dto )
   {
      Member mbr = new Member();
      MemberDTO mbrDTO = (MemberDTO)dto;
      // The shared fields are copied first, so the member-specific assignments below win over
      // anything the helper set.
      toEntity( mbrDTO, mbr );
      mbr.id = BaseEntityID.toInt( mbrDTO.getID() );
      mbr.intDimId = mbrDTO.getDimIntId();
      mbr.code = mbrDTO.getCode();
      mbr.hidden = mbrDTO.isHidden();
      mbr.custom = mbrDTO.isCustom();
      mbr.type = mbrDTO.getType();

      return mbr;
   }


   public Member[] toMembers( int intDimTypeId, int intDimId, ETLMember[] dtos )
   {
      // Creates one Member per ETL record; index i of the result corresponds to dtos[i].
      final Member[] mbrs = new Member[dtos.length];
      for (int i = 0; i < dtos.length; i++)
      {
         mbrs[i] = new Member( intDimTypeId, intDimId, dtos[i] );
      }

      return mbrs;
   }

   /**
    * The list has the same length as dtos, but a DTO without a locale leaves a null at its index.
    * MemberNLSFactory.getCanonicalList drops such null entries.
    */
   public List toMemberNLSs( int intDimId, Member[] mbrs, MemberDTO[] dtos )
   {
      final MemberNLS[] nlss = new MemberNLS[dtos.length];
      for (int i = 0; i < dtos.length; i++)
      {
         final MemberDTO dto = dtos[i];
         // A DTO with no locale and no name or description is skipped. One with no locale but a
         // name or a description (for example, name "East" and no locale) is rejected, because the
         // text could not be tied to a locale.
         if ( dto.getLocaleID() == null )
         {
            if ( dto.getDescription() != null || dto.getName() != null )
               throw new IllegalArgumentException( "LocaleId is required when setting NAME or DESC" );
            continue; // ignore blank localization
         }
         // Takes the member id from mbrs[i], so mbrs must be at least as long as dtos and ordered
         // the same way.
         nlss[i] = new MemberNLS( intDimId, mbrs[i].getId(), dto.getName(), dto.getDescription(),
                                  dto.getLocaleID().intValue(), dto.getNLSRevision(), 0, 0 );
      }

      return Arrays.asList( nlss );
   }


    public List toMemberNLSs( Member[] mbrs, ETLMember[] dtos )
    {

        // Produces a flat list in which each member contributes one entry per localization. The
        // list can therefore be longer or shorter than dtos.
        final ArrayList list = new ArrayList( dtos.length );

        for (int i = 0; i < dtos.length; i++)
        {
            final ETLMember dto = dtos[i];
            final Member mbr = mbrs[i];

            final ETLLocalization[] l10ns = dto.getLocalizations();
            // A member with no localizations adds nothing to the list.
            if ( l10ns == null )
                continue;

            // revision starts at 0; created/retired are left unset here.
            for (int j = 0; j < l10ns.length; j++)
            {
                final ETLLocalization l10n = l10ns[j];
                // The dimension and member ids come from the Member built for this record, not
                // from the ETL localization.
                final MemberNLS nls = new MemberNLS(
                    mbr.intDimId, mbr.id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId(), 0, 0, 0 );
                list.add( nls );
            }
        }

        return list;
    }


    @Override
    protected void toNLSEntity( BaseEntityDTO dto, SlowlyChangingNLSEntity nls )
    {
        // The superclass copies the generic NLS fields. The internal dimension id exists only on
        // members, so it is set here afterwards.
        super.toNLSEntity( dto, nls );
        ((MemberNLS)nls).intDimId = ((MemberDTO)dto).getDimIntId();
    }

}
