/*
 * A card-layout wizard: addPage lists page ids in order and _current indexes that list, staying at
 * -1 until the wizard is first added to a window. Back, Next and Finish go through moveTo or
 * finish, which first let the current page refuse to be left through hidePage, then get the target
 * page through getPage, which makes it with createNamedPage on first use, show it, grow the window
 * if needed and refresh the title and buttons. The move flags are distinct bits, so a BasePage can
 * OR them. A page's "nextEnabled" changes also refresh the buttons, so they follow the current
 * page's state.
 */
package com.ralnoro.solutions.app.visuals.wizards;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.swing.visuals.wizard.WizardPageInterface;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The wizard of the application framework: pages named by id are made on first use by
 * {@link #createNamedPage(String)} and shown one at a time with Back, Next, Finish, Cancel and Help
 * buttons; Finish saves the result. The title may show the current page's place ("Step 2 of 4").
 */
public class Wizard extends com.ralnoro.swing.visuals.wizard2.Wizard {

	private static final long serialVersionUID = 1L;

	/** The move flags handed to a page that is shown or left. */
	private static final int BACK = 1, NEXT = 2, FIRST = 4;

	private boolean _pageInfoDisplayedInTitle = true;

	private String _baseTitle;

	/** The shown pages, by id. */
	protected final Deck deck = new Deck();

	private final List<String> _pageIds = new ArrayList<String>();

	private int _current = -1;

	private final JButton _back = new JButton(RB.getString("Wizard.Back.txt")),
			_next = new JButton(RB.getString("Wizard.Next.txt")), _finish = new JButton(RB.getString("Wizard.Finish.txt")),
			_cancel = new JButton(RB.getString("CommonButtons.2.txt")), _help = new JButton(RB.getString("Help.txt"));

	public Wizard() {
		this(null, null, 0);
	}

	public Wizard(Frame parent, int flags) {
		this(parent, null, flags);
	}

	/**
	 * @param parent the frame the wizard's dialog belongs to
	 * @param title the wizard's title
	 * @param flags the platform wizard's options; none changes the wizard here
	 */
	public Wizard(Frame parent, String title, int flags) {
		_baseTitle = title;
		setTitle(title);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(_back);
		buttons.add(_next);
		buttons.add(_finish);
		buttons.add(_cancel);
		buttons.add(_help);
		add(deck, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Object source = event.getSource();
				if (source == _back) {
					// Back and Next are enabled only when the neighbouring index exists, so moveTo
					// needs no range check of its own.
					moveTo(_current - 1, BACK);
				} else if (source == _next) {
					moveTo(_current + 1, NEXT);
				} else if (source == _finish) {
					finish();
				} else if (source == _cancel) {
					setCancelled(true);
					doWindowClosingAction();
				} else {
					help();
				}
			}
		};
		_back.addActionListener(listener);
		_next.addActionListener(listener);
		_finish.addActionListener(listener);
		_cancel.addActionListener(listener);
		_help.addActionListener(listener);
	}

	/** Adds the page of the given id after the others. */
	public void addPage(String pageId) {
		_pageIds.add(pageId);
		enableButtons();
	}

	/** Shows the first page when the wizard is first shown. */
	public void addNotify() {
		super.addNotify();
		// The check on _current keeps a later addNotify, after the wizard is removed and added
		// again, from returning to the first page; with no pages added nothing is shown.
		if (_current < 0 && !_pageIds.isEmpty()) {
			moveTo(0, FIRST);
		}
	}

	/** Makes the page of the given id; the wizards that add pages by id override it. */
	public WizardPageInterface createNamedPage(String pageId) {
		throw new IllegalArgumentException("Unrecognized page id: " + pageId);
	}

	/** The page of the given id, made on first use. */
	public WizardPageInterface getPage(String pageId) {
		// Each id is made once, and its card in the deck is named by the same id, which moveTo
		// hands to CardLayout.show.
		WizardPageInterface page = deck._pages.get(pageId);
		if (page == null) {
			page = createNamedPage(pageId);
			deck._pages.put(pageId, page);
			deck.add(page.getPageContents(), pageId);
			// the buttons follow the page's state as it changes
			page.getPageContents().addPropertyChangeListener("nextEnabled", event -> enableButtons());
		}
		return page;
	}

	public String getCurrentPageName() {
		return _current < 0 ? null : _pageIds.get(_current);
	}

	private void moveTo(int index, int how) {
		// A page that refuses to be hidden keeps the wizard where it is; on the first move there
		// is no current page to ask.
		if (_current >= 0 && !getPage(getCurrentPageName()).hidePage(how)) {
			return;
		}
		_current = index;
		WizardPageInterface page = getPage(getCurrentPageName());
		// The page is told before its card is shown, so it can fill itself first, as SummaryPage
		// does.
		page.showPage(how);
		((CardLayout) deck.getLayout()).show(deck, getCurrentPageName());
		// the window grows to a page made after it was laid out
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null && window.isDisplayable()) {
			Dimension size = window.getSize(), preferred = window.getPreferredSize();
			// Each side takes the larger of the current and preferred size, so the window only
			// grows and a window the user enlarged is not shrunk.
			window.setSize(Math.max(size.width, preferred.width), Math.max(size.height, preferred.height));
		}
		// With the base title "Setup" and page info "Options" the title becomes "Setup - Options";
		// without a base title the title is left alone.
		if (_pageInfoDisplayedInTitle && _baseTitle != null) {
			setTitle(_baseTitle + " - " + page.getPageInfo());
		}
		enableButtons();
	}

	private void finish() {
		// Finish leaves the page as if moving forward, so a page's checks for Next also guard
		// saving.
		if (getPage(getCurrentPageName()).hidePage(NEXT)) {
			saveResult();
			// the window closes as its close box closes it, but not cancelled
			doWindowClosingAction();
			// Set after the closing action, so the flag read afterwards is false whatever that
			// action set.
			setCancelled(false);
		}
	}

	/** Brings the buttons in step with the current page: Next and Finish follow its state. */
	public void enableButtons() {
		// With three pages at index 2 whose page allows going on: Back on, Next off, Finish on; at
		// index 1: Next on, Finish off. Before the first page is shown all three are off.
		boolean next = _current >= 0 && getPage(getCurrentPageName()).isNextEnabled();
		_back.setEnabled(_current > 0);
		_next.setEnabled(next && _current < _pageIds.size() - 1);
		_finish.setEnabled(next && _current == _pageIds.size() - 1);
	}

	/** Saves what the pages hold; called by Finish. */
	protected void saveResult() {
	}

	/** Shows the current page's help; the wizards with help override it. */
	public void help() {
	}

	/** Names the wizard: the title shown before the page information. */
	public void setWizardName(String name) {
		_baseTitle = name;
		setTitle(name);
	}

	public void setPageInfoDisplayedInTitle(boolean displayed) {
		_pageInfoDisplayedInTitle = displayed;
	}

	public boolean isPageInfoDisplayedInTitle() {
		return _pageInfoDisplayedInTitle;
	}

	/** The pages made so far, shown one at a time. */
	protected static class Deck extends JPanel {
		private static final long serialVersionUID = 1L;

		/**
		 * Insertion order keeps getPages in the order the pages were made; Wizard reads and fills
		 * this map directly.
		 */
		private final Map<String, WizardPageInterface> _pages = new LinkedHashMap<String, WizardPageInterface>();

		Deck() {
			super(new CardLayout());
		}

		public WizardPageInterface[] getPages() {
			return _pages.values().toArray(new WizardPageInterface[_pages.size()]);
		}
	}
}
