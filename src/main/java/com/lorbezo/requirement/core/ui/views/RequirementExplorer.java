/*
 * Navigator view that builds its tree with CommonRequirementViewer and restores the content
 * service's saved state. It opens the requirement editor when a requirement is double-clicked and
 * shows requirement tool tips on hover. init must run before createCommonViewer, because it stores
 * the memento that viewer creation later restores. Once the viewer exists, the view is registered
 * with RequirementPlugin, and dispose clears that registration. refresh may be requested at any
 * time and is carried out later on the UI thread.
 */
package com.lorbezo.requirement.core.ui.views;

import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.core.ui.editor.RequirementEditor;
import com.lorbezo.requirement.core.ui.editor.RequirementEditorInput;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Shows the artifacts in the workspace which contain Requirements and their
 * hierarchies.
 * 
 * Makes use of the extensible platform Content and Label Services of the Common
 * Navigator.
 */
public class RequirementExplorer extends CommonNavigator  {

	protected static Log log = LogFactory
			.getLog(RequirementExplorer.class.getName());

	/**
	 * Set only in createCommonViewer and null before that, which refresh guards against.
	 */
	protected CommonViewer commonViewer;

	/** Doppelganger for the IViewPart's IMemento */
	protected IMemento duplicatedMemento;

	/*
	 * @see org.eclipse.ui.navigator.CommonNavigator#init(org.eclipse.ui.IViewSite,
	 *      org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(IViewSite aSite, IMemento aMemento)
			throws PartInitException {
		super.init(aSite, aMemento);
		// The memento is kept because the viewer, whose content service needs it, is created only
		// after init returns.
		duplicatedMemento = aMemento;

	}

	/**
	 * @see "org.eclipse.ui.navigator.CommonNavigator.createCommonViewer(Composite)"
	 */
	protected CommonViewer createCommonViewer(Composite aParent) {
		commonViewer = new CommonRequirementViewer(getViewSite().getId(),
				aParent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		initListeners(commonViewer);

		commonViewer.getNavigatorContentService().restoreState(
				duplicatedMemento);

		// Registered here so plugin code can reach this view through RequirementPlugin; dispose
		// resets the registration to null.
		RequirementPlugin.setRequirementExplorer(this);

		final ToolTip toolTip = new RequirementToolTip(commonViewer
				.getControl());
		// Hiding on focus loss keeps the tool tip from staying visible after the tree is left.
		commonViewer.getTree().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				toolTip.hide();
			}
		});

		// add a double-click listener that opens the requirement editor
		commonViewer.getTree().addMouseListener(new MouseListener() {

			public void mouseUp(MouseEvent e) {
			}

			public void mouseDoubleClick(MouseEvent e) {
				// Open the editor of the double clicked Requirement
				Tree tree = (Tree) e.widget;
				// getItem returns null when the click is not over a row, and the instanceof check
				// below filters that out.
				Object selectedNode = tree.getItem(new Point(e.x, e.y));

				if (selectedNode instanceof TreeItem) {
					Object selectedObject = ((TreeItem) selectedNode).getData();

					if (selectedObject instanceof Requirement) {
						IWorkbenchPage page = PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getActivePage();
						try {
							page
									.openEditor(
											new RequirementEditorInput(
													(Requirement) selectedObject),
											RequirementEditor.ID);
						} catch (PartInitException pie) {
							log.error("Could not opent requirement editor!", pie);
						}
					}
				}
			}

			public void mouseDown(MouseEvent e) {
			}

		});

		return commonViewer;
	}

	public CommonViewer getCommonViewer() {
		return commonViewer;
	}

	/**
	 * Refresh the explorer tree.
	 */
	public void refresh() {
		// asyncExec lets callers on any thread ask for a refresh. The viewer and its disposal are
		// checked only when the runnable runs, since the view may have closed in the meantime.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				CommonViewer viewer = getCommonViewer();
				if (viewer != null && !viewer.getTree().isDisposed()) {
					try {
						// refresh the whole tree, not only the top level
						viewer.refresh(viewer.getInput());
					} catch (Exception e) {
						log
								.error("Could not refresh Requirements view!");
					}
				}
			}
		});
	}

	@Override
	public void dispose() {
		super.dispose();
		// Clears the plugin's reference so it no longer points at a disposed view.
		RequirementPlugin.setRequirementExplorer(null);
	}

} // end of Requirement Explorer
