package com.ralnoro.solutions.metric.ejb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/**
 * The ODCS proxy bean, created and called as its container would, defines a dimension type from flat
 * arrays through the ODCS client; ODCS here is a store of the defined types behind the client's
 * services, and the type is read back through the client.
 */
public class ODCSProxyBeanTest {

	private static final Map<String, Object[]> defined = new HashMap<String, Object[]>();

	@Test
	public void dimensionTypeDefinedFromArraysIsReadBackThroughTheClient() throws Exception {
		ServiceHomes.bind(LocaleFinderHome.class, (proxy, method, args) -> new DataLocale(new LocaleID(1), Locale.ENGLISH, true));
		ServiceHomes.bind(DimensionTypeManagerHome.class,
				(proxy, method, args) -> defined.put(((DimensionTypeDTO) args[0]).getCode(), args));
		ServiceHomes.bind(DimensionTypeFinderHome.class,
				(proxy, method, args) -> new DimensionTypeDTO[] { (DimensionTypeDTO) defined.get(((String[]) args[0])[0])[0] });
		SecurityContext security = new SecurityContext("planner", "t");
		ODCSProxyBean bean = new ODCSProxyBean();
		bean.setSessionContext(null);
		bean.ejbCreate();

		bean.setDimensionTypeDetails("REGION", "Regions", null, "GEO", "Geography", null,
				new String[] { "WORLD", "EU", "US" }, new String[] { "World", "Europe", "United States" }, null,
				"GEO_H", "Geography tree", null, new int[] { 1, 2 }, new int[] { 0, 0 }, new int[] { 1, 2 }, security);

		DimensionTypeDTO read = new DimensionTypeDelegate(new Locator(), security).findDimensionType("REGION");
		assertEquals("Regions", read.getName());
		assertEquals("REGION", read.getDescription());
		Object[] call = defined.get("REGION");
		MemberDTO[] members = (MemberDTO[]) call[2];
		assertEquals(3, members.length);
		assertEquals("EU", members[1].getCode());
		assertEquals("GEO_H", ((HierarchyDTO) call[4]).getCode());
		assertArrayEquals(new int[] { 0, 0 }, (int[]) call[5]);
		assertArrayEquals(new int[] { 1, 2 }, (int[]) call[6]);
	}
}
