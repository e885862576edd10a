/*
 * Builds CompoundPrimaryKey instances from two ints, two doubles or two Doubles (boxing the
 * primitives), or from the tokens of a delimited string.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.spm.core.util.Tokenizer;

import java.util.ArrayList;

public class SpmUtil {
	public CompoundPrimaryKey key( int i1, int i2 ) {
		return new CompoundPrimaryKey( new Integer( i1 ), new Integer( i2 ) );
	}
	public CompoundPrimaryKey key( double d1, double d2 ) {
		return new CompoundPrimaryKey( new Double( d1 ), new Double( d2 ) );
	}
	public CompoundPrimaryKey key( Double d1, Double d2 ) {
		return new CompoundPrimaryKey( d1, d2 );
	}
	public CompoundPrimaryKey key( String key, String delimiters ) {
		ArrayList list = new ArrayList();
		Tokenizer tok = new Tokenizer( key, delimiters );
		String k;
		// Tokens are added in the order the Tokenizer yields them until getString returns null, so
		// the key parts keep the string's token order.
		while( ( k = tok.getString() ) != null )
			list.add( k );
			
		return new CompoundPrimaryKey( list.toArray() );
	}
}
