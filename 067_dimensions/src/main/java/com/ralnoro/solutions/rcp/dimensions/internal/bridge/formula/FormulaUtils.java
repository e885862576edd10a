/*
 * Static helpers shared by the formula panes. They read a member's formulas sorted by rank,
 * deep-copy formula lists so edits can be dropped, find matching scope entries, turn scopes and
 * operands into indented text, and convert text to label HTML. They also run work on daemon
 * threads and track it in RUNNING, so onClose can cancel it and waitForThread can join a thread
 * while showing a wait cursor.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Helpers of the formula editor: a member's formulas, copies of formulas and of their scopes and
 * operands, the texts shown for them, and the background work of its panes.
 */
public final class FormulaUtils {

	/** The background runnables started and not yet finished. */
	private static final List RUNNING = Collections.synchronizedList(new ArrayList());

	private FormulaUtils() {
	}

	/** The formulas of the member, in the order of their ranks; empty if it has none. */
	public static List getFormulas(MemberInterface member) throws OLAPException {
		List formulas = new ArrayList();
		// No targets gives an empty list; otherwise one Formula is built per target against the
		// metadata of the member's dimension.
		FormulaTargetDTO[] targets = OLAPUtilities.getFormulaTargets(member);
		if (targets != null) {
			for (int i = 0; i < targets.length; i++) {
				formulas.add(new Formula(targets[i], member.getDimension().getMetadata()));
			}
			// Ordered by ascending ordinal, so ranks 2, 0, 1 come back as 0, 1, 2.
			Collections.sort(formulas, new Comparator() {
				public int compare(Object o1, Object o2) {
					return Integer.compare(((Formula) o1).getOrdinal(), ((Formula) o2).getOrdinal());
				}
			});
		}
		return formulas;
	}

	/** Copies of the formulas. */
	public static List cloneFormulas(List formulas) {
		// Every element must be a Formula, or the cast throws ClassCastException; the copies are
		// in the same order as the originals.
		List copies = new ArrayList(formulas.size());
		for (Iterator it = formulas.iterator(); it.hasNext();) {
			copies.add(((Formula) it.next()).clone());
		}
		return copies;
	}

	/** Copies of the default operands (DefaultMemberReference). */
	public static List cloneMemberReferences(List references) {
		List copies = new ArrayList(references.size());
		for (Iterator it = references.iterator(); it.hasNext();) {
			copies.add(((DefaultMemberReference) it.next()).clone());
		}
		return copies;
	}

	/** Copies of the scope entries (LHS). */
	public static List cloneScopes(List scopes) {
		List copies = new ArrayList(scopes.size());
		for (Iterator it = scopes.iterator(); it.hasNext();) {
			copies.add(((LHS) it.next()).clone());
		}
		return copies;
	}

	/**
	 * The first scope entry of the list on the same member of the same dimension type as the
	 * given one, or null; with matchInclude its include must be the same too.
	 */
	public static LHS findScope(List scopes, LHS lhs, boolean matchInclude) {
		for (Iterator it = scopes.iterator(); it.hasNext();) {
			LHS scope = (LHS) it.next();
			// The dimension type is compared with equals on the listed entry, and member codes
			// with Util.equal. Only with matchInclude does the include have to agree, so a false
			// flag finds an entry whose include has been changed.
			if (scope.getDimensionType().equals(lhs.getDimensionType())
					&& com.ralnoro.util.Util.equal(scope.getMemberCode(), lhs.getMemberCode())
					&& (!matchInclude || scope.getInclude() == lhs.getInclude())) {
				return scope;
			}
		}
		return null;
	}

	/** The display name of the metadata entity, or its code when it has no display name. */
	public static String getDisplayNameOrCode(Object entity) {
		String name = (String) MetadataEntityToDisplayNameTransform.getInstance().transform(entity);
		// A null or blank display name falls back to the code.
		if (name == null || name.trim().length() == 0) {
			return (String) MetadataEntityToCodeTransform.getInstance().transform(entity);
		}
		return name;
	}

	/** The class name without its package. */
	public static String getShortClassName(Class c) {
		String name = c.getName();
		// Everything after the last dot: "a.b.Outer$Inner" gives "Outer$Inner", and a name without
		// a package is returned whole.
		return name.substring(name.lastIndexOf('.') + 1);
	}

	/** Whether the formula has a scope. */
	public static boolean hasLHS(Formula formula) {
		return !formula.getFormulaScopes().isEmpty();
	}

	/** Whether any of the formulas has a scope. */
	public static boolean hasLHS(List formulas) {
		for (Iterator it = formulas.iterator(); it.hasNext();) {
			if (hasLHS((Formula) it.next())) {
				return true;
			}
		}
		return false;
	}

	/** Whether the editor's values hold default operands. */
	public static boolean hasRHS(IFormulaTargetEditor editor) {
		return !editor.getCurrentValues().getDefaultMemberReferences().isEmpty();
	}

	/**
	 * The default operands of the editor's values, one a line, each as its dimension type (by
	 * display name, or code when displayNames is false) and its member.
	 */
	public static String getRHSSummary(IFormulaTargetEditor editor, boolean displayNames) {
		return getRHSSummary(editor.getCurrentValues(), displayNames);
	}

	/** The default operands of the formula, as {@link #getRHSSummary(IFormulaTargetEditor, boolean)} gives them. */
	static String getRHSSummary(Formula formula, boolean displayNames) {
		StringBuffer summary = new StringBuffer();
		for (Iterator it = formula.getDefaultMemberReferences().iterator(); it.hasNext();) {
			DefaultMemberReference operand = (DefaultMemberReference) it.next();
			// The separator goes only between entries; callers add their own "\n\t" before the
			// first, so all entries line up indented.
			if (summary.length() > 0) {
				summary.append("\n\t");
			}
			summary.append(displayNames ? getDisplayNameOrCode(operand.getDimensionType())
					: MetadataEntityToCodeTransform.getInstance().transform(operand.getDimensionType()));
			summary.append(": ").append(operand.getDisplayLabel());
		}
		return summary.toString();
	}

	/**
	 * The scope of the editor's values, one entry a line, each as its dimension type (by display
	 * name, or code when displayNames is false), its member and what of the member it includes.
	 */
	public static String getLHSSummary(IFormulaTargetEditor editor, boolean displayNames) {
		return getLHSSummary(editor.getCurrentValues(), displayNames);
	}

	/** The scope of the formula, as {@link #getLHSSummary(IFormulaTargetEditor, boolean)} gives it. */
	static String getLHSSummary(Formula formula, boolean displayNames) {
		StringBuffer summary = new StringBuffer();
		for (Iterator it = formula.getFormulaScopes().iterator(); it.hasNext();) {
			LHS scope = (LHS) it.next();
			if (summary.length() > 0) {
				summary.append("\n\t");
			}
			summary.append(displayNames ? getDisplayNameOrCode(scope.getDimensionType())
					: MetadataEntityToCodeTransform.getInstance().transform(scope.getDimensionType()));
			summary.append(": ").append(scope.getDisplayLabel()).append(" (");
			// Any include other than leaves or just the member is shown as member and descendants.
			switch (scope.getInclude()) {
			case LHS.INCLUDE_LEAVES:
				summary.append(Resources.getPaneFormulaRangeIncludeTypeLeavesTxt());
				break;
			case LHS.INCLUDE_JUST_MEMBER:
				summary.append(Resources.getPaneFormulaRangeIncludeTypeMemberTxt());
				break;
			default:
				summary.append(Resources.getPaneFormulaRangeIncludeTypeMemberAndDescendantsTxt());
			}
			summary.append(')');
		}
		return summary.toString();
	}

	/**
	 * Gives the formulas the type. Scope entries take the include of the type, except in a formula
	 * set back to the type it was read with, whose entries get back their original includes.
	 */
	public static void setFormulaType(List formulas, List originals, int formulaType) {
		for (Iterator it = formulas.iterator(); it.hasNext();) {
			Formula formula = (Formula) it.next();
			// Every formula takes the new type, whether or not an original matches it.
			formula.setFormulaType(formulaType);
			Formula original = null;
			// The original has to have both the new type and the same ordinal. Switching a formula
			// read as type 1 at ordinal 0 to type 2 and back to 1 finds it again and restores its
			// includes.
			for (Iterator o = originals.iterator(); original == null && o.hasNext();) {
				Formula candidate = (Formula) o.next();
				if (candidate.getFormulaType() == formulaType && candidate.getOrdinal() == formula.getOrdinal()) {
					original = candidate;
				}
			}
			for (Iterator s = formula.getFormulaScopes().iterator(); s.hasNext();) {
				LHS scope = (LHS) s.next();
				// Scope entries are matched on dimension type and member only, since their include
				// is exactly what may have changed.
				LHS before = original == null ? null : findScope(original.getFormulaScopes(), scope, false);
				if (before != null) {
					scope.setInclude(before.getInclude());
				} else {
					// Entries with no original counterpart take the new type's default include.
					scope.setIncludeByFormulaType(formulaType);
				}
			}
		}
	}

	/** The text as HTML for a label: markup characters escaped, line breaks kept. */
	public static String toHTML(String text) {
		StringBuffer html = new StringBuffer("<html>");
		// A null text gives "<html></html>"; "a<b\nc" gives "<html>a&lt;b<br>c</html>".
		for (int i = 0, n = text == null ? 0 : text.length(); i < n; i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				html.append("&lt;");
				break;
			case '>':
				html.append("&gt;");
				break;
			case '&':
				html.append("&amp;");
				break;
			case '\n':
				html.append("<br>");
				break;
			default:
				html.append(c);
			}
		}
		return html.append("</html>").toString();
	}

	/** Runs the runnable on a thread of its own, which it is handed. */
	public static void runInBackground(final IBackgroundRunnable runnable) {
		// The thread is named after the runnable's class without its package.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					runnable.runAndReturn();
				} catch (RuntimeException ex) {
					// Runtime exceptions are logged with the runnable's progress message, so the
					// thread ends without a stack trace on the console; errors are not caught.
					DimensionsCoreActivator.logError(FormulaUtils.class, runnable.getProgressMessage(), ex);
				} finally {
					// Removal runs however the work ends, so a finished runnable never stays in
					// RUNNING.
					RUNNING.remove(runnable);
				}
			}
		}, getShortClassName(runnable.getClass()));
		// Daemon threads don't keep the application alive when it exits.
		thread.setDaemon(true);
		// The runnable gets its thread before the thread starts, so code that waits for it can
		// find the thread from the very start.
		runnable.setThread(thread);
		// Adding before start guarantees the add comes before the remove in the thread's finally
		// block.
		RUNNING.add(runnable);
		thread.start();
	}

	/**
	 * Waits until the thread ends; on the event thread the windows show the wait cursor meanwhile
	 * and the message is logged.
	 */
	public static void waitForThread(Thread thread, String message) {
		// Joining a dead thread is pointless, and joining the current thread would never return,
		// so both return at once, as does a null thread.
		if (thread == null || !thread.isAlive() || thread == Thread.currentThread()) {
			return;
		}
		boolean eventThread = SwingUtilities.isEventDispatchThread();
		// Off the event thread no cursors are touched, and the empty array makes both cursor loops
		// do nothing.
		java.awt.Window[] windows = eventThread ? java.awt.Window.getWindows() : new java.awt.Window[0];
		for (int i = 0; i < windows.length; i++) {
			windows[i].setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		if (eventThread) {
			DimensionsCoreActivator.logInfo(FormulaUtils.class, message);
		}
		try {
			thread.join();
		} catch (InterruptedException ex) {
			// The interrupt status is restored so callers can still see it; the wait then ends
			// early.
			Thread.currentThread().interrupt();
		} finally {
			// Cursors are reset in finally, so an interrupted wait doesn't leave the windows
			// showing the wait cursor.
			for (int i = 0; i < windows.length; i++) {
				windows[i].setCursor(Cursor.getDefaultCursor());
			}
		}
	}

	/** Cancels the background work still running for the closed pane's editor. */
	public static void onClose(Component pane) {
		// It walks a snapshot because background threads remove themselves from the list while
		// this loop runs.
		Object[] running = RUNNING.toArray();
		for (int i = 0; i < running.length; i++) {
			if (running[i] instanceof AbstractBackgroundRunnable) {
				((AbstractBackgroundRunnable) running[i]).cancel();
			}
		}
	}
}
