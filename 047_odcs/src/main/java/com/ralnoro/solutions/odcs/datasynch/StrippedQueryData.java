/*
 * Carries a QueryData together with the identifying keys of the fact lists, rate cubes, cube info
 * and query cube it refers to, plus two flags, and controls its own Java serialization.
 * writeObject writes a version short and a one-byte format header, then either hands this object
 * to IOUtil's zip writer or writes the fields directly through writeMyObject; readObject checks
 * the version, reads the header and takes the matching path. writeMyObject and readMyObject must
 * list the same fields in the same order, since the stream carries no field names.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.processor.ProcessorData;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This is a class used to repack and unpack QueryData objects between processors and the dispatcher for expansion and
 * processing.
 */
public class StrippedQueryData extends ProcessorData implements
        IOUtil.ObjectWriter, IOUtil.ObjectReader {

    private static final long serialVersionUID = 1;

    /**
     * readObject throws IOException for any stream version other than this, so a stream written
     * under another layout number is rejected rather than misread.
     */
    private static final short WRITE_VERSION = 1;

    /**
     * Header byte values: 1 selects the zip path, and 0 or any other value the plain
     * field-by-field path.
     */
    private static final int SER_NO_COMPRESSION = 0;

    private static final int SER_ZIP1 = 1;

    private QueryData queryData;

    private CompressedFactListId[] compressedFactListId;

    private PRateCubeId pRateCubeId;

    private XRateCubeId xRateCubeId;

    private CubeFormulasInfoId cubeFormulasInfoId;

    private CubeFactInfoId cubeFactInfoId;

    private CubeFMInfoId cubeFMInfoId;

    private QueryCubeId queryCubeId;

    private boolean forceFactTransmission;

    private boolean split;

    public void setSplit(boolean split) {
        this.split = split;
    }

    public boolean isSplit() {
        return split;
    }

    public boolean isForceFactTransmission() {
        return forceFactTransmission;
    }

    public void setForceFactTransmission(boolean forceFactTransmission) {
        this.forceFactTransmission = forceFactTransmission;
    }

    public CompressedFactListId[] getCompressedFactListId() {
        return compressedFactListId;
    }

    public void setCompressedFactListId(
            CompressedFactListId[] compressedFactListId) {
        this.compressedFactListId = compressedFactListId;
    }

    public QueryData getQueryData() {
        return queryData;
    }

    public void setQueryData(QueryData queryData) {
        this.queryData = queryData;
    }

    public PRateCubeId getPRateCubeId() {
        return pRateCubeId;
    }

    public void setPRateCubeId(PRateCubeId rateCubeId) {
        pRateCubeId = rateCubeId;
    }

    public XRateCubeId getXRateCubeId() {
        return xRateCubeId;
    }

    public void setXRateCubeId(XRateCubeId rateCubeId) {
        xRateCubeId = rateCubeId;
    }

    public CubeFormulasInfoId getCubeFormulasInfoId() {
        return cubeFormulasInfoId;
    }

    public void setCubeFormulasInfoId(CubeFormulasInfoId cubeFormulasInfoId) {
        this.cubeFormulasInfoId = cubeFormulasInfoId;
    }

    public CubeFactInfoId getCubeFactInfoId() {
        return cubeFactInfoId;
    }

    public void setCubeFactInfoId(CubeFactInfoId cubeFactInfoId) {
        this.cubeFactInfoId = cubeFactInfoId;
    }

    public CubeFMInfoId getCubeFMInfoId() {
        return cubeFMInfoId;
    }

    public void setCubeFMInfoId(CubeFMInfoId cubeFMInfoId) {
        this.cubeFMInfoId = cubeFMInfoId;
    }

    public QueryCubeId getQueryCubeId() {
        return queryCubeId;
    }

    public void setQueryCubeId(QueryCubeId queryCubeId) {
        this.queryCubeId = queryCubeId;
    }

    //
    // methods needed to be an ObjectWriter
    //

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeShort(WRITE_VERSION);
        // The header follows the configured fact-list setting at write time; the reader never
        // consults the config and trusts the byte, so writer and reader may be configured
        // differently.
        int hdr = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE; // use same
                                                          // setting as CFL
        out.write(hdr);
        // out.write keeps only the low eight bits of hdr, so the reader sees a value from 0 to
        // 255.
        switch (hdr) {
            case SER_ZIP1:
                IOUtil.writeZipObject(out, this, "StrippedQueryData");
                break;

            case SER_NO_COMPRESSION:
            default:
                writeMyObject(out);
        }
    }

    @Override
    public void writeMyObject(ObjectOutputStream out) throws IOException {
        // the properties of the ProcessorData superclass are not saved

        out.writeObject(queryData);
        out.writeObject(compressedFactListId);
        out.writeObject(pRateCubeId);
        out.writeObject(xRateCubeId);
        out.writeObject(cubeFormulasInfoId);
        out.writeObject(cubeFactInfoId);
        out.writeObject(cubeFMInfoId);
        out.writeObject(queryCubeId);
        out.writeBoolean(forceFactTransmission);
        out.writeBoolean(split);
    }

    //
    // methods needed to be an ObjectReader
    //
    private void readObject(ObjectInputStream ois) throws
            ClassNotFoundException, IOException {
        short writeVersion = ois.readShort();
        if (writeVersion != WRITE_VERSION) {
            throw new IOException(
                    "Incorrect writeVersion used, unable to readObject.");
        }
        // read returns one unsigned byte, or -1 at end of stream, which falls to the default plain
        // path.
        int which = ois.read();
        switch (which) {
            case SER_ZIP1:
                IOUtil.readZipObject(ois, this);
                break;

            case SER_NO_COMPRESSION:
            default:
                readMyObject(ois);
                break;
        }
    }

    @Override
    public void readMyObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // parms from the generic ProcessorData are not stored

        queryData = (QueryData) in.readObject();
        // The casts mirror the write order; reading in a different order would hand objects to the
        // wrong fields and could fail with ClassCastException.
        compressedFactListId = (CompressedFactListId[]) in
                .readObject();
        pRateCubeId = (PRateCubeId) in.readObject();
        xRateCubeId = (XRateCubeId) in.readObject();
        cubeFormulasInfoId = (CubeFormulasInfoId) in.readObject();
        cubeFactInfoId = (CubeFactInfoId) in.readObject();
        cubeFMInfoId = (CubeFMInfoId) in.readObject();
        queryCubeId = (QueryCubeId) in.readObject();
        // The two flags are primitive booleans written last, so they are read last with
        // readBoolean rather than readObject.
        forceFactTransmission = in.readBoolean();
        split = in.readBoolean();
    }

}
