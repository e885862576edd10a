package com.ralnoro.solutions.odcs.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforms one tuple to another using a list of rules that specify how to transform a position of the existing tuple.
 */
public final class TupleTransform {

	public static final int NO_ACTION = 0;
	public static final int MAP       = 1;
	public static final int ADD       = 2;


	private class ElementTransform {

		short [] lookupArray;
		int readPos, writePos;

		public ElementTransform( short lookupArray [], int readPos, int writePos ) {
			if ( lookupArray == null || lookupArray.length == 0 )
				throw new IllegalArgumentException( "null or empty array for readPos " + readPos );
			this.lookupArray = lookupArray;
			this.readPos     = readPos;
			this.writePos    = writePos;
		}

		public void transform( short [] inputTuple, short [] outputTuple ) {
			// The input element is used directly as an index into lookupArray, so it must be
			// non-negative and less than the array length.
			outputTuple [ writePos ] = lookupArray [ inputTuple [ readPos ] ];
		}
	}


	private short [] transformedTuple;
	private ElementTransform [] transforms;

	/**
	 * Constructor
	 * @param lookupArrays as many as there are input tuple elements
	 * @param actions the action to perform on a given position, one of the constants defined in this class
	 */
	public TupleTransform( short [][] lookupArrays, int [] actions ) {

		List transformsTmp = new ArrayList();
		int transformedTupleSizeTmp = 0;
		// Added elements go after all the input positions, in the order their ADD actions appear.
		int position = actions.length;   // append after the input size

		for ( int i = 0; i < actions.length; i++ )
			switch( actions[i] ) {
				case NO_ACTION: transformedTupleSizeTmp += 1; break;
				case MAP:
					transformedTupleSizeTmp += 1;
					transformsTmp.add( new ElementTransform( lookupArrays[i], i, i ) );
					break;
				case ADD:
					// An ADD keeps the original element and appends one mapped copy. For actions
					// {MAP, ADD, NO_ACTION} the size is 4, and the copy lands at index 3.
					transformedTupleSizeTmp += 2;
					transformsTmp.add( new ElementTransform( lookupArrays[i], i, position++ ) );
					break;
				default: throw new IllegalArgumentException( "unknown rule " + actions[i] );
			}

		// The output buffer is allocated once and reused by every call to transform.
		transformedTuple = new short [ transformedTupleSizeTmp ];

		transforms = (ElementTransform[]) transformsTmp.toArray( new ElementTransform [ transformsTmp.size() ] );
	}

	public short [] transform( short [] toBeTransformed ) {

		// The input must have exactly actions.length elements; a longer input overflows into the
		// added positions.
		System.arraycopy( toBeTransformed, 0, transformedTuple, 0, toBeTransformed.length );

		for ( int i = 0; i < transforms.length; i++ )
			transforms[i].transform( toBeTransformed, transformedTuple );

		// The same array is returned on every call, so callers must copy it before calling
		// transform again.
		return transformedTuple;
	}

	public int size() {

		return transformedTuple.length;
	}
}
