package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * parse formula scope phrase
 */
public class ServerScopeParser
implements Serializable {

    protected static final Logger logger = Logger.getLogger(ServerScopeParser.class);
    private static final long serialVersionUID = 1L;
    private String scope;
    private QueryCube cube;
    private Boolean isValid = null;
    private FormulaScopeException exception;

    /**
     * Transient: rebuilt from the cube after deserialization.
     */
    private transient LHSScope lhsScope;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        lhsScope = new LHSScope(cube);
    }
    
    /** 
     * constructor
     * @param cube
     * @param scope
     */
    public ServerScopeParser(QueryCube cube, String scope) {
        this.scope = scope;
        this.cube = cube;
        lhsScope =new LHSScope(cube);
    }

    /*
     * Validates and evaluates the scope in one step, so the scope is parsed only once.
     * On failure the scope is marked invalid, the exception is kept and an empty
     * result is returned.
     */

    public ODCSMemberSet[] evaluateScope(VCubeFormula vf, int dimTypeIdx, int mbrIdx) {
        try {
            // Success also settles isValid, so isValid() later does not parse the scope a second
            // time.
            ODCSMemberSet[] result = lhsScope.evaluateScope(scope, dimTypeIdx, mbrIdx,vf);
            this.isValid = Boolean.TRUE;
            return result;
        } catch(FormulaScopeException e) {

            String name = getName(dimTypeIdx, mbrIdx);
            logger.error("Invalid scope " + scope + " at " + name);
            this.isValid = Boolean.FALSE;
            setException(e);
            // An empty array, not null, so callers can always iterate over the result.
            return new ODCSMemberSet[0];
        }
    }

    /**
     * @return true if scope is valid
     */
    public boolean isValid() {
        // The result is computed once and cached; evaluateScope may already have set it.
        if (this.isValid == null) {

            try {
                List errorsWarnings = lhsScope.validateScope(scope,  0, 0);
                // A non-empty list of errors and warnings marks the scope invalid, even when it
                // holds only warnings.
                this.isValid = (errorsWarnings == null) || (errorsWarnings.size() == 0);
            } catch(RuntimeException rte) {
                this.isValid = Boolean.FALSE;
            } catch(FormulaScopeException e) {
                e.printStackTrace();
                this.isValid = Boolean.FALSE;
            }

        }

        return this.isValid;
    }

    private void setException(FormulaScopeException exception) {
        this.exception = exception;
    }

    /**
     * @return exception from scope parsing or null
     */
    public FormulaScopeException getException() {
        return this.exception;
    }

    /**
     * @return String representation of instance
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("FormulaScopeParser: ").append(getScope());

        // toString may trigger validation the first time it is called.
        if (!isValid()) {
            sb.append(" *** scope is invalid ***");
        }

        return sb.toString();
    }

    /** 
     * @return  the formula scope text
     *
     */
    public String getScope() {
        return this.scope;
    }
    
    
    public String getName(int targetDimTypeIdx, int targetMemberIdx) {
        // Gives "dimTypeCode.memberCode"; the indexes must be in range for the cube.
        return cube.getDimTypeCodes()[targetDimTypeIdx] +
                '.' + cube.getMemberCode(targetDimTypeIdx, targetMemberIdx);

    }

}
