package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This object provides the data required from the client for performing a
 * 'bulk' writeback to an ODCS cube for multiple cells previously retrieved from
 * the cube. In particular, this object contains pairs of new cell values and
 * the associated old values of all retrieved cells.
 * 
 * This bulk way of specifying input replaces multiple single cell
 * {@link WritebackDTO}s.
 * 
 */
public class CubeWritebackDTO extends AbstractWritebackDTO {
	private static final long serialVersionUID = 1L;

	/**
	 * Its length fixes the first size of memberIds and readMemberIds and must be set before either
	 * is filled by crossing.
	 */
	protected int[] dimensionIds;

	protected int[] excludedDimIds;

	protected int numCrossings;

	/**
	 * 2-dim array of all member IDs for all dim IDs (1st dim) and all
	 * crossings (2nd dim).
	 */
	protected transient int[][] memberIds;

	/**
	 * 2-dim array of all read member IDs for all dim IDs (1st dim) and all
	 * crossings (2nd dim).
	 */
	protected transient int[][] readMemberIds;

	/**
	 * 2-dim array of all member IDs of excluded members.
	 */
	protected transient int[][] excludedMbrIds;

	/**
	 * member IDs of target currencies for each crossing
	 */
	protected transient int[] currencyIds;

	/**
	 * Compressed member IDs, for XMLBeans.
	 */
	protected String[] compMemberIds;

	/**
	 * Compressed default read member IDs, for XMLBeans.
	 */
	protected String[] compReadMemberIds;

	/**
	 * Compressed excluded member IDs, for XMLBeans.
	 */
	protected String[] compExcludedMbrIds;

	/**
	 * Compressed target currency IDs, for XMLBeans.
	 */
	protected String compCurrencyIds;

	protected String tableId;

	/**
	 * values to be edited for all crossings
	 */
	protected double[] newValues;

	/**
	 * old value for all crossings
	 */
	protected double[] oldValues;

	public CubeWritebackDTO() {
		// Empty
	}

	/**
	 * Converts a {@link WritebackDTO} to an equivalent {@link CubeWritebackDTO}
	 * for bulk writebacks.
	 * 
	 * @param wb
	 * @param currencyId
	 */
	public CubeWritebackDTO(WritebackDTO wb, int currencyId) {
		// Wraps a single writeback as a bulk DTO with one crossing.
		this(new WritebackDTO[] { wb }, new int[] { currencyId });
	}

	/**
	 * Converts an array {@link WritebackDTO} to an equivalent
	 * {@link CubeWritebackDTO} for bulk writebacks.
	 * 
	 * @param wb
	 * @param currencyIds
	 */
	public CubeWritebackDTO(WritebackDTO[] wb, int[] currencyIds) {
		// Shared IDs are taken from wb[0]; an empty array throws, and every element must share its
		// cube, dimensions and fact set.
		this.numCrossings = wb.length;
		this.vCubeId = wb[0].vCubeId;
		this.dimensionIds = wb[0].getDimensionIds();
		this.factSetId = wb[0].factSetId;
		// The raw field is copied, not the getter, so a zero still falls back to factSetId later.
		this.formulaFactSetId = wb[0].formulaFactSetId;
		this.calculatedFmObjectId = wb[0].calculatedFmObjectId;
		this.fmObjectId = wb[0].fmObjectId;

		newValues = new double[wb.length];
		oldValues = new double[wb.length];
		int[][] xingMbrIds = new int[wb.length][];
		int[][] xingReadMbrIds = new int[wb.length][];
		for (int i = 0; i < wb.length; i++) {
			newValues[i] = wb[i].newValue;
			oldValues[i] = wb[i].oldValue;
			xingMbrIds[i] = wb[i].getMemberIds();
			xingReadMbrIds[i] = wb[i].getReadMemberIds();
		}
		setMemberIdsByXing(xingMbrIds);
		setReadMemberIdsByXing(xingReadMbrIds);
		setCurrencyIds(currencyIds);
	}

	/**
	 * Converts this CubeWritebackDTO into an array of WritebackDTOs in case it
	 * represents multiple crossings.
	 * 
	 * @return an array of WritebackDTOs
	 *         <ul>
	 *         <li>of length one, if this CubeWritebackDTO represents one crossing,
	 *         or</li>
	 *         <li>of length gt one, if this CubeWritebackDTO represents multiple
	 *         crossings</li>
	 *         </ul>
	 */
	public WritebackDTO[] convertToWritebackDTOs() {
		int[][] mbrIds = getMemberIds();
		int[][] readMbrIds = getReadMemberIds();
		WritebackDTO[] wbDTOs = new WritebackDTO[numCrossings];
		for (int j = 0; j < numCrossings; j++) {
			// Transposes one column, the crossing j, back into a per-dimension row for the single
			// writeback.
			int[] xingMemberIds = new int[dimensionIds.length];
			int[] xingReadMemberIds = new int[dimensionIds.length];
			for (int k = 0; k < dimensionIds.length; k++) {
				xingMemberIds[k] = mbrIds[k][j];
				xingReadMemberIds[k] = readMbrIds[k][j];
			}
			WritebackDTO wbDTO = new WritebackDTO(dimensionIds, xingMemberIds, xingReadMemberIds, vCubeId,
					newValues[j], oldValues[j], factSetId, formulaFactSetId, fmObjectId);
			wbDTO.setCalculatedFmObjectId(calculatedFmObjectId);
			wbDTOs[j] = wbDTO;
		}
		return wbDTOs;
	}

	/**
	 * Converts an array of CubeWritebackDTOSs to an array of not-cube
	 * WritebackDTOs. Creates a new array with sufficient size in any case.
	 * 
	 * @param cwbDTOs
	 * @return an array of WritebackDTOs containing all (near copies) of the
	 *         CubeWritebackDTOs in the specified array
	 */
	public static WritebackDTO[] convertToWritebackDTOs(CubeWritebackDTO[] cwbDTOs) {
		// The first pass counts crossings so the result can be allocated at its exact size; the
		// second pass fills it in order.
		int wbCount = 0;
		for (int i = 0; i < cwbDTOs.length; i++) {
			wbCount += cwbDTOs[i].numCrossings;
		}
		WritebackDTO[] wbDTOs = new WritebackDTO[wbCount];
		wbCount = 0;
		for (int i = 0; i < cwbDTOs.length; i++) {
			WritebackDTO[] tmpWBs = cwbDTOs[i].convertToWritebackDTOs();
			for (int j = 0; j < tmpWBs.length; j++) {
				wbDTOs[wbCount + j] = tmpWBs[j];
			}
			wbCount += tmpWBs.length;
		}
		return wbDTOs;
	}

	/**
	 * Returns member IDs for the single crossing specified by index idx.
	 * 
	 * @param idx
	 * @return member IDs of the crossing
	 */
	public int[] getXingMemberIds(int idx) {
		int[] xingIds = new int[dimensionIds.length];
		int[][] mbrIds = getMemberIds();
		for (int i = 0; i < dimensionIds.length; i++) {
			xingIds[i] = mbrIds[i][idx];
		}
		return xingIds;
	}

	/**
	 * Sets the member IDs given per crossing (1st dim) and dimension (2nd dim).
	 * 
	 * @param ids
	 */
	public void setMemberIdsByXing(int[][] ids) {
		// Transposes from [crossing][dim] to [dim][crossing]; e.g. 3 crossings over 2 dimensions
		// becomes a 2x3 array. Each row's length must not exceed dimensionIds.length.
		int[][] mbrIds = new int[dimensionIds.length][ids.length];
		for (int i = 0; i < ids.length; i++) {
			for (int j = 0; j < ids[i].length; j++) {
				mbrIds[j][i] = ids[i][j];
			}
		}
		setMemberIds(mbrIds);
	}

	/**
	 * Returns read member IDs for the single crossing specified by index idx.
	 * 
	 * @param idx
	 * @return read member IDs of the crossing
	 */
	public int[] getXingReadMemberIds(int idx) {
		int[] xingIds = new int[dimensionIds.length];
		int[][] mbrIds = getReadMemberIds();
		for (int i = 0; i < dimensionIds.length; i++) {
			xingIds[i] = mbrIds[i][idx];
		}
		return xingIds;
	}

	/**
	 * Sets the read member IDs given per crossing (1st dim) and dimension (2nd dim).
	 * 
	 * @param ids
	 */
	public void setReadMemberIdsByXing(int[][] ids) {
		int[][] mbrIds = new int[dimensionIds.length][ids.length];
		for (int i = 0; i < ids.length; i++) {
			for (int j = 0; j < ids[i].length; j++) {
				mbrIds[j][i] = ids[i][j];
			}
		}
		setReadMemberIds(mbrIds);
	}

	public double getXingNewValue(int idx) {
		return newValues[idx];
	}

	public double getXingOldValue(int idx) {
		return oldValues[idx];
	}

	public int getXingCurrencyId(int idx) {
		int[] crncIds = getCurrencyIds();
		return crncIds[idx];
	}

	/**
	 * @return the newValues
	 */
	public double[] getNewValues() {
		return this.newValues;
	}

	/**
	 * @param newValues
	 *            the newValues to set
	 */
	public void setNewValues(double[] newValues) {
		this.newValues = newValues;
	}

	/**
	 * @return the oldValues
	 */
	public double[] getOldValues() {
		return this.oldValues;
	}

	/**
	 * @param oldValues
	 *            the oldValues to set
	 */
	public void setOldValues(double[] oldValues) {
		this.oldValues = oldValues;
	}

	/**
	 * @return the numCrossings
	 */
	public int getCrossingCount() {
		return this.numCrossings;
	}

	/**
	 * @param count
	 *            the numCrossings to set
	 */
	public void setCrossingCount(int count) {
		this.numCrossings = count;
	}

	/**
	 * @return the dimensionIds
	 */
	public int[] getDimensionIds() {
		return this.dimensionIds;
	}

	/**
	 * @param dimIds
	 *            the dimensionIds to set
	 */
	public void setDimensionIds(int[] dimIds) {
		this.dimensionIds = dimIds;
	}

	/**
	 * @return the memberIds
	 */
	public int[][] getMemberIds() {
		// Decompressed lazily, because the compressed setter clears the array.
		if (memberIds == null) {
			this.memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
		}
		return this.memberIds;
	}

	/**
	 * Sets the member IDs
	 * 
	 * @param mbrIds
	 *            2-dim array of all member IDs for all dimensions (1st dim) and
	 *            all crossings (2nd dim).
	 */
	public void setMemberIds(int[][] mbrIds) {
		this.memberIds = mbrIds;
		// Either form may be current, but never both stale: each setter clears the other form.
		this.compMemberIds = null;
	}

	/**
	 * XMLBean setter for compressed member IDs.
	 * 
	 * @param compMbrIds
	 */
	public void setCompressedMemberIds(String[] compMbrIds) {
		this.compMemberIds = compMbrIds;
		this.memberIds = null;
	}

	/**
	 * @return the readMemberIds
	 */
	public int[][] getReadMemberIds() {
		if (readMemberIds == null) {
			this.readMemberIds = CompressionUtil.uncompressStringArray(compReadMemberIds);
		}
		return this.readMemberIds;
	}

	/**
	 * Sets the read member IDs
	 * 
	 * @param readMbrIds
	 *            2-dim array of all member IDs for all dimensions (1st dim) and
	 *            all crossings (2nd dim).
	 */
	public void setReadMemberIds(int[][] readMbrIds) {
		this.readMemberIds = readMbrIds;
		this.compReadMemberIds = null;
	}

	/**
	 * XMLBean setter for compressed read member IDs.
	 * 
	 * @param compReadMbrIds
	 */
	public void setCompressedReadMemberIds(String[] compReadMbrIds) {
		this.compReadMemberIds = compReadMbrIds;
		this.readMemberIds = null;
	}

	/**
	 * @return the currencyIds
	 */
	public int[] getCurrencyIds() {
		if (currencyIds == null) {
			this.currencyIds = CompressionUtil.uncompressStringToIntArray(compCurrencyIds);
		}
		return this.currencyIds;
	}

	/**
	 * @param currencyIds
	 */
	public void setCurrencyIds(int[] currencyIds) {
		this.currencyIds = currencyIds;
		this.compCurrencyIds = null;
	}

	/**
	 * @param compCurrencyIds
	 */
	public void setCompressedCurrencyIds(String compCurrencyIds) {
		this.compCurrencyIds = compCurrencyIds;
		this.currencyIds = null;
	}

	/**
	 * @param tableId
	 *            the tableId to set
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return the tableId
	 */
	public String getTableId() {
		return this.tableId;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// only the compressed forms of the transient arrays are written
		if (compCurrencyIds == null) {
			compCurrencyIds = CompressionUtil.compressIntArrayToString(currencyIds);
		}
		if (compMemberIds == null) {
			// One compressed string per dimension row, so the row count follows dimensionIds and
			// must match memberIds.
			compMemberIds = new String[dimensionIds.length];
			for (int i = 0; i < dimensionIds.length; i++) {
				compMemberIds[i] = CompressionUtil.compressIntArrayToString(memberIds[i]);
			}
		}
		if (compReadMemberIds == null) {
			compReadMemberIds = new String[dimensionIds.length];
			for (int i = 0; i < dimensionIds.length; i++) {
				compReadMemberIds[i] = CompressionUtil.compressIntArrayToString(readMemberIds[i]);
			}
		}
		// Excluded members are optional, so a null array is written as null.
		if (compExcludedMbrIds == null && excludedMbrIds != null) {
			compExcludedMbrIds = new String[excludedMbrIds.length];
			for (int i = 0; i < excludedMbrIds.length; i++) {
				compExcludedMbrIds[i] = CompressionUtil.compressIntArrayToString(excludedMbrIds[i]);
			}
		}
		// Writes the compressed strings; the transient arrays are skipped.
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// All transient arrays are rebuilt right away from their compressed forms.
		memberIds = CompressionUtil.uncompressStringArray(compMemberIds);
		readMemberIds = CompressionUtil.uncompressStringArray(compReadMemberIds);
		currencyIds = CompressionUtil.uncompressStringToIntArray(compCurrencyIds);
		excludedMbrIds = CompressionUtil.uncompressStringArray(compExcludedMbrIds);
	}

	/**
	 * @return ids of dimensions that should not be edited, like modelComponent. If <code>null</code>,
	 * <code>{@link #dimensionIds}</code> should be used to determine the set of dimensions for writeback to a cube.
	 */
	public int[] getExcludedDimensionIds() {
		return this.excludedDimIds;
	}

	/**
	 * @param excludedDimIds
	 *            the excludedDimIds to set
	 */
	public void setExcludedDimensionIds(int[] excludedDimIds) {
		this.excludedDimIds = excludedDimIds;
	}

	/**
	 * @return the excluded member IDs
	 */
	public int[][] getExcludedMemberIds() {
		if (excludedMbrIds == null) {
			this.excludedMbrIds = CompressionUtil.uncompressStringArray(this.compExcludedMbrIds);
		}
		return this.excludedMbrIds;
	}

	/**
	 * Sets the excluded member IDs
	 * 
	 * @param mbrIds
	 *            2-dim array of all excluded member IDs.
	 */
	public void setExcludedMemberIds(int[][] mbrIds) {
		this.excludedMbrIds = mbrIds;
		this.compExcludedMbrIds = null;
	}

	/**
	 * XMLBean setter for compressed excluded member IDs.
	 * 
	 * @param compMbrIds
	 */
	public void setCompressedExcludedMemberIds(String[] compMbrIds) {
		this.compExcludedMbrIds = compMbrIds;
		this.excludedMbrIds = null;
	}
}
