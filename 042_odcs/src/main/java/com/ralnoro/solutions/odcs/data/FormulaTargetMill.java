/*
 * Converts between FormulaTarget entities and FormulaTargetDTO objects in both directions.
 * toEntity builds a new entity from a DTO after the inherited versioned mapping has run. toDTO
 * builds a DTO that carries the formula text only when a caller supplies it. The map-based
 * overloads look that text up per target and fail when a definition is missing, and the toDTOs
 * methods convert arrays element by element.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;

public final class FormulaTargetMill extends VersionedMill
{
	private static final FormulaTargetMill singleton = new FormulaTargetMill();

	public static FormulaTargetMill getInstance()
	{
		return singleton;
	}

	public FormulaTargetMill()
	{
		super( FormulaTargetDTO.class, FormulaTarget.class );
	}

	@Override
	public Entity toEntity( Object dto )
	{
		FormulaTarget ft = new FormulaTarget();
		FormulaTargetDTO ftDTO = ( FormulaTargetDTO ) dto;
		super.toEntity( ftDTO, ft );
		ft.id = BaseEntityID.toInt( ftDTO.getID() );
		ft.targetDimInternalId = ftDTO.getTargetDimInternalId();
		ft.targetMemberId = BaseEntityID.toInt( ftDTO.getTargetMemberId() );
		ft.precedenceClass = ftDTO.getPrecedenceClass();
		ft.formulaType = ftDTO.getFormulaType();
		ft.formulaPhase = ftDTO.getFormulaPhase();
		ft.lhsScope = ftDTO.getScope();
		ft.rhsScope = ftDTO.getRHSScope();
		ft.ordinal = ftDTO.getOrdinal();
		ft.description = ftDTO.getDescription();

		// Provisional is derived from the formula type rather than copied from the DTO, the same
		// rule the factory uses when it reads rows.
		ft.provisional = ( ft.formulaType == FormulaType.PROVISIONAL.getId() );

		return ft;
	}

	@Override
	public Object toDTO( Object entity )
	{
		// Passing null text gives a DTO whose formula text is null.
		return toDTO( entity, null );
	}

	public FormulaTargetDTO toDTO( Object entity, String formulaText )
	{
		if ( entity == null )
		{
			return null;
		}

		FormulaTarget ft = ( FormulaTarget ) entity;
		// Only the constructor taking the precedence class sets it on the DTO.
		FormulaTargetDTO dto = new FormulaTargetDTO( formulaText, new MemberID( ft.targetMemberId ), ft.lhsScope, ft.rhsScope, ft.precedenceClass, ft.formulaType, ft.formulaPhase );
		super.toDTO( ft, dto );
		dto.setID( new FormulaTargetID( ft.id ) );
		dto.setTargetDimInternalId( ft.targetDimInternalId );
		dto.setTargetMemberId( new MemberID( ft.targetMemberId ) );
		dto.setFormulaType( ft.formulaType );
		dto.setFormulaPhase( ft.formulaPhase );
		dto.setFormulaText( formulaText );
		dto.setScope( ft.lhsScope );
		dto.setRHSScope( ft.rhsScope );
		dto.setDescription( ft.description );
		dto.setOrdinal( ft.ordinal );
		return dto;
	}

	public FormulaTargetDTO toDTO( FormulaTarget tgt, HashMap defsMap )
	{
		if ( tgt == null )
		{
			return null;
		}

		// defsMap must be keyed by FormulaId. A target whose formula id has no entry makes the
		// call fail instead of returning a DTO without text.
		FormulaDefinition def = ( FormulaDefinition ) defsMap.get( new FormulaId(
				tgt.getFormulaId() ) );
		if ( def == null )
		{
			throw new ODCSRuntimeException( "There is a data integrity problem. "
					+ "FORMULA_TARGET " + tgt.id + " refers to non-existant "
					+ "FORMULA " + tgt.getFormulaId() + "." );
		}

		return toDTO( tgt, def.getText() );
	}

	public FormulaTargetDTO[] toDTOs( FormulaTarget[] tgts, HashMap defsMap )
	{
		// A null element in tgts yields a null DTO at the same index.
		FormulaTargetDTO[] dtos = new FormulaTargetDTO[ tgts.length ];
		for ( int i = 0; i < tgts.length; i++ )
		{
			dtos[ i ] = toDTO( tgts[ i ], defsMap );
		}
		return dtos;
	}

	public FormulaTargetDTO[] toDTOs( FormulaTarget[] tgts, String[] txts )
	{
		FormulaTargetDTO[] dtos = new FormulaTargetDTO[ tgts.length ];
		for ( int i = 0; i < tgts.length; i++ )
		{
			// Texts pair with targets by index, so txts must be at least as long as tgts or
			// indexing throws ArrayIndexOutOfBoundsException.
			dtos[ i ] = toDTO( tgts[ i ], txts[ i ] );
		}
		return dtos;
	}

}
