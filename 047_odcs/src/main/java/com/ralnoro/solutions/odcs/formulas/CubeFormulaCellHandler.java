/*
 * Wraps a VCubeFormula as a cell handler, fixing at construction a one-letter cell type from the
 * formula type and exposing the formula and its name; it reports itself as not a leaf formula and
 * adds no nodes when the chunk graph is built.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.query.CellHandler;
import com.ralnoro.solutions.odcs.query.ChunkGraph;
import com.ralnoro.solutions.odcs.query.ChunkGraphNode;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;

/**
 * This handler is used by cube formulas instead of FCH (FormulaCellHandler).
 * The VCubeFormula is wrapped so other relevant metadata can be accessed.
 */
public class CubeFormulaCellHandler extends CellHandler implements Serializable {

    protected final VCubeFormula vf;
    protected final char cellType;

    /**
     * Creates a {@code CubeFormulaCellHandler} instance.
     */
    public CubeFormulaCellHandler(VCubeFormula vf) {
        this.vf = vf;
        FormulaType type = vf.getFormulaType();
        // Each supported formula type maps to one letter: ALL to 'R', LEAF to 'M', PROVISIONAL to
        // 'D', TEMPORARY to 'T'; any other type, null included, throws.
        if (type == FormulaType.ALL) {
            this.cellType = 'R';
        } else if (type == FormulaType.LEAF) {
            this.cellType = 'M';
        } else if (type == FormulaType.PROVISIONAL) {
            this.cellType = 'D';
        } else if (type == FormulaType.TEMPORARY) {
            this.cellType = 'T';
        } else {
            throw new ODCSRuntimeException("Unsupported formula type: " + type);
        }
    }

    @Override
    public boolean isLeafFormula() {
        // Returns false for every formula type, LEAF included.
        return false;
    }

    @Override
    public void buildNodes(ChunkGraphNode from, Chunk chunk, ChunkGraph.BuildContext ctx) {
    }

    public String getName() {
        return vf.getName();
    }

    public VCubeFormula getVCubeFormula() {
        return vf;
    }

    public char getCellType() {
        return cellType;
    }

    @Override
    public String toString() {
        // Produces the identity string followed by the formula name in braces.
        StringBuffer sb = new StringBuffer(128);
        sb.append(StringUtils.getIdentity(this));
        sb.append("={").append(getName());
        sb.append("}");
        return sb.toString();
    }
}
