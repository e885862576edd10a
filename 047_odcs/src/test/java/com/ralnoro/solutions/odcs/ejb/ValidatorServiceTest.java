/*
 * Runs the validation service through the client delegate on the shared engine and checks the
 * advice it returns. Member, hierarchy, property-value and dimension advice come back in separate
 * lists on one result. The seeded ACCOUNT dimension yields one member error and one hierarchy
 * error. An unknown dimension yields a single dimension error.
 */
package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.ValidatorDelegate;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's validation service (ValidatorBean) behind the client's ValidatorDelegate, on the
 * engine that MetadataServicesTest starts.
 */
public class ValidatorServiceTest {
	/**
	 * A context of its own rather than MetadataServicesTest.ADMIN, and each test builds its
	 * delegate with it.
	 */
	private static final SecurityContext ADMIN = new SecurityContext("odcsadmin", "t1");

	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "Validator" });
	}

	@Test
	public void theSeededAccountDimensionIsValidatedThroughTheClient() {
		// The cast picks the ValidateOptions overload of validate for the null argument.
		ValidationResult result = new ValidatorDelegate(ADMIN).validate("ACCOUNT", (ValidateOptions) null);
		// the account ALL carries its behavior (Flow) and exchange-rate type (None), both allowed, but no account type
		List<ValidationAdvice> advice = result.getMemberAdvice();
		assertEquals(1, advice.size());
		assertEquals(ValidationAdvice.ERROR, advice.get(0).getType());
		assertEquals("Member ALL (1) has no value for property AccountType (4).", advice.get(0).toString());
		// and the account hierarchy, unlike those of the p-rate and to-currency roles, needs a default member
		assertEquals("[Hierarchy ACCOUNT (1) has no default member.]", result.getHierarchyAdvice().toString());
		assertTrue(result.getMPVAdvice().isEmpty());
	}

	@Test
	public void anUnknownDimensionIsReportedMissing() {
		ValidationResult result = new ValidatorDelegate(ADMIN).validate("NO_SUCH_DIM", (ValidateOptions) null);
		// size counts advice across all the lists, so 1 means a missing dimension produces no
		// member, hierarchy or property-value advice.
		assertEquals(1, result.size());
		ValidationAdvice missing = result.getDimensionAdvice().get(0);
		assertEquals(ValidationAdvice.ERROR, missing.getType());
		assertEquals("Dimension NO_SUCH_DIM does not exist.", missing.toString());
	}
}
