package com.ralnoro.solutions.odcs.cache;

/**
 * This class is a KD-Tree that is optimized for addition/lookup operations.
 * This is not tuned to be a stand-alone. For example, resizing the cube is
 * not possible at run-time.
 */
public final class ByteKeyCellCache
{
    /**
     * The root node.
     */
    private Node root;

    /**
     * The number of entries in the cache.
     */
    int count;

    /**
     * The dimensionality of the cache. It can be set when the cache is
     * created, but may not be changed.
     */
    final int k;

    /**
     * An array of nibble indicators, for each of k dimensions.
     * 2 = byte, 4 = halfword, 6 = 3bytes, 8 = word
     */
    byte[] nibbles;

    /**
     * The number of bytes needed to store a key.
     */
    private int bytesPerKey;

    /**
     * Number of bits in a full key.
     */
    private final byte fullKeyLength;

    /**
     * Mask for a single byte.
     */
    private static final int BYTE = 0xFF;

    /**
     * Mask for a half word.
     */
    private static final int HALFWORD = 0xFFFF;

    /**
     * Mask for three bytes.
     */
    private static final int THREE_BYTES = 0xFFFFFF;

    /**
     * Create a new cache with the specified maximum cube size size.
     *
     * @param maxVals The upper boundaries of the expected cell values for each dimension.
     *                The k value for the cache will be maxVals.length.
     */
    public ByteKeyCellCache(int[] maxVals)
    {
        // The dimensionality equals the number of bounds; every maxVals entry gets a nibble
        // indicator.
        this(maxVals, maxVals.length);
    }

    /**
     * Create a new cache with the specified maximum cube size size.
     *
     * @param maxVals The upper boundaries of the expected cell values for each dimension.
     * @param k       The number of dimensions of the vector to store as a key.
     */
    public ByteKeyCellCache(int[] maxVals, int k)
    {
        // Only the first k entries of maxVals describe key dimensions; extra entries are ignored.
        assert (maxVals.length >= k);
        this.k = k;

        // Compute the number of nibbles needed to store each of k dimensions
        nibbles = new byte[k];
        // Nibble indicators must be computed before bytesFor, since the key width is their sum
        // divided by two.
        computeNibbles(maxVals, nibbles);

        // Total bytes needed to store a key
        bytesPerKey = bytesFor(nibbles);

        // Length of keys
        fullKeyLength = (byte) (bytesPerKey * Byte.SIZE);
    }

    /**
     * Allocate a new empty key.
     */
    public Key newKey()
    {
        // The key starts all zero bits, and its length covers the whole packed width, bytesPerKey
        // * 8 bits.
        return new Key(new byte[bytesPerKey]);
    }

    /**
     * Add a key to the tree.
     *
     * @param key   The key to add.
     * @param value The associated data for the cell.
     */
    public void put(Key key, double value)
    {
        // An empty tree takes the key directly as a leaf; count is set rather than incremented
        // because the tree was empty.
        if (root == null)
        {
            // First node. The root is a leaf containing the specified key.
            root = new LeafNode(key, value);
            count = 1;
        }
        else
        {
            // Else, add the dimension to the tree. The key will either be
            // added as a child of an existing leaf or an existing leaf will
            // be converted to an interior node and the key added as a child.
            root = root.add(key, value, this);
        }
    }

    /**
     * Return the node holding the data associated with the key, if any.
     *
     * @param key The key to search for.
     * @return The node holding the data for the key or null if there is none.
     */
    public Node get(Key key)
    {
        if (root == null)
        {
            return null;
        }

        // Lookup moves the key's offset and shrinks its length as it descends, so a key passed
        // here should not be reused for a second lookup without resetting it.
        return root.get(key);
    }


    /**
     * Traverse the tree.
     */
    public void visit(Visitor v)
    {
        if (root != null)
        {
            // The root is visited at depth 0 with a null side, since it is neither a left nor a
            // right child.
            root.visit(v, 0, null);
        }
    }


    /**
     * Add all the entries from the specified cache.
     *
     * @param cc A cache of interest.
     */
    public void putAll(ByteKeyCellCache cc)
    {
        AddVisitor addVisitor = new AddVisitor();
        // Each leaf of the other cache is re-packed with this cache's nibble layout, so both
        // caches should share the same dimensional layout for keys to round-trip.
        cc.visit(addVisitor);
    }


    /**
     * Get the number of dimensions cached.
     *
     * @return the dimensionality of the cached data
     */
    public int dimensionality()
    {
        return k;
    }


    /**
     * Get the number of items cached.
     *
     * @return the number of entries
     */
    public int size()
    {
        return count;
    }

    /**
     * Clear the cache
     */
    public void clear()
    {
        // Dropping the root releases the whole tree; the nibble layout and key width stay as they
        // were.
        root = null;
        count = 0;
    }


    /**
     * Convert a packed key back into integer elements, one per dimension.
     *
     * @param bytes   The packed key.
     * @param nibbles The nibble indicator of each dimension.
     * @param ints    The destination for the dimension values.
     */
    public static void unpack(
        byte[] bytes, byte[] nibbles, int[] ints)
    {
        assert (
            (nibbles != null) & (bytes != null));
        assert (ints.length >= nibbles.length);
        int b = 0;
        // The loop runs over nibbles.length, so a longer ints keeps its extra entries.
        for (int i = 0, len = nibbles.length; i < len; i++)
        {
            // Bytes are little-endian per dimension: the low byte comes first, matching pack.
            if (nibbles[i] == 2)
            {
                // Byte-sized value
                ints[i] = (bytes[b++] & BYTE);
            }
            else if (nibbles[i] == 4)
            {
                // Halfword-sized value
                ints[i] = (bytes[b++] & BYTE);
                // The mask stops sign extension, so a stored 0x80 becomes 128 rather than -128.
                ints[i] |= (bytes[b++] & BYTE) << 8;
            }
            else if (nibbles[i] == 6)
            {
                // Three byte-sized value
                ints[i] = (bytes[b++] & BYTE);
                ints[i] |= (bytes[b++] & BYTE) << 8;
                ints[i] |= (bytes[b++] & BYTE) << 16;
            }
            else if (nibbles[i] == 8)
            {
                // A four-byte value fills the int, so a stored 0xFF in the top byte produces a
                // negative int.
                ints[i] = (bytes[b++] & BYTE);
                ints[i] |= (bytes[b++] & BYTE) << 8;
                ints[i] |= (bytes[b++] & BYTE) << 16;
                ints[i] |= (bytes[b++] & BYTE) << 24;
            }
        }
    }

    /**
     * Pack a vector into a key. Vector data is transformed to the appropriate
     * size
     */
    public void pack(int[] ints, byte[] bytes)
    {

        byte[] nbls = nibbles;
        int b = 0;
        // Any indicator other than 2, 4 or 6 falls through to a four-byte write.
        for (int i = 0; i < k; i++)
        {
            if (nbls[i] == 2)
            {
                // Make a byte-sized value. Values that don't fit in
                // 8 bits are truncated.
                bytes[b++] = (byte) (ints[i]);
            }
            else if (nbls[i] == 4)
            {
                // Make halfword-sized value
                bytes[b++] = (byte) (ints[i]);
                // The shift binds tighter than the mask, so this is BYTE & (value >> 8); the cast
                // to byte keeps the low 8 bits either way.
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 8);
            }
            else if (nbls[i] == 6)
            {
                // Make three bytes worth.
                bytes[b++] = (byte) (ints[i]);
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 8);
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 16);
            }
            else
            {
                // The whole word.
                bytes[b++] = (byte) (ints[i]);
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 8);
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 16);
                bytes[b++] = (byte) (BYTE & (ints[i]) >> 24);
            }
        }
    }

    /**
     * Compute the number of nibbles necessary to represent the counts.
     */
    private void computeNibbles(int[] maxVals, byte[] nibbles)
    {
        assert (maxVals != null);
        assert (nibbles.length == k);
        assert (maxVals.length >= k);
        // Each dimension gets the smallest width holding its bound, e.g. 300 needs a halfword (4
        // nibbles) because it exceeds 255.
        for (int i = k - 1; i >= 0; i--)
        {
            // A negative bound also lands here as one byte, so negative values in that dimension
            // would be truncated on pack.
            if (maxVals[i] <= BYTE)
            {
                // One byte (will accommodate 0 to 255)
                nibbles[i] = 2;
            }
            else if (maxVals[i] <= HALFWORD)
            {
                // Halfword
                nibbles[i] = 4;
            }
            else if (maxVals[i] <= THREE_BYTES)
            {
                // Three bytes
                nibbles[i] = 6;
            }
            else
            {
                // Word
                nibbles[i] = 8;
            }
        }
    }

    /**
     * Compute the number of bytes needed to store the entire set of elements.
     *
     * @param nibbles The number and size of nibbles for each component.
     * @return The number of bytes needed to store a key.
     */
    public static int bytesFor(byte[] nibbles)
    {
        // Example: indicators {2, 4, 8} give 14 nibbles, so 7 bytes per key.
        int count = 0;
        for (int i = 0; i < nibbles.length; i++)
        {
            count += nibbles[i];
        }
        // Return the number of bytes needed to store a key.
        // This is the total number of nibbles divided by 2 nibbles/byte
        return count / 2;
    }


    /**
     * Node add visitor class.
     */
    class AddVisitor
        implements Visitor
    {

        Key key;

        AddVisitor()
        {
            // One key object is reused for every leaf copied, and resetKey gives it a fresh packed
            // array each time.
            key = newKey();
        }

        public boolean visitNode(
            LeafNode n, int nodeDepth, Boolean isLeft)
        {
            // getTuple returns the leaf's packed bytes; only the bytes matter here, since resetKey
            // resets the offset to 0 and the length to the full width.
            resetKey(key, n.getTuple());
            put(key, n.getValue());
            return true;
        }

        public boolean visitNode(
            InteriorNode n, int nodeDepth, Boolean isLeft)
        {
            // Interior nodes hold no values; returning true keeps the walk going.
            return true;
        }

    }


    /**
     * Dump the entire tree.
     */
    @Override
    public String toString()
    {
        // Every node is printed indented by depth, prefixed with L or R when it is not the root.
        StringBuffer b = new StringBuffer();

        toString(b);

        return b.toString();
    }


    /**
     * Dump the entire tree into the specified string buffer.
     *
     * @param b The destination.
     */
    private void toString(StringBuffer b)
    {
        b.append("ByteKeyCellCache{\n");        //NON-NLS
        Visitor visitor = new Visitor()
        {

            boolean print(Node n, int nodeDepth, Boolean isLeft)
            {
                indent(b, nodeDepth);
                if (isLeft != null)
                {
                    b.append(isLeft ? "L: " : "R: ");
                }
                b.append(n).append(",\n");        //NON-NLS
                return true;
            }

            public boolean visitNode(
                InteriorNode n, int nodeDepth, Boolean isLeft)
            {
                return print(n, nodeDepth, isLeft);
            }

            public boolean visitNode(
                LeafNode n, int nodeDepth, Boolean isLeft)
            {
                return print(n, nodeDepth, isLeft);
            }

        };
        visit(visitor);
        b.append('}');
    }


    /**
     * A null buffer is replaced by a fresh one, so callers should use the returned buffer.
     */
    static StringBuffer indent(StringBuffer b, int depth)
    {
        if (b == null)
        {
            b = new StringBuffer();
        }
        for (int d = depth; d > 0; d--)
        {
            b.append(' ');
        }
        return b;
    }


    /**
     * Reset the key to the packed form of the data.
     */
    public void resetKey(Key key, int[] tuple)
    {
        // A fresh array is allocated so that leaves already holding the key's previous array are
        // not changed.
        byte[] packedTuple = new byte[bytesPerKey];
        pack(tuple, packedTuple);
        key.reset(packedTuple, fullKeyLength);
        key.setLength(bytesPerKey * Byte.SIZE);
    }


    /**
     * Reset the key to the already packed data.
     */
    public void resetKey(Key key, byte[] tuple)
    {
        // The array is used as is, without a copy, so changing it afterwards also changes any node
        // built from this key.
        key.setTuple(tuple);
        key.setOffset(0);
        key.setLength(tuple.length * Byte.SIZE);
    }


    /**
     * Cache key, indicating a coordinate in a k-dimensional space.
     */
    public static class Key
    {

        /**
         * Bit mask for a single nibble.
         */
        private static final int NIBBLE = 0xF;

        /**
         * Shift converting a bit index into a unit index (log2 of the bits
         * per unit).
         */
        private static final int ADDRESS_BITS_PER_UNIT = 3;

        /**
         * # of bits in a unit of the tuple.
         */
        private static final int BITS_PER_UNIT = 1 << ADDRESS_BITS_PER_UNIT;

        /**
         * Mask for capturing the index of a single BIT_MASK within a unit.
         */
        private static final int BIT_INDEX_MASK = BITS_PER_UNIT - 1;

        /**
         * Number of bits in a unit of the tuple.
         */
        public static final int WORD_SIZE = BITS_PER_UNIT;


        /**
         * The starting offset of the bits to consider in this node. This is
         * usually 0 for a Leaf and 1+ for an Interior in that an interior will
         * reference multiple nodes, each of which represents part of the
         * original key. The offset will get narrowed as the interior
         * nodes are added to the tree.
         */
        protected int offset;

        /**
         * The number of bits considered at this point in the tree.
         */
        protected int length;

        /**
         * The key tuple, stored as consecutive bits of a byte array. The
         * key is really an "address" - see offset and length.
         */
        protected byte[] tuple;

        /**
         * Return the index into the array.
         *
         * @param bitIndex The position of a bit
         * @return The index into the array where the bit resides
         */
        private static int unitIndex(int bitIndex)
        {
            // Example: bit 19 lies in byte 19 >> 3 = 2.
            return bitIndex >> ADDRESS_BITS_PER_UNIT;
        }


        public void reset(byte[] packedTuple, byte fullKeyLength)
        {
            tuple = packedTuple;
            offset = 0;
            length = fullKeyLength;
        }

        /**
         * BIT_MASKS[i] is 1 << i, so bit 0 of each byte is the least significant bit.
         */
        static int[] BIT_MASKS = new int[BITS_PER_UNIT];

        /**
         * The number of trailing zero bits of each nibble value (4 for 0).
         * See numEqualBits()
         */
        static final byte[] EQUAL_BITS = new byte[]{4, 0, 1, 0, 2, 0, 1, 0, 3, 0, 1, 0, 2, 0, 1, 0};

        static
        {
            // Initialize BIT_MASKS
            for (int bit = 0, mask = 1; bit < BITS_PER_UNIT; bit++)
            {
                BIT_MASKS[bit] = mask;
                mask <<= 1;
            }
        }

        /**
         * Mask over a single Bit at the specified index.
         *
         * @param bitIndex the index of the bit
         * @return the value "anded" with the bit
         */
        private static int bit(int bitIndex)
        {
            // Only the bit position within its byte matters here; the byte itself is chosen by
            // unitIndex.
            int index = bitIndex & BIT_INDEX_MASK;
            return BIT_MASKS[index];
        }


        /**
         * Create a new key
         *
         * @param key    The tuple that contains/references the key.
         * @param offset The starting bit index of the tuple to consider for this
         *               tree
         * @param length The number of bits to consider for this tree.
         */
        Key(byte[] key, int offset, int length)
        {

            tuple = key;

            assert key != null;
            // Offset and length are bit counts, bounded by the array's total bits.
            assert offset <= BITS_PER_UNIT * key.length;
            assert length <= BITS_PER_UNIT * key.length;

            this.offset = offset;
            this.length = length;
        }


        /**
         * Create a new top level key with the specified dimensions.
         *
         * @param tuple The dimension values of interest.
         */
        Key(byte[] tuple)
        {
            // A null tuple gets length 0, but the delegated constructor asserts a non-null key.
            this(tuple, 0,
                tuple == null ? 0 : tuple.length * BITS_PER_UNIT);
        }


        /**
         * Narrow the key by removing its unique suffix that relates to
         * children of an interior node.
         *
         * @param prefixLength The length of the prefix to keep.
         */
        final void narrowToPrefix(int prefixLength)
        {
            length = prefixLength;
        }


        /**
         * Strip the prefix off of this key to be used to reference a child
         * node.
         *
         * @param prefix The prefix to strip away.
         */
        final void stripPrefix(int prefix)
        {
            // The offset moves forward and the length shrinks by the same amount, so offset +
            // length, the end bit, stays fixed.
            offset += prefix;
            length -= prefix;
        }


        /**
         * Calculate the length of the longest common prefix the two addresses
         * (this and other).
         *
         * @param other The address being compared to.
         * @return The longest common prefix.
         */
        public final int longestPrefix(Key other)
        {
            byte[] thisKey = this.tuple;
            byte[] otherKey = other.tuple;

            // Short keys are compared bit by bit, starting from the least significant bit of each
            // byte.
            if (length <= BITS_PER_UNIT)
            {
                int bitIndex = offset;
                int end = offset + length;
                for (; bitIndex < end; bitIndex++)
                {
                    int unitIndex = unitIndex(bitIndex);
                    int mask = bit(bitIndex);
                    if (((thisKey[unitIndex] ^ otherKey[unitIndex]) & mask) != 0)
                    {
                        // The result counts matching bits from this key's offset, not from bit 0
                        // of the array.
                        return bitIndex - offset;
                    }
                }
                return length;
            }
            // Both keys are assumed to share this key's offset; other's offset and length are not
            // used when indexing.
            final int unit0 = unitIndex(offset);
            final int unitn = unitIndex(offset + length - 1);
            int ignore = offset & BIT_INDEX_MASK;

            int n = 0;
            // The address.length (num bits) is > BITS_PER_UNIT,
            // look at at least 2 tuple elements
            if (unit0 < unitn)
            {
                // Shifting out the bits below offset means the first differing bit is counted from
                // the offset itself.
                int xor = (thisKey[unit0] ^ otherKey[unit0]) >>> ignore;
                if (xor != 0)
                {
                    n = numEqualBits(xor);
                    return n;
                }
                // Example: offset 3 leaves 5 matching bits in the first byte.
                n = BITS_PER_UNIT - ignore;
                ignore = 0;
            }

            // We now know that the left end of the array is equal,
            // from offset to offset+n-1. Proceed to look at the global
            // rightmost end of the array that intersects [offset, offset+length)
            for (int i = unit0 + 1; i < unitn; i++, n += BITS_PER_UNIT)
            {
                // Sign extension of the byte xor does not matter, because numEqualBits only reads
                // the low 8 bits.
                int xor = thisKey[i] ^ otherKey[i];
                if (xor != 0)
                {
                    n += numEqualBits(xor);
                    return n;
                }
            }

            // We now know that from zero to n bits in the array everything is
            // equal. Check the part at the end of the array.
            int rem = length - n;
            // The result is capped at rem, since differences past the end of the key do not count.
            int xor = (thisKey[unitn] ^ otherKey[unitn]) >> ignore;
            if (xor == 0)
            {
                n = length;
            }
            else
            {
                int m = numEqualBits(xor);
                n += m > rem ? rem : m;
            }

            return n;
        }

        /**
         * Return the number of low-order bits that are the same between
         * integers, checking the low nibble and then the next nibble.
         *
         * @param intXor The "xor"-ed integers.
         * @return The number of low-order bits that are the same.
         */
        private static int numEqualBits(int intXor)
        {
            // Check the lower half of the byte
            byte num = EQUAL_BITS[intXor & NIBBLE];
            // A value under 4 means a differing bit was found in the low nibble.
            if (num < 4)
            {
                return num;
            }
            num = EQUAL_BITS[(intXor >>> 4) & NIBBLE];
            // The second lookup counts trailing zeros of the high nibble; an all-zero byte
            // therefore gives 8.
            return num + 4;
        }

        /**
         * Test to see if a bit is set.
         *
         * @param bitIndex The bit to test.
         */
        public final boolean isSet(int bitIndex)
        {
            int trueBitIndex = offset + bitIndex;
            // The result is the masked bit value, e.g. 8 for bit 3, so callers test it for being
            // greater than zero.
            return getRawBit(trueBitIndex) > 0;
        }


        protected void toString(StringBuffer b)
        {
            final int start = offset + length - 1;
            // Bits are printed from highest to lowest, so the string reads like a binary number.
            for (int i = start; i >= offset; i--)
            {
                b.append(getRawBit(i) == 0 ? '0' : '1');
            }
        }


        protected int getRawBit(int trueBitIndex)
        {
            int unitIndex = unitIndex(trueBitIndex);
            byte s = tuple[unitIndex];
            int mask = bit(trueBitIndex);
            int bit = s & mask;
            return bit;
        }


        @Override
        public String toString()
        {
            StringBuffer b = new StringBuffer();
            toString(b);
            return b.toString();
        }


        public final int getLength()
        {
            return length;
        }


        public final void setLength(int length)
        {
            this.length = length;
        }


        public final int getOffset()
        {
            return offset;
        }


        public final void setOffset(int offset)
        {
            this.offset = offset;
        }


        public void pack(int[] ints, ByteKeyCellCache cache)
        {
            // A new array keeps nodes that already hold the old array unchanged.
            tuple = new byte[tuple.length];
            cache.pack(ints, tuple);
            setOffset(0);
            setLength(tuple.length * Byte.SIZE);
        }


        public void unpack(int[] ints, ByteKeyCellCache cache)
        {
            // The whole tuple is decoded; offset and length are ignored.
            ByteKeyCellCache.unpack(getTuple(), cache.nibbles, ints);
        }


        public final void setTuple(byte[] tuple)
        {
            this.tuple = tuple;
        }


        public final byte[] getTuple()
        {
            return tuple;
        }

    }


    /**
     * Base class for KD-Tree leaf and interior nodes.
     */
    public abstract static class Node
        extends Key
    {

        /**
         * Create a new node.
         *
         * @param key
         * @param offset
         * @param length
         */
        Node(byte[] key, int offset, int length)
        {
            super(key, offset, length);
        }


        /**
         * Add an element to the tree with the specified address using the
         * associated value.
         *
         * @param key   The new key.
         * @param value The value at the coordinate (key).
         */
        Node add(Key key, double value, ByteKeyCellCache trie)
        {

            int prefixLength = longestPrefix(key);
            // An exact match overwrites the value; diffLength is then 0, so the else branch also
            // calls addTo, which sets a leaf's value again or does nothing for an interior node.
            if ((prefixLength == length) & (prefixLength == key.length))
            {
                setValue(value);
            }

            final int diffLength = length - prefixLength;
            if (diffLength > 0)
            {
                // prefix of the node is different from the key
                // either convert the leaf to an interior node, or split off the
                // next component of the key.
                InteriorNode inode; // the node must become an interior node
                Node node; // the second child node
                if (this instanceof LeafNode)
                {
                    // The split node keeps the shared prefix, and the old leaf keeps only its
                    // suffix after stripPrefix.
                    inode = new InteriorNode(tuple, offset, prefixLength);
                    node = this;
                    stripPrefix(prefixLength);
                }
                else
                {
                    // The copy takes over the old children and the suffix bits, while this node is
                    // narrowed to the common prefix.
                    node = newNode(tuple, offset + prefixLength, diffLength);
                    inode = (InteriorNode) this;
                    inode.narrowToPrefix(prefixLength);
                }
                // add the node child and the key extension to the interior node
                if (node.getRawBit(node.offset) > 0)
                {
                    inode.left = null;
                    inode.right = node;
                }
                else
                {
                    inode.left = node;
                    inode.right = null;
                }

                // The new key then goes to the opposite side, unless it ends at the prefix, in
                // which case nothing is stored.
                inode.addTo(key, value, trie, prefixLength);
                return inode;
            }
            else
            {
                addTo(key, value, trie, prefixLength);
                return this;
            }
        }


        /**
         * Add the suffixed key to the appropriate child node, if the suffixed
         * key's length is > 0. Implementations for the interior and leaf nodes
         * handle the case where the suffixed key is 0-length differently.
         */
        protected abstract void addTo(Key key, double value,
                                      ByteKeyCellCache trie,
                                      int prefixLength);

        /**
         * Create a node of the appropriate type, as determined by
         * the "this" node.
         */
        protected abstract Node newNode(byte[] tuple, int offset, int length);

        /**
         * Find the node matching the key.
         *
         * @param key The coordinate of interest.
         * @return The node, or null if there is none.
         */
        protected abstract Node get(Key key);


        /**
         * Navigate the tree.
         */
        abstract void visit(Visitor visitor, int nodeDepth,
                            Boolean isLeft);


        /**
         * Display the node.
         */
        protected void toString(StringBuffer b)
        {
            b.append("Node@").append(Integer.toHexString(System.identityHashCode(this)));
            if (this instanceof LeafNode)
            {
                b.append("{data=").append(getValue());
            }
            b.append(", key={");
            for (int i = 0; i < tuple.length; i++)
            {
                b.append(tuple[i]).append(',');
            }
            b.append("}, ").append(length).append(" bits=");
            super.toString(b);

            if (this instanceof InteriorNode)
            {
                InteriorNode interiorNode = (InteriorNode) this;
                appendChildString(b, interiorNode.left, "left=");
                appendChildString(b, interiorNode.right, "right=");
            }

            b.append('}');
        }


        private void appendChildString(StringBuffer b, Node child, String name)
        {
            b.append(", ").append(name);        //NON-NLS
            if (child == null)
            {
                b.append("null");
            }
            else
            {
                b.append("Node@").append(Integer.toHexString(System.identityHashCode(child)));
            }
        }


        public abstract double getValue();

        public abstract void setValue(double value);

    }


    /**
     * Interior node in the KD-Tree.
     */
    static class InteriorNode
        extends Node
    {

        // These variables are not private to avoid accessor method use.

        /**
         * Left child.
         */
        protected Node left;

        /**
         * Right child.
         */
        protected Node right;


        /**
         * Create a new interior node that produces a bifurcation
         * based on the suffixed number. There must be a residual prefix.
         *
         * @param key    The unique key this matches.
         * @param offset The offset within the key
         * @param length The length of this non-sparse hash prefix
         */
        InteriorNode(byte[] key, int offset,
                     int length)
        {
            super(key, offset, length);
        }


        /**
         * Add the suffixed key to the appropriate child node, if the suffixed
         * key's length is > 0. If the suffixed key is 0-length, nothing is
         * added.
         */
        protected void addTo(Key key, double value,
                             ByteKeyCellCache trie,
                             int prefixLength)
        {

            // A key that ends exactly at this node has no leaf to hold a value, so nothing is
            // stored and the count is unchanged.
            if (key.length > prefixLength) // i.e. > 0, no exact match
            {

                // This changes the caller's key: offset and length now describe only the suffix
                // below this node.
                key.stripPrefix(prefixLength);
                if (key.getRawBit(key.offset) > 0)
                {
                    if (right != null)
                    {
                        right = right.add(key, value, trie);
                    }
                    else
                    {
                        right = new LeafNode(key, value);
                        // The count grows only when a new leaf is created; replacing a value
                        // leaves it as it is.
                        trie.count++;
                    }
                }
                else
                {
                    if (left != null)
                    {
                        left = left.add(key, value, trie);
                    }
                    else
                    {
                        left = new LeafNode(key, value);
                        trie.count++;
                    }
                }
            }
        }


        /**
         * Not supported. This node does not directly contain a value.
         *
         * @throws UnsupportedOperationException always
         */
        public double getValue()
        {
            throw new UnsupportedOperationException();
        }


        /**
         * The value cannot be set. This node does not directly contain the
         * value.
         *
         * @param value Not used.
         */
        public void setValue(double value)
        {
            throw new UnsupportedOperationException();
        }


        /**
         * Create a node of the appropriate type, as determined by
         * the "this" node.
         */
        @Override
        protected Node newNode(byte[] tuple, int offset, int length)
        {
            // The copied node shares this node's child references, so both refer to the same
            // subtrees.
            InteriorNode in = new InteriorNode(tuple, offset, length);
            in.left = this.left;
            in.right = this.right;
            return in;
        }


        /**
         * Find the node matching the key.
         *
         * @param key The coordinate whose value is being requested.
         * @return The node, if it exists.
         */
        @Override
        protected Node get(Key key)
        {
            if (key.length >= length)
            {
                final int prefixLength = longestPrefix(key);
                // A match ending on an interior node returns that node, and calling getValue on it
                // throws.
                if ((prefixLength == length) & (prefixLength == key.length))
                {
                    return this;
                }
                else if (prefixLength < length)
                {
                    return null;
                }
                else
                {

                    // Like addTo, this changes the caller's key as the search descends.
                    key.stripPrefix(prefixLength);

                    if (key.getRawBit(key.offset) != 0)
                    {
                        if (right != null)
                        {
                            return right.get(key);
                        }
                    }
                    else
                    {
                        if (left != null)
                        {
                            return left.get(key);
                        }
                    }
                }
            }
            return null;
        }


        void visit(Visitor v, int nodeDepth, Boolean isLeft)
        {
            // Traversal is pre-order: the parent first, then the left subtree, then the right. The
            // visitor's return value is ignored.
            v.visitNode(this, nodeDepth, isLeft);
            if (left != null)
            {
                left.visit(v, nodeDepth + 1, Boolean.TRUE);
            }
            if (right != null)
            {
                right.visit(v, nodeDepth + 1, Boolean.FALSE);
            }
        }

    }


    /**
     * Leaf node in the KD-Tree.
     */
    static class LeafNode
        extends Node
    {

        private double value;


        /**
         * Create a new leaf node with the associated value.
         *
         * @param tuple  The associated tuple.
         * @param offset the offset
         * @param length the length
         * @param value  The value of the leaf's data.
         */
        LeafNode(byte[] tuple, int offset, int length, double value)
        {
            super(tuple, offset, length);

            this.value = value;
        }


        /**
         * Create a new leaf node with the associated value.
         *
         * @param key   The key to associate with this leaf.
         * @param value The value of the leaf's data.
         */
        LeafNode(Key key, double value)
        {
            // The leaf shares the key's array instead of copying it.
            super(key.tuple, key.offset, key.length);
            setValue(value);
        }

        /**
         * Create a new node.
         */
        @Override
        protected Node newNode(byte[] tuple, int offset, int length)
        {
            LeafNode node = new LeafNode(tuple, offset, length, value);
            return node;
        }


        /**
         * Provide access to the value.
         *
         * @return The value.
         */
        public double getValue()
        {
            return value;
        }


        /**
         * Update the value.
         *
         * @param value the new value for the leaf node
         */
        public void setValue(double value)
        {
            this.value = value;
        }

        /**
         * Determine if this node is the one produced for the
         * value (actual key).
         */
        @Override
        protected Node get(Key key)
        {
            if (key.length < length)
            {
                return null;
            }

            final int prefixLength = longestPrefix(key);
            // The non-short-circuit & evaluates both tests; only an exact length match counts as a
            // hit.
            if ((prefixLength == length) & (prefixLength == key.length))
            {
                return this;
            }

            return null;
        }


        /**
         * A leaf node has no children; the key matches this leaf, so its
         * value is replaced.
         */
        @Override
        protected void addTo(Key key, double value,
                             ByteKeyCellCache trie,
                             int prefixLength)
        {
            // This is reached only when the key matches this leaf's full length, so the value is
            // replaced in place and the count does not change.
            setValue(value);
        }


        /**
         * Navigate the tree.
         */
        @Override
        void visit(Visitor v, int nodeDepth, Boolean isLeft)
        {
            v.visitNode(this, nodeDepth, isLeft);
        }

    }


    /**
     * Visitor of nodes.
     */
    public interface Visitor
    {

        /**
         * Visit an interior node.
         *
         * @param node      The node visited.
         * @param nodeDepth The depth of the node in the tree.
         * @param isLeft    Whether the node is a left child, or null for the root.
         * @return The visitor's result.
         */
        public boolean visitNode(InteriorNode node, int nodeDepth,
                                 Boolean isLeft);

        /**
         * Visit a leaf node.
         *
         * @param node      The node visited.
         * @param nodeDepth The depth of the node in the tree.
         * @param isLeft    Whether the node is a left child, or null for the root.
         * @return The visitor's result.
         */
        public boolean visitNode(LeafNode node, int nodeDepth,
                                 Boolean isLeft);

    }

}
