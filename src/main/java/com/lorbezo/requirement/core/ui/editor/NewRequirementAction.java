package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.Section;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens a new requirements and add it to the currently selected requirement when
 * ocnvenient.
 * <p>
 * The action is enabled only when the parent is a document or a section.
 * 
 * 
 */
public class NewRequirementAction extends NewLocalAction
		implements ISelectionChangedListener {

	protected static Log log = LogFactory
			.getLog(NewRequirementAction.class.getName());

	/**
	 * TODO This could be a list to manage multiple action.
	 */
	protected HierarchicalElement parent = null;

	/**
	 * The default constructor.
	 * 
	 * @param text
	 */
	public NewRequirementAction(String text) {
		super(text);
	}

	@Override
	public void run() {
		// run may only be called while the action is enabled, which updateSelection allows only
		// with a non-null parent.
		Assert.isNotNull(parent);

		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		if (window != null) {
			Requirement requirement = RequirementFactory.eINSTANCE
					.createRequirement();
			requirement.setShortDescription("New requirement");
			// The id is generated from the project that owns the parent's document.
			requirement.setId(
					RequirementIdGenerator.generate(parent.getDocument().getProject()));
			// The parent is only set on the new requirement here; it is not added to the parent's
			// children.
			requirement.setParent(parent);

			RequirementEditorInput reqEditorInput = new RequirementEditorInput(
					requirement);
			reqEditorInput.setParent(parent);

			IWorkbenchPage page = window.getActivePage();
			try {
				page.openEditor(reqEditorInput,
						RequirementEditor.ID);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Only structured selections are taken into account
		if (event.getSelection() instanceof IStructuredSelection) {
			updateSelection((IStructuredSelection) event.getSelection());
		}
	}

	/**
	 * Refreshes the parent when the selection changes, according to the kind of
	 * element that is chosen.
	 *
	 * @param selection
	 *            the selection of interest
	 */
	public void updateSelection(IStructuredSelection selection) {
		parent = null;
		if (selection != null) {
			Object res = selection.getFirstElement();
			// Only documents and sections can take a new requirement; extractLocalParent also
			// returns null unless the element belongs to the local document.
			if (res instanceof Document || res instanceof Section) {
				parent = extractLocalParent(res);
			}
		}

		super.setEnabled(parent != null);
	}

}
