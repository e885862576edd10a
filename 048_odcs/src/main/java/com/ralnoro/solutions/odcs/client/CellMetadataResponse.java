/*
 * Packs per-cell protection values into a serializable response. Each constructor keeps only the
 * nonzero cells, stores their flat positions and values as two compressed strings, and counts how
 * many of those cells fall into five mask-selected categories. One constructor reads the nonzero
 * cells from an MDShortVector, the other scans a plain short array, and both leave the strings
 * null and the counts zero on null input. The setters let a deserializer fill the fields, and
 * equals and hashCode compare all seven of them.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;
import java.util.List;

public class CellMetadataResponse implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Compressed nonzero protection values, one per entry of the flat-index string and in the same
     * order.
     */
    String compressedProtectionBits;

    /**
     * Compressed flat positions of the nonzero cells; entry k pairs with entry k of the protection
     * values.
     */
    String compressedFlatIndices;

    /**
     * The five counters tally nonzero cells only, and one cell can add to several of them because
     * each counter tests its own mask on its own.
     */
    int protectedCellCount;

    int hiddenCellCount;

    int protectedFormLevelCount;

    int heldFormCellCount;

    int heldFormSetCellCount;

    public CellMetadataResponse()
    {
    }

    public CellMetadataResponse(MDShortVector aMdShortVector, int aBitMask)
    {
        // A null or empty vector skips all work, so the strings stay null and the counts keep
        // their default of zero.
        if (aMdShortVector != null && aMdShortVector.size() > 0)
        {
            // Element 0 of the list is read as the int[] of flat indices and element 1 as the
            // short[] of matching values. The loop runs flatIndices.length times, so the value
            // array must be at least that long.
            List nonZeroCells = aMdShortVector.getNonZeroFlatIndicesAndValues();

            // set flat indices
            int[] flatIndices = (int[])nonZeroCells.get(0);
            compressedFlatIndices = CompressionUtil.compressIntArrayToString(flatIndices);

            // set protection bits
            short[] shortProtBits = (short[])nonZeroCells.get(1);
            int[] intProtBits = new int[flatIndices.length];

            // initialize all counts to 0
            protectedCellCount = 0;
            hiddenCellCount = 0;
            protectedFormLevelCount = 0;
            heldFormCellCount = 0;
            heldFormSetCellCount = 0;

            // Each value is tested against five masks, and every nonzero test adds one to its
            // counter. For example, 0x205 matches 7 (protected), 4 (form level) and 0x200 (held
            // form), but matches neither 0x78 nor 0x100.
            for (int i = 0; i < flatIndices.length; i++)
            {
                // Widening a short to int keeps its sign, so a negative value becomes an int with
                // all high bits set and matches every mask below.
                intProtBits[i] = shortProtBits[i];

                // count the cells per protection category while
                // iterating through the protection bits
                if ((intProtBits[i] & 7) != 0)
                {
                    protectedCellCount++;
                }
                if ((intProtBits[i] & 0x78) != 0)
                {
                    hiddenCellCount++;
                }
                if ((intProtBits[i] & 4) != 0)
                {
                    protectedFormLevelCount++;
                }
                if ((intProtBits[i] & 0x200) != 0)
                {
                    heldFormCellCount++;
                }
                if ((intProtBits[i] & 0x100) != 0)
                {
                    heldFormSetCellCount++;
                }
            }

            // This runs after the loop because intProtBits is filled inside it.
            compressedProtectionBits = CompressionUtil.compressIntArrayToString(intProtBits, 0, false);

        }
    }

    /**
     * compress an uncompressed protection map into the response
     *
     * @param aDataProtectionMap
     * @param aBitMask
     */
    public CellMetadataResponse(short[] aDataProtectionMap, int aBitMask)
    {
        // A null map leaves the strings null and the counts zero. An empty map gives zero-length
        // arrays, which are still compressed.
        if (aDataProtectionMap != null)
        {
            // The first pass counts nonzero entries so that both packed arrays can be sized
            // exactly before the second pass fills them.
            int numCells = 0;
            for (int i = 0; i < aDataProtectionMap.length; i++)
            {
                if (aDataProtectionMap[i] != 0)
                {
                    numCells++;
                }
            }

            // initialize all counts to 0
            protectedCellCount = 0;
            hiddenCellCount = 0;
            protectedFormLevelCount = 0;
            heldFormCellCount = 0;
            heldFormSetCellCount = 0;

            int[] flatIndices = new int[numCells];
            int[] intProtBits = new int[numCells];
            // j is the next free slot in the packed arrays. It advances only on nonzero entries,
            // so it equals numCells after the loop. For the map {0, 3, 0, 5}, flatIndices becomes
            // {1, 3} and intProtBits becomes {3, 5}.
            int j = 0;
            for (int i = 0; i < aDataProtectionMap.length; i++)
            {
                if (aDataProtectionMap[i] != 0)
                {
                    flatIndices[j] = i;
                    intProtBits[j] = aDataProtectionMap[i];

                    // count the cells per protection category while
                    // iterating through the protection bits
                    if ((intProtBits[j] & 7) != 0)
                    {
                        protectedCellCount++;
                    }
                    if ((intProtBits[j] & 0x78) != 0)
                    {
                        hiddenCellCount++;
                    }
                    if ((intProtBits[j] & 4) != 0)
                    {
                        protectedFormLevelCount++;
                    }
                    if ((intProtBits[j] & 0x200) != 0)
                    {
                        heldFormCellCount++;
                    }
                    if ((intProtBits[j] & 0x100) != 0)
                    {
                        heldFormSetCellCount++;
                    }

                    j++;
                }
            }

            // Both strings come from arrays of the same length, numCells, so their entries stay
            // paired by position.
            compressedFlatIndices = CompressionUtil.compressIntArrayToString(flatIndices);
            compressedProtectionBits = CompressionUtil.compressIntArrayToString(intProtBits, 0, false);
        }
    }

    public String getCompressedProtectionBits()
    {
        return compressedProtectionBits;
    }

    public void setCompressedProtectionBits(String compressedProtectionBits)
    {
        this.compressedProtectionBits = compressedProtectionBits;
    }

    public String getCompressedFlatIndices()
    {
        return compressedFlatIndices;
    }

    public void setCompressedFlatIndices(String compressedFlatIndices)
    {
        this.compressedFlatIndices = compressedFlatIndices;
    }

    public int getProtectedCellCount()
    {
        return protectedCellCount;
    }

    public void setProtectedCellCount(int protectedCellCount)
    {
        this.protectedCellCount = protectedCellCount;
    }

    public int getHiddenCellCount()
    {
        return hiddenCellCount;
    }

    public void setHiddenCellCount(int hiddenCellCount)
    {
        this.hiddenCellCount = hiddenCellCount;
    }

    public int getProtectedFormLevelCount()
    {
        return protectedFormLevelCount;
    }

    public void setProtectedFormLevelCount(int protectedFormLevelCount)
    {
        this.protectedFormLevelCount = protectedFormLevelCount;
    }

    public int getHeldFormCellCount()
    {
        return heldFormCellCount;
    }

    public void setHeldFormCellCount(int heldFormCellCount)
    {
        this.heldFormCellCount = heldFormCellCount;
    }

    public int getHeldFormSetCellCount()
    {
        return heldFormSetCellCount;
    }

    public void setHeldFormSetCellCount(int heldFormSetCellCount)
    {
        this.heldFormSetCellCount = heldFormSetCellCount;
    }

    @Override
    public int hashCode()
    {
        // This combines the same seven fields that equals compares, using the usual multiply-by-31
        // scheme, so equal responses get equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((compressedFlatIndices == null) ? 0 : compressedFlatIndices.hashCode());
        result = prime * result + ((compressedProtectionBits == null) ? 0 : compressedProtectionBits.hashCode());
        result = prime * result + heldFormCellCount;
        result = prime * result + heldFormSetCellCount;
        result = prime * result + hiddenCellCount;
        result = prime * result + protectedCellCount;
        result = prime * result + protectedFormLevelCount;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // This is an exact class match rather than instanceof, so a subclass instance never equals
        // a CellMetadataResponse.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        CellMetadataResponse other = (CellMetadataResponse)obj;
        // Two null strings count as equal, while a null on only one side makes the objects
        // unequal.
        if (compressedFlatIndices == null)
        {
            if (other.compressedFlatIndices != null)
            {
                return false;
            }
        }
        else if (!compressedFlatIndices.equals(other.compressedFlatIndices))
        {
            return false;
        }
        if (compressedProtectionBits == null)
        {
            if (other.compressedProtectionBits != null)
            {
                return false;
            }
        }
        else if (!compressedProtectionBits.equals(other.compressedProtectionBits))
        {
            return false;
        }
        if (heldFormCellCount != other.heldFormCellCount)
        {
            return false;
        }
        if (heldFormSetCellCount != other.heldFormSetCellCount)
        {
            return false;
        }
        if (hiddenCellCount != other.hiddenCellCount)
        {
            return false;
        }
        if (protectedCellCount != other.protectedCellCount)
        {
            return false;
        }
        if (protectedFormLevelCount != other.protectedFormLevelCount)
        {
            return false;
        }
        return true;
    }

}
