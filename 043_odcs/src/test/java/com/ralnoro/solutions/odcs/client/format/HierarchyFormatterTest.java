package com.ralnoro.solutions.odcs.client.format;

import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hierarchy report lists the hierarchies of the MetaData bean and writes the chosen one as an
 * indented member listing; the bean is a small one over a fixed three-member hierarchy.
 */
public class HierarchyFormatterTest {

	@BeforeClass
	public static void bindMetaDataBean() throws Exception {
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.delimiter", "/");
		ServiceHomes.bind(ODCSMetaDataBeanHome.class, (proxy, method, args) -> {
			LocaleID en = new LocaleID(1);
			switch (method.getName()) {
			case "getDimensions":
				return new DimensionDTO[] { new DimensionDTO(new DimensionID(5), "ACCT", "Accounts", "", en) };
			case "getHierarchies":
				return new HierarchyDTO[] { new HierarchyDTO(new HierarchyID(12), "ACCT_H", "Account tree", "", en) };
			case "getHierarchyDefaultMember":
				return new MemberID(102);
			case "getHierarchyTree":
				FastRelationshipTree tree = new FastRelationshipTree();
				tree.addChildAt(101, -1, member(101, "INCOME", "Net income"));
				tree.addChildAt(102, 101, -1, member(102, "SALES", "Sales"));
				tree.addChildAt(103, 101, -1, member(103, "COST", "COST"));
				return new HierarchyTree(tree);
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	static MemberDTO member(int id, String code, String name) {
		MemberDTO dto = new MemberDTO(code, name, "", new LocaleID(1));
		dto.setID(new MemberID(id));
		return dto;
	}

	@Test
	public void aHierarchyIsWrittenAsAnIndentedListing() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uri", "hierarchy.jsp");
		params.put("hierarchy", "5,12,ACCT_H");
		StringWriter html = new StringWriter();

		new HierarchyFormatter().formatAsHTML(new PrintWriter(html, true), params);

		String page = html.toString();
		assertTrue(page, page.contains("<option value=\"5,12,ACCT_H\" selected>"));
		assertTrue(page, page.contains("Dimension 5, Hierarchy 12, 3 Members"));
		assertTrue(page, page.contains("101 INCOME/Net income"));
		assertTrue(page, page.contains("102 SALES/Sales (Default Read)"));
		assertTrue(page, page.indexOf("102 SALES") < page.indexOf("103 COST"));
	}
}
