package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.OperandInterface;
import com.ralnoro.solutions.util.NaNConstants;

/**
 * base class for cube operands.
 */
public class Operand implements OperandInterface {

  /** vector of transforms */
  protected IndexFE[] address;

  /** address transform */
  protected AddressXform transform;

  /**
   * The array is kept by reference and limitReadScope may replace it, so the array passed in can
   * stop reflecting this operand.
   */
  public Operand(IndexFE[] address) {
      this.address = address;
  } // end Operand

  /** operand 1 */
  public Operand(IndexFE idxExp1) {
      this ( new IndexFE[] { idxExp1 } );
  } // end Operand 1

  /** operand 2 */
  public Operand(IndexFE idxExp1, IndexFE idxExp2) {
      this ( new IndexFE[] { idxExp1, idxExp2 } );
  } // end Operand 2

  public Operand(IndexFE idxExp1, IndexFE idxExp2, IndexFE idxExp3) {
      this(new IndexFE[] { idxExp1, idxExp2, idxExp3 } );
  } // end Operand 3

  public boolean setup ( FormulaSetupEnv env ) {

      // Must run before execute, transform or addReadScopeToUnion; until then transform is null
      // and isValid is false.
      transform = new AddressXform ( address, env );
      return isValid();
      
  } // end setup


  public boolean limitReadScope(final String dimTypeCode, final String dimName) {
      return limitReadScope ( dimTypeCode, dimName, false );
  }

    
  /**
   * Must be called before setup, since the address transform is built from the address array at
   * setup time.
   */
  public boolean limitReadScope(final String dimTypeCode, final String dimName, boolean replace) {

      assert transform == null;

      // Pins the dimension to a fixed member at offset 0.
      Absolute abs = new Absolute(dimTypeCode, dimName, 0);

      short res = -1;

      // is there already a dimTypeCode in use?
      for (short i = 0; i < address.length; ++i) {
	  // Every address element must be non-null, or this comparison throws.
	  if (dimTypeCode.equals(address[i].getDimTypeCode())) {
	      res = i;
	      break;
	  }
      }

      // Existing entry for the dimension: refused unless replace is true, otherwise overwritten in
      // place.
      if (res >= 0) {
	  // if tried to refer to something whose already mentioned in the formula. 
	  if (!replace) {
	      return false;
	  }
      
	  // if tried to refer to something whose already mentioned in the formula, replace it. 
	  address[res] = abs;
	  return true;
      }

      // New dimensions are put first, ahead of all existing elements, e.g. [a, b] becomes [abs, a,
      // b].
      IndexFE[] newAddress = new IndexFE[address.length + 1];
      newAddress[0] = abs;
      System.arraycopy(address, 0, newAddress, 1, address.length);
      address = newAddress;
      return true;
  }
  
  /**
   * execute the formula operand.
   */
  public double execute ( Object obj ) {

      assert obj instanceof FormulaExecutionEnv;
      
      FormulaExecutionEnv env = (FormulaExecutionEnv) obj;

      // In collecting mode the operand only records itself and yields 0; no value is read.
      if ( env.getOperandCollector().isCollecting ) {
	  env.getOperandCollector().list.add(this);
	  return 0;
      }

      if ( isValid() ) {

	  // 
	  // transform the input address to the read address
	  //
	  if ( transform.transform ( env ) ) {
	      // The result is the stored value plus the nested value at the same read address.
	      return env.getValue ( env.getReadAddress() ) +
		env.getNestedValue ( env.getReadAddress() );
	  } else {
	      // A transform that fails (e.g. an address outside the cube) counts as 0, not as an
	      // error.
	      return 0;
	  }
	  
      } else {
	  // An invalid operand, including one never set up, yields this NaN marker so the error
	  // carries through the formula.
	  return NaNConstants.FORMULA_OPERAND_ERROR_NAN;
      }
      
  } // end execute


  /**
   * transform
   *
   * @param inAddress  the cube address to transform
   * @param outAddress receives the transformed address
   *
   * @return true if the transformed address has no negative indexes
   */
  public boolean transform ( CubeAddress inAddress, CubeAddress outAddress ) {
      transform.transform( inAddress, outAddress, null );
      // Negative indexes in the result mean the transformed address lies outside the cube.
      return ! outAddress.hasNegIdxs();
  }


  /**
   * transform
   *
   * @param inAddress  the cube address to transform
   * @param outAddress receives the transformed address
   * @param idxSubset  delta indexes that have changed since the last computation
   * 
   * @return true if the transformed address has no negative indexes
   */
  public boolean transform ( CubeAddress inAddress, CubeAddress outAddress, short[] idxSubset ) {
      transform.transform( inAddress, outAddress, idxSubset );
      return ! outAddress.hasNegIdxs();
  }


  public boolean addReadScopeToUnion ( CubeAddressRange changedArea,
				       CubeAddressRange toUnionArea,
				       boolean isConsiderLevels       )
 {
     return transform.addReadScopeToUnion ( changedArea, toUnionArea, isConsiderLevels );
 }

    public boolean addReferencesByDimType(int[] dimensionList) {
	return transform.addReferencesByDimType(dimensionList);
    }

  IndexFE[] getAddressElements() {
      return address;
  }

  public boolean isValid() {
      return transform != null && transform.isValid();
  }

  public String toString( ) {

      // One address element per line after the header.
      StringBuffer sbuf = new StringBuffer();

      sbuf.append(" address: ").append ( "\n" );
      for ( int i = 0; i < address.length; i++ ) {
	  sbuf.append(address[i]).append("\n");
      }
      return sbuf.toString();
  }
  
}
