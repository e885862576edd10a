/*
 * Returns a PRate value for a rate-type member that is fixed at setup. It is built either from a
 * rate-type member code alone or from an address list whose rate-type element must be an Absolute
 * reference. In the address case, setup takes the member code from that element, drops the
 * element, and builds an AddressXform from the elements left over. setup must run before execute,
 * because execute reads rateTypeMemberIdx and transform. With an address, execute maps the write
 * address into the scratch address and reads the rate there, returning 0.0 when that mapping
 * fails.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.operands.AddressElement;
import com.ralnoro.solutions.odcs.formulas.operands.AddressXform;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

import java.io.Serializable;

public final class PRateFF implements FormulaSetupInterface, Serializable {

	private String rateTypeMemberCode;
	private short rateTypeMemberIdx;
	private AddressElement[] address;
	private AddressElement rateTypeElement;
	private AddressXform transform;
	
	public PRateFF(String rateTypeMemberCode) {
		this.rateTypeMemberCode = rateTypeMemberCode;
	}
	
	public PRateFF(AddressElement[] address) {
		this.address = address;
	}

	public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
		
		// Exactly one of the two constructor inputs may be set; this check only runs when
		// assertions are enabled.
		assert((address != null) ^ (rateTypeMemberCode != null));
		
		setupEnv.getMetadataContext().setUsesFunctionPrate();
		
		short rateTypeDimTypeIdx = setupEnv.getRateTypeDimTypeIdx();
		
		if (address != null) {
			String rateDimTypeCode = setupEnv.getRateTypeDimTypeCode();
			rateTypeElement = null;
			// Only the first element whose dimension type code matches the rate-type dimension is
			// taken.
			for (int i = 0; i < address.length; i++) {
				if (address[i].getDimTypeCode().equals(rateDimTypeCode)) {
					rateTypeElement = address[i];
					break;
				}
			}
			// A missing rate-type element and a non-Absolute one both reach the exception below.
			if (rateTypeElement != null && rateTypeElement.getAddressFunction() instanceof Absolute) {
				Absolute absElement = (Absolute) rateTypeElement.getAddressFunction();
				rateTypeMemberCode = absElement.getMemberCode();
				rateTypeMemberIdx = setupEnv.getMemberIdx(rateTypeDimTypeIdx, rateTypeMemberCode);
				// The rate is chosen by rateTypeMemberIdx, so the rate-type element is kept out of
				// the address given to AddressXform; three elements leave two.
				AddressElement[] newAddress = new AddressElement[address.length - 1];
				int pos = 0;
				for (int i = 0; i < address.length; i++)
					if (!address[i].equals(rateTypeElement))
						newAddress[pos++] = address[i];
				transform = new AddressXform(newAddress, setupEnv);
				
			} else {
				throw new FormulaSetupException("PRate formula function does not contain" +
						" an absolute address for rateType member");
			}
		} else {
			rateTypeMemberIdx = setupEnv.getMemberIdx(rateTypeDimTypeIdx, rateTypeMemberCode);
		}
	}

	public double execute(Object obj) {
		FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
		// A null address means the member-code constructor was used, so the rate depends only on
		// the member index.
		if (address == null)
			return execEnv.getPRate(rateTypeMemberIdx);
		else {
			CubeAddress writeAddress = execEnv.getWriteAddress();
			CubeAddress tempReadAddr = execEnv.getScratchAddress();
			// The scratch address receives the mapped read address; a false result means there is
			// no valid read address, so 0.0 is returned.
			boolean transformValid = transform.transform(writeAddress, tempReadAddr, null);
			if (transformValid)
				return execEnv.getPRate(rateTypeMemberIdx, tempReadAddr);
			else
				return 0.0;
		}
	}
	
}
