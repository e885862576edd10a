package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.operands.AddressElement;
import com.ralnoro.solutions.odcs.formulas.operands.AddressXform;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

import java.io.Serializable;

/**
 * Calculates the PRate function for the current operand address, or if no address
 * is specified, assumed to be the current write address of the formula execution
 * environment.
 */
public final class PRateFF implements FormulaSetupInterface, Serializable {

    /**
     * The member code of the rate type dimension to use.
     */      
    private String rateTypeMemberCode;
    
    /**
     * Array of address elements that are used to addresser the tuple reference if supplied.
     */
    private AddressElement[] address;
    
    /**
     * The rate type member index to use - this is where the rate type dimension
     * is evaluated using the tuple in use.
     */
    private int rateTypeMemberIdx;
    
    /** 
     * The address element of the rate type dimension, if an address is supplied.
     */
    private AddressElement rateTypeElement;
    
    /**
     * The transform that is used to get to the base tuple if supplied.
     */
    private AddressXform transform;
    
    /**
     * Constructs a Formula Function that returns the PRate of the cube address.
     * The PRate value returned is based on the current address of data being
     * evaluated.
     *
     * @param rateTypeMemberCode the member in the rateType dimension being used.
     */
    public PRateFF(String rateTypeMemberCode) {
        // The address stays null, so setup and execute use the direct member code path.
        this.rateTypeMemberCode = rateTypeMemberCode;
    }

    /**
     * Constructs a Formula Function that returns the PRate of the cube address.
     * The PRate value returned is based on the supplied address of data being
     * evaluated.
     *
     * @param address An array of address elements that identifies a cell address.
     *  All address elements, except the rateType address predicate will be transformed
     *  appropriately so the cell value returned represents the rateType value
     *  for the relative address.
     */
    public PRateFF(AddressElement[] address) {
        // The member code is read from this address during setup.
        this.address = address;
    }

    /** 
     * Sets up and validates the address for the formula function call.
     *
     * @param setupEnv The setup environment for the address function.
     * @throws FormulaSetupException If there is any problem creating the address transforms.
     */
    public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
        
        // Exactly one of address and member code must be set; this check runs only when assertions
        // are enabled.
        assert (address != null) ^ (rateTypeMemberCode !=null);

        // The prate flag is set on the metadata context before any lookup, including ones that
        // fail.
        setupEnv.getMetadataContext().setUsesFunctionPrate();

        int rateTypeDimTypeIdx = setupEnv.getRateTypeDimTypeIdx();

        if (address != null){
          String rateDimTypeCode = setupEnv.getRateTypeDimTypeCode();
          
          rateTypeElement = null;
          for ( int i=0; i < address.length; i++ ) {
              // The first element whose dimension type matches the rate type is used; any later
              // matches stay in the address.
              if ( address[i].getDimTypeCode().equals( rateDimTypeCode ) ) {
                  rateTypeElement = address[i];
                  break;
              }
          }
          // The rate type must be addressed by an absolute member, because a fixed member code is
          // needed to look up its index.
          if ( rateTypeElement == null || !(rateTypeElement.getAddressFunction() instanceof Absolute) )
              throw new FormulaSetupException ("PRate formula function does not contain an absolute address for rateType member");
          Absolute absElement = (Absolute)rateTypeElement.getAddressFunction();
          rateTypeMemberCode = absElement.getMemberCode();
          rateTypeMemberIdx = setupEnv.getMemberIdx( rateTypeDimTypeIdx, rateTypeMemberCode );
          
          // The new array is one shorter, so only one element may match the rate type one; a
          // second equal element leaves a null slot.
          AddressElement[]  newAddress = new AddressElement[ address.length-1 ];
          int pos=0;  
          for (int i=0; i < address.length; i++ ) {
              if ( !(address[i].equals( rateTypeElement ) )) {
                  newAddress[pos++] = address[i];
              }
          }

          // The transform is built without the rate type element, so the rate type is not
          // transformed along with the address.
          transform = new AddressXform( newAddress, setupEnv );
        } else
          rateTypeMemberIdx = setupEnv.getMemberIdx( rateTypeDimTypeIdx, rateTypeMemberCode );
    }

    /**
     * Executes the function using the execution environment and the address 
     * corresponding with the current write execution address if no address 
     * is supplied, or the address resulting from the address transform of the 
     * current write address.
     *
     * @param obj The calculation environment for executing the function.
     * @return The PRate associated with the address.
     */
    public double execute(Object obj) {

        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;

        // Without an address, the rate is taken at the current write address.
        if (this.address==null ) 
          return execEnv.getPRate (rateTypeMemberIdx);

        CubeAddress writeAddress = execEnv.getWriteAddress();
        CubeAddress tempReadAddr = execEnv.getScratchAddress();

        // The scratch address is overwritten on each call and is read only when the transform
        // succeeds.
        boolean transformValid = transform.transform(writeAddress, tempReadAddr, null);

        // if the transform is not valid, 0 is returned
        if (!transformValid)
            return 0;
        else
          return execEnv.getPRate ( rateTypeMemberIdx, tempReadAddr );
    }
}
