package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.formula.functions.v11.Convert2double;
import com.ralnoro.solutions.odcs.formulas.CubeFormulaMetadata;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

import org.apache.log4j.Logger;

/**
 * Defines the property nestable function, which returns the value of a
 * property for the member in a location having a given source dimension type.
 */
public final class Property extends NestableIndexFunction {

    protected static final Logger logger = Logger.getLogger(Property.class);
    
    private final String ptyCode;
	/**
	 * Set only by initTransform, so transform and offsetTransform depend on initTransform having
	 * run first.
	 */
	private FormulaSetupEnv setupEnv;
	
	public Property(String dimTypeCode, String ptyCode) 
	{
		super( dimTypeCode);
		this.ptyCode = ptyCode;
		// Marks this function as usable both where a member index and where a string value is
		// expected.
		setIsIndexAndStringFunction( true);
	}

    /**
     * Returns the property code.
     *
     * @return the property code.
     */
    String getPtyCode() {
        return ptyCode;
    }

    public PropertyXform getXform( FormulaSetupEnv setupEnv)
            throws FormulaSetupException {
        return new PropertyXform( this, setupEnv);
    }

    public PropertyNXform getNXform( FormulaSetupEnv setupEnv)
            throws FormulaSetupException {
        return new PropertyNXform( this, setupEnv);
    }
    
    /**
     * Indicates whether or not an instance of this class is equal to another
     * object.
     * 
     * @param o another object.
     * 
     * @return true if the other object has the same data.  Otherwise, false.
     */
    public boolean equals( Object o) {
        
        if ( !super.equals( o)) {
            return false;
        }
        
        if ( !( o instanceof Property)) {
            return false;
        }
        
        Property that = (Property) o;
        
        // Two properties match only if both the base fields and the property code match.
        if ( !ObjectUtil.equals( this.ptyCode, that.ptyCode)) {
            return false;
        }
        
        return true;
    }
    
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        
        sb.append( super.toString());
        sb.append( " ptyCode ").append( ptyCode);
        
        return sb.toString();
    }
    
    public static final class PropertyXform extends DimTypeXform {

        private String[] ptyVals;

        /**
         * Constructs an instance of this class.
         *
         * @param ptyFunction the property function.
         * @param setupEnv the formula setup environment.
         * @throws FormulaSetupException when the transform cannot be created
         */
        public PropertyXform( Property ptyFunction, FormulaSetupEnv setupEnv)
                throws FormulaSetupException {
            super( ptyFunction, setupEnv);
            // The result may be null when the property has no values, and each transform then
            // returns a neutral result.
            ptyVals = setupEnv.getPtyVals( sourceDimTypeIdx, ptyFunction.getPtyCode());
        }

        /**
         * Returns the property value of the member being written on the
         * source dimension type.
         *
         * @param execEnv the execution environment.
         * @return the property value, or the empty string if there is none.
         */
        public String transform( FormulaExecutionEnv execEnv) {
        	
        	if ( ptyVals == null) {
        		return "";
        	}
        	
        	int mIdx = execEnv.getWriteMemberIdx( sourceDimTypeIdx);
            // A member that has no value for the property yields the empty string, never null.
            return ptyVals[ mIdx] == null ? "" : ptyVals[ mIdx];
        }
        
        public String transform( int mIdx) {
        	if ( ptyVals == null) {
        		return "";
        	}
        	
        	// mIdx must be a valid index into ptyVals, since no bounds check is done here.
        	return ptyVals[ mIdx] == null ? "" : ptyVals[ mIdx];
        }
    }
    
    public static final class PropertyNXform extends DimTypeXform {

        private String[] ptyVals;

        /**
         * Constructs an instance of this class.
         *
         * @param ptyFunction the property function.
         * @param setupEnv the formula setup environment.
         * @throws FormulaSetupException when the transform cannot be created
         */
        public PropertyNXform( Property ptyFunction, FormulaSetupEnv setupEnv)
                throws FormulaSetupException {
            super( ptyFunction, setupEnv);
            ptyVals = setupEnv.getPtyVals( sourceDimTypeIdx, ptyFunction.getPtyCode());
        }

        /**
         * Returns the numeric property value of the member being written on
         * the source dimension type.
         *
         * @param execEnv the execution environment.
         * @return the property value as a double, or zero if there are no
         * property values.
         */
        public double transform( FormulaExecutionEnv execEnv) {
        
        	double zero = 0;
        	if ( ptyVals == null){
        		return zero;
        	}
        	
        	int mIdx = execEnv.getWriteMemberIdx( sourceDimTypeIdx);
        	// Unlike the string transform, a null entry for a member is passed on to the
        	// conversion as it is.
        	return ( new Convert2double().convert2double(ptyVals[ mIdx]));
        }
    }

	public int transform(int memIdx, CompressedIndexTree tree)
	{
		String finalStr = null;
		try{
			// Get property name for this tree member
			// If the value cannot be found, fail the member thru the XForm
			finalStr = getXform( setupEnv).transform( memIdx);
		}
		catch(  Exception e){
            logger.error( "Member " + tree.code( memIdx) + " has invalid property.");
			// -1 marks a member that has no valid target index.
			return -1;
		}

		// The property value is read as a member code and mapped to that member's index in the
		// tree.
		int newMemIdx = tree.idx( finalStr);

		return newMemIdx;
	}

	public int offsetTransform(int mIdx, CompressedIndexTree tree)
	{
		String finalStr = null;
		try{
			// Get property name for this tree member
			// If the value cannot be found, fail the member thru the XForm
			finalStr = getXform( setupEnv).transform( mIdx);
		}
		catch(  Exception e){
            logger.error( "Member " + tree.code( mIdx) + " has invalid property.");
			// Integer.MAX_VALUE signals that no usable offset exists, whether the lookup failed,
			// the value was empty, or it was not an integer.
			return Integer.MAX_VALUE;
		}

		if ( ( finalStr == null) || ( finalStr.length() == 0))  {
			// Property value is the empty string for this tree member
			return Integer.MAX_VALUE;
		}
		
		try{
			// Get int value from member property name
			Integer intObj = Integer.valueOf( finalStr);
			return intObj;
		}
		catch(  Exception e){
            logger.error( "Member " + tree.code( mIdx) + " has property value  '" + finalStr + "  'which is not an integer.");
			return Integer.MAX_VALUE;
		}
	}

    //  Called by the transform() and other functions access to
	//  the mapping tree.
	// -----------------------------------------------------------
	public void initTransform( int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
        // This must be stored before transform or offsetTransform runs, because both read it.
        this.setupEnv = setupEnv;
        CubeFormulaMetadata cubeFormulaMetadata = setupEnv.getMetadataContext();
		if (cubeFormulaMetadata != null){
            // Marks the reference as indeterminate, because the target member depends on each
            // member's property value.
            cubeFormulaMetadata.addIndeterminateReference(dimTypeIdx);
		}
	}
}
