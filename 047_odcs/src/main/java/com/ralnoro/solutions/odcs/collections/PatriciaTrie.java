package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.util.ObjectUtil;

import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/** <p>
 * An implementation of a <b>PATRICIA</b> trie for a multi-dimensional
 * space.  The <b>PATRICIA</b> trie structure compresses the space
 * needed to store a <i>k</i>-dimensional tree through the use of
 * common path prefixes.  Each node stores a key comprised of a
 * sequence of bits interleaved from the lower and upper bounds of the
 * <i>k</i> dimensions; the full key width is two times <i>k</i> times
 * the number of bits required to represent the largest index value.
 * The bit following a common prefix determines
 * which child branch is to be taken.  Nodes holding values represent
 * the data values stored in the tree.
 * </p>
 */
public class PatriciaTrie implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;
    private static final Object[] EMPTY_NODE_ARRAY = new Node[0];
    private Node root;
    int nVals;
    int nNodes;
    private int bitsPerIndex; // BitWeaver uses log2( maxIndex(d) )
    int k; // the number of dimensions
    transient BitWeaver weaver;

    static final Logger logger = Logger.getLogger(PatriciaTrie.class);
    static boolean debug = logger.isDebugEnabled();

    /**
     * Create a <b>PATRICIA</b> Trie for a space defined by
     * "maxVals".
     * @param maxVals the maximum index values for each dimension
     * @param k the number of dimensions
     */
    public PatriciaTrie(final int[] maxVals, final int k) {
	this.k = k;
	// calculate max for each dimension
	bitsPerIndex = bitsPerIndex( maxVals, k );
	weaver = BitWeaver.getBitWeaver( k, bitsPerIndex );
    }

    private void readObject(ObjectInputStream is) 
	throws IOException, ClassNotFoundException {
	is.defaultReadObject();
	// The weaver is transient and is derived only from k and bitsPerIndex, so it is looked up
	// again after the default fields are restored.
	weaver = BitWeaver.getBitWeaver( k, bitsPerIndex );
    }

    /**
     * Searching narrows the key's offset and length in place. The finally block puts them back so
     * the caller's key is unchanged after the call, even when it fails.
     */
    public Object add(Chunklet chunklet, Key key, Object obj) {
	final int offset = key.offset;
	final int length = key.length;
	try {
	    return internalAdd(chunklet, key, obj);
	}
	finally {
	    key.offset = offset;
	    key.length = length;
	}
    }

    /**
     * The first entry becomes the root node with the full key length, and each count starts at
     * one.
     */
    private Object internalAdd(Chunklet chunklet, Key qKey, Object obj) {
	if ( root == null ) {
	    root = new Node( chunklet, qKey, obj, k );
	    nNodes = 1;
	    nVals = 1;
	    return null;
	} else {
	    return root.add( qKey, chunklet, obj, this );
	}
    }

    public Node get(Key key) {
	final int offset = key.offset;
	final int length = key.length;
	try {
	    return internalGet( key );
	}
	finally {
	    key.offset = offset;
	    key.length = length;
	}
    }

	public Node nodeFor(Chunklet chunklet, Key key) {
		final int offset = key.offset;
		final int length = key.length;
		try {
			return internalNodeFor(chunklet, key);
		} finally {
			key.offset = offset;
			key.length = length;
		}
	}

    private Node internalGet(final Key qKey) {
	if ( root == null ) {
	    return null;
	} else {
	    return root.get( qKey, weaver );
	}
    }

	/**
	 * Unlike add, an empty trie gets a new root without a value here, so it is not counted as a
	 * value until one is set.
	 */
	private Node internalNodeFor(Chunklet chunklet, final Key qKey) {
		if (root == null) {
			root = new Node(chunklet, qKey, null, k);
			nNodes++;
			nVals = 0;
			return root;
		} else {
			return root.nodeFor(chunklet, qKey, this);
		}
	}

    /**
     * The first matching node is reached by a depth-first search, left branch before right, among
     * nodes whose bounds contain the cell. It may be an intermediate node with no value.
     */
    public Node cellSearch(final int[] cell) {
	assert cell.length >= k;
	if ( root == null ) {
	    return null;
	} else {
	    final Node node = root.getCell( cell, k );
	    return node;
	}
    }

    public void cellSearch(final int[] cell, final Visitor visitor) {
	assert cell.length >= k;
	if ( root == null ) {
	    return;
	} else {
	    root.cellSearch( cell, k, visitor );
	}	
    }

    /**
     * Find and collect the nodes within a range.
     * @param qLower the lower bounds describing the range
     * @param qUpper the upper bounds describing the range
     * @param list the list to populate, must not be <code>null</code>
     */
    public void rangeSearch(int[] qLower, int[] qUpper, List list) {
	if ( root == null ) {
	    return;
	} else {
	    assert qLower.length >= k;
	    assert qUpper.length >= k;
	    root.rangeSearch( this, 0, k, 0, qLower, qUpper, list );
	}
    }

    /**
     * Find and return first node within a range.
     * @param qLower the lower bounds describing the range
     * @param qUpper the upper bounds describing the range
     * @return the first node found or <code>null</code>
     */
    public Node quickRangeSearch(int[] qLower, int[] qUpper) {
	if ( root == null ) {
	    return null;
	} else {
	    assert qLower.length >= k;
	    assert qUpper.length >= k;
	    return root.quickRangeSearch( this, 0, k, 0, qLower, qUpper );
	}	
    }

    /**
     * An empty trie returns null before the key is saved and restored, since nothing would touch
     * it.
     */
    public Object remove(Key key) {
	if ( root == null ) {
	    return null;
	}
	final int offset = key.offset;
	final int length = key.length;
	try {
	    return internalRemove( key );
	}
	finally {
	    key.offset = offset;
	    key.length = length;	    
	}
    }

    private Object internalRemove(Key qKey) {
	final Object old = root.removeExactMatch( qKey, this );
	// After removal the root itself is never pruned by its parent, so an empty root is dropped
	// here and both counts are reset.
	if ( root.isUnused() ) {
	    root = null;
	    nNodes = 0;
	    nVals = 0;
	}
	return old;
    }

    /**
     * The number of items stored in this trie.
     */
    public int size() {
	return nVals;
    }

    /**
     * The total number of nodes; this includes intermediate nodes for
     * the trie representation.
     * @return the total number of nodes
     * @see #size()
     */
    public int nodeCount() {
	return nNodes;
    }

    /**
     * The maximum number of bits required for any of the indices.
     * @return this length
     */
    public int indexWidth() {
	return bitsPerIndex;
    }

    /**
     * The maximum width, i.e., the number of bits, of a search key, that
     * is, two times the number of dimensions times the bits per index.
     * @return the key size in bits
     */
    public int keyWidth() {
	// Example: 3 dimensions at 4 bits per index give a key of 2 * 3 * 4 = 24 bits.
	return (2 * dimensionality()) * bitsPerIndex;
    }

    /**
     * Instantiates a new key with the same
     * dimensionality of this trie, and a maximum key width
     * determined by the trie.
     * It is useful for creating null and temporary keys. The key
     * offset and length are <code>0</code> and
     * <code>keyWidth()</code> respectively.
     * @see #keyWidth
     */
    public Key newKey() {
	return newKey( k, 0, keyWidth() );
    }

    private Key newKey(int k, int offset, int length) {
	return new Key(k, offset, length);
    }

    private Key newKey(int[] bounds, int offset, int length) {
	return new Key(bounds, offset, length);
    }

    /**
     * Instantiates a new key with the
     * dimensionality of the chunklet, bounds copied from the chunklet
     * and a maximum key width determined by the trie.
     * @see #keyWidth
     */
    public Key newKey(Chunklet chunklet) {
	final Key key = newKey( chunklet.lBounds.length, 0, keyWidth() );
	key.copyKeyBounds( chunklet );
	return key;
    }

    /**
     * Instantiates a new key with initialized bounds and
     * having the same dimensionality as this trie and a maximum key
     * width determined by the trie.
     * <p>
     * The caller is responsible for making defensive copies of the
     * bounds.
     * </p>
     * @param bounds the key bounds with beginning and ending values,
     * <code>{low(0),low(1),...,low(k-1),high(0),high(1),...,high(k-1)}</code>
     * @see #keyWidth
     */
    public Key newKey(int[] bounds) {
	return newKey( bounds, 0, keyWidth() );
    }
    
    /**
     * Calculate the number of bits required by max.
     */
    public static int bitsPerIndex(final int[] maxVals, final int width) {
	int max = 0;
	for ( int d = 0; d < width; d ++ ) {
	    max = Math.max( max, maxVals[d] );
	}
	assert max > 0 : max;
	final int bitsPerIndex = nBits(max);
	return bitsPerIndex;
    }

    /**
     * This gives the position of the highest set bit. For example, nBits(5) = 3 and nBits(8) = 4,
     * while 0 gives 0.
     */
    static int nBits(int n) {
	int keyWidth = 0;
	while ( n > 0 ) {
	    ++keyWidth;
	    n >>>= 1;
	}
	return keyWidth;
    }

    /**
     * The dimensionality of the trie.
     */
    public int dimensionality() {
	return k;
    }

    /**
     * Resets the trie so that it contains no nodes and
     * zero values.
     */
    public void clear() {
	root = null;
	nNodes = 0;
	nVals = 0;
    }
 
    /**
     *  Collects all nodes that have values in a {@link java.util.List}.
     */
    public List<Node> elements() {
	final ArrayList list = new ArrayList();
	final Visitor visitor = new AbstractVisitor() {
	    public boolean visitNode(final Node node, final int depth,
				     final Boolean isLeft) {
		list.add( node );
		return true;
	    }
	};
	visitLeaves( visitor );
	return list;
    }

    /**
     * Return an iterator over all the valued nodes in this trie.
     * @return the iterator
     */
    public Iterator iterator() {
	return elements().iterator();
    }

    /**
     * Returns an array of all the nodes that have values.
     */
    public Node[] toArray() {
	return (Node[])elements().toArray(EMPTY_NODE_ARRAY);
    }

    /**
     * Visit all nodes.
     */
    public void visit(Visitor visitor) {
	// Every node, including intermediate nodes without values, is visited in prefix order, and
	// each child is tagged as left or right.
	Node.visit( root, visitor, 0, null, false );
    }

    /**
     * Visit all nodes with values.
     */
    public void visitLeaves(Visitor visitor) {
	Node.visit( root, visitor, 0, null, true );
    }
    
    public static abstract class AbstractVisitor implements Visitor {
	private boolean pruned;
	public AbstractVisitor() { }
	public void prune(final boolean prune) { pruned = prune; }
	public boolean isPruned() { return pruned; }
	public boolean visitNode(final Node node,
				 final int depth, final Boolean isLeft) {
	    return true;
	}
    }

    public interface Visitor {
	boolean visitNode(Node node, int depth, Boolean isLeft);
	void prune(boolean prune);
	boolean isPruned();
    }

    public String toString() {
	final StringBuilder b = new StringBuilder();
	toString( b );
	return b.toString();
    }

    public void toString(final StringBuilder b) {
	b.append( "PatriciaTrie{k=" ).append( k ).
	    append( ", bpi=" ).append( bitsPerIndex ).append( '\n' );
	Visitor visitor = new AbstractVisitor() {
	    public boolean visitNode(Node node, int depth, Boolean isLeft) {
		PatriciaTrie.indent( b, depth );
		if ( isLeft != null ) {
		    b.append( isLeft.booleanValue() ? "L: " : "R: " );
		}
		b.append( node.toString(weaver) ).append( ",\n" );
		return true;
	    }
	};
	visit( visitor );
	b.append( '}' );
    }

    /**
     * Nodes and their bound arrays are copied deeply. The weaver is shared, and the stored values
     * are not cloned.
     */
    public Object clone() throws CloneNotSupportedException {
	final PatriciaTrie clone = (PatriciaTrie)super.clone();
	if ( root != null ) {
	    clone.root = (Node)root.clone();
	}
	return clone;
    }

    static StringBuilder indent(StringBuilder b, int level) {
	if ( b == null ) {
	    b = new StringBuilder();
	}
	for ( int l = level; l > 0; l -- ) {
	    b.append( ' ' );
	}
	return b;
    }

    /**
     * A <i>k</i>-dimensional tree key definition.  All of the search
     * and encoding methods are implemented here.  Search keys
     * are constructed using <b>keyBounds</b>, which is 
     * simply the lower and upper bounds specified for each dimension,
     * and an offset and length, which select the bits of the
     * key signature.  The first
     * <i>k</i> indices represent the lower bound values for the
     * <i>k</i> dimensions, ie,. <b>lBounds</b>, while the next <i>k</i>
     * indices represent the upper bound for each dimension, ie.,
     * <b>hBounds</b>.
     */
    public static class Key implements Cloneable, Serializable {
	private static final long serialVersionUID = 1L;
	/** array of lower bounds followed by the upper bounds */
	protected int[] keyBounds;
	/** offset of the bit signature in the key */
	protected int offset;
	/** length of the bit signature in the key */
	protected int length;

	/**
	 * Creates a new key for the key bounds and offset and
	 * length of key bits.
	 */
	public Key(int[] bounds, int offset, int length) {
	    assert offset <= Integer.MAX_VALUE;
	    assert length <= Integer.MAX_VALUE;
	    this.keyBounds = bounds;
	    this.offset = offset;
	    this.length = length;
	}

	/**
	 * Creates a new key for a chunklet.
	 */
	public Key(Chunklet chunklet, int offset, int length) {
	    this( chunklet.getDimensionality(), offset, length );
	    copyKeyBounds( chunklet );
	}

	public Key(int k, int offset, int length) {
	    this( new int[k * 2], offset, length );
	}

	public Key() {
	    this( 0, 0, 0 );
	}

	public void copyKeyBounds(Chunklet chunklet) {
	    // Half the bounds array is the dimension count. The chunklet must provide at least that
	    // many lower and upper bounds.
	    final int k = keyBounds.length/2;
	    System.arraycopy( chunklet.lBounds, 0, keyBounds, 0, k );
	    System.arraycopy( chunklet.hBounds, 0, keyBounds, k, k );
	}

	/**
	 * Determine if the left most bit of the bit signature is on.
	 */
	public boolean isLeftBitSet(BitWeaver weaver) {
	    // Bit positions count from the right end of the signature, so length - 1 is its leftmost,
	    // most significant bit.
	    return isSet( length - 1, weaver );
	}

	/**
	 * Keep only the leftmost <b>prefixLength</b> bits of the signature,
	 * moving the offset past the dropped rightmost bits.
	 */
	public void narrowToPrefix(final int prefixLength) {
	    if ( prefixLength > length ) {
		throw new IllegalArgumentException( prefixLength +
						    ">" + length );
	    }
	    // Bits are dropped from the right. For example, offset 0 and length 10 narrowed to 4
	    // become offset 6 and length 4.
	    offset += length - prefixLength;
	    length = prefixLength;
	}

	/**
	 * Only the length shrinks, which drops leftmost bits, because the signature sits at offset up
	 * to offset + length - 1. At least one bit must stay so the next branch bit can be read.
	 */
	public void stripPrefix(final int prefixLength) {
	    if ( prefixLength >= length ) {
		throw new IllegalArgumentException
		    ( prefixLength + ">=" + length );
	    }
	    length -= prefixLength;
	}

	/**
	 * The result is the number of matching bits scanned from the left end of this key's window,
	 * reading the other key's bounds at the same absolute bit positions. It equals length if the
	 * whole window matches.
	 */
	public int longestPrefix(Key other, BitWeaver weaver) {
	    final int[] masks = weaver.masks;
	    final int[] indices = weaver.indices;
	    final int[] thisBounds = keyBounds;
	    final int[] thatBounds = other.keyBounds;
	    final int hi = offset + length - 1;
	    final int low = offset;
	    for ( int bitIndex = hi; bitIndex >= low; bitIndex-- ) {
		final int index = indices[ bitIndex ];
		final int a = thisBounds[index];
		final int b = thatBounds[index];
		final int mask = masks[bitIndex];
		if ( ((a ^ b) & mask) != 0 ) {
		    // the keys differ at this bit
		    return hi - bitIndex;
		}
	    }
	    return length;
	}
	
	/**
	 * Test the bit at <b>bitIndex</b> to see if it is "on".
	 * @param bitIndex a zero based index of the bit within the
	 * signature where 0 is the rightmost bit
	 * @return <b>true</b> if the bit is "on" and <b>false</b>
	 * if the bit is zero or "off".
	 */
	public boolean isSet(int bitIndex, BitWeaver weaver) {
	    // The bit index is relative to the signature; the offset turns it into an absolute
	    // position in the weaver tables.
	    final int i = bitIndex + offset;
	    final int index = weaver.indices[i];
	    final int mask = weaver.masks[i];
	    final boolean set = (keyBounds[index] & mask) != 0;
	    return set;
	}

	protected void toString(StringBuffer b, BitWeaver weaver) {
	    for ( int i = length - 1; i >= 0; i -- ) {
		b.append( isSet( i, weaver ) ? '1' : '0' );
	    }
	    if ( length == 0 ) {
		b.append( '0' );
	    }
	    b.append( '[' ).append( getLength() ).
		append( '@' ).append( getOffset() ).
		append( ']' );
	}
	
	public String toString(BitWeaver weaver) {
	    final StringBuffer b = new StringBuffer();
	    toString( b, weaver );
	    return b.toString();
	}

	protected void toString(StringBuffer b) {
	    final int k = keyBounds.length / 2;
	    // With no trie weaver at hand, 31 bits per index are assumed, which covers any
	    // non-negative int. The printed bits then follow that layout and not the trie's.
	    final int bitsPerIndex = 31;
	    final BitWeaver weaver = BitWeaver.getBitWeaver( k, bitsPerIndex );
	    toString( b, weaver );
	}

	public String toString() {
	    final StringBuffer b = new StringBuffer();
	    toString( b );
	    return b.toString();
	}

	/**
	 * This is exact structural equality. Trie matching uses equalsKey, which compares only the
	 * bits in the window.
	 */
	public boolean equals(Key other) {
	    if ( other == null ) {
		return false;
	    }
	    return 
		this.offset == other.offset &&
		this.length == other.length &&
		Arrays.equals( keyBounds, other.keyBounds );
	}

	public boolean equals(Object other) {
	    if ( other == this ) {
		return true;
	    } else if ( other instanceof Key ) {
		return equals( (Key)other );
	    } else {
		return false;
	    }
	}

	/**
	 * Only the lengths and the bits inside this key's window are compared. The other key's offset
	 * is not checked, since the bits are read at this key's absolute positions.
	 */
	public boolean equalsKey(Key other, BitWeaver weaver) {
	    final int len = getLength();
	    if ( len != other.getLength() ) {
		return false;
	    }
	    final int[] masks = weaver.masks;
	    final int[] indices = weaver.indices;
	    final int[] thisBounds = keyBounds;
	    final int[] thatBounds = other.keyBounds;
	    for ( int bitIndex = offset + length - 1;
		  bitIndex >= offset; bitIndex-- ) {
		final int index = indices[ bitIndex ];
		final int mask = masks[ bitIndex ];
		final int a = thisBounds[index];
		final int b = thatBounds[index];
		if ( ((a ^ b) & mask) != 0 ) {
		    return false;
		}
	    }
	    return true;
	}

	/**
	 * The first bound, keyBounds[0], is never mixed into the hash. Equal keys still hash the same,
	 * because equality compares all fields used here.
	 */
	public int hashCode() {
	    int hash = getLength() * 37 + offset;
	    for ( int i = keyBounds.length - 1; i > 0 ; i --  ) {
		hash <<= 1;
		hash += keyBounds[i];
	    }
	    return hash;
	}

	public Object clone() throws CloneNotSupportedException {
	    final Key clone = (Key)super.clone();
	    clone.keyBounds = Chunklet.clone( keyBounds );
	    return clone;
	}

	public int getLength() {
	    return length;
	}

	public void setLength(final int length) {
	    this.length = length;
	}

	public int getOffset() {
	    return offset;
	}

	public void setOffset(final int offset) {
	    this.offset = offset;
	}

    }

    /**
     * Spreads the bits of the key bounds across a key bit sequence.
     * For each bit position the index array holds the position of the
     * key bound that supplies the bit, and the parallel mask array
     * holds the bit within that bound.
     */
    public static class BitWeaver implements Serializable {
	private static final long serialVersionUID = 1L;
	int[] indices; 
	int[] masks;
	int numBits;
	private static Map weavers = new HashMap();
	public synchronized static BitWeaver getBitWeaver(int k, int bitsPerIndex) {
	    // Weavers are shared per (k, bitsPerIndex) pair and held softly, so equal tries reuse one
	    // table until memory pressure clears it; the method is synchronized because the map is a
	    // plain HashMap.
	    final Point parms = new Point( k, bitsPerIndex );
	    final SoftReference weaverRef = (SoftReference)weavers.get( parms );
	    BitWeaver weaver = null;
	    // A cleared soft reference is treated like a missing entry, and the table is rebuilt and
	    // cached again.
	    if ( weaverRef == null || (weaver = (BitWeaver)weaverRef.get()) == null ) {
		weaver = new BitWeaver( k, bitsPerIndex );
		weavers.put( parms, new SoftReference( weaver ) );
	    }
	    return weaver;
	}

	private BitWeaver(int k, int bitsPerIndex) {
	    this.numBits = bitsPerIndex * k * 2;
	    this.indices = new int[numBits];
	    this.masks = new int[numBits];
	    // Key bits are filled from the most significant end: for each bit plane of the index
	    // values, from the top plane down, every dimension d contributes its lower-bound bit (slot
	    // d) and then its upper-bound bit (slot d + k).
	    int index = numBits -1;
	    int bitMask = 1 << (bitsPerIndex-1);
	    while ( bitMask != 0 ) {
		for ( int d = 0; d < k; d++ ) {
		    int offset = 0;
		    // The loop runs for offset 0 and offset k, so each dimension writes exactly two bits
		    // per plane. Example: k = 2 and bitsPerIndex = 3 give 12 bits, and bit 11 reads slot 0
		    // (low of dimension 0), bit 10 reads slot 2 (high of dimension 0), bit 9 reads slot 1,
		    // and bit 8 reads slot 3, all under mask 0x4.
		    while ( offset <= k ) {
			indices[index] = d + offset;
			masks[index] = bitMask;
			offset += k;
			index--;
		    }
		}
		bitMask>>=1;
	    }
	    if ( debug ) { 
		logger.debug( this );
	    }
	}

	public int getKeySize() { return numBits; }

	public String toString() {
	    final StringBuffer sb = new StringBuffer( 48 * indices.length );
	    final DecimalFormat fmt = new DecimalFormat( "00" );
	    sb.append( "BitWeaver@" ).
		append( System.identityHashCode( this ) ).
		append( "[\n" );
	    for ( int m = 0; m < indices.length; m++ ) {
		sb.append( '[' ).
		    append( fmt.format( m ) ).
		    append( "] index=" ).
		    append( fmt.format( indices[m] ) ).
		    append( ", mask=0x" );
		toHex( masks[m], sb ).
		    append( "]\n" );
	    }
	    return sb.toString();
	}

	static StringBuffer toHex(int i, StringBuffer sb) {
	    final String hex = Integer.toHexString(i);
	    for ( int l = hex.length(); l < 8; l++) {
		sb.append( '0' );
	    }
	    sb.append( hex );
	    return sb;
	}
    }

    /**
     * A <i>k</i>-dimensional tree node.
     */
    public static class Node extends Key {
	private static final long serialVersionUID = 1L;
	private static final char BLACK = 'B';
	private static final char GREY  = 'G';
	private static final char WHITE = 'W';
	private Object value;
	private Node   left;
	private Node   right;
	private int[]  lBounds;
	private int[]  hBounds;

	Node(Chunklet chunklet, Key key, Object value, int k) {
	    this( new int[ chunklet.lBounds.length * 2 ], key.offset,
		  key.length, value, k );
	    copyKeyBounds( chunklet );
	    cloneBounds( chunklet );
	}

	Node(int[] bounds, int offset, int length, Object value, int k) {
	    super( bounds, offset, length );
	    this.value      = value;
	    this.hBounds    = new int[ k ];
	    this.lBounds    = new int[ k ];
	}
	
	/**
	 * Copies the bounds and value of another node.
	 */
	Node(Node source) {
	    this.hBounds    = source.hBounds.clone();
	    this.lBounds    = source.lBounds.clone();
	    this.value      = source.value;
	}

	/**
	 * Make defensive copies of the boundaries.
	 */
	public void cloneBounds(Chunklet chunklet) {
	    lBounds = Chunklet.clone( chunklet.getLowBounds() );
	    hBounds = Chunklet.clone( chunklet.getHighBounds() );
	}

	/**
	 * Copy the boundaries.
	 */
	public void copyBounds(Chunklet chunklet) {
	    final int l = lBounds.length;
	    System.arraycopy( chunklet.lBounds, 0, lBounds, 0, l );
	    System.arraycopy( chunklet.hBounds, 0, hBounds, 0, l );
	}

	private void addBounds(int k) {
	    lBounds = new int[k];
	    hBounds = new int[k];
	}

	Object add(Key newKey, Chunklet newChunklet, Object newValue,
		   PatriciaTrie trie) {
	    final Node node = nodeFor( newChunklet, newKey, trie );
	    if ( newChunklet != null ) {
		node.cloneBounds( newChunklet );
	    }
	    return node.set( newValue, trie );
	}

	Object set(Object newValue, PatriciaTrie trie) {
	    final Object prev = value;
	    value = newValue;
	    if ( prev == null ) {
		trie.nVals++;
	    }
	    return prev;
	}

	/**
	 * If this node's window is only partly shared with the new key, the node is split. A child
	 * takes over the unshared rightmost part, along with the old value and children, and this node
	 * keeps the common prefix as an empty branch node.
	 */
	Node nodeFor(Chunklet newChunklet, Key newKey, PatriciaTrie trie) {
	    final BitWeaver weaver = trie.weaver;
	    final int prefixLength = longestPrefix( newKey, weaver );
	    if ( prefixLength == length && newKey.length == prefixLength ) {
		return this; // exact match
	    } else {
		// Example: a node window of 10 bits that shares 4 bits with the new key leaves 6 bits for
		// the split-off child.
		final int diffLength = getLength() - prefixLength;
		final int k = trie.dimensionality();
		if ( diffLength > 0 ) {
		    final Node newNode = 
			new Node( keyBounds, offset, diffLength, value, k );
		    trie.nNodes++;
		    newNode.left    = left;
		    newNode.right   = right;
		    // The split child inherits this node's old box before this node's box is recomputed
		    // from its children in the finally block.
		    copyBounds( k, newNode );
		    // the leftmost bit is used as the branching bit
		    // thus, a common key prefix up to but not the branching
		    // bit constitutes an invariant for all keys below
		    narrowToPrefix( prefixLength );
		    value           = null;
		    if ( newNode.isLeftBitSet(weaver) ) {
			left  = null;
			right = newNode;
		    } else {
			left  = newNode;
			right = null;
		    }
		}
		try {
		    // The remaining key's leftmost bit after the shared prefix chooses the branch, and a
		    // missing branch gets a new leaf holding the rest of the key.
		    if ( newKey.getLength() > prefixLength ) {
			newKey.stripPrefix( prefixLength );
			if ( newKey.isLeftBitSet(weaver) ) {
			    if ( right != null ) {
				return right.nodeFor( newChunklet, newKey, trie );
			    } else {
				right = new Node( newChunklet, newKey, null, k );
				trie.nNodes++;
				return right;
			    }
			} else {
			    if ( left != null ) {
				return left.nodeFor( newChunklet, newKey, trie );
			    } else {
				left = new Node( newChunklet, newKey, null, k );
				trie.nNodes++;
				return left;
			    }

			}
		    } else {
			if ( newChunklet != null ) {
			    cloneBounds( newChunklet );
			}	
			return this;
		    }
		}finally {
		    // Every node on the insertion path recomputes its box on the way back up, so boxes
		    // stay as the union of the children's boxes.
		    updateBounds( k );
		}
	    }
	}

	private void copyBounds(final int k, final Node newNode) {
	    System.arraycopy( lBounds, 0, newNode.lBounds, 0, k );
	    System.arraycopy( hBounds, 0, newNode.hBounds, 0, k );
	}

	Node getCell(int cell[], int k) {
	    Node node = intersects( cell, k );
	    if ( node == null ) {
		return null;
	    }
	    if ( left != null ) {
		node = left.getCell( cell, k );
		if ( node != null ) {
		    return node;
		}
	    }
	    if ( right != null ) {
		node = right.getCell( cell, k );
		if ( node != null ) {
		    return node;
		}
	    }
	    return node;
	}

	boolean cellSearch(int[] cell, int k, Visitor visitor) {
	    // A subtree whose box misses the cell is skipped. Children are tried first, so deeper
	    // valued nodes are offered to the visitor before this one.
	    if (null == intersects( cell,k )) return false;
	    // hit a white node? .. then see if the left node hits a black node
	    if (left != null && left.cellSearch(cell,k,visitor)) return true;
	    // left search failed? .. then see if right hits a black node
	    if (right != null && right.cellSearch(cell,k,visitor)) return true;
	    // both searches have failed.. have we reached a black node?
	    if (value != null) {
		// yes, let the visitor have it's way
		visitor.visitNode(this,0,null);
		// indicate a successful search if the visitor prunes
		if (visitor.isPruned()) return true;
	    }
	    // we found a white node
	    return false;
	}

	private Node intersects(int[] cell, int k) {
	    final int[] lb = lBounds;
	    final int[] hb = hBounds;
	    for ( int d = 0; d < k; d++ ) {
		final int idx = cell[d];
		if ( idx >= lb[d] && idx <= hb[d] ) {
		    // good
		} else {
		    return null; // can bail out now
		}
	    }
	    return this;	    
	}

	public boolean rangesEqual(Chunklet chunklet) {
	    final int[] clb = chunklet.lBounds;
	    final int[] cub = chunklet.hBounds;
	    final int[] lb = lBounds;
	    final int[] hb = hBounds;
	    for ( int d = lBounds.length - 1; d >= 0; d-- ) {
		if ( lb[d] != clb[d] || hb[d] != cub[d] ) { 
		    return false; 
		}
	    }
	    return true;
	}

	Node get(final Key qKey, BitWeaver weaver) {
	    // A query shorter than this node's window cannot reach this node or anything below it.
	    if ( qKey.getLength() >= getLength() ) {
		if ( equalsKey( qKey, weaver ) ) {
		    return this;
		} else {
		    final int prefixLength = longestPrefix( qKey, weaver );
		    qKey.stripPrefix( prefixLength );
		    if ( qKey.isLeftBitSet(weaver) ) {
			if ( right != null ) {
			    return right.get( qKey, weaver );
			}
		    } else {
			if ( left != null ) {
			    return left.get( qKey, weaver );
			}		    
		    }
		}
	    }
	    return null;
	}

	Object removeExactMatch(Key qKey, PatriciaTrie trie) {
	    final BitWeaver weaver = trie.weaver;
	    try {
		// Counts and pruning happen on the way back up. The finally block shrinks each box on the
		// path after a child is removed.
		if ( qKey.getLength() < getLength() ) {
		    // cannot match if the requested key length is
		    // shorter than this node's key length
		    return null;
		}
		if ( equalsKey( qKey, weaver ) ) {
		    final Object prev = value;
		    if ( prev != null ) {
			trie.nVals--;
		    }
		    value = null;
		    // Pruning here affects only this node's children. Its own removal is left to its
		    // parent, or to the trie for the root.
		    prune( trie );
		    return prev;
		}
		final int prefixLength = longestPrefix( qKey, weaver );
		qKey.stripPrefix( prefixLength );
		if ( qKey.isLeftBitSet(weaver) ) {
		    if ( right != null ) {
			final Object old = right.removeExactMatch( qKey, trie );
			if ( old != null ) {
			    prune( trie );
			}
			return old;
		    } else {
			return null;
		    }
		} else if ( left != null ) {
		    final Object old = left.removeExactMatch( qKey, trie );
		    if ( old != null ) {
			prune( trie );
		    }
		    return old;
		} else {
		    return null;
		}
	    } finally {
		updateBounds( trie.dimensionality() );
	    }
	}
	
	/**
	 * Search for index values within a range.
	 * @param trie the trie being searched
	 * @param level the search level, passed on unchanged
	 * @param k the number of dimensions
	 * @param depth the depth of this node in the traversal
	 * @param qLower the lower bounds for the range
	 * @param qUpper the upper bounds for the range
	 * @param list the list to populate with valued nodes that intersect the range
	 */
	void rangeSearch(PatriciaTrie trie, int level, int k, int depth,
			 int[] qLower, int[] qUpper, List<Node> list) {
	    final char relation = intersectsOrContains( qLower, qUpper, k );
	    if ( relation == WHITE ) {
		return; // quick termination search
	    }
	    // A leaf is added to the list on any overlap, even a partial one.
	    if ( left == null && right == null ) { // then this a leaf
		list.add( this );
	    } else if ( relation == BLACK ) {
		collect( list );
	    } else {
		if ( left != null ) {
		    left.rangeSearch( trie, level, k, depth+1,
				      qLower, qUpper, list );
		}
		if ( right != null ) {
		    right.rangeSearch( trie, level, k, depth+1,
				       qLower, qUpper, list );
		}
	    }
	}

	/**
	 * Relates this node's box to the query box: <b>WHITE</b> if they
	 * are disjoint, <b>BLACK</b> if the query box contains this box
	 * and <b>GREY</b> if they only intersect.
	 */
	private char intersectsOrContains(int[] qLower, int[] qUpper, int k) {
	    final int[] lb = lBounds;
	    final int[] hb = hBounds;
	    char color = BLACK;
	    for ( int d = 0; d < k; d++ ) {
		if ( qLower[d] > hb[d] ) {
		    return WHITE;
		}
		if ( qUpper[d] < lb[d] ) {
		    return WHITE;
		}
		// The query covers this dimension only if it reaches both ends of the box. Partial cover
		// in any dimension makes the result grey.
		if ( qLower[d] > lb[d] || qUpper[d] < hb[d] ) {
		    color = GREY;
		}
	    }
	    return color;
	}

	/**
	 * Search for index values within a range returning the
	 * first node.
	 * @param trie the trie being searched
	 * @param level the search level, passed on unchanged
	 * @param k the number of dimensions
	 * @param depth the depth of this node in the traversal
	 * @param qLower the lower bounds for the range
	 * @param qUpper the upper bounds for the range
	 * @return the first node found or <code>null</code>
	 */
	public Node quickRangeSearch(PatriciaTrie trie, int level, int k, int depth,
			 int[] qLower, int[] qUpper) {
	    final char relation = intersectsOrContains( qLower, qUpper, k );
	    if ( relation == WHITE ) {
		return null; // quick termination search
	    }
	    if ( left == null && right == null ) { // then this a leaf
		return this;
	    } else if ( relation == BLACK ) {
		return firstNode();
	    } else {
		Node node = null;
		if ( left != null ) {
		    node = left.quickRangeSearch( trie, level, k, depth+1,
							  qLower, qUpper );
		}
		if ( node == null && right != null ) {
		    node = right.quickRangeSearch( trie, level, k, depth+1,
							  qLower, qUpper );
		}
		return node;
	    }
	}

	/**
	 * Sets the boundaries to encompass the boundaries of the
	 * left and right child, if there are any.
	 */
	void updateBounds(int k) {
	    final Node lt = left;
	    final Node rt = right;
	    if ( lt == null && rt == null ) {
		return;
	    } else if ( rt == null ) {
		System.arraycopy( lt.lBounds, 0, lBounds, 0, k );
		System.arraycopy( lt.hBounds, 0, hBounds, 0, k );
	    } else if ( lt == null ) {
		System.arraycopy( rt.lBounds, 0, lBounds, 0, k );
		System.arraycopy( rt.hBounds, 0, hBounds, 0, k );
	    } else {
		final int[] lb = lBounds;
		final int[] hb = hBounds;
		final int[] llb = lt.lBounds;
		final int[] lhb = lt.hBounds;
		final int[] rlb = rt.lBounds;
		final int[] rhb = rt.hBounds;
		for ( int d = k - 1; d >= 0; d-- ) {
		    lb[d] = Math.min( llb[d], rlb[d] );
		    hb[d] = Math.max( lhb[d], rhb[d] );
		}
	    }
	}

	public int getHighBound(int d) { return hBounds[d]; }

	public int getLowBound(int d) { return lBounds[d]; }

	/**
	 * Adds the valued nodes of this subtree to a list, including this node.
	 */
	private void collect(List<Node> list) {
	    if ( getValue() != null ) {
		list.add( this );
	    }
	    if ( left != null ) {
		left.collect( list );
	    }
	    if ( right != null ) {
		right.collect( list );
	    }
	}

	/**
	 * Finds first node with a value.
	 */
	private Node firstNode() {
	    if ( getValue() != null ) {
		return this;
	    }
	    Node found = null;
	    if ( left != null ) {
		found = left.firstNode();
	    }
	    if ( found == null && right != null ) {
		found = right.firstNode();
	    }
	    return found;
	}

	/**
	 * Only children that are empty leaves are removed. An empty node with one child stays in place
	 * and is not merged.
	 */
	private void prune(final PatriciaTrie trie) {
	    if ( right != null && right.isUnused() ) {
		right = null;
		trie.nNodes--;
	    }
	    if ( left != null && left.isUnused() ) {
		left = null;
		trie.nNodes--;
	    }
	}

	boolean isUnused() {	    
	    return right == null && left == null && value == null;
	}

	/**
	 * Prefix order traversal that returns true if the node was
	 * visited or false if the visitor quit the visitation.
	 */
	static boolean visit(Node node, Visitor visitor,
			     int depth, Boolean isLeft, boolean valuesOnly) {
	    if ( node != null ) {
		boolean pruned = false;
		// With valuesOnly set, nodes without values are not shown to the visitor but are still
		// descended into.
		if ( !valuesOnly || (valuesOnly && node.value != null) ) {
		    if ( !visitor.visitNode( node, depth, isLeft ) ) {
			return false;
		    }
		    pruned = visitor.isPruned();
		}
		if ( !pruned ) {
		    if ( !visit( node.left, visitor,
				 depth+1, Boolean.TRUE, valuesOnly) )
		    {
			return false;
		    }
		    if ( !visit( node.right, visitor,
				 depth+1, Boolean.FALSE, valuesOnly) )
		    {
			return false;
		    }
		}
		// The prune flag is reset after each node so that one pruned subtree does not stop the
		// visit of its siblings.
		visitor.prune( false );
	    }
	    return true;
	}

	private static void rangeToString(int lower, int upper, StringBuffer b) {
	    if ( lower == upper ) {
		b.append( lower );
	    } else {
		b.append( lower ).append( '-' ).append( upper );
	    }
	}

	private StringBuffer bounds(StringBuffer b, int[] lower, int[] upper) {
	    b.append( " Bounds: {" );
	    if ( lower == null ) {
		b.append( "null" );
	    } else {
		String delim = "";
		for ( int d = 0; d < lower.length; d++ ) {
		    b.append( delim );
		    rangeToString( lower[d], upper[d], b );
		    delim = ",";
		}
	    }
	    b.append( "} " );
	    return b;
	}

	protected void toString(StringBuffer b, BitWeaver weaver) {
	    b.append( "Node@" ).append( Integer.toHexString( System.identityHashCode(this) ) );
	    b.append( "{data=" ).append( value );
	    b.append( ", key=" );
	    super.toString( b, weaver );
	    b.append( ' ' );
	    bounds( b, lBounds, hBounds );
	    appendChildString( b, left, "left=" );
	    appendChildString( b, right, "right=" );
	    b.append( '}' );
	}

	private void appendChildString(StringBuffer b, Node child,
				       String label) {
	    b.append( ", " ).append( label );
	    if ( child == null ) {
		b.append( "null" );
	    } else {
		b.append( "Node@" ).append( Integer.toHexString( System.identityHashCode(child) ) );
	    }
	}

	public Object getValue() {
	    return value;
	}

	public Object setValue(Object value) {
	    final Object old = this.value;
	    this.value = value;
	    return old;
	}

	public Object clone() throws CloneNotSupportedException {
	    final Node clone = (Node)super.clone();
	    clone.lBounds = Chunklet.clone( lBounds );
	    clone.hBounds = Chunklet.clone( hBounds );
	    if ( left != null ) {
		clone.left = (Node)left.clone();
	    }
	    if ( right != null ) {
		clone.right = (Node)right.clone();
	    }
	    return clone;
	}

	public boolean equals(Object other) {
	    if ( 
		!(other instanceof Node)
		|| !super.equals( other )
		) {
		return false;
	    }
	    final Node that = (Node)other;
	    return 
		ObjectUtil.equals( this.getValue(), that.getValue() ) &&
		Arrays.equals( this.lBounds, that.lBounds ) &&
		Arrays.equals( this.hBounds, that.hBounds );
	}

	/**
	 * The caller should not modify the returned bounds.
	 */
	public int[] getLowBounds() { return lBounds; }

	/**
	 * The caller should not modify the returned bounds.
	 */
	public int[] getHighBounds() { return hBounds; }

	public Object getKey() { return this; }
	
	/**
	 * The size represents the volume of the subspace.
	 */
	public long size() {
	    long size = 1;
	    final int[] hb = hBounds;
	    final int[] lb = lBounds;
	    for ( int i = hb.length - 1;  i >= 0; i-- ) {
		size *= hb[i] - lb[i] + 1;
	    }
	    return size;
	}
    }

    public static interface Entry extends Map.Entry {
	
    }

    /**
     * This returns the node count, not the value count given by size().
     */
    public int valueCount() {
	return nNodes;
    }

    public BitWeaver getWeaver() {
	return weaver;
    }

  }
