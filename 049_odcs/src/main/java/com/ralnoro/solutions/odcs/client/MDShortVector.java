package com.ralnoro.solutions.odcs.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**************************************************************
Class         MDShortVector
Description

These MDShortVector classes are used when backing data is in
the form of shorts.

A variation of the MDVector class whose values are held either
in a contiguous short array or in a map of non-zero values.

**************************************************************/
public final class MDShortVector extends AbstractMDIndices 
{
	/**
	 * Storage codes accepted by the two-argument constructor; any other value makes
	 * allocateStorage throw IllegalArgumentException.
	 */
	public static final int ARRAY_STORAGE  = 1; 
	public static final int NON_ZERO_MAP_STORAGE   = 2;
	
	// constants defining how the vector data is serialized
	private static final int SERIALIZE_ARRAY = 0;
	/**
	 * Written as the leading int of the stream; readObject treats any value other than 1 as the
	 * array format.
	 */
	private static final int SERIALIZE_WITH_INDEX = 1;
	
	// Serialized element sizes:
	// array format writes 2 bytes[value], indexed format writes 4 bytes[flatIndex] + 2 bytes[value]
	private static final int ARRAY_ELEMENT_SIZE = 2; 	// sizeof an flat array element
	/**
	 * A 4-byte flat index plus a 2-byte value, so the indexed format wins only below one non-zero
	 * per three elements.
	 */
	private static final int WITH_INDEX_ELEMENT_SIZE = 6; // sizeof an map element
	
	// storage_type keeps track of the storage implementation used by this MDShortVector	
	private int storage_type;
	
	/** Storage implementation selected by storage_type */
	private AlternateShortStorage storage; 	
	
	
	public MDShortVector() 
	{
	}
	/** 
	 * This constructor defaults to ARRAY_STORAGE
	 */
	public MDShortVector(int [] dimSizes) 
	{
		super();
		// Cardinalities must be set before allocation, since ArrayStorage sizes its array from
		// size().
		setDimCardinalities(dimSizes);
		allocateStorage(ARRAY_STORAGE);
	}
	
	public MDShortVector(int [] dimSizes, int storage_type) 
	{
		super();
		setDimCardinalities(dimSizes);
		allocateStorage(storage_type);
	}
	  
	public void clear()
	{
		storage.clear();
	}	
	
	public void put( int flatIndex, short value ) 
	{	
		storage.put(flatIndex, value);	
	}
	
	
	public short get( int flatIndex ) 
	{
		return storage.get(flatIndex); 
	}
	
	/**
	 * Returns the short [] representation of the data. The implementation of the MDShortVector
	 * can be either contiguous array storage or a map of non-zero values.
	 * 
	 * @return shorts
	 */
	public short [] toArray() 
	{
		return storage.toArray();	
	}
	  
	 /** Sets the array storage object to the incoming data */
	public void setArray(short [] data) 
	{
		storage.setArray(data);	
	}
	
	/*
	 * This method returns a List containing an int [] containing flatIndices of all non zero
	 * elements and a short [] containing the non-zero value for each element.
	 * 
	 * The first element (index 0) in the list is the int[] of flatIndices.
	 * Second element (index 1) is the short[] of data values  
	 */
	public List<Object> getNonZeroFlatIndicesAndValues() 
	{
		return storage.getNonZeroFlatIndicesAndValues();
	}
	
	/** 
	 * @return A <code>Set</code> of <code>Integer</code> for each non-zero element in the vector.
	 */
	public Set<Integer> getNonZeroFlatIndices() 
	{
		return storage.getNonZeroFlatIndices();
	}
	 
	public int getNonZeroCount() 
	{
		return storage.getNonZeroCount();
	
	}

	/**
	 * Return an estimate of the amount of memory occupied by this object. <p>
	 * As this measure can only really be used to compare relative memory usage between different implementations, 
	 * no account is taken of JVM-specific parameters such as object header sizes. 
	 * @return Memory usage estimate, in bytes.
	 */
	
	public long getMemoryUsageEstimate()
	{
		// Base amount for current instance of the actual storage object
		long n = storage.getMemoryUsageEstimate();
		
		// plus memory for single int wrapping storage_type
		n += 4;
		
		// plus memory for non primitive dimCardinalities[], int = 4 bytes
		n += 4 * (dimCardinalities.length);
		
		// plus memory for non primitive dimMultipliers[], int = 4 bytes
		n += 4 * (dimMultipliers.length);
		
		// plus memory for single int wrapping size
		n += 4;
	
		return n;
	}

	private void allocateStorage(int storage_type) 
	{
		this.storage_type = storage_type;
		
		if (storage_type == ARRAY_STORAGE) 
		{
			storage = new ArrayStorage(this);
		} 
		else if (storage_type == NON_ZERO_MAP_STORAGE) 
		{
			storage = new NonZeroMapStorage(this);
		} 
		else 
		{
			throw new IllegalArgumentException("Storage type " + storage_type + " not supported. Has to be " + ARRAY_STORAGE + "-ARRAY_STORAGE or " + NON_ZERO_MAP_STORAGE + "-MAP_STORAGE");
		}
	}
	

	/**
	 * Write this object to a stream.<p>
	 * As more efficient storage may have been used depending on the number of 
	 * non-zero elements in the array, the written output may not resemble 
	 * the actual state of the object.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException 
	{
		out.defaultWriteObject();
		
	    int serialized_format = SERIALIZE_ARRAY;
		
	    // If there will be less bytes needed to write out the non-zero entries
	    // with their indices than the whole array, then
	    // optimize by storing the short array as two arrays 
	    // -> flatIndices of non-zeroes plus the value short at the same index
	    if (getNonZeroCount() * WITH_INDEX_ELEMENT_SIZE < ARRAY_ELEMENT_SIZE * size)
	    {
	    	serialized_format = SERIALIZE_WITH_INDEX;
	    }
	   
		out.writeInt( serialized_format);
		
		// Fetched after the format is chosen; the index/value arrays are written only in the
		// indexed format.
		List<Object> indexAndValues = getNonZeroFlatIndicesAndValues();
		int [] flatIndices = (int []) indexAndValues.get(0);
		short [] dataShorts = (short []) indexAndValues.get(1);
		
		if (serialized_format == SERIALIZE_WITH_INDEX) 
		{
			// This count equals flatIndices.length, so the count written always matches the number
			// of pairs that follow.
			int lastNonZeroIndex = getNonZeroCount();
			
			out.writeInt(lastNonZeroIndex);
			for (int i = 0; i < flatIndices.length; i++) // only write non-zeroes
			{
				out.writeInt(flatIndices[i]);  			 //  write flatIndex 
				out.writeShort(dataShorts[i]);  		 //  write the value short		 
			}
		} 
		else
		{
			
			out.writeInt(size);
			// Writes every element including zeroes, through get(), so either storage type
			// produces the same stream.
			for (int i=0; i < size; i++)
			{		
				out.writeShort( this.get(i));
			}
		}
	}
	
	/**
	 * Read state for this object from a stream.<p>
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
	{
	
	    in.defaultReadObject();
	    
	    int serialized_format = in.readInt();
	    
	    // Rebuilds the derived multipliers and size from the deserialized cardinalities before
	    // storage is sized from them.
	    setDimCardinalities(dimCardinalities);
	    
	    // Storage fields are rebuilt here rather than read, so the element data comes only from
	    // the custom stream that follows.
	    allocateStorage(storage_type);
	    
	    if (serialized_format == SERIALIZE_WITH_INDEX)
	    {	    
	    	int size = in.readInt();
	   
	    	for (int i=0; i < size; i++)
	    	{
	    		int flatIndex = in.readInt();
	    		short aShort = in.readShort();
	    		// Pairs go through put(), so map storage keeps only non-zero entries and array
	    		// storage takes them by index.
	    		this.put(flatIndex, aShort);
	    	}	       		    	
	    } 
	    else
	    {	    
			int size = in.readInt();
	   
			// Only the array format checks the count against size; indexed pairs are applied
			// without a size check.
			if (size != this.size)
			{
				throw new IOException("Expected MDVector size does not match size of serialized data");
			}
			
			for (int i=0; i < size; i++)
			{
				short aShort = in.readShort();
				// Zeroes are skipped because freshly allocated storage already reads as zero.
				if (aShort != (short)0)
				{
					this.put(i, aShort);
				}
			}
	    }
	 }
	
	/**
	 * Interface to both storage types 
	 */
	private interface AlternateShortStorage extends Serializable
	{
		short get (int flatIndex);
		void put (int flatIndex, short aShort);
		short[] toArray();
		void setArray(short [] data);
		int 		getNonZeroCount(); 
		long 		getMemoryUsageEstimate();
		void 		clear();
		List<Object> 		getNonZeroFlatIndicesAndValues();
		Set<Integer> getNonZeroFlatIndices();
	}
	
	
	/**
	 * ArrayStorage class.
	 */
	
	private class ArrayStorage implements AlternateShortStorage 
	{
		private final MDShortVector mdShortVector;
		private transient short [] flatArray;
	
		public ArrayStorage(MDShortVector mdShortVector) 
		{
			this.mdShortVector = mdShortVector;
			this.flatArray = new short[this.mdShortVector.size()];
		}
	
		public short get(int index) 
		{
			return flatArray[index];
		}
	
		public void put(int index, short aShort) 
		{
			flatArray[index] = aShort;
		}
		
		public short [] toArray()
		{
			// Returns the live backing array, so writes through it change this vector.
			return flatArray;
		}
	
		/** Sets the array storage object to the incoming data */
		public void setArray(short [] data) 
		{
			// Only checked when assertions are enabled; otherwise an array of any length is
			// adopted as is.
			assert (data.length == mdShortVector.size()) : 
				 "short[] length " + data.length + " doesn't match vector size " + mdShortVector.size();
			// Adopts the caller's array by reference rather than copying it.
			this.flatArray = data;
		}
		
		public int  getNonZeroCount() 
		{
			int n=0;
			for (int i=0; i < flatArray.length; i++)
			{
				if (flatArray[i] != (short)0)
				{
					n++;
				}
			}
			return n;
		}		
		/**
		 * Return an estimate of the amount of memory occupied by this storage. <p>
		 * This doesn't include anything other than the short array instance.
		 * @return Memory usage estimate, in bytes.
		 */
		public long getMemoryUsageEstimate() 
		{
			long n = flatArray.length * 2;
			return n;
		}
		
		public void clear() 
		{
			Arrays.fill(flatArray, (short)0);
		}
		
		/**
		 *  return the non zero flat indices and values
		 */
		public List<Object> getNonZeroFlatIndicesAndValues() 
		{
			int n= getNonZeroCount();
			
			int [] flatIndices = new int[n];
			short [] dataShorts = new short[n];
			
			int iNonZeroes=0;
			for (int i=0; i < flatArray.length; i++)
			{
				if (flatArray[i] != (short)0)
				{
					flatIndices[iNonZeroes] = i;
					dataShorts[iNonZeroes] = flatArray[i];
					iNonZeroes++;
				}
			}
			
			List<Object> result = new ArrayList<Object>();
			result.add(flatIndices);
			result.add(dataShorts);
		
			return result;
	
		}
		
		/*** Convenience method with similar functionality */
		public Set<Integer> getNonZeroFlatIndices() 
		{
			Set<Integer> result = new HashSet<Integer>();
			
			for (int i=0; i < flatArray.length; i++)
			{
				if (flatArray[i] != (short)0)
				{
					result.add(i);
				}
			}
		
			return result;
		}
		  
	}

	/**
	 * NonZeroMapStorage class. Stores only the non-zero values, keyed by flat index.
	 */
	private class NonZeroMapStorage implements AlternateShortStorage 
	{
		private final MDShortVector mdShortVector;
		
		private transient HashMap<Integer, Short> flatIndexValues;
	
		public NonZeroMapStorage(MDShortVector mdShortVector) 
		{
			this.flatIndexValues = new HashMap<Integer, Short>(); 
			this.mdShortVector = mdShortVector;
		}
	
		public short get( int flatIndex ) 
		{
			// missing keys are zero values
			Short result = flatIndexValues.get(flatIndex);   // could be null
			// A missing key reads as zero, so zero values never need an entry.
			return (result == null) ? (short)0 : result; // it will auto unbox the object -> primitive short.
		}
	
		public void put( int flatIndex, short aShort) 
		{
			// must wrap the incoming int and short in objects before sending to Map
			// wrapping here so just allocated once per object
			Integer key = flatIndex;  
				
			// Zero writes remove the key instead of storing it, keeping size() equal to the
			// non-zero count.
			if (aShort != (short)0)
			{
				flatIndexValues.put(key, aShort); // add non-zero values to the hashmap		
			}
			else if (flatIndexValues.containsKey(key))
			{
				// zero values are just removed since they don't count as a non-zero
				flatIndexValues.remove(key); 
			}	
		}
		
		public short [] toArray()
		{
			// A new array is built on every call, so unlike array storage, writes to the result do
			// not reach the vector.
			short  [] flatArray = new short[mdShortVector.size()];// so allocate a new one
			Set<Map.Entry<Integer,Short>>  entrySet = flatIndexValues.entrySet();
			for (Map.Entry<Integer,Short> entry : entrySet)
			{
				int index = entry.getKey();
				short aValue = entry.getValue(); // unbox short object
				flatArray[index] = aValue;
			}
			return flatArray;
		}
	
		/** Sets data for the array storage object */
		public void setArray(short [] data) 
		{
			// Each element goes through put(), so zeroes in data remove existing entries and the
			// map holds no zeroes afterward.
			for (int i=0; i < data.length; i++)
			{
				this.put(i, data[i]);
			}
		}
		
		/** 
		 *  Returns the number of non-zero values stored
		 *  
		 */
		public int  getNonZeroCount() 
		{
			return flatIndexValues.size();
		}
		
		/**
		 * Return an estimate of the amount of memory occupied by this storage. <p>
		 * This doesn't include anything other than the stored entries.
		 * @return Memory usage estimate, in bytes.
		 */
		public long getMemoryUsageEstimate() 
		{
			long n = 6 * flatIndexValues.size(); // 6 -> 1 int for flatIndex + 1 short for value
			
			return n;
		}
		
		public void clear() 
		{
			flatIndexValues.clear();
		}
	
		/**
		 *  Again, return the non-zero values as a List of two Objects. Cannot return a
		 *  tuple type so using a List.
		 *  
		 *  @return List whose element 0 is the int[] of flat indices and element 1 the short[] of values
		 */
		public List<Object> getNonZeroFlatIndicesAndValues() 
		{
			List<Object> result = new ArrayList<Object>();
			
			int filledSize = flatIndexValues.size();
			int [] flatIndices = new int[filledSize];
			short [] dataShorts = new short[filledSize];
			
			Set<Map.Entry<Integer,Short>>  entrySet = flatIndexValues.entrySet();
			// populate the arrays with the int (flatIndices) and aShorts
			int i=0;
			// Pairs come out in HashMap iteration order, not ascending flat index; both arrays
			// share that order.
			for (Iterator<Map.Entry<Integer, Short>> it = entrySet.iterator(); it.hasNext(); i++) 
			{
				Map.Entry<Integer, Short> entry = it.next();
				flatIndices[i] = entry.getKey();
				dataShorts[i]  = entry.getValue();  
			}
			
			result.add(flatIndices);
			result.add(dataShorts);
			
			return result;
		}
		
		/*** Convenience method with similar functionality */
		public Set<Integer> getNonZeroFlatIndices() 
		{
			// Returns the map's live key view, so later puts and removes show through it.
			return flatIndexValues.keySet();
		}

	}

		
}
