/*
 * A form editor showing one requirement page, whose save, dirty and save-as state come from all of
 * its form pages. The editor input must be a RequirementEditorInput, because the header and title
 * code cast it. The shared header shows "Requirement: " plus the input's name when it is created.
 * After each save, the header and tab switch to the requirement's short description.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.Text;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * RequirementEditor is the multipage editor for requirements.
 * 
 */
public class RequirementEditor extends SharedHeaderFormEditor {
	protected static Log log = LogFactory.getLog(RequirementEditor.class
			.getName());

	/**
	 * The editor id, which must match the id the editor is registered under in the plugin.
	 */
	public static final String ID = "com.lorbezo.requirement.core.ui.requirementEditor";

	public RequirementEditor() {
		super();

	}

	@Override
	public Image getTitleImage() {
		return super.getTitleImage();
	}

	@Override
	protected void addPages() {
		RequirementMainFormPage mainFormPage = new RequirementMainFormPage(
				this, "main", "New requirement");
		try {
			// addPage returns the new page's index, which is then used for its tab label and to
			// activate it.
			int index = addPage(mainFormPage);
			setPageText(index, "Basic properties");
			setActivePage(index);
		} catch (PartInitException e) {
			// If the page fails to initialize, the error is logged and the editor opens without
			// it.
			log.error("Could not initialize the editor correctly!", e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// Every form page is saved in order before the title is refreshed from the saved
		// requirement.
		for (IFormPage page : getPages()) {
			page.doSave(monitor);
		}
		updateTitle();
	}

	public void doSaveAs() {
		// Nothing to do
	}

	/**
	 * Save As is allowed only if every page allows it; with no pages this returns true.
	 */
	public boolean isSaveAsAllowed() {
		for (IFormPage page : getPages()) {
			if (!page.isSaveAsAllowed()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The inherited pages list can hold entries that are not form pages, so only IFormPage entries
	 * are kept; a null list gives an empty array.
	 */
	IFormPage[] getPages() {
		ArrayList forms = new ArrayList();
		if (pages != null) {
			for (int i = 0; i < pages.size(); i++) {
				Object page = pages.get(i);
				if (page instanceof IFormPage)
					forms.add(page);
			}
		}
		return (IFormPage[]) forms.toArray(new IFormPage[forms.size()]);
	}

	@Override
	public boolean isDirty() {
		// The editor is dirty as soon as any single page is dirty.
		for (IFormPage page : getPages()) {
			if (page.isDirty())
				return true;
		}
		return false;
	}

	/*
	 * @see org.eclipse.ui.forms.editor.SharedHeaderFormEditor#
	 * createHeaderContents(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createHeaderContents(IManagedForm headerForm) {
		getToolkit().decorateFormHeading(headerForm.getForm().getForm());
		ScrolledForm form = headerForm.getForm();
		Composite headClient = form.getBody();
		GridLayout glayout = new GridLayout();
		glayout.verticalSpacing = 3;
		headClient.setLayout(glayout);

		// For example, a requirement whose short description is "Login" gets the header
		// "Requirement: Login".
		String requirementName = ((RequirementEditorInput) getEditorInput())
				.getName();
		form.setText("Requirement: " + requirementName);

		if (requirementName == null) {
			EList<Text> texts = ((RequirementEditorInput) getEditorInput())
					.getRequirement().getTexts();
			if (texts != null && texts.size() > 0) {
				requirementName = texts.get(0).getValue();
			}
		}
		// Null is mapped to an empty string, so the tab name and tooltip are always set.
		setPartName(requirementName == null ? "" : requirementName);
		setTitleToolTip(requirementName == null ? "" : requirementName);
	}

	protected void updateTitle() {
		Requirement requirement = ((RequirementEditorInput) getEditorInput()).getRequirement();
		String shortDescription = requirement.getShortDescription();
		// After a save the header shows the bare short description without the "Requirement: "
		// prefix, and the tab name follows it.
		getHeaderForm().getForm().setText(shortDescription);
		setPartName(shortDescription);
	}

}
