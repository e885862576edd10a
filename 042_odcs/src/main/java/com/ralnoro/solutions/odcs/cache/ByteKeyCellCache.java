package com.ralnoro.solutions.odcs.cache;

/**
 * <p>A multi-dimensional cache is a map whose keys are vectors of k integers.</p>
 * <p>This implementation is a compressed <em>prefix tree</em>.
 * Keys are stored in packed byte arrays; each dimension takes one byte when its maximum value
 * fits in a byte and two bytes otherwise. The <em>nibbles</em> array holds the number of 4-bit
 * nibbles used by each dimension. A key is viewed as a bit string starting at its <em>offset</em>
 * and spanning <em>length</em> bits.</p>
 * <p>Interior nodes hold no values; leaf nodes hold the values. The <i>right</i> child of an interior
 * node is the one whose first bit is <tt>1</tt>, the <i>left</i> child the one whose first bit is <tt>0</tt>,
 * so no node has more than 2 children.</p>
 * <p><tt>get(key)</tt> returns the matching node, or <tt>null</tt> if there is none.</p>
 */
public final class ByteKeyCellCache {

    ///////////////////////////////////////////////////
    //  Instance fields
    ///////////////////////////////////////////////////

    private static final int BYTE = 255;
    
    /** root of the prefix tree */
    private Node root;
    /**
     * Leaf count. Every path that creates a leaf increments it, except the first insert, which
     * sets it to 1.
     */
    int count;
    
    /** the number of "addressing" dimensions  */
    final int k;
    /** number of 4-bit nibbles used by each dimension */
    byte[] nibbles;
    private int bytesPerKey;
    
    /** full length of any key in bits */
    private final byte fullKeyLength;

    ///////////////////////////////////////////
    //  Constructors
    ///////////////////////////////////////////

    
    public ByteKeyCellCache(int[] maxVals) {
        this(maxVals, maxVals.length);
    }
    
    public ByteKeyCellCache(int[] maxVals, int k) {
        assert maxVals.length >= k;
        this.k = k;
        this.nibbles = new byte[k];
        computeNibbles(maxVals, nibbles) ;
        this.bytesPerKey = bytesFor(nibbles);
        // Bit length of a fully packed key. The value is stored in a byte, so more than 15 bytes
        // per key would overflow it.
        this.fullKeyLength = (byte) (bytesPerKey*8);
    }

    public Key newKey() {
        return new Key(new byte[bytesPerKey]);        
    }
    
    /** Set a value associated with a key
     * @param key the search term
     * @param value the value to set at the given address
     */
    public void put(Key key, double value) {
        if (root == null) {
            root = new LeafNode(key, value);
            count = 1;
        } else {
            // insert into the appropriate spot
            root = root.add(key, value, this);            
        }
    }

    public Node get(Key key) {
        // A lookup that goes past the root strips bits from the query key, so the caller's key is
        // left changed afterwards.
        return (root == null) ? null : root.get(key);
    }

    public void visit(Visitor visitor) {
        if (root != null) {
            root.visit(visitor, 0, null);
        }
    }

    public void putAll(ByteKeyCellCache cc) {
        // copy every leaf of cc into this cache
        AddVisitor addVisitor = new AddVisitor();
        cc.visit(addVisitor);
    }

    public int dimensionality() {
        return k;
    }

    public int size() {
        return count;
    }    
    
    public void clear() {
        root = null;
        count = 0;
    }

    ///////////////////////////////////////////////////
    // Inner Classes
    ///////////////////////////////////////////////////
    class AddVisitor implements Visitor {

        // build a unit "destination" key to use to copy
        Key key = newKey();

        /**
         * Rebuilds a full-length key from the leaf's stored tuple. The leaf's own offset and
         * length cover only its suffix, so they cannot serve as a destination key.
         */
        public boolean visitNode(LeafNode node, int depth, Boolean isLeft) {
            resetKey(key, node.getTuple());
            put(key, node.getValue());
            return true;
        }

        public boolean visitNode(InteriorNode node, int depth, Boolean isLeft) {
            return true; // continue onwards
        }
    }

    // ////////////////////////////////////////////////////////
    // //    Public methods
    // ////////////////////////////////////////////////////////

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        toString(b);
        return b.toString();
    }

    ////////////////////////////////////////////////
    // Utility Methods
    ////////////////////////////////////////////////
    private void toString(final StringBuffer b) {
        b.append("ByteKeyCellCache{\n");
        Visitor visitor = new Visitor() {
            boolean print(Node node, int depth, Boolean isLeft) {
                indent(b, depth);
                if (isLeft != null) {
                    b.append(isLeft ? "L: " : "R: ");
                }
                b.append(node).append(",\n");
                return true;
            }

            public boolean visitNode(InteriorNode node, int depth, Boolean isLeft) {
                return print(node, depth, isLeft);
            }

            public boolean visitNode(LeafNode node, int depth, Boolean isLeft) {
                return print(node, depth, isLeft);
            }
        };
        visit(visitor);
        b.append('}');
    }


    static StringBuffer indent(StringBuffer b, int depth) {
        if (b == null) {
            b = new StringBuffer();
        }
        for (int d = depth; d > 0; d--) b.append(' ');
        return b;
    }

    public void resetKey(Key key, short[] tuple) {
        byte[] packedTuple = new byte[bytesPerKey];
        pack(tuple, packedTuple);
        // Each call packs into a new array, so keys already stored in the trie never share bytes
        // with this key.
        key.reset(packedTuple, fullKeyLength);
        key.setLength((short) (bytesPerKey * 8));
    }

    public void resetKey(Key key, byte[] tuple) {
        key.setTuple(tuple);
        key.offset = 0;
        // Starts the key at bit 0 and covers the whole tuple; the tuple is expected to be already
        // packed.
        key.length = (short) (tuple.length * 8);
    }

    // ////////////////////////////////////////////////////////
    // // Square Matrix internal search key
    // ////////////////////////////////////////////////////////
    /**
     * A cache-addressable key in byte array form: a bit string over a packed
     * byte tuple, starting at <tt>offset</tt> and spanning <tt>length</tt> bits.
     */
    public static class Key {
        
        // multiply/divides by 8 and 7 using bit arithmetic:
        private static final int NIBBLE = 15;
        private static final int ADDRESS_BITS_PER_UNIT = 3;
        private static final int BITS_PER_UNIT = 8;
        private static final int BIT_INDEX_MASK = 7;
        public static final short WORD_SIZE = 8;

        /**
         * @param bitIndex index of a bit
         * @return index of the byte holding that bit
         */
         private static int unitIndex(int bitIndex) {
         return bitIndex >> ADDRESS_BITS_PER_UNIT;
         }
        /**
         * Points this key at a packed tuple, starting at offset 0.
         * 
         * @param packedTuple the packed bytes
         * @param fullKeyLength the key length in bits
         */
        public void reset(byte[] packedTuple, byte fullKeyLength) {
            this.tuple = packedTuple;
            this.offset = 0;
            this.length = (short)fullKeyLength;
        }

        static short[] BIT_MASKS = new short[WORD_SIZE];
        // number of equal low-order bits for each nibble value; 4 means the whole nibble is zero
        static final byte[] EQUAL_BITS = new byte[] { 4, 0, 1, 0, 2, 0, 1, 0, 3, 0, 1, 0, 2, 0, 1, 0 };

        static {
            // one mask per bit position within a byte
            for (short bit = 0, mask = 1; bit < WORD_SIZE; bit++, mask <<= 1) {
                BIT_MASKS[bit] = mask;
            }
        }

        private static short bit(int bitIndex) {
            int index = bitIndex & BIT_INDEX_MASK;
            return BIT_MASKS[index];
        }

        /**
         * the neat thing here is the return value, which is the length of this
         * string as a prefix of the other string...or more intuitively...the
         * intersection in bits.
         * 
         * @param other the key to compare with
         * @return the number of leading bits this key shares with the other
         */
        public final short longestPrefix(Key other) {
            byte[] thisKey =this.tuple;
            byte[] otherKey =other.tuple;
            // Short keys are compared one bit at a time. Longer keys are compared a byte at a time
            // through XOR.
            if (this.length <= BITS_PER_UNIT) {
                int bitIndex = this.offset;
                int n = bitIndex;
                int end = this.offset + this.length;
                for (; bitIndex < end; bitIndex++) {
                    int unitIndex = unitIndex(bitIndex);
                    int mask = bit(bitIndex);
                    if (((thisKey[unitIndex] ^ otherKey[unitIndex]) & mask) != 0)
                        return (short) (bitIndex - n);
                }
                return this.length;
            }
            int unit0 = unitIndex(this.offset);
            int unitn = unitIndex(this.offset + this.length - 1);
            int ignore = this.offset & (BITS_PER_UNIT - 1);
            int n = 0;
            if (unit0 < unitn) {
                // Shifts out the bits before the offset in the first byte, so the count starts at
                // the key's first bit.
                int xor = (thisKey [unit0] ^ otherKey[unit0]) >>> ignore;
                if (xor != 0) {
                    return (short) (n += numEqualBits(xor));
                }
                // The first byte contributed only the bits at and after the offset. Example: an
                // offset of 3 adds 5.
                n += (BITS_PER_UNIT - (ignore));
                ignore = 0;
            }
            for (int i = unit0 + 1; i < unitn; i++) {
                int xor = thisKey[i] ^ otherKey[i];
                if (xor != 0) {
                    return (short) (n += numEqualBits(xor));
                }
                n += BITS_PER_UNIT;
            }
            int rem = this.length - n;
            // Bits above the key's end may differ. The result is capped at rem below, so a
            // difference past the key length does not count as a mismatch.
            int xor = (thisKey[unitn] ^ otherKey[unitn]) >> ignore; // >> because including the sign bit...
            if (xor == 0)
                return (short) (this.length);
            int m = numEqualBits(xor);
            // Clamps the result to the bits that remain in the key. Example: rem 3 and m 6 give 3.
            n += (m > rem) ? rem : m;
            return (short) n;
        }

        private static int numEqualBits(int shortXor) {
            byte num = EQUAL_BITS[shortXor & NIBBLE];
            if (num < 4) {
                return num;
            } else {
                // low nibble equal, look at the next one
                num = EQUAL_BITS[shortXor >>> 4 & NIBBLE];
                return 4 + num;
            }
        }

        public final boolean isSet(int bitIndex) {
            int trueBitIndex = this.offset + bitIndex;
            return getRawBit(trueBitIndex) > 0;
        }

        protected void toString(StringBuffer b) {
            // print the keys, right to left according to <Offset, bit length>
            int start = (this.offset + this.length) - 1;

            for (int i = start; i >= this.offset; i--) {
                b.append(getRawBit(i) == 0 ? '0' : '1');
            }
        }

        protected int getRawBit(int trueBitIndex) {
            int unitIndex = unitIndex(trueBitIndex);
            byte s = this.tuple[unitIndex];
            int mask = bit(trueBitIndex);
            int bit = s & mask;
            return bit;
        }

        @Override
        public String toString() {
            StringBuffer b = new StringBuffer();
            toString(b);
            return b.toString();
        }

        //////////////////////////////////////////////////
        //        public/protected access methods
        //////////////////////////////////////////////////

        /** 
         * @param key the packed tuple
         * @param offset the first bit used
         * @param length the number of bits used
         */
        Key(byte[] key, short offset, short length ) {
            this.tuple = key;
            assert key != null;
            assert offset <= 8 * key.length;
            assert length <= 8 * key.length;
            this.offset = offset;
            this.length = length;
        }

        Key(byte[] tuple) {
            this(tuple, (short)0, (short)(tuple == null ? 0 : tuple.length * Key.BITS_PER_UNIT));
        }

        final void narrowToPrefix(int prefixLength) {
            this.length = (short) prefixLength;
        }

        final void stripPrefix(int prefixLength) {
            this.offset += prefixLength;
            this.length -= prefixLength;
        }

        protected short offset;
        protected short length;
        protected byte[] tuple;

        public final short getLength() {
            return length;
        }

        /**
         * @param length the length to set
         */
        public final void setLength(short length) {
            this.length = length;
        }

        /**
         * @return the offset
         */
        public final short getOffset() {
            return offset;
        }

        /**
         * @param offset the offset to set
         */
        public final void setOffset(short offset) {
            this.offset = offset;
        }
        
        public void pack(short[] shorts, ByteKeyCellCache cache) {
            // Allocates a new array the same size as the current tuple, so other keys that share
            // the old array are not affected.
            this.tuple = new byte[tuple.length];
            cache.pack(shorts, tuple);
            this.setOffset((short)0);
            this.setLength((short)(this.tuple.length*8));
        }

        public void unpack(short[] shorts, ByteKeyCellCache cache) {
            ByteKeyCellCache.unpack(tuple, cache.nibbles, shorts);
        }

        public final void setTuple(byte[] tuple) {
            this.tuple = tuple;
        }

        public final byte[] getTuple() {
            return tuple;
        }         
        
    }


    /**
     * unpack the tuple bytes into the shorts array
     * 
     * @param bytes the array to extract 
     * @param nibbles the number of nibbles of each dimension
     * @param shorts the array to unpack into that is modified
     */
    public static void unpack(byte[] bytes, byte[] nibbles, short[] shorts) {
        assert bytes != null & nibbles != null;
        assert shorts.length >= nibbles.length;
        int b = 0;
        final int len = nibbles.length;
        for (int i = 0; i < len; i++) {
            if (nibbles[i] == 2) {
                // A dimension with 2 nibbles occupies one unsigned byte.
                shorts[i] = (short)(BYTE & bytes[b++]);
            }
            if (nibbles[i] == 4) {
                // low byte first, then high byte
                int s = (BYTE & bytes[b++]);
                shorts[i] = (short)(s | ((BYTE & bytes[b++]) << 8));
            } 
        }
    }
            
        

    /**
     * pack the first k shorts into the tuple bytes
     * 
     * @param shorts the integer array to extract bytes from
     * @param bytes the array to reuse
     */
    public void pack(short[] shorts, byte[] bytes) {
        byte[] nbls = this.nibbles;
        int b = 0;
        for (int i = 0; i < k; i++) {
            // Always writes the low byte first. The high byte follows only for 4-nibble
            // dimensions, matching unpack.
            bytes[b++] = (byte)shorts[i];
            if (nbls[i] == 4) {
                bytes[b++] = (byte)((BYTE & (shorts[i] >> Key.BITS_PER_UNIT)));
            }
        }
    }


    /**
     * Compute the nibble vector: one byte (2 nibbles) for dimensions whose
     * maximum fits in a byte, two bytes (4 nibbles) otherwise.
     * 
     * @param maxVals the largest value for each dimension
     * @param nibbles the array to fill
     */
    private void computeNibbles(final int[] maxVals, byte[] nibbles) {
        assert maxVals != null;
        assert nibbles.length == k;
        assert maxVals.length >= k;
        for (int i = this.k - 1; i >= 0; i--) {
            // A maximum of 255 or less fits one byte (2 nibbles). Otherwise 2 bytes are reserved,
            // so values above 65535 do not fit.
            if ( maxVals[i] <= BYTE ) {
                nibbles[i] = 2;                
            } else {
                nibbles[i] = 4;                
            }
        }
    }

    public static int bytesFor(byte[] nibbles) {
        // two nibbles per byte
        int count = 0;
        for (int i = 0; i < nibbles.length; i++) {
            count += nibbles[i];
        }
        // Example: nibbles {2,4,2} give 8 nibbles, which is 4 bytes.
        return count/2;
    }

    ////////////////////////////////////////////////////////
    //  Compressed Trie Nodes
    ////////////////////////////////////////////////////////

    public interface Visitor {
        boolean visitNode(InteriorNode node, int depth, Boolean isLeft);

        boolean visitNode(LeafNode node, int depth, Boolean isLeft);
    }

    public static abstract class Node extends Key { // base of the trie nodes

        Node(byte[] key, final short offset, final short length) {
            super(key, offset, length);
        }
        /**
         * Given a key, inserts a Node containing data, splitting this node
         * at the longest common prefix when needed.
         * @param newKey
         * @param newValue
         * @param trie the owning cache
         * @return this node or the first of the compressed tree
         */
        Node add(Key newKey, double newValue, ByteKeyCellCache trie) {
            short otherLen = newKey.length;

            // Counts the bits this node's label shares with the new key, measured from this node's
            // offset.
            final short prefixLength = this.longestPrefix(newKey);

            // An exact match overwrites the value. The count does not change because no leaf is
            // added.
            if (prefixLength == this.length & prefixLength == otherLen) {
                // replace value with the new associated value
                setValue(newValue);
            }

            // determine if we need to interject this here
            short diffLength = (short) (this.length - prefixLength);
            if (diffLength > 0) {
                InteriorNode iNode;
                Node child;
                if (this instanceof LeafNode) {
                    // Splits a leaf: a new interior node takes the shared prefix, and the leaf
                    // keeps the rest of its bits as the only child.
                    iNode = new InteriorNode(this.tuple, this.offset, prefixLength);
                    child = this;
                    this.stripPrefix(prefixLength);
                } else {
                    // Splits an interior node: the copy takes the suffix and the current children,
                    // and this node narrows to the prefix so its parent link stays valid.
                    child = newNode(this.tuple, (short) (this.offset + prefixLength), diffLength);
                    iNode = (InteriorNode) this;
                    iNode.narrowToPrefix(prefixLength);
                }
                // attach to the appropriate node, left or right
                if (child.getRawBit(child.offset) > 0) {
                    iNode.left = null;
                    iNode.right = child;
                } else {
                    iNode.left = child;
                    iNode.right = null;
                }

                // Hangs the rest of the new key on the other side, with prefixLength bits already
                // matched.
                iNode.addTo(newKey, newValue, trie, prefixLength);
                return iNode;
            }
            // The whole label matched, so the insertion continues into the children of this node.
            addTo(newKey, newValue, trie, prefixLength);
            return this;
        }
        
        /**
         * Adds the remainder of the key below this node, which already matches
         * its first prefixLength bits.
         * 
         * @param newKey
         */
        protected abstract void addTo(Key newKey, double newValue, ByteKeyCellCache trie, int prefixLength);

        protected abstract Node newNode(byte[] tuple, short offset, short len);

        /**
         * @param query to match (if possible)
         * @return a node representing the terminal query (assumed length at
         *         least 1) or null if the query partially or totally does not match
         */
        protected abstract Node get(Key query);
        
        abstract void visit(Visitor visitor, int depth, Boolean isLeft);

        @Override
        protected void toString(StringBuffer b) {
            b.append("Node@").append(Integer.toHexString(System.identityHashCode(this)));
            if (this instanceof LeafNode) b.append("{data=").append(this.getValue());
            b.append(", key={");
            for (int i = 0; i < tuple.length; i++) {
                b.append(tuple[i]).append(',');
            }
            b.append("}, ").append(this.length).append(" bits=");
            super.toString(b);
            if (this instanceof InteriorNode) {
                InteriorNode iNode = (InteriorNode)this;
                appendChildString(b, iNode.left, "left=");
                appendChildString(b, iNode.right, "right=");
            }
            b.append('}');
        }

        private void appendChildString(StringBuffer b, Node child, String label) {
            b.append(", ").append(label);
            if (child == null) {
                b.append("null");
            } else {
                b.append("Node@").append(Integer.toHexString(System.identityHashCode(child)));
            }
        }

        public abstract double getValue();

        public abstract void setValue(double value);

    }
    
    static class InteriorNode extends Node {
        protected Node left, right;

        InteriorNode(byte[] tuple, final short offset, final short length) {
            super(tuple, offset, length);
        }

        @Override
        protected void addTo(Key newKey, double newValue, ByteKeyCellCache trie, int prefixLength) {
            // A key that ends exactly at this interior node adds nothing, because interior nodes
            // hold no value.
            if (newKey.length > prefixLength) {
                // Strips the matched bits from the caller's key, so that key object is changed by
                // the insert.
                newKey.stripPrefix(prefixLength);
                if (newKey.getRawBit(newKey.offset) > 0) {
                    if (right != null) {
                        right = right.add(newKey, newValue, trie);
                    } else {
                        right = new LeafNode(newKey, newValue);
                        trie.count++;
                    }
                } else {
                    if (left != null) {
                        left = left.add(newKey, newValue, trie);
                    } else {
                        left = new LeafNode(newKey, newValue);
                        trie.count++;
                    }
                }
            }            
        }

        public double getValue() { throw new UnsupportedOperationException(); }

        public void setValue(double value) { throw new UnsupportedOperationException(); }

        protected Node newNode(byte[] tuple, final short offset, final short len) {
            InteriorNode newNode = new InteriorNode(tuple, offset, len);
            newNode.left = left;
            newNode.right = right;
            return newNode;
        }

        ////////////////////////////////////////
        //    Search functions
        ////////////////////////////////////////

        protected Node get(Key qKey) {
            Node result = null;
            // only ever worry about 1 or 2 children
            // only succeed in getting if both prefixes match
            if (qKey.length < this.length) {
                // too short
            } else {
                // could be too long
                final int prefixLength = this.longestPrefix(qKey);
                // A query that ends on an interior node returns that node, even though it holds no
                // value.
                if (prefixLength == this.length & prefixLength == qKey.length) {
                    // we actually contain
                    result = this;
                } else if (prefixLength < this.length) {
                    // we are too long for this query to match
                } else { // prefixLength < qLength, go down the children, relative index
                    qKey.stripPrefix(prefixLength);
                    // similar logic to add
                    if (qKey.getRawBit(qKey.offset) != 0) {
                        if (right != null) {
                            result = right.get(qKey);
                        }
                    } else {
                        if (left != null) {
                            result = left.get(qKey);
                        }
                    }
                }
            }
            return result;
        }

        void visit(Visitor visitor, int depth, Boolean isLeft) {
            visitor.visitNode(this, depth, isLeft);
            // Children are visited in order, left before right; the visitor's return value is
            // ignored.
            if (left != null) left.visit(visitor, depth+1, Boolean.TRUE);
            if (right != null) right.visit(visitor, depth+1, Boolean.FALSE);
        }

    }


    static class LeafNode extends Node {
        private double value;

        LeafNode(byte[] tuple, short offset, short length, double value) {
            super(tuple, offset, length);
            this.value = value;
        }

        LeafNode(Key key, double newValue) {
            // Shares the key's byte array instead of copying it, so that array must not be reused
            // for other keys afterwards.
            super(key.tuple, key.offset, key.length);
            setValue(newValue);
        }

        @Override
        protected Node newNode(byte[] tuple, short offset, short len) {
            LeafNode newNode = new LeafNode(tuple, offset, len, value);
            return newNode;
        }

        public double getValue() { return value; }
        public void setValue(double value) { this.value = value; }

        ////////////////////////////////////////
        //    Search functions
        ////////////////////////////////////////

        protected Node get(Key qKey) {
            Node result = null;
            if (qKey.length < this.length) {
                // too short
            } else {
                // could be too long
                final int prefixLength = this.longestPrefix(qKey);
                // Only an exact, full-length match is found. A longer query does not match a leaf.
                if ((prefixLength == this.length) & (prefixLength == qKey.length)) {
                    // we actually are this
                    result = this;
                }
            }
            return result;
        }

        protected void addTo(Key newKey, double newValue, ByteKeyCellCache trie, int prefixLength) {
            // Reached when the leaf's whole label matched the key, so the insert overwrites the
            // value.
            this.setValue(newValue);
        }

        void visit(Visitor visitor, int depth, Boolean isLeft) {
            visitor.visitNode(this, depth, isLeft);
        }
    }

}
