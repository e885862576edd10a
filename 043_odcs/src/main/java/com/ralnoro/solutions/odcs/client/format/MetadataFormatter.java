/*
 * Prints the whole ODCS model as one nested HTML report: vcubes, fact sets, each dimension type
 * with its dimensions (each with members, their property values and hierarchy trees), and finally
 * properties. formatAsHTML makes one RequestContext per call, and every section pulls its beans
 * from it. Each section method catches its own exceptions through handleException, so one failure
 * writes a note and the report continues. Two recurseHierarchy overloads print trees: the first
 * fetches a tree and lists its roots, the second walks the children. The page ends with the finish
 * time and the elapsed milliseconds.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Prints model data from the ODCS beans as HTML,
 * uses hand coded JNDI accessors.
 */
public class MetadataFormatter extends BaseFormatter
{
	/**
	 * Both are always null and are passed as the security and locator arguments of the metadata
	 * and vcube queries, so those run with no security object and no as-of locator.
	 */
	private final static SecurityDTO sdto	= null;
	private final static Locator locator	= null;

	// Cached home interface classes for the JNDI lookups
	static Class vCubesBeanHomeClass;
	static Class factsBeanHomeClass;
	static Class metaDataBeanHomeClass;

	/**
	 * Handle exceptions
	 */
	private void handleException(PrintWriter out, Exception e)
	{
		out.println("<pre>");
		// An error note goes into the page itself so that one failing section does not stop the
		// rest of the report; the stack trace goes to the standard error log.
		e.printStackTrace();
		out.println("Error retrieving this section.");
		out.println("</pre>");
	}

	/**
	 * Recursive function walking down and printing all hierarchy elements.
	 */
	private void recurseHierarchy(RequestContext rc, HierarchyID hierarchyID, DimensionID dimensionID)
		throws NotFoundException, MetaDataBeanException, RemoteException, NamingException, CreateException
	{
		PrintWriter out = rc.out;

		out.println("<ul>");
		// The tree is fetched once per hierarchy; the overload called below walks this same tree
		// object instead of querying the bean for each member.
		HierarchyTree tree = rc.getMetadataBean().getHierarchyTree(sdto, hierarchyID, dimensionID, locator, true);
		List children = tree.getChildren();
		for (Iterator i = children.iterator(); i.hasNext(); )
		{
			// Print each root member
			MemberID memberID = (MemberID)i.next();
			MemberDTO dto = (MemberDTO)tree.getData(memberID);

			StringBuffer sb = new StringBuffer();
			// StringBuffer.append writes a null name or description as the text null.
			sb.append(dto.getID()).append(" ");
			sb.append(dto.getCode()).append(" ");
			sb.append(dto.getName()).append(" ");
			sb.append(dto.getDescription());

			// Escaping is applied to the assembled line, so only the literal <li> prefix is
			// markup.
			out.println("<li>" + escapeHtml(sb.toString()));

			recurseHierarchy(out, tree, memberID, dimensionID);
		}
		out.println("</ul>");
	}

	/**
	 * Recursive function walking down and printing all hierarchy elements.
	 */
	private void recurseHierarchy(PrintWriter out, HierarchyTree tree, MemberID memberID, DimensionID dimensionID)
		throws NotFoundException, MetaDataBeanException, RemoteException
	{
		// The list opens only on the first child, so a leaf member prints nothing here rather than
		// an empty <ul></ul> pair.
		boolean opened = false;
		List children = tree.getChildren(memberID);
		for (Iterator i = children.iterator(); i.hasNext(); )
		{
			if (!opened)
			{
				opened = true;
				out.println("<ul>");
			}

			// Print each child member
			MemberID childID	= (MemberID)i.next();
			MemberDTO dto		= (MemberDTO)tree.getData(childID);

			StringBuffer sb = new StringBuffer();
			sb.append(dto.getID()).append(" ");
			sb.append(dto.getCode()).append(" ");
			sb.append(dto.getName()).append(" ");
			sb.append(dto.getDescription());

			out.println("<li>" + escapeHtml(sb.toString()));

			recurseHierarchy(out, tree, childID, dimensionID);
		}
		if (opened)
		{
			out.println("</ul>");
		}
	}

	private void print(PrintWriter out, Object obj)
	{
		// String.valueOf gives "null" for a null element and otherwise the object's toString,
		// which is the text shown for each DTO.
		out.println("<li>" + escapeHtml(String.valueOf(obj)));
	}

	/**
	 * Escape text for inclusion in HTML
	 */
	private static String escapeHtml(String text)
	{
		// The text must be non-null; every caller here passes the result of toString or
		// String.valueOf, which never returns null.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':	sb.append("&lt;");		break;
				case '>':	sb.append("&gt;");		break;
				case '&':	sb.append("&amp;");		break;
				case '"':	sb.append("&quot;");	break;
				case '\'':	sb.append("&#39;");		break;
				default:	sb.append(c);
			}
		}
		return sb.toString();
	}
	private void print(PrintWriter out, Object[] objs)
	{
		out.println("<ul>");
		for (int i = 0; i < objs.length; i++)
		{
			print(out, objs[i]);
		}
		out.println("</ul>");
	}

	/**
	 * Get vcubes
	 */
	private void printVCubes(RequestContext rc)
	{
		try
		{
			rc.out.println("<p>VCubes");
			VCubeDTO[] objs = rc.getVCubeBean().getVCubes(sdto, locator);
			print(rc.out, objs);
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}

	}

	/**
	 * Get properties
	 */
	private void printProperties(RequestContext rc)
	{
		try
		{
			rc.out.println("<p>Properties");
			PropertyDTO[] objs = rc.getMetadataBean().getProperties(sdto, locator);
			print(rc.out, objs);
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get factsets
	 */
	private void printFactSets(RequestContext rc)
	{
		try
		{
			rc.out.println("<p>FactSets");
			// Unlike the other queries, both arguments here are passed as null.
			FactSetDTO[] objs = rc.getFactsBean().getFactSets(null, null);
			print(rc.out, objs);
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get dimension info
	 */
	private void printDims(RequestContext rc, DimensionTypeID dto)
	{
		try
		{
			rc.out.println("<p>Dimensions");
			// Each dimension listed under this type gets its members and then its hierarchies.
			// Those calls have their own try blocks, so a failing member listing still lets the
			// hierarchies print.
			DimensionDTO[] dims = rc.getMetadataBean().getDimensions(sdto, dto, locator);

			rc.out.println("<ul>");
			for (int i = 0; i < dims.length; i++)
			{
				print(rc.out, dims[i]);
				DimensionID dimID = dims[i].getID();
				printMembers(rc, dimID);
				printHiers(rc, dimID);
			}
			rc.out.println("</ul>");
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get Hierarchy info
	*/
	private void printHiers(RequestContext rc, DimensionID dto)
	{
		try
		{
			rc.out.println("<p>Hierarchies");
			HierarchyDTO[] hiers = rc.getMetadataBean().getHierarchies(sdto, dto, locator);
			rc.out.println("<ul>");
			for (int i = 0; i < hiers.length; i++)
			{
				print(rc.out, hiers[i]);
				recurseHierarchy(rc, hiers[i].getID(), dto);
			}
			rc.out.println("</ul>");
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get Member info
	 */
	private void printMembers(RequestContext rc, DimensionID dto)
	{
		try
		{
			rc.out.println("<p>Members");
			MemberDTO[] members = rc.getMetadataBean().getMembers(sdto, dto, locator);
			rc.out.println("<ul>");
			for (int i = 0; i < members.length; i++)
			{
				print(rc.out, members[i]);
				// This makes one getMemberPropertyValues call per member, so a dimension with 500
				// members costs 500 extra remote calls.
				printMemberPropertyValues(rc, dto, members[i].getID());
			}
			rc.out.println("</ul>");
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get Member Property Values
	 */
	private void printMemberPropertyValues(RequestContext rc, DimensionID dimID, MemberID memberID)
	{
		try
		{
			rc.out.println("<p>Property Values");
			MemberPropertyValueDTO[] objs = rc.getMetadataBean().getMemberPropertyValues(sdto, memberID, dimID, locator);
			print(rc.out, objs);
		}catch (Exception e)
		{
			handleException(rc.out, e);
		}
	}

	/**
	 * Get Dimension Types
	 */
	private void printDimTypes(RequestContext rc)
	{
		PrintWriter out = rc.out;

		try
		{
			out.println("<p>DimensionTypes");
			DimensionTypeDTO[] dtos = rc.getMetadataBean().getDimensionTypes(sdto, locator);
			out.println("<ul>");
			for (int i = 0; i < dtos.length; i++)
			{
				out.println("<li>" + escapeHtml(String.valueOf(dtos[i])));
				// printDims is called once per type with that type's ID, which nests the
				// dimensions under their type in the output.
				printDims(rc, dtos[i].getID());
			}
			out.println("</ul>");

		}catch (Exception e)
		{
			handleException(out, e);
		}
	}

	/**
	 * Entry point to generate HTML output
	 */
	public void formatAsHTML(PrintWriter out) throws IOException
	{
		try
		{
			// The start time is taken before the InitialContext is built, so the elapsed time
			// includes the JNDI setup and every bean creation.
			long startTime			= System.currentTimeMillis();
			RequestContext rc		= new RequestContext(out);
			out.println("<p>");

			printVCubes(rc);
			printFactSets(rc);
			printDimTypes(rc);
			printProperties(rc);

			out.println("<p>");
			out.println(getClass().getName() + " completed at " + new java.util.Date());
			out.println("<br>");
			out.println("Elapsed time " + (System.currentTimeMillis() - startTime) + "ms");

		}catch (NamingException e)
		{
			// Only the NamingException from building the RequestContext reaches this catch,
			// because each section handles its own exceptions. It is wrapped with its cause kept,
			// to fit the IOException signature.
			throw (IOException)new IOException(e.getMessage()).initCause(e);
		}
	}

	//--------------------------------------------------------------------------
	//-- RequestContext
	//--------------------------------------------------------------------------
	class RequestContext
	{
		/**
		 * A RequestContext lives for one formatAsHTML call, and the beans it caches are shared by
		 * all sections of that call only.
		 */
		final Context ctx;
		final PrintWriter out;

		RequestContext(PrintWriter out) throws NamingException
		{
			this.out	= out;
			this.ctx	= new InitialContext();
		}

        private Object narrow(String name, Class expectedClass) throws NamingException
        {
            // The JNDI lookup returns a remote reference, which must be narrowed through
            // PortableRemoteObject before it can be cast to the home interface.
            return PortableRemoteObject.narrow(ctx.lookup(name), expectedClass);
        }

        // Beans
		private ODCSVCubesBean vc;
		private ODCSMetaDataBean md;
		private ODCSFactsBean fact;

		ODCSVCubesBean getVCubeBean() throws NamingException, RemoteException, CreateException
		{
			// The first call looks up the home and calls create(); later calls in the same request
			// return that bean, so each section reuses it.
			if (vc == null)
			{
				// The ternary loads the home Class on first use and stores it in the static field,
				// so later requests skip Class.forName.
				vc = ((ODCSVCubesBeanHome)narrow("sas/solutions/odcs/VCube", vCubesBeanHomeClass == null ? vCubesBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBeanHome") : vCubesBeanHomeClass)).create();
			}
			return vc;
		}

        ODCSFactsBean getFactsBean() throws NamingException, RemoteException, CreateException
		{
			if (fact == null)
			{
				// Same lazy pattern as getVCubeBean, for the facts home under its own JNDI name.
				fact = ((ODCSFactsBeanHome)narrow("sas/solutions/odcs/Fact", factsBeanHomeClass == null ? factsBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBeanHome") : factsBeanHomeClass)).create();
			}
			return fact;
		}

        ODCSMetaDataBean getMetadataBean() throws NamingException, RemoteException, CreateException
		{
			if (md == null)
			{
				// Same lazy pattern again; most sections go through this bean, so it is usually
				// created by the first dimension type query.
				md = ((ODCSMetaDataBeanHome)narrow("sas/solutions/odcs/MetaData", metaDataBeanHomeClass == null ? metaDataBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome") : metaDataBeanHomeClass)).create();
			}
			return md;
		}
    }

    static Class loadClass(String name)
    {
        Class result;
        try {
            result = java.lang.Class.forName(name);
        } catch(java.lang.ClassNotFoundException e) {
            // A missing class becomes an Error, which the sections' catch (Exception) blocks do
            // not catch, so it propagates out of formatAsHTML.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
        return result;
    }

}
