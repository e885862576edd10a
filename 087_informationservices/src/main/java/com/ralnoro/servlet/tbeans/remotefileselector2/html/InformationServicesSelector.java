// Stand-in for the maker's com.ralnoro.servlet.tbeans.remotefileselector2.html.InformationServicesSelector (not in this
// copy of the library; beside the library's models, which it shows): the HTML selector of the content of a user's
// metadata server. Its browse view (RFS_FILE_DETAILVIEW) writes the files of the folder its navigation model holds in
// the columns of the view's column model: a folder's name links to the selector's controller with the folder's
// location, a file's name to its select action; its toolbar (RFS_TOOLBAR) and search (RFS_SEARCH, with its view
// RFS_SEARCH_DETAILVIEW) are its other components.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.tableview.TableColumn;
import com.ralnoro.servlet.tbeans.tableview.TableColumnModel;
import com.ralnoro.servlet.tbeans.tableview.TableViewActionSupportFilter;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;
import com.ralnoro.util.Strings;

/**
 * Holds a navigation model over the user's repository, a sorted adapter over that model, and the
 * named components. setActionProvider must be called before write, because write and writeName
 * read the provider's locale, controller URL and default select action.
 */
public class InformationServicesSelector implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The columns of the library's models, in the order of their indexes. */
	private static final String[] COLUMNS = { "NAME_COLUMN", "AUTHOR_COLUMN", "MODIFIED_DATE_COLUMN", "CREATED_DATE_COLUMN", "KEYWORDS_COLUMN",
			"DESCRIPTION_COLUMN", "PATH_COLUMN", "ENTITY_KEY_COLUMN", "IS_A_FOLDER_COLUMN", "TYPE_COLUMN", "FILE_METADATA_COLUMN" };

	private final InformationServicesNavigationModel model;
	/**
	 * Gives the display order of the rows; write maps each displayed row back to its model row
	 * before reading values or nodes.
	 */
	private final SortableTableModelAdapter sortedModel;
	/**
	 * Keyed by the RFS_ names; the two search entries exist only when search is enabled, so
	 * getComponent returns null for them otherwise.
	 */
	private final Map<String, Object> components = new HashMap<String, Object>();
	private HttpActionProvider actionProvider;
	private String id;
	private boolean partialRefreshActionsEnabled;
	private int mode;

	/**
	 * A selector of the content of the user's metadata server (the user's repository).
	 *
	 * @param searchEnabled whether the selector has its search (RFS_SEARCH, RFS_SEARCH_DETAILVIEW)
	 * @param location the folder shown first (the top of the server when null)
	 * @param filterValues the types of the files shown (all when null)
	 */
	public InformationServicesSelector(UserContextInterface userContext, boolean searchEnabled, String location, List filterValues)
			throws RemoteException {
		RepositoryInterface repository;
		try {
			// A ServiceException becomes a RemoteException with the original kept as its cause, so
			// callers handle a single checked type.
			repository = userContext.getRepository(null);
		} catch (ServiceException e) {
			throw new RemoteException("The user sees no metadata server", e);
		}
		model = new InformationServicesNavigationModel(repository);
		sortedModel = new SortableTableModelAdapter(model);
		// A null location or null filter leaves the model's own setting untouched.
		if (location != null) {
			model.setLocation(location);
		}
		if (filterValues != null) {
			model.setFilterValues(filterValues);
		}
		// Both views start bare; write takes its columns from the browse view's own column model.
		components.put("RFS_FILE_DETAILVIEW", new TableView());
		components.put("RFS_TOOLBAR", new RemoteFileToolBar());
		if (searchEnabled) {
			// The search model uses the same repository as the navigation model.
			components.put("RFS_SEARCH", new InformationServicesSearch(new InformationServicesSearchModel(repository)));
			components.put("RFS_SEARCH_DETAILVIEW", new TableView());
		}
	}

	public InformationServicesNavigationModel getModel() { return model; }
	public Object getComponent(String name) { return components.get(name); }
	public void setId(String id) { this.id = id; }
	public void setPartialRefreshActionsEnabled(boolean enabled) { partialRefreshActionsEnabled = enabled; }
	/** 0: the browse view (the view written here); else the search view. */
	public void setMode(int mode) { this.mode = mode; }
	public HttpActionProvider getActionProvider() { return actionProvider; }

	/** The provider of the actions of the selector and of its views' cells. */
	public void setActionProvider(HttpActionProvider actionProvider) {
		this.actionProvider = actionProvider;
		// Only TableView components receive the provider; the toolbar and the search panel are
		// left as they are.
		for (Object component : components.values()) {
			if (component instanceof TableView) {
				((TableView) component).setActionProvider(actionProvider);
			}
		}
	}

	/** Writes the toolbar, the folder shown (with the way up) and its files, read again when the model needs it. */
	public void write(PrintWriter out) throws IOException {
		((RemoteFileToolBar) components.get("RFS_TOOLBAR")).write(out);
		// Files are reloaded only when the model asks for it, so repeated writes of an unchanged
		// folder reuse what is already loaded.
		if (model.isRefreshNeeded()) {
			model.loadFileInfo();
		}
		String path = model.getCurrentPath();
		// A path that is empty or only spaces shows the server's name; any other path shows
		// PathUrl's display form. The path must not be null.
		out.print("<p class=\"location\">" + text(path.trim().isEmpty() ? model.getServerName() : new PathUrl(path).getDisplayPath()));
		if (!model.isUpwardPathRestricted()) {
			// The ".." link is left out when the model restricts going up. Its target is element 1
			// of the model's split of the path, and the whole URL is escaped for the attribute.
			out.print(" <a href=\"" + text(locationURL(model.splitPathAndFileName(path)[1])) + "\">..</a>");
		}
		out.println("</p>");
		TableView view = (TableView) components.get("RFS_FILE_DETAILVIEW");
		TableColumnModel columns = view.getColumnModel();
		out.println("<table class=\"files\">");
		out.print("<tr>");
		for (int c = 0; c < columns.getColumnCount(); c++) {
			javax.swing.table.TableColumn column = columns.getColumn(c);
			// The column's own header value wins. Otherwise the label comes from RB with the class
			// prefix and the column's name plus ".txt", so model index 1 gives
			// "AUTHOR_COLUMN.txt". Every model index must be 0 to 10, or COLUMNS throws.
			Object label = column.getHeaderValue() != null ? column.getHeaderValue()
					: RB.getStringResource("InformationServicesSelector.", COLUMNS[column.getModelIndex()] + ".txt", actionProvider.getLocale());
			// Only the library's TableColumn can carry a header renderer; a plain Swing column
			// prints its escaped label.
			DefaultTableCellRenderer header = column instanceof TableColumn ? ((TableColumn) column).getTableHeaderRenderer() : null;
			out.print("<th>");
			if (header != null) {
				header.write(out, view, label, COLUMNS[column.getModelIndex()], null);
			} else {
				out.print(text(label));
			}
			out.print("</th>");
		}
		out.println("</tr>");
		for (int r = 0; r < sortedModel.getRowCount(); r++) {
			// r is the displayed row and row the model row; values and nodes are read by model
			// row, while writeName gets r for the action filter, which sees the sorted model.
			int row = sortedModel.convertRowIndexToModel(r);
			List<Object[]> rowsBelow = new ArrayList<Object[]>();
			out.print("<tr>");
			for (int c = 0; c < columns.getColumnCount(); c++) {
				int index = columns.getColumn(c).getModelIndex();
				Object value = model.getValueAt(row, index);
				DefaultTableCellRenderer renderer = columns.getColumn(c) instanceof TableColumn ? ((TableColumn) columns.getColumn(c)).getTableCellRenderer() : null;
				out.print("<td>");
				// A column-as-row renderer leaves its cell empty and is written after the row,
				// across the full width. It is checked before the name case, so it applies even to
				// the name column.
				if (renderer instanceof ColumnAsRowCellRenderer) {
					rowsBelow.add(new Object[] { renderer, value, COLUMNS[index] });
				} else if (COLUMNS[index].equals("NAME_COLUMN")) {
					writeName(out, r, model.getNodeAt(row));
				} else if (renderer != null) {
					renderer.write(out, view, value, COLUMNS[index], null);
				} else {
					out.print(text(value));
				}
				out.print("</td>");
			}
			out.println("</tr>");
			for (Object[] below : rowsBelow) {
				// A value that is null or has an empty string form gets no extra row. The colspan
				// equals the column count, so 5 columns give colspan="5".
				if (below[1] != null && !String.valueOf(below[1]).isEmpty()) {
					out.print("<tr><td colspan=\"" + columns.getColumnCount() + "\">");
					((DefaultTableCellRenderer) below[0]).write(out, view, below[1], (String) below[2], null);
					out.println("</td></tr>");
				}
			}
		}
		out.println("</table>");
	}

	/** A folder's name links to the folder's view, a file's to the select action (its icon that of the action's strategy). */
	private void writeName(PrintWriter out, int viewRow, RemoteFileMetadataInterface node) throws IOException {
		// A folder links to the controller showing its own location and returns early, so it gets
		// no select action and no icon.
		if (node.isFolder()) {
			out.print("<a href=\"" + text(locationURL(node.getLocation())) + "\">" + text(node.getName()) + "</a>");
			return;
		}
		// The select action is found by these three keys and must be an HttpAction, or the cast
		// throws.
		HttpAction select = (HttpAction) actionProvider.getDefaultAction("REMOTE_FILE_SELECTOR2_COMPOSITE_SUPPORT", "DATA_CELL_AREA", "SELECT_FILE_ACTION");
		// With a URL template, every occurrence of %fullyQualifiedLocation is replaced by the
		// node's location escaped for JavaScript; without one, the action's fixed URL is used.
		String url = select.getURLTemplate() == null ? select.getURL()
				: select.getURLTemplate().getTemplate().replace("%fullyQualifiedLocation", Strings.escapeForJavaScript(node.getLocation()));
		Object icon = select.getValue("SmallIconName");
		if (select.getActionStrategy() != null) {
			TableViewActionSupportFilter filter = new TableViewActionSupportFilter(viewRow);
			filter.setAttribute("model", sortedModel);
			// The strategy can replace the action's SmallIconName. It receives a filter holding
			// the displayed row and the sorted model, with the action's own icon as the default.
			icon = select.getActionStrategy().getValue("SmallIconName", filter, icon);
		}
		// A null icon leaves out the img element, leaving just the escaped name inside the link.
		out.print("<a href=\"" + text(url) + "\">" + (icon == null ? "" : "<img src=\"" + text(icon) + "\" alt=\"\"/> ") + text(node.getName()) + "</a>");
	}

	/** The selector's controller showing the folder of that location. */
	private String locationURL(String location) throws IOException {
		// The location is URL-encoded as UTF-8, so "/Shared Data" becomes "%2FShared+Data". It
		// must not be null. Callers pass the result through text, which turns the "&" into "&amp;"
		// inside the href.
		return actionProvider.getControllerURL() + "?refreshModel=true&location=" + URLEncoder.encode(location, "UTF-8");
	}

	private static String text(Object value) {
		// null gives an empty string. "&" is replaced first so that the entities added afterwards
		// are not escaped again; for example, "a<b" becomes "a&lt;b".
		return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
