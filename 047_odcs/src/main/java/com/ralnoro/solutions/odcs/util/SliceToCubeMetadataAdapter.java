/*
 * Maps the cells of a row-by-column slice onto a cube of member selectors, asks the cell
 * protection map manager for a protection value per cube cell, and returns the slice positions
 * that have non-zero values as a compressed CellMetadataResponse with counts per bit group. There
 * are two entry points. getCellMetadata works out member positions itself and lays the cube out as
 * rows, columns, slicers, then defaults. getCellMetadata2 builds its selectors in column, row,
 * slicer order and maps cells back through getCellMetadataResponse and AxisInformation. Both split
 * the query's bit mask into a read pass and a write pass, pass the first pass's array into the
 * second, and put the original mask back afterwards. Cells whose row or column tuple is flagged as
 * client-calculated are left out of the result.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.AxisDescriptor;
import com.ralnoro.solutions.odcs.client.CellMetadataResponse;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;
import com.ralnoro.solutions.odcs.ejb.CellProtectionMapManagerBean;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SliceToCubeMetadataAdapter 
{
	/**
	 * A member id of 0 on an axis marks a member the client calculates; any row, column or slicer
	 * containing one cannot be resolved against the cube here.
	 */
	public static final int CALCULATED_MEMBER_ID_PLACEHOLDER = 0;
	
	private static Logger log = Logger.getLogger(SliceToCubeMetadataAdapter.class);

	/**
	 * Supplied by the constructor and called once or twice per request, once for the read pass and
	 * once for the write pass.
	 */
	private CellProtectionMapManagerInterface cellProtectionMapManager;	
	
	/**
	 * 1016 is 0x3F8, so bits 3 through 9 of the query mask select the read pass.
	 */
	private static int DEFAULT_READ_LEVELS = 1016;
	/**
	 * 0x7fff & ~0x3F8 is 0x7C07, which covers bits 0-2 and 10-14. The two masks share no bit, so
	 * each bit of the query mask below 0x8000 drives exactly one of the two passes.
	 */
	private static int DEFAULT_WRITE_LEVELS = (0x7fff & ~DEFAULT_READ_LEVELS);

	//===========================================	
	//	Constructors
	//===========================================

	public SliceToCubeMetadataAdapter(CellProtectionMapManagerInterface cellProtectionManager) 
	{
		// The manager is kept as given and is not checked for null here.
		this.cellProtectionMapManager = cellProtectionManager;
	}

	//===========================================	
	//	Public
	//===========================================

	//-------------------------------------------------------
	//	API backed by SliceDescriptor
	//-------------------------------------------------------
	
	//
	//	Goes through the following steps
	//	1.	Finds whether any member request for default 
	//	2.	Finds cube indices that does not have client members
	//	3.	Calls cell protection map manager for getting pMapArray
	//	4.  Calls cell protection map manager by protection bits
	//
	public CellMetadataResponse getCellMetadata(int requestOptions, DataProtectionQuery query, SliceDescriptor slice)
	{
		// Reassigned by each timing log below, so every message reports the time spent since the
		// previous step.
		long splitTime = System.currentTimeMillis();
		
		CellMetadataResponse cmr = null;

		AxisDescriptor rows = slice.getRows();
		AxisDescriptor cols = slice.getColumns();		
		
		int[][] rowMemIds = rows.getMemberIds();
		int[][] colMemIds = cols.getMemberIds();
		
		int numRows = rows.getMemberSize();
		int numCols = cols.getMemberSize();
		// Slice cells are numbered row-major: cell index = row * numCols + col, for example row 2,
		// column 3 of a 5-column slice is cell 13.
		int sliceSize = numRows * numCols;
		
		//	Our main job here is to figure out the cube indices for each slice index.  We use an array 
		//	of CubeIndexTuple's since that will create a sparse map if we have any holes in our row
		//	and/or column axes that need to be filtered out before doing the look-up.
		
		CubeIndexTuple[] sliceToCubeIndices = new CubeIndexTuple[sliceSize];			
		
		// Entries for client-calculated rows and columns stay null; the later loop skips them by
		// flag before it reads the array.
		Arrays.fill(sliceToCubeIndices, null);
		int sliceCounter = 0;
		
		//	to keep track of unique memIds in the row/column and its corresponding cube index
		int[][] rowMemCubeIndices = new int[numRows][rows.getDimTypeIds().length]; // for each row & cdt, what's the index in the cube
		// True when a row contains the placeholder in any of its dimensions; such rows get no cube
		// tuple.
		boolean[] rowClientTuple = new boolean[numRows];		// let's fill this with false at first
		Arrays.fill(rowClientTuple, false);
		
		int[][] colMemCubeIndices = new int[numCols][cols.getDimTypeIds().length]; // for each column & cdt, what's the index in the cube
		boolean[] colClientTuple = new boolean[numCols];		// let's fill this with false at first
		Arrays.fill(colClientTuple, false);
		
		// One map per row dimension type, from member id to its position on that dimension,
		// created lazily. A map stays null if every row hits the placeholder before reaching that
		// dimension.
		@SuppressWarnings("unchecked")
		Map<Integer,Integer>[] uniqueRowMemIds = new Map[rows.getDimTypeIds().length]; // for each cdt, we get a Map<Integer memId, int index>
		@SuppressWarnings("unchecked")
		Map<Integer,Integer>[] uniqueColMemIds = new Map[cols.getDimTypeIds().length];		

		//	Populate up our cube indices for each member
		for (int sliceRowIndex = 0; sliceRowIndex < numRows; sliceRowIndex++)
		{
			for (int rdt = 0; 
					rdt < rows.getDimTypeIds().length; 
					rdt++)
			{
				// Member ids are stored dimension-first: [dimension][row].
				int rowMemId = rowMemIds[rdt][sliceRowIndex];				
				
				// The break stops this row at the first placeholder. Members in earlier dimensions
				// of the row have already been registered, and later dimensions keep a cube index
				// of 0, which is never read because the row is flagged.
				if(rowMemId == CALCULATED_MEMBER_ID_PLACEHOLDER) 
				{
					rowClientTuple[sliceRowIndex] = true;
					break;
				}
				
				if (uniqueRowMemIds[rdt] == null)
				{
					uniqueRowMemIds[rdt] = new HashMap<Integer,Integer>();
				}
					
				// Positions are given in order of first appearance. For example, members 40, 17,
				// 40 on one dimension get positions 0, 1, 0, and the dimension's selector later
				// lists 40 then 17.
				Integer axisPosn = uniqueRowMemIds[rdt].get(rowMemId);
						
				if (axisPosn == null) 
				{
					axisPosn = uniqueRowMemIds[rdt].size();
					uniqueRowMemIds[rdt].put(rowMemId, axisPosn);						
				}
				rowMemCubeIndices[sliceRowIndex][rdt] = axisPosn;					
			}
		}
							
		// Same position assignment as for rows, done independently for the column dimension types.
		for (int sliceColIndex = 0; sliceColIndex < numCols; sliceColIndex++)
		{
			for (int cdt = 0; 
				cdt < cols.getDimTypeIds().length; 
				cdt++)
			{
				int colMemId = colMemIds[cdt][sliceColIndex];
				
				if(colMemId == CALCULATED_MEMBER_ID_PLACEHOLDER) 
				{
					colClientTuple[sliceColIndex] = true;
					break;
				}
				
				if (uniqueColMemIds[cdt] == null)
				{
					uniqueColMemIds[cdt] = new HashMap<Integer,Integer>();
				}
				
				Integer axisPosn = uniqueColMemIds[cdt].get(colMemId);						
				if (axisPosn == null) 
				{
					axisPosn = uniqueColMemIds[cdt].size();
					uniqueColMemIds[cdt].put(colMemId, axisPosn);						
				}					
				colMemCubeIndices[sliceColIndex][cdt] = axisPosn;
			}
		}
		
		
	
		//	Now let's use the indices to generate our sparse mapping array
		for (int sliceRowIndex = 0; sliceRowIndex < numRows; sliceRowIndex++)
		{
			// skip this row if it is client calculated
			if(rowClientTuple[sliceRowIndex]) 
			{
				// A flagged row still occupies numCols slots, so the counter jumps a full row to
				// keep later indices aligned with row * numCols + col.
				sliceCounter += numCols;
				continue;
			}
			for (int sliceColIndex = 0; sliceColIndex < numCols; sliceColIndex++)
			{
				// skip this col if it is client calculated
				if(colClientTuple[sliceColIndex]) 
				{
					sliceCounter++;
					continue;
				}
				// The tuple lists row dimensions first, then column dimensions. This matches the
				// order of the rows then columns selectors in sdas, which getFlatIndex depends on.
				CubeIndexTuple cit = new CubeIndexTuple(rowMemCubeIndices[sliceRowIndex], colMemCubeIndices[sliceColIndex]);
				sliceToCubeIndices[sliceCounter] = cit;
				sliceCounter++;
			}
		}		
		

		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished processing rows and columns of data in", splitTime);
		
		//	Construct our Selector array - note that the order is significant here 
		DimTypeMemberSelectorDTO[] rowSDAs = constructDimTypeSelectors(rows, uniqueRowMemIds);
		DimTypeMemberSelectorDTO[] colSDAs = constructDimTypeSelectors(cols, uniqueColMemIds);
		
		//	Create array of dimtype member selectors for all of the slices
		AxisDescriptor slicer = slice.getSlicers();		
	
		DimTypeMemberSelectorDTO[] slicerSDAs = null;
		// Without slicers the slicer part of the cube is empty.
		if(slicer != null)
		{
			slicerSDAs = new DimTypeMemberSelectorDTO[slicer.getDimTypeIds().length];
			for(int i = 0; i < slicerSDAs.length; i++ )
			{
				slicerSDAs[i] = new DimTypeMemberSelectorDTO();				
				DimensionTypeID dtID = new DimensionTypeID(slicer.getDimTypeIds()[i]);				
				slicerSDAs[i].setDimensionTypeId(dtID);
				// Slicer members are taken as given, including repeats, rather than reduced to
				// unique ids like the row and column members.
				int[] memIds = slicer.getMemberIds(i); 
				MemberID[] memIds2 = new MemberID[memIds.length];
				for(int j = 0; j < memIds.length; j++)
				{
					//	If any of our slicer members have been included based on a calculation that involves the client,
					//	we can't calculate pMapArray on the server.  
					if(memIds[j] == CALCULATED_MEMBER_ID_PLACEHOLDER) { return getNoProtectionResponse(); }
					memIds2[j] = new MemberID(memIds[j]);
				}
				slicerSDAs[i].setMemberIds(memIds2);
			}
		} else {
			slicerSDAs = new DimTypeMemberSelectorDTO[0];
		}
		
		// Default read and write members must cover the same number of dimension types; the write
		// defaults determine how many extra selector slots are reserved.
		int dimTypeUsingDefault = 0;
		// When defaults are present, read and write defaults must cover the same number of
		// dimension types. The read pass and the write pass fill the same tail slots of sdas, so
		// both need the same number of slots.
		if (slice.getReadDefaults() != null || slice.getWriteDefaults() != null)
		{
			if (slice.getReadDefaults().getDimTypeIds().length != slice.getWriteDefaults().getDimTypeIds().length)
			{
				throw new ODCSRuntimeException("Mismatched default read and write members");
			}
			// The number of write default dimension types sets how many trailing selector slots
			// are reserved.
			dimTypeUsingDefault = slice.getWriteDefaults().getDimTypeIds().length;
		}

		// Cube layout order: row selectors, column selectors, slicer selectors, then the default
		// selectors of whichever pass is running.
		DimTypeMemberSelectorDTO[] sdas = new DimTypeMemberSelectorDTO[rowSDAs.length + colSDAs.length + slicerSDAs.length + dimTypeUsingDefault];
		int sdaIndex = 0;
		
		// cardinalities and multipliers are used to compute flat cube indices
		int[] cardinalities = new int[sdas.length];
		// Left all zero here; it is handed to CellProtectionMapManagerBean.setCardinalities before
		// getFlatIndex reads it.
		int[] multipliers = new int[sdas.length];
		
		for(int i = 0; i < rowSDAs.length; i++) 
		{
			sdas[sdaIndex] = rowSDAs[i];
			// The cardinality of a row or column dimension is its number of unique members, which
			// is one more than the highest position assigned on it.
			cardinalities[sdaIndex] = sdas[sdaIndex].getMemberIds().length;
			sdaIndex++;
		}
		for(int i = 0; i < colSDAs.length; i++) 
		{
			sdas[sdaIndex] = colSDAs[i];
			cardinalities[sdaIndex] = sdas[sdaIndex].getMemberIds().length;
			sdaIndex++;
		}
		for(int i = 0; i < slicerSDAs.length; i++) 
		{
			sdas[sdaIndex] = slicerSDAs[i];
			cardinalities[sdaIndex] = sdas[sdaIndex].getMemberIds().length;
			sdaIndex++;
		}
		
		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished processing slicers and default dimensions of data in", splitTime);
		
		//	Need to retain this index so the write defaults overwrite the read defaults' slots
		int startIndexForDefault = sdaIndex;

		short[] pMapArray = null;
		int[] allowNonLeafMemberInRange = null;
		// The caller's mask is saved because both passes narrow the mask on the query itself; it
		// is restored once both passes are done.
		int bitMask = query.getBitMask();
		// The read pass runs only when at least one bit from 3 to 9 is set.
		if( (bitMask & DEFAULT_READ_LEVELS) != 0) 
		{
			query.setBitMask(query.getBitMask() & DEFAULT_READ_LEVELS);
			
			//	Add in the default read settings			
			DimTypeMemberSelectorDTO[] defaultSDAs = getDefaultSelector(slice.getReadDefaults());
			// Lists the dimension type ids of the read defaults and is attached to the query
			// before the manager call.
			allowNonLeafMemberInRange = new int[defaultSDAs.length];
			query.setDimTypeIdsAllowNonLeafMemberInRange(allowNonLeafMemberInRange);

			for(int i = 0; i < defaultSDAs.length; i++)
			{
				sdas[sdaIndex] = defaultSDAs[i];
				cardinalities[sdaIndex] = sdas[sdaIndex].getMemberIds().length;
				allowNonLeafMemberInRange[i] = defaultSDAs[i].getDimensionTypeId().intValue();
				sdaIndex++;
			}
			// The read pass starts from no earlier protection map.
			pMapArray = cellProtectionMapManager.getCellMetadata(requestOptions, query, sdas, (short[])null);
		}
	
		// The write pass runs only when at least one bit in 0x7C07 is set, and it may run alone.
		if( (bitMask & DEFAULT_WRITE_LEVELS) != 0) 
		{
			allowNonLeafMemberInRange = null;
			
			query.setBitMask(bitMask & DEFAULT_WRITE_LEVELS);
			// Rewinding to the first default slot makes the write defaults replace the read
			// defaults in the selector array instead of being appended after them.
			sdaIndex = startIndexForDefault;
			
			//	Add in the default write settings  
			DimTypeMemberSelectorDTO[] defaultSDAs = getDefaultSelector(slice.getWriteDefaults());
			
			// for allow non-leaf allowance
			allowNonLeafMemberInRange = new int[defaultSDAs.length];
			query.setDimTypeIdsAllowNonLeafMemberInRange(allowNonLeafMemberInRange);
			
			for(int i = 0; i < defaultSDAs.length; i++)
			{
				sdas[sdaIndex] = defaultSDAs[i];
				cardinalities[sdaIndex] = sdas[sdaIndex].getMemberIds().length;
				allowNonLeafMemberInRange[i] = defaultSDAs[i].getDimensionTypeId().intValue();
				sdaIndex++;
			}
			// The read pass's array, or null if that pass did not run, is handed to the manager
			// together with the write pass request.
			pMapArray = cellProtectionMapManager.getCellMetadata(requestOptions, query, sdas, pMapArray);
		}
		
		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished rule resolution", splitTime);

		// Restores the caller's mask. The early return for a client-calculated slicer happens
		// before any change to the mask.
		query.setBitMask(bitMask);
		
		// With no map, or an empty one, the response carries empty compressed strings and no
		// counts.
		if(pMapArray==null || pMapArray.length == 0) 
		{
			return getNoProtectionResponse();
		}
		else
		{
			// An all-zero map also gives the empty response, which skips the per-cell walk below.
			int nonZeroCount = 0;
			for (int k:pMapArray)
			{
				if (k != 0)
				{
					nonZeroCount++;
				}
			}
			
			if (nonZeroCount==0)
				return getNoProtectionResponse();
			
			// Must run before getFlatIndex, because getFlatIndex multiplies each cube index by
			// multipliers[i].
			CellProtectionMapManagerBean.setCardinalities(cardinalities, multipliers);		
			
			List<Integer> protectedFlatSliceIntegerIndices = new ArrayList<Integer>();
			List<Integer> cellSliceMetadata = new ArrayList<Integer>();
			
			for (int i = 0; i < sliceSize; i++)
			{
				// Recovers the row and column from the cell index. With numCols = 5, cell 12 is
				// row 2, column 2.
				int row = i / numCols;
				int col = i % numCols;
				if(rowClientTuple[row] || colClientTuple[col]) { continue; }
				
				CubeIndexTuple cit = sliceToCubeIndices[i];
				
				if (cit == null)
					continue;
				
				// The tuple holds only row and column positions, so getFlatIndex stops after them;
				// slicer and default dimensions contribute nothing, which is the same as position
				// 0 on each of them.
				int cubeFlatIndex = getFlatIndex(cit.getCubeIndices(), cardinalities, multipliers);							
				short value = pMapArray[cubeFlatIndex];
				
				if (value != 0)
				{
					protectedFlatSliceIntegerIndices.add(i);
					cellSliceMetadata.add((int)value);
				}
			}
			
			// The lists hold matching entries: the slice cell index at position k goes with the
			// protection value at position k.
			Integer[] integerIndicesArray = protectedFlatSliceIntegerIndices.toArray(new Integer[protectedFlatSliceIntegerIndices.size()]);
			Integer[] cellMetaDataArray = cellSliceMetadata.toArray(new Integer[cellSliceMetadata.size()]);		
			int[] protectedFlatSliceIndices = new int[protectedFlatSliceIntegerIndices.size()];
			int[] cellMetadata = new int[protectedFlatSliceIntegerIndices.size()];
			
			// count how many restricted flats/hidden cells 
			int protectedCellCount = 0;
			int hiddenCellCount = 0;
			int protectedFormLevelCount = 0;
			int heldFormCellCount = 0;
			int heldFormSetCellCount = 0;
			
			// put the flat index to a fixed size array
			for (int i = 0; i < protectedFlatSliceIndices.length; i++)
			{
				protectedFlatSliceIndices[i] = integerIndicesArray[i];
				cellMetadata[i] = cellMetaDataArray[i]; 
				
				// count how many protected cells
				if ((cellMetadata[i] & 7) != 0)
					protectedCellCount++;

				// count how many hidden cells
				if ((cellMetadata[i] & 0x78) != 0)
					hiddenCellCount++;
				
				// count how many protected form levels
				if ((cellMetadata[i] & 4) != 0)
					protectedFormLevelCount++;
				
				// count all data held out cells
				if ((cellMetadata[i] & 0x200) != 0)
					heldFormCellCount++;

				// count data held out for entire set
				if ((cellMetadata[i] & 0x100) != 0)
					heldFormSetCellCount++;
			}
	
			cmr = new CellMetadataResponse();
			// The indices and the protection bits are compressed with different CompressionUtil
			// overloads. getCellMetadataResponse compresses indices with arguments (1, false)
			// instead.
			cmr.setCompressedFlatIndices(CompressionUtil.compressIntArrayToString(protectedFlatSliceIndices));
			cmr.setCompressedProtectionBits(CompressionUtil.compressIntArrayToString(cellMetadata, 0, false));
			cmr.setProtectedCellCount(protectedCellCount);
			cmr.setHiddenCellCount(hiddenCellCount);
			cmr.setProtectedFormLevelCount(protectedFormLevelCount);
			cmr.setHeldFormCellCount(heldFormCellCount);
			cmr.setHeldFormSetCellCount(heldFormSetCellCount);
			
			splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished converting to CellMetadataResponse", splitTime);
			
			return cmr;			
		}
	}

	/**
	 * Returned whenever no cell can be marked. The strings are empty and the counts are left at
	 * whatever a new CellMetadataResponse holds.
	 */
	private CellMetadataResponse getNoProtectionResponse()
	{
		CellMetadataResponse cmr = new CellMetadataResponse();
		
		cmr.setCompressedFlatIndices("");
		cmr.setCompressedProtectionBits("");
		
		return cmr;
	}
	
	/**
	 * Builds one selector per default dimension type, using the member ids the descriptor holds
	 * for it. Null defaults give an empty array, so the pass adds no selectors.
	 */
	private DimTypeMemberSelectorDTO[] getDefaultSelector(AxisDescriptor defaults) 
	{
		DimTypeMemberSelectorDTO[] defaultSDAs = null;
		if(defaults != null) {
			defaultSDAs = new DimTypeMemberSelectorDTO[defaults.getDimTypeIds().length];			
			for(int i = 0; i < defaultSDAs.length; i++)
			{
				defaultSDAs[i] = new DimTypeMemberSelectorDTO();
				DimensionTypeID dtID = new DimensionTypeID(defaults.getDimTypeIds()[i]);
				defaultSDAs[i].setDimensionTypeId(dtID);
				defaultSDAs[i].setMemberIds(defaults.getMemberIDs(i));;
			}
		} else {
			defaultSDAs = new DimTypeMemberSelectorDTO[0];
		}
		return defaultSDAs;
	}
	
	/**
	 * Turns each dimension's member-to-position map into a member array indexed by position. A
	 * dimension whose map was never created gets an empty member list.
	 */
	private static DimTypeMemberSelectorDTO[] constructDimTypeSelectors(AxisDescriptor axis, Map<Integer,Integer>[] uniqueMemIds)
	{
		DimTypeMemberSelectorDTO[] sdas = new DimTypeMemberSelectorDTO[axis.getDimTypeIds().length];		
		for(int i = 0; i < sdas.length; i++)
		{
			sdas[i] = new DimTypeMemberSelectorDTO();
			
			DimensionTypeID dtID = new DimensionTypeID(axis.getDimTypeIds()[i]);				
			sdas[i].setDimensionTypeId(dtID);
			
			MemberID[] memIds = null;						
			
			if (uniqueMemIds[i] == null)
			{
				memIds = new MemberID[0];
			} else {			
				memIds = new MemberID[uniqueMemIds[i].size()];
								
				for(Map.Entry<Integer, Integer> entry : uniqueMemIds[i].entrySet())
				{
					// Positions in a map run from 0 to size - 1 with none missing, so every array
					// slot is filled exactly once.
					memIds[entry.getValue()] = new MemberID(entry.getKey());
				}
			}			
			sdas[i].setMemberIds(memIds);
		}		
		return sdas;
	}
	
	/**
	 * The cube positions of one slice cell, row dimensions first and then column dimensions.
	 * Equality and hashing compare the array contents, not the array reference.
	 */
	private static class CubeIndexTuple 
	{
		int[] cubeIndices;

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + Arrays.hashCode(cubeIndices);
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			CubeIndexTuple other = (CubeIndexTuple) obj;
			if (!Arrays.equals(cubeIndices, other.cubeIndices))
				return false;
			return true;
		}

		/**
		 * Keeps the given array itself rather than a copy.
		 */
		CubeIndexTuple(int[] cubeIndices)
		{
			this.cubeIndices = cubeIndices;			
		}
		
		/**
		 * Concatenates the two arrays. Row positions [1, 0] and column positions [2] give [1, 0,
		 * 2].
		 */
		CubeIndexTuple(int[] rowCubeIndices, int[] colCubeIndices)
		{
			cubeIndices = new int[rowCubeIndices.length + colCubeIndices.length];
			int cubeIndex = 0;
			
			for (int i = 0; i < rowCubeIndices.length; i++)
			{
				cubeIndices[cubeIndex] = rowCubeIndices[i];
				cubeIndex++;
			}
			
			for (int i = 0; i < colCubeIndices.length; i++)
			{
				cubeIndices[cubeIndex] = colCubeIndices[i];
				cubeIndex++;
			}		
		}
		
		int[] getCubeIndices()
		{
			return cubeIndices;
		}
	}	
	
	// converts a flat cube index back into per-axis cube indices; returns null if out of range
	public static int[] getCubeIndices(int index, int[] cardinalities, int[] multipliers, int numIndicesToReturn) {
		// An empty cardinality array means there are no axes to decode into.
		int numAxes = cardinalities.length;
		if (numAxes <= 0)
			return null;
		
		// The axis with multiplier 1 sits at one end and the largest stride at the other,
		// whichever way the layout runs. The larger of the two end extents is therefore the total
		// cell count: cardinalities [3, 4] with multipliers [4, 1] give max(4, 12) = 12.
		int size1 = cardinalities[numAxes-1] * multipliers[numAxes-1];
		int size2 = cardinalities[0] * multipliers[0];
		int maxIndex = size1>size2?size1:size2;
		
		if (index < 0 || index >= maxIndex)
			return null;
		
		int[] indices = new int[numIndicesToReturn];
		for (int i = 0; i < indices.length; ++i) {
			// Each index is the remainder modulo that axis's full extent, divided by its stride.
			// With the example above, index 7 decodes to [(7 % 12) / 4, (7 % 4) / 1] = [1, 3].
			indices[i] = (index % (cardinalities[i] * multipliers[i])) / multipliers[i];
		}

		return indices;
	}

	// alternative implementation that builds the selectors from the unique members of each axis
	public CellMetadataResponse getCellMetadata2(int requestOptions, DataProtectionQuery query, SliceDescriptor slice) 
	{
		// time measures the whole method for the final log; splitTime measures each step.
		long time = System.currentTimeMillis();
		long splitTime = System.currentTimeMillis();
		
		// Selectors here are ordered columns, rows, slicers, with unique non-zero members only,
		// unlike the rows-first order of getCellMetadata.
		DimTypeMemberSelectorDTO[] dtms = getDimTypeMemberSelectorDTOs(slice);
		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getDimTypeMemberSelectorDTOs()", splitTime);
		
		// Same check as in getCellMetadata: when either set of defaults is given, both must cover
		// the same number of dimension types.
		if ((slice.getReadDefaults() != null || slice.getWriteDefaults() != null) && slice.getReadDefaults().getDimTypeIds().length != slice.getWriteDefaults().getDimTypeIds().length)
		{
			throw new ODCSRuntimeException("Mismatched default read and write members");
		}
		
		AxisDescriptor readAd = slice.getReadDefaults();
		AxisDescriptor writeAd = slice.getWriteDefaults();
		
		short[] pMapArray = null;
		int[] allowNonLeafMemberInRange = null;
		int bitMask = query.getBitMask();
		if( (bitMask & DEFAULT_READ_LEVELS) != 0) 
		{
			query.setBitMask(query.getBitMask() & DEFAULT_READ_LEVELS);
			
			// A null read default descriptor gives an empty selector array, so only the slice
			// selectors go to the manager.
			DimTypeMemberSelectorDTO[] readDtms = getDimTypeMemberSelectorDTOs(readAd);
			
			allowNonLeafMemberInRange = new int[readDtms.length];
			query.setDimTypeIdsAllowNonLeafMemberInRange(allowNonLeafMemberInRange);
			for(int i = 0; i < readDtms.length; i++) {
				allowNonLeafMemberInRange[i]=readDtms[i].getDimensionTypeId().intValue();
			}
			
			// A fresh list is built for each pass, so the read default selectors never appear in
			// the write pass request.
			List<DimTypeMemberSelectorDTO> dtmsList = new ArrayList<DimTypeMemberSelectorDTO>();
			dtmsList.addAll(Arrays.asList(dtms));
			dtmsList.addAll(Arrays.asList(readDtms));
			splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Starting to get cell metadata for read defaults", splitTime);
			pMapArray = cellProtectionMapManager.getCellMetadata(requestOptions, query, dtmsList.toArray(new DimTypeMemberSelectorDTO[dtmsList.size()]), pMapArray);
			splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getting cell metadata for read defaults", splitTime);
		}
	
		// The write pass does not reset the non-leaf array on the query; the query still holds
		// whatever the read pass set on it.
		if( (bitMask & DEFAULT_WRITE_LEVELS) != 0) 
		{
			query.setBitMask(bitMask & DEFAULT_WRITE_LEVELS);
			
			DimTypeMemberSelectorDTO[] writeDtms = getDimTypeMemberSelectorDTOs(writeAd);
			
			List<DimTypeMemberSelectorDTO> dtmsList = new ArrayList<DimTypeMemberSelectorDTO>();
			dtmsList.addAll(Arrays.asList(dtms));
			dtmsList.addAll(Arrays.asList(writeDtms));
			splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Starting to get cell metadata for write defaults", splitTime);
			pMapArray = cellProtectionMapManager.getCellMetadata(requestOptions, query, dtmsList.toArray(new DimTypeMemberSelectorDTO[dtmsList.size()]), pMapArray);
			splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getting cell metadata for write defaults", splitTime);
		}
		
		// Restores the caller's mask once both passes are done.
		query.setBitMask(bitMask);
		
		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Starting getCellMetadataResponse", splitTime);
		// The cell-to-cube mapping uses only the slice selectors in dtms; default selectors do not
		// enter the layout used to read the array.
		CellMetadataResponse cmr = getCellMetadataResponse(slice, dtms, pMapArray);
		splitTime = DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getCellMetadataResponse", splitTime);
		DebugUtil.logTimePassedSince(log, Level.INFO, "Finished getCellMetadata2()", time);
		return cmr;
	}
	
	
	// get combined array of selectors for column members, row members, and slicer members.
	private DimTypeMemberSelectorDTO[] getDimTypeMemberSelectorDTOs(SliceDescriptor sd) {
		// The concatenation order here sets the cube order that getCellMetadataResponse assigns to
		// multi-member dimensions.
		List<DimTypeMemberSelectorDTO> selectors = new ArrayList<DimTypeMemberSelectorDTO>();
		selectors.addAll(Arrays.asList(getDimTypeMemberSelectorDTOs(sd.getColumns())));
		selectors.addAll(Arrays.asList(getDimTypeMemberSelectorDTOs(sd.getRows())));
		selectors.addAll(Arrays.asList(getDimTypeMemberSelectorDTOs(sd.getSlicers())));
		
		return selectors.toArray(new DimTypeMemberSelectorDTO[selectors.size()]);
	}
	
	/**
	 * Builds one selector per dimension type of the axis, listing its non-zero member ids once
	 * each in order of first appearance. For example, [7, 7, 0, 3, 7] gives [7, 3].
	 */
	private DimTypeMemberSelectorDTO[] getDimTypeMemberSelectorDTOs(AxisDescriptor ad) {
		// A missing axis, such as a slice without slicers, contributes no selectors.
		if (ad == null)
			return new DimTypeMemberSelectorDTO[0];
		
		int numDimensions = ad.getDimTypeIds().length;
		
		List<List<Integer>> memberIdsByDimensionType = new ArrayList<List<Integer>>(numDimensions);
		for (int d=0; d<numDimensions; d++) {
			List<Integer> uniqueMemberIds = new ArrayList<Integer>();
			memberIdsByDimensionType.add(uniqueMemberIds);
			int[] axisMemberIds = ad.getMemberIds()[d];
			
			// Skipping a member equal to the one just before it avoids the linear contains scan
			// for runs of repeats; the contains check still removes repeats that are not next to
			// each other.
			for (int m=0; m<axisMemberIds.length; m++) {
				int memberId = axisMemberIds[m];
				
				// ignore all consecutive members
				if (m > 0 && memberId == axisMemberIds[m-1])
					continue;
				
				// ignore all 0's.
				if (memberId == 0)
					continue;
				
				// only add unique members
				Integer typedMemberId = memberId;
				// contains is a linear scan over the list, so the cost grows with the square of
				// the number of unique members per dimension.
				if (!uniqueMemberIds.contains(typedMemberId)) {
					uniqueMemberIds.add(typedMemberId);
				}
			}
		}
		
		DimTypeMemberSelectorDTO[] selectors = new DimTypeMemberSelectorDTO[numDimensions];
		for (int d=0; d<numDimensions; d++) {
			DimTypeMemberSelectorDTO selector = new DimTypeMemberSelectorDTO();
			selector.setDimensionTypeId(new DimensionTypeID(ad.getDimTypeIds()[d]));
			List<Integer> memberIdList = memberIdsByDimensionType.get(d);
			int memberIdsLength = memberIdList.size();
			Integer[] memberIds = memberIdList.toArray(new Integer[memberIdsLength]);
			MemberID[] memberIDs = new MemberID[memberIdsLength];
			
			for(int m=0; m<memberIdsLength; m++) {
				memberIDs[m]=new MemberID(memberIds[m]);
			}
			selector.setMemberIds(memberIDs);
			
			selectors[d] = selector;
		}
		
		return selectors;
	}

	/**
	 * Rebuilds the cube layout from the selectors, finds each slice cell's flat index in bits, and
	 * collects the non-zero entries with the same bit-group counts as getCellMetadata.
	 */
	private CellMetadataResponse getCellMetadataResponse(SliceDescriptor sd, DimTypeMemberSelectorDTO[] selectors, short[] bits) {
		List<Integer> axisLengths = new ArrayList<Integer>();
		
		// Map<dimensiontypeId, Map<memberId, cube index on axis>
		Map<Integer, Map<Integer, Integer>> cubeIndicesByMembersByDimensionType = new HashMap<Integer, Map<Integer, Integer>>();
		Map<Integer, Integer> cubeOrderByDimensionType = new HashMap<Integer, Integer>();
		
		for (DimTypeMemberSelectorDTO selector:selectors) {
			int axisLength = selector.getMemberIds().length;
			
			// remove dimension type with 1 member
			if (axisLength != 1) {
				axisLengths.add(axisLength);
				Map<Integer, Integer> cubeIndicesByMembers = new HashMap<Integer, Integer>(axisLength);
				for (int m=0; m<axisLength; m++) {
					cubeIndicesByMembers.put(selector.getMemberIds()[m].getId(), m);
				}
				
				Integer dimTypeId = selector.getDimensionTypeId().getId();
				cubeIndicesByMembersByDimensionType.put(dimTypeId, cubeIndicesByMembers);
				// Cube order is the position among the kept dimensions. Selector lengths [1, 3, 4]
				// keep two dimensions: the second selector gets cube order 0 and the third gets
				// cube order 1.
				cubeOrderByDimensionType.put(dimTypeId, axisLengths.size()-1);			
			}
		}
		
		int numMultiMemberDims = axisLengths.size();
		
		int[] cardinalities = new int[numMultiMemberDims];
		int[] multipliers = new int[numMultiMemberDims];
		// For the kept lengths [3, 4], cardinalities are [3, 4] and multipliers are [4, 1].
		getCardinalitiesAndMultipliers(axisLengths.toArray(new Integer[numMultiMemberDims]), cardinalities, multipliers);
		
		CellMetadataResponse cmdrp = new CellMetadataResponse();
		int heldFormCellCount = 0;
		int heldFormSetCellCount = 0;
		int hiddenCellCount = 0;
		int protectedCellCount = 0;
		int protectedFormLevelCount = 0;
    	
		int[][] rowAxisMemberIds = sd.getRows().getMemberIds();
		int[][] columnAxisMemberIds = sd.getColumns().getMemberIds();
    	
		// The row and column counts come from the first dimension's member array, so each axis
		// must have at least one dimension type.
		int numRows = rowAxisMemberIds[0].length;
    	int numColumns = columnAxisMemberIds[0].length;
    	
    	
    	// Each axis resolves, once per tuple and dimension, its cube index and whether the tuple
    	// is client-calculated, so the cell loop only has to combine them.
    	AxisInformation aiRow = new AxisInformation(sd.getRows(), rowAxisMemberIds, cubeOrderByDimensionType, cubeIndicesByMembersByDimensionType);
    	AxisInformation aiColumn = new AxisInformation(sd.getColumns(), columnAxisMemberIds, cubeOrderByDimensionType, cubeIndicesByMembersByDimensionType);
    	
    	int numSliceCells = numRows * numColumns;
    	List<Integer> flatIndices = new ArrayList<Integer>();
    	List<Integer> protectionBits = new ArrayList<Integer>();
    	
    	// Cells are numbered row-major, the same as in getCellMetadata.
    	for (int sliceIndex=0; sliceIndex<numSliceCells; sliceIndex++) {
    		int row = sliceIndex/numColumns;
    		if (aiRow.clientTuple[row])
    			continue;
    		
    		int column = sliceIndex%numColumns;
    		if (aiColumn.clientTuple[column])
    			continue;
    		
    		
    		// Sized to the kept dimensions. Slots for kept slicer dimensions are never written and
    		// stay 0.
    		int[] cubeIndices = new int[cubeOrderByDimensionType.size()];
    		for (int d=0; d<aiRow.numDimensions; d++) {
    			int cubeOrder = aiRow.cubeOrder[d];
    			if (cubeOrder != -1) {
    				// A cube order of -1 means the dimension was dropped from the layout, so it
    				// contributes nothing.
    				cubeIndices[cubeOrder] = aiRow.cubeIndices[row][d];
    			}
    		}
    		
    		for (int d=0; d<aiColumn.numDimensions; d++) {
    			int cubeOrder = aiColumn.cubeOrder[d];
    			if (cubeOrder != -1) {
    				cubeIndices[cubeOrder] = aiColumn.cubeIndices[column][d];
    			}
    		}

    		// With multipliers [4, 1] and cube indices [2, 1], the flat index is 2*4 + 1 = 9.
    		int flatCubeIndex = getFlatIndex(cubeIndices, cardinalities, multipliers);
    		int bit = bits[flatCubeIndex];

    		// Same bit groups as getCellMetadata, and a cell can be counted in several of them.
    		if (bit != 0) {
    			if ((bit & 7) != 0) {
    				protectedCellCount++;
    			} 
    			if ((bit & 0x78) != 0) {
    				hiddenCellCount++;
    			} 
    			if ((bit & 4) != 0) {
    				protectedFormLevelCount++;
    			} 
    			if ((bit & 0x200) != 0) {
    				heldFormCellCount++;
    			} 
    			if ((bit & 0x100) != 0) {
    				heldFormSetCellCount++;
    			} 
    			
    			flatIndices.add(sliceIndex);
    			protectionBits.add(bit);
    		}
    	}
   
    	// The lists hold matching entries: the slice cell index at position k goes with the
    	// protection bits at position k.
    	Integer[] flatIndicesArray = flatIndices.toArray(new Integer[flatIndices.size()]);
    	Integer[] protectionBitsArray = protectionBits.toArray(new Integer[protectionBits.size()]);
    	int[] flatIndicesIntArray = new int[flatIndicesArray.length];
    	int [] protectionBitsIntArray = new int[protectionBitsArray.length];
    	for (int i=0; i<flatIndicesArray.length; i++) {
    		flatIndicesIntArray[i]=flatIndicesArray[i];
    		protectionBitsIntArray[i]=protectionBitsArray[i];
    	}
    	
    	// Flat indices are compressed with arguments (1, false), while the protection bits use (0,
    	// false).
    	cmdrp.setCompressedFlatIndices(CompressionUtil.compressIntArrayToString(flatIndicesIntArray, 1, false));
    	cmdrp.setCompressedProtectionBits(CompressionUtil.compressIntArrayToString(protectionBitsIntArray, 0, false));
        cmdrp.setProtectedCellCount(protectedCellCount);
        cmdrp.setHiddenCellCount(hiddenCellCount);
        cmdrp.setProtectedFormLevelCount(protectedFormLevelCount);
        cmdrp.setHeldFormCellCount(heldFormCellCount);
        cmdrp.setHeldFormSetCellCount(heldFormSetCellCount);
		
    	return cmdrp;
	}
	
	/**
	 * Per-axis lookup tables. cubeOrder is indexed by the axis's dimension; cubeIndices and
	 * clientTuple are indexed by tuple, with cubeIndices also indexed by dimension.
	 */
	private class AxisInformation {
		public int[] cubeOrder;
		public int[][] cubeIndices;
		public boolean[] clientTuple;
		public int numDimensions;
		
		public AxisInformation(AxisDescriptor ad, int[][] axisMemberIds, Map<Integer, Integer> cubeOrderByDimensionType, Map<Integer, Map<Integer, Integer>> cubeIndicesByMembersByDimensionType) {
			// The tuple count comes from the first dimension's member array.
			int numTuples = axisMemberIds[0].length;
			int[] dimensionTypeIds = ad.getDimTypeIds();
			numDimensions = dimensionTypeIds.length;
			cubeOrder = new int[numDimensions];
			
			for (int d=0; d<numDimensions; d++) {
				Integer cubeOrder4ThisDim = cubeOrderByDimensionType.get(dimensionTypeIds[d]);
				// -1 marks a dimension type that has no slot in the cube layout.
				cubeOrder[d] = (cubeOrder4ThisDim != null)?cubeOrder4ThisDim:-1;
			}
			
			cubeIndices = new int[numTuples][numDimensions];
			clientTuple = new boolean[numTuples];
			Arrays.fill(clientTuple, false);
			
			// order doesn't matter here; don't care about cube order
			for (int d=0; d<numDimensions; d++) {
				int dimensionType = dimensionTypeIds[d];
				Map<Integer, Integer> cubeIndicesByMembers = cubeIndicesByMembersByDimensionType.get(dimensionType);
				// if there is only a single member in this dimension, no need for calculation
				if (cubeIndicesByMembers == null) {
					// Dimensions dropped from the layout are skipped, so a tuple is never flagged
					// because of a member in one of them.
					continue;
				}
				
				for (int t=0; t<numTuples; t++) {
					// already know it is client dimension member--no further processing
					if (clientTuple[t])
						continue;
					

	    			// Member ids are stored dimension-first: [dimension][tuple].
	    			int memberId = axisMemberIds[d][t];
	    			
	    			// apply the optimization only when adjacent members are the same
					// if current member and previous member are the same, reuse the previous result
					if (t > 0 && memberId == axisMemberIds[d][t-1] && !clientTuple[t-1]) {
						// A repeated member copies both the index and the client flag from the
						// previous tuple. This skips the map lookup; a flagged previous tuple has
						// no index to copy, so the lookup is done instead.
						clientTuple[t] = clientTuple[t-1];
						cubeIndices[t][d] = cubeIndices[t-1][d];
						continue;
					}				
					
					// A member missing from the selector, such as a 0 left out by
					// getDimTypeMemberSelectorDTOs, marks the whole tuple as client-calculated,
					// and later dimensions skip that tuple.
					Integer cubeIndexObject = cubeIndicesByMembers.get(axisMemberIds[d][t]);
					if (cubeIndexObject == null) {
						clientTuple[t] = true;
					} else {
						cubeIndices[t][d] = cubeIndexObject;
					}
				}
			}
		}
	}
	
	/**
	 * Adds index * multiplier for each position that exists in both arrays. With multipliers [12,
	 * 4, 1] and indices [1, 2], the result is 1*12 + 2*4 = 20, and the third axis counts as index
	 * 0.
	 */
	private int getFlatIndex(int[] indices, int[] cardinalities, int[] multipliers)
    {
        int flatIndex = 0;        

        int cardinalitiesLength = cardinalities.length;
        int indicesLength = indices.length;
        
        for (int i = 0; i < cardinalitiesLength; i++)
        {
            // A shorter indices array leaves the remaining axes at index 0, which getCellMetadata
            // depends on for its slicer and default dimensions.
            if (i >= indicesLength)
                break;

            flatIndex += indices[i] * multipliers[i];
        }
        
        return flatIndex;         
    }
	
	/**
	 * Fills row-major strides: the last axis gets multiplier 1 and each earlier axis gets the
	 * product of all later cardinalities. An empty input leaves both arrays untouched.
	 */
	private void getCardinalitiesAndMultipliers(Integer[] axisLengths, int[] cardinalities, int[] multipliers)
    {
        if (axisLengths.length == 0)
        {
            return;
        }

        int numAxes = axisLengths.length;
        int mults = 1;
        
        // Walking from the last axis builds the running product. For lengths [2, 3, 4], the
        // multipliers come out as [12, 4, 1].
        for (int i = numAxes - 1; i >= 0; i--)
        {
            cardinalities[i] = axisLengths[i];            
            multipliers[i] = mults;
            mults *= cardinalities[i];                         
        }
    }
}
