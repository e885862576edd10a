package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * Metadata response object returned as a result of cell metadata query. 
 */
public class CellMetadataResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Compressed representation of an array of <code>int</code> values - each <code>int</code> value is a bit mask
	 * of the cell protection. For explanation see {@link CompressionUtil#compressIntArrayToString(int[], int, boolean)}.
	 * The elements correspond, in order, to the indices from {@link #compressedFlatIndices}. 
	 */
	String compressedProtectionBits;

	/**
	 * Compressed representation of an array of <code>int</code> values - each <code>int</code> 
	 * indicates a flat index of a cell with non-zero protection bits. 
	 * For explanation on compression see {@link CompressionUtil#compressIntArrayToString(int[])}.
	 */
	String compressedFlatIndices;

	/**
	 * Count of all protected cells. A Protected Cell is one where bit0 and/or bit1 or bit2 is non-zero.
	 */
	int protectedCellCount;

	/**
	 * Count of all hidden cells. Hidden cell is one where bit3 and/or bit6 or bit5 or bit4 is non-zero.
	 */
	int hiddenCellCount;

	/**
	 * Count of all cells protected at form level. Such a cell is one where bit2 is non-zero.
	 */
	int protectedFormLevelCount;

	/**
	 * Count of all held cells. Held cell is one where bit9 is non-zero.
	 */
	int heldFormCellCount;

	/**
	 * Count of all elements of rule sets that are held. Element of a rule set that is held is one where bit8 is non-zero.
	 */
	int heldFormSetCellCount;

	/**
	 * Default constructor. Needed for some transport protocols.
	 */
	public CellMetadataResponse() {
	}

	/**
	 * A null or empty vector leaves every field at its default: null strings and zero counts.
	 */
	public CellMetadataResponse(MDShortVector mdShortVector, int queryOptions) {
		if (mdShortVector != null && mdShortVector.size() > 0) {
			// query with cell level detail
			List<Object> values = mdShortVector.getNonZeroFlatIndicesAndValues();
			// The first list element is expected to hold the flat indices and the second the
			// matching values, in the same order.
			int[] fi = (int[]) values.get(0);
			compressedFlatIndices = CompressionUtil.compressIntArrayToString(fi);
			short[] v = (short[]) values.get(1);
			int[] array = new int[fi.length];
			protectedCellCount = 0;
			hiddenCellCount = 0;
			protectedFormLevelCount = 0;
			heldFormCellCount = 0;
			heldFormSetCellCount = 0;
			
			for (int i = 0; i < fi.length; i++) {
				// The short is widened to int with sign extension, so a value with bit 15 set
				// becomes negative.
				array[i] = v[i];
				// Mask 0x7 tests bits 0 to 2; for example, a value of 0x5 counts as protected.
				if ((array[i] & 0x7) != 0) {
					protectedCellCount++;
				}

				// Mask 0x78 tests bits 3 to 6, the bits used for hidden cells.
				if ((array[i] & 0x78) != 0) {
					hiddenCellCount++;
				}

				if ((array[i] & 0x4) != 0) {
					protectedFormLevelCount++;
				}

				// Bit 9 (0x200) marks a held cell and bit 8 (0x100) a held rule-set element; one
				// value can raise several counts at once.
				if ((array[i] & 0x200) != 0) {
					heldFormCellCount++;
				}

				if ((array[i] & 0x100) != 0) {
					heldFormSetCellCount++;
				}

			}
			compressedProtectionBits = CompressionUtil.compressIntArrayToString(array, 0, false);
		}
	}
	
	/**
	 * Builds the response from a flat array of protection bits, keeping only
	 * the non-zero elements and their flat indices.
	 */
	public CellMetadataResponse(short[] pMapArray, int queryOptions) {
		// The first pass counts the non-zero entries so that both result arrays can be sized
		// exactly before the second pass.
		if (pMapArray != null) {
			int nonZeroCount = 0;
			for (int i = 0; i < pMapArray.length; i++) {
				if (pMapArray[i] != 0) {
					nonZeroCount++;
				}
			}
			
			protectedCellCount = 0;
			hiddenCellCount = 0;
			protectedFormLevelCount = 0;
			heldFormCellCount = 0;
			heldFormSetCellCount = 0;
			int[] fi = new int[nonZeroCount];
			int[] array = new int[nonZeroCount];
			int j=0;
			
			for (int i = 0; i < pMapArray.length; i++) {
				if (pMapArray[i] != 0) {
					// Stores the position in the flat array as the flat index; j is advanced only
					// for non-zero entries, so the two arrays stay aligned.
					fi[j] = i;
					array[j] = pMapArray[i];
					if ((array[j] & 0x7) != 0) {
						protectedCellCount++;
					}
	
					if ((array[j] & 0x78) != 0) {
						hiddenCellCount++;
					}
	
					if ((array[j] & 0x4) != 0) {
						protectedFormLevelCount++;
					}
	
					if ((array[j] & 0x200) != 0) {
						heldFormCellCount++;
					}
	
					if ((array[j] & 0x100) != 0) {
						heldFormSetCellCount++;
					}
					j++;
				}
			}
			// For example, the input {0, 3, 0, 8} gives indices {1, 3} and values {3, 8}, with
			// protectedCellCount 1 and hiddenCellCount 1.
			compressedFlatIndices = CompressionUtil.compressIntArrayToString(fi);
			compressedProtectionBits = CompressionUtil.compressIntArrayToString(array, 0, false);
		}
	}

	public String getCompressedProtectionBits() {
		return compressedProtectionBits;
	}

	public void setCompressedProtectionBits(String compressedProtectionBits) {
		this.compressedProtectionBits = compressedProtectionBits;
	}

	public String getCompressedFlatIndices() {
		return compressedFlatIndices;
	}

	public void setCompressedFlatIndices(String compressedFlatIndices) {
		this.compressedFlatIndices = compressedFlatIndices;
	}

	public int getProtectedCellCount() {
		return protectedCellCount;
	}

	public void setProtectedCellCount(int protectedCellCount) {
		this.protectedCellCount = protectedCellCount;
	}

	public int getHiddenCellCount() {
		return hiddenCellCount;
	}

	public void setHiddenCellCount(int hiddenCellCount) {
		this.hiddenCellCount = hiddenCellCount;
	}

	public int getProtectedFormLevelCount() {
		return protectedFormLevelCount;
	}

	public void setProtectedFormLevelCount(int protectedFormLevelCount) {
		this.protectedFormLevelCount = protectedFormLevelCount;
	}

	public int getHeldFormCellCount() {
		return heldFormCellCount;
	}

	public void setHeldFormCellCount(int heldFormCellCount) {
		this.heldFormCellCount = heldFormCellCount;
	}

	public int getHeldFormSetCellCount() {
		return heldFormSetCellCount;
	}

	public void setHeldFormSetCellCount(int heldFormSetCellCount) {
		this.heldFormSetCellCount = heldFormSetCellCount;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((compressedFlatIndices == null) ? 0 : compressedFlatIndices.hashCode());
		result = prime
				* result
				+ ((compressedProtectionBits == null) ? 0 : compressedProtectionBits.hashCode());
		result = prime * result + heldFormCellCount;
		result = prime * result + heldFormSetCellCount;
		result = prime * result + hiddenCellCount;
		result = prime * result + protectedCellCount;
		result = prime * result + protectedFormLevelCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CellMetadataResponse other = (CellMetadataResponse) obj;
		if (compressedFlatIndices == null) {
			if (other.compressedFlatIndices != null) {
				return false;
			}
		} else if (!compressedFlatIndices.equals(other.compressedFlatIndices)) {
			return false;
		}
		if (compressedProtectionBits == null) {
			if (other.compressedProtectionBits != null) {
				return false;
			}
		} else if (!compressedProtectionBits.equals(other.compressedProtectionBits)) {
			return false;
		}
		if (heldFormCellCount != other.heldFormCellCount) {
			return false;
		}
		if (heldFormSetCellCount != other.heldFormSetCellCount) {
			return false;
		}
		if (hiddenCellCount != other.hiddenCellCount) {
			return false;
		}
		if (protectedCellCount != other.protectedCellCount) {
			return false;
		}
		if (protectedFormLevelCount != other.protectedFormLevelCount) {
			return false;
		}
		return true;
	}
}
