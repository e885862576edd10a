/*
 * Binds a DimTypeFunction to a source dimension type, taken from the function's code, and to a
 * target dimension type, and resolves their trees during construction. Construction also registers
 * metadata. It adds an indeterminate reference on the target when the two types differ, then the
 * function's own references through initTransform on the source type. Subclasses build on the
 * stored trees and indices.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

/**
 * Provides a generalized transformation of dimension values.
 * <pre>
 * The function of this class is to transform members from a source dimension
 * type tree onto a target dimension type tree.
 * The function's initTransform is called at setup to update the MetadataContext.
 * </pre>
 */
public abstract class DimTypeXform implements Serializable {

	/**
	 * These flags are passed as the cached argument of getXform.
	 */
	public static final boolean NON_CACHED_XFORM = false;
	public static final boolean CACHED_XFORM = true;
	public static final String EMPTY_STRING = "";
	public static final short INVALID_MIDX = -1;

    protected final DimTypeFunction function;

    protected final short sourceDimTypeIdx;
    protected final short targetDimTypeIdx;
    protected final CompressedIndexTree sourceDimTypeTree;
    protected final CompressedIndexTree targetDimTypeTree;
    protected final boolean dimTypeNotInFactVCube;

    protected DimTypeXform( DimTypeFunction function, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        // Targeting the function's own dimension type makes source and target equal, so no
        // indeterminate reference is added.
        this( function, setupEnv.getDimTypeIdx( function.getDimTypeCode() ), setupEnv );
    }

    protected DimTypeXform( DimTypeFunction function, short targetDimTypeIdx, FormulaSetupEnv setupEnv ) throws FormulaSetupException {
        this.function = function;
        this.targetDimTypeIdx = targetDimTypeIdx;
        this.sourceDimTypeIdx = setupEnv.getDimTypeIdx( function.getDimTypeCode() );
        // A negative target index leaves the target tree null instead of looking one up.
        this.targetDimTypeTree = (this.targetDimTypeIdx >= 0) ? setupEnv.getTree( this.targetDimTypeIdx ) : null;
        this.sourceDimTypeTree = setupEnv.getTree( this.sourceDimTypeIdx );
        // True when either index is at or past the dimension type count; for example, with 4
        // types, a target index of 5 sets it.
        this.dimTypeNotInFactVCube = (sourceDimTypeIdx >= setupEnv.getDimTypeCount()) || (this.targetDimTypeIdx >= setupEnv.getDimTypeCount());
        if (sourceDimTypeIdx != targetDimTypeIdx) {
            setupEnv.getMetadataContext().addIndeterminateReference( targetDimTypeIdx );
        }
        // initTransform runs last, after the trees and indices have been assigned.
        function.initTransform( sourceDimTypeIdx, setupEnv );
    }

    public short getSourceDimTypeIdx() {
        return sourceDimTypeIdx;
    }

    public short getTargetDimTypeIdx() {
        return targetDimTypeIdx;
    }

    public CompressedIndexTree getSourceDimTypeTree() {
        return sourceDimTypeTree;
    }

    public CompressedIndexTree getTargetDimTypeTree() {
        return targetDimTypeTree;
    }

    public boolean isRelativeInSourceDimType() {
        // A null function counts as not relative instead of causing a failure.
        return (function != null) && function.isRelative();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append( " sourceDTIdx " ).append( sourceDimTypeIdx );
        sb.append( " targetDTIdx " ).append( targetDimTypeIdx );
        if (dimTypeNotInFactVCube) {
            sb.append( " dimTypeNotInCube " );
        }
        sb.append( " function " ).append( function );
        return sb.toString();
    }

}
