package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.QueryData;

/**
 * QueryData without the data item. 
 */
public class StrippedQueryData extends ProcessorData {
    /**
     * Carries the query with its large objects replaced by the ids below; DataBuilder looks them
     * up again.
     */
    private QueryData queryData;
    /**
     * Set only when facts are not forced; otherwise it stays null and must not be read.
     */
    private CompressedFactListId[] compressedFactListId;
    private PRateCubeId pRateCubeId;
	private XRateCubeId xRateCubeId;
	private CubeFormulasInfoId cubeFormulasInfoId;
	private CubeFactInfoId cubeFactInfoId;
	private CubeFMInfoId cubeFMInfoId;
    private QueryCubeId queryCubeId;
    /**
     * When true, fact lists stay inside queryData and no fact list ids are sent.
     */
    private boolean forceFactTransmission;
    
	public boolean isForceFactTransmission() {
		return forceFactTransmission;
	}

	public void setForceFactTransmission(boolean forceFactTransmission) {
		this.forceFactTransmission = forceFactTransmission;
	}

	public CompressedFactListId[] getCompressedFactListId() {
        return compressedFactListId;
    }

    public void setCompressedFactListId(CompressedFactListId[] compressedFactListId) {
        this.compressedFactListId = compressedFactListId;
    }
    
    public QueryData getQueryData() {
        return queryData;
    }

    public void setQueryData(QueryData qd) {
        queryData = qd;
    }

	/**
	 * @return Returns the pRateCubeId.
	 */
	public PRateCubeId getPRateCubeId() {
		return pRateCubeId;
	}
	/**
	 * @param rateCubeId The pRateCubeId to set.
	 */
	public void setPRateCubeId(PRateCubeId rateCubeId) {
		pRateCubeId = rateCubeId;
	}
	/**
	 * @return Returns the xRateCubeId.
	 */
	public XRateCubeId getXRateCubeId() {
		return xRateCubeId;
	}
	/**
	 * @param rateCubeId The xRateCubeId to set.
	 */
	public void setXRateCubeId(XRateCubeId rateCubeId) {
		xRateCubeId = rateCubeId;
	}

	/**
	 * @return Returns the cubeFormulasInfoId.
	 */
	public CubeFormulasInfoId getCubeFormulasInfoId() {
		return cubeFormulasInfoId;
	}
	/**
	 * @param cubeFormulasInfoId The cubeFormulasInfoId to set.
	 */
	public void setCubeFormulasInfoId(CubeFormulasInfoId cubeFormulasInfoId) {
		this.cubeFormulasInfoId = cubeFormulasInfoId;
	}
	/**
	 * @return Returns the cubeFactInfoId.
	 */
	public CubeFactInfoId getCubeFactInfoId() {
		return cubeFactInfoId;
	}
	/**
	 * @param cubeFactInfoId The cubeFactInfoId to set.
	 */
	public void setCubeFactInfoId(CubeFactInfoId cubeFactInfoId) {
		this.cubeFactInfoId = cubeFactInfoId;
	}
	/**
	 * @return Returns the cubeFMInfoId.
	 */
	public CubeFMInfoId getCubeFMInfoId() {
		return cubeFMInfoId;
	}
	/**
	 * @param cubeFMInfoId The cubeFMInfoId to set.
	 */
	public void setCubeFMInfoId(CubeFMInfoId cubeFMInfoId) {
		this.cubeFMInfoId = cubeFMInfoId;
	}
	/**
	 * @return Returns the queryCubeId.
	 */
	public QueryCubeId getQueryCubeId() {
		return queryCubeId;
	}
	/**
	 * @param queryCubeId The queryCubeId to set.
	 */
	public void setQueryCubeId(QueryCubeId queryCubeId) {
		this.queryCubeId = queryCubeId;
	}
}
