package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * Pairs an object type index with the index of the output file that type's errors go to; both are
 * plain positions with no range check here.
 */
public class BatchErrorMappingBean
{
	int objectTypeIndex;
	int correspondingOutputFileIndex;
	
	public BatchErrorMappingBean (int otype, int corr)
	{
		objectTypeIndex = otype;
		correspondingOutputFileIndex = corr;
	}

	/**
	 * @return the objectTypeIndex
	 */
	public int getObjectTypeIndex()
	{
		return objectTypeIndex;
	}

	/**
	 * @param objectTypeIndex the objectTypeIndex to set
	 */
	public void setObjectTypeIndex(int objectTypeIndex)
	{
		this.objectTypeIndex = objectTypeIndex;
	}

	/**
	 * @return the correspondingOutputFileIndex
	 */
	public int getCorrespondingOutputFileIndex()
	{
		return correspondingOutputFileIndex;
	}

	/**
	 * @param correspondingOutputFileIndex the correspondingOutputFileIndex to set
	 */
	public void setCorrespondingOutputFileIndex(int correspondingOutputFileIndex)
	{
		this.correspondingOutputFileIndex = correspondingOutputFileIndex;
	}
}
