package com.ralnoro.solutions.odcs.client.format;

import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The vcube report writes a cube's hierarchies and, for its analysis member, the exchange rate
 * and p-rate sets that the cube's rate groups hold (the groups are read through the rate finders).
 */
public class VCubeFormatterTest {

	@BeforeClass
	public static void bindODCS() throws Exception {
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.delimiter", "/");
		LocaleID en = new LocaleID(1);
		VCubeDTO cube = new VCubeDTO(new VCubeID(3), "PLAN", "Plan cube", "", en);
		VCubeHierarchyDTO analysis = new VCubeHierarchyDTO(new DimensionID(5), new HierarchyID(12), null);
		analysis.setRole(3);
		cube.setHierarchies(new VCubeHierarchyDTO[] { analysis });
		cube.setFactSetIDs(new FactSetID[0]);
		cube.setExchangeRates(new VCubeExchangeRateDTO[] { new VCubeExchangeRateDTO(new MemberID(101), new ExchangeRateGroupID(7)) });
		cube.setPRates(new VCubePRateDTO[] { new VCubePRateDTO(new MemberID(101), new PRateGroupID(8)) });
		ServiceHomes.bind(ODCSVCubesBeanHome.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getVCubes":
				return new VCubeDTO[] { cube };
			case "getVCube":
				return cube;
			case "getVCubePropertyValues":
				return new VCubePropertyValueDTO[0];
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
		ServiceHomes.bind(ODCSMetaDataBeanHome.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getProperty":
				throw new NotFoundException("TotalAfterImport");
			case "getDimension":
				return new DimensionDTO(new DimensionID(5), "ENT", "Entities", "", en);
			case "getHierarchy":
				return new HierarchyDTO(new HierarchyID(12), "ENT_H", "Entity tree", "", en);
			case "getMember":
				return HierarchyFormatterTest.member(101, "EU", "Europe");
			case "getExchangeRateSet":
				return new ExchangeRateSetDTO((ExchangeRateSetID) args[1], "XR_ACT", "Actual rates", "", en);
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
		ServiceHomes.bind(ODCSFactsBeanHome.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getPRateSet":
				PRateSetDTO set = new PRateSetDTO("PR_OWN", "Ownership", "", en, new DimensionTypeID[] { new DimensionTypeID(2) });
				set.setID((PRateSetID) args[1]);
				return set;
			case "countPRates":
				return 4;
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
		ServiceHomes.bind(ExchangeRateFinderHome.class, (proxy, method, args) ->
				new ExchangeRateGroupDTO[] { new ExchangeRateGroupDTO(new MemberID(900), new MemberID[0], new ExchangeRateSetID[] { new ExchangeRateSetID(70) }, new DimensionTypeID[0]) });
		ServiceHomes.bind(PRateFinderHome.class, (proxy, method, args) ->
				new PRateGroupDTO[] { new PRateGroupDTO("PG", "P group", "", en, new DimensionTypeID[0], new PRateSetID[] { new PRateSetID(80) }) });
	}

	@Test
	public void aVCubeIsWrittenWithTheRateSetsOfItsGroups() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uri", "vcube.jsp");
		params.put("vcube", "3");
		StringWriter html = new StringWriter();

		new VCubeFormatter().formatAsHTML(new PrintWriter(html, true), params);

		String page = html.toString();
		assertTrue(page, page.contains("<td>PLAN</td><td>Plan cube</td>"));
		assertTrue(page, page.contains("Entity tree"));
		assertTrue(page, page.contains("<td>Europe</td>") && page.contains("70 - Actual rates"));
		assertTrue(page, page.contains("80 - Ownership</a></td><td>4</td>"));
	}
}
