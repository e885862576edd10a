/*
 * Caches one SpmDTO row per period for a single element and column, keyed by the row's "periodid"
 * string. Most getters and setters fetch the row through getDTO, which creates and caches a row
 * through the Spm's element column DAO when none is cached for that period. getValue is the
 * exception: it reads only the cache and throws when the period is absent. Each setter changes one
 * field on the cached row and then persists it with the row's own DAO setDTO, turning IOException
 * into ScorecardException.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.SpmDTO;

import java.io.IOException;
import java.util.HashMap;

public class SpmValue {
	static String [] _fields = { 
		"value", "threshold", "range", "supportingdocumenturl", "directive", "directive_parms", "isuseroverridevalue", "formula"
	};

	Spm _spm;
	SpmDTO _elementDTO;
	HashMap _data;	// key : periodid, data: elementcolumnDTO
	String _column;
	
	/**
	 * Starts with an empty cache; rows arrive through addDTO or are created on demand by getDTO.
	 */
	SpmValue( Spm spm, SpmDTO elementDTO, String column ){
		_spm = spm;
		_elementDTO = elementDTO;
		_column = column;
		_data = new HashMap();
	}
	
	/**
	 * Rows are keyed by their own "periodid", so a second row for the same period replaces the
	 * first in the cache.
	 */
	void addDTO( SpmDTO elementcolumnDTO ){
		String periodId = elementcolumnDTO.getString( "periodid" );
		_data.put( periodId, elementcolumnDTO );
	}
	
	public double getValue( String period ) throws ScorecardException {
		SpmDTO elementcolumnDTO = (SpmDTO) _data.get( period );
		// Unlike the other getters, this never creates a row, so a period with no cached row
		// throws ScorecardException instead of yielding a default.
		if( elementcolumnDTO == null )
			throw new ScorecardException( "MissingValue.ex.txt" );
		
		return elementcolumnDTO.getDouble( "value" );
	}

	/**
	 * Even a read goes through getDTO, so asking for the threshold of an uncached period adds a
	 * new row through the DAO; 0.0 is returned if that yields no row or fails.
	 */
	public double getThreshold( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			// getDTO gives null when the DAO's addDTO returned null for a new row.
			if( elementcolumnDTO == null )
				return 0.0;
		} catch( ScorecardException x ){
			// eat it
			return 0.0;
		}
		
		return elementcolumnDTO.getDouble( "threshold" );
	}

	/**
	 * Same pattern as getThreshold, with null as the fallback when no row is available or creating
	 * one fails.
	 */
	public String getRange( String period ) {
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return null;
		} catch( ScorecardException x ){
			// eat it
			return null;
		}
		
		return elementcolumnDTO.getString( "range" );

	}
	
	public String getFormula( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return null;
		} catch( ScorecardException x ){
			// eat it
			return null;
		}
		
		return elementcolumnDTO.getString( "formula" );
	}
	
	public String getSupportingDocumentUrl( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return null;
		} catch( ScorecardException x ){
			// eat it
			return null;
		}
		
		return elementcolumnDTO.getString( "supportingdocumenturl" );
	}

	public String getDirective( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return null;
		} catch( ScorecardException x ){
			// eat it
			return null;
		}
		
		return elementcolumnDTO.getString( "directive" );
	}
	
	public String getDirectiveParams( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return null;
		} catch( ScorecardException x ){
			// eat it
			return null;
		}
		
		return elementcolumnDTO.getString( "directive_parms" );
	}
	
	public boolean getIsUserOverrideValue( String period ){
		SpmDTO elementcolumnDTO = null;
		try {
			elementcolumnDTO = getDTO( period );
			if( elementcolumnDTO == null )
				return false;
		} catch( ScorecardException x ){
			// eat it
			return false;
		}
		
		// The flag is stored as an int and any nonzero value counts as true, so a stored 2 reads
		// as true just like 1.
		return elementcolumnDTO.getInt( "isuseroverridevalue" ) != 0;
	}
	
	public void setValue( String period, double value ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		// Unlike the other setters, this one has no result and just returns when no row is
		// available.
		if( elementcolumnDTO == null )
			return;
		// The cached row is changed before persisting, so if setDTO throws, the in-memory row
		// still carries the new value while the stored one may not.
		elementcolumnDTO.setValue( "value", value );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	public boolean setThreshold( String period, double threshold ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		// Setters give false when no row could be had and true once setDTO has returned without an
		// IOException.
		if( elementcolumnDTO == null )
			return false;
		
		elementcolumnDTO.setValue( "threshold", threshold );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	public boolean setRange( String period, String rangeId ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		
		elementcolumnDTO.setValue( "rangeid", rangeId );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}

	
	public boolean setFormula( String period, String formulaText ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		
		elementcolumnDTO.setValue( "formula", formulaText );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	public boolean setSupportingDocumentUrl( String period, String url ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		elementcolumnDTO.setValue( "supportingdocumenturl", url );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}

	public boolean setDirective( String period, String directive ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		elementcolumnDTO.setValue( "directive", directive );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	public boolean setDirectiveParams( String period, String params ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		elementcolumnDTO.setValue( "directive_parms", params );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	public boolean setIsUserOverrideValue( String period, boolean state ) throws ScorecardException {
		SpmDTO elementcolumnDTO = getDTO( period );
		if( elementcolumnDTO == null )
			return false;
		// Written as 1 or 0, which getIsUserOverrideValue reads back through its nonzero test.
		elementcolumnDTO.setValue( "isuseroverridevalue", state ? 1 : 0 );
		try {
			elementcolumnDTO.getDAO().setDTO( elementcolumnDTO );
			return true;
		} catch( java.io.IOException x ){
			throw new ScorecardException( x.getMessage(), x );
		}
	}
	
	/**
	 * The same column id is written as "columnid" on every row that getDTO creates.
	 */
	public String getColumn(){
		return _column;
	}

	// returns the cached DTO for the period, or creates a new element column row for it
	SpmDTO getDTO( String period ) throws ScorecardException {
		// A newly created row is put into _data, so later calls for the same period reuse it.
		SpmDTO elementcolumnDTO = (SpmDTO) _data.get( period );
		if( elementcolumnDTO == null ){
			HashMap values = new HashMap();
			// A new row is keyed by the element DTO's "id", this column and the period; for period
			// "P1" and column "C" the DAO gets {elementid: that id, columnid: "C", periodid:
			// "P1"}.
			values.put( "elementid", _elementDTO.getString( "id" ) );
			values.put( "columnid", _column);
			values.put( "periodid", period );
			try {
				elementcolumnDTO = _spm.getElementcolumnDAO().addDTO( values );
				// Caching happens only after addDTO succeeds, so a failed add leaves nothing
				// behind and the next call for that period tries again.
				_data.put( period, elementcolumnDTO );
			} catch( java.io.IOException x ){
				// The IOException is kept as the cause, so callers see its message and stack
				// trace.
				throw new ScorecardException( x.getMessage(), x );
			}
		}
		
		return elementcolumnDTO;
	}
	
}
