/*
 * Shows one requirement's id, short description, attributes and first description text as form
 * widgets, and writes them back into the requirement on save. createFormContent reads the
 * requirement from the editor input and enables the id, short description and description widgets
 * only when the requirement's document carries the local document id. Every text field and table
 * cell editor reports changes through isDirty and editorDirtyStateChanged. doSave copies the
 * widget values into the model, rebuilds the attribute list from the table rows, then saves the
 * owning project through RequirementHelper and refreshes the requirement explorer.
 */
package com.lorbezo.requirement.core.ui.editor;

import com.lorbezo.requirement.Attribute;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.util.RequirementHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Main master view of a requirement to edit its id, short description, description and attributes. 
 *
 */
public class RequirementMainFormPage extends FormPage {
	
	static protected Log log = LogFactory.getLog(RequirementMainFormPage.class.getName());

	protected ScrolledForm form;

	protected FormToolkit toolkit;

	/** 
	 * Modify listener that detects changes to the form and marks it as dirty 
	 */
	protected ModifyListener listener = new ModifyListener() {

		// Notifying the editor makes it query isDirty() again, so the dirty marker and the save
		// action follow every keystroke.
		public void modifyText(ModifyEvent e) {
			isDirty = true;
			getEditor().editorDirtyStateChanged();
		}
	};

	/**
	 * Set by every modify listener and cleared in doSave only after RequirementHelper.save returns
	 * without an IOException.
	 */
	protected boolean isDirty = false;

	/** Text containing the short description */
	protected Text shortDescriptionText;

	/** Text containing the long description */
	protected Text descriptionText;

	/** List of all attributes of the requirement */
	protected Table attributeTable;

	/** Text containing the id of the requirement */
	protected Text idText;

	/** Editors for attribute table */
	protected List<TableEditor> tableEditors = new ArrayList<TableEditor>();

	public RequirementMainFormPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
	}

	/**
	 * Save this form.
	 */
	public void doSave(IProgressMonitor monitor) {

		// The requirement is obtained by casting the editor input, so any other input type is
		// skipped rather than failing.
		if (!isDirty() || !(getEditorInput() instanceof RequirementEditorInput)) {
			return;
		}
		
		// The requirement is read from the editor input: the copy loaded from its document's file,
		// or the new requirement that file does not hold yet, so the save writes that file.
		Requirement requirement = ((RequirementEditorInput) getEditorInput()).getRequirement();
		
		// if not contained in anything, then associate it to the parent
		if (requirement.eContainer() == null) {
			((RequirementEditorInput) getEditorInput()).getParent().getChildren().add(requirement);
		}
		
		// Values are copied exactly as typed, so an empty field stores an empty id or short
		// description.
		requirement.setId(idText.getText());
		requirement.setShortDescription(shortDescriptionText.getText());
		
		// Only the first Text element holds the description; one is created when the list is empty
		// so get(0) cannot fail, and any further texts are left unchanged.
		EList<com.lorbezo.requirement.Text> texts = requirement.getTexts();
		if (texts.size() == 0) {
			com.lorbezo.requirement.Text text = RequirementFactory.eINSTANCE.createText();
			texts.add(text);
		}
		texts.get(0).setValue(descriptionText.getText());
		
		// The attribute list is rebuilt from scratch: rows ("prio","high") plus the blank trailing
		// row give exactly one attribute, and a row with a value but an empty name is dropped.
		TableItem[] items = attributeTable.getItems();
		requirement.getAttributes().clear();
		
		for (TableItem item : items) {
			if (item.getText(0).length() > 0) {
				Attribute attribute = RequirementFactory.eINSTANCE.createAttribute();
				attribute.setName(item.getText(0));
				attribute.setValue(item.getText(1));
				requirement.getAttributes().add(attribute);
			}
		}
		
		// getDocument() is reached only after the requirement has been attached to its parent
		// above, and the whole project is written, not just this requirement.
		Project project = requirement.getDocument().getProject();
		try {
			RequirementHelper.save(project);
			// refresh view to show new state
			RequirementPlugin.getRequirementExplorer().refresh();
			// On IOException the page stays dirty and the error is only logged, so the user can
			// try saving again.
			isDirty = false;
			getEditor().editorDirtyStateChanged();
		} catch (IOException e) {
			log.error("Could not save project "+project, e);
		}

	}

	/**
	 * Save as is allowed if this is an editable document and all fields are filled accordingly. 
	 */
	public boolean isSaveAsAllowed() {
		// Returns false in read-only mode or when the id or short description is empty; for
		// example an id "R1" with a blank short description gives false.
		if (RequirementPlugin.isReadOnly()) {
			return false;
		}
		
		if (idText.getText() == null || idText.getText().length() == 0) {
			return false;
		}
		
		if (shortDescriptionText.getText() == null || shortDescriptionText.getText().length() == 0) {
			return false;
		}
		
		return true;
	}

	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * The body is a two-column grid: the id and short description share the first row, and both
	 * sections span the two columns below it.
	 */
	protected void createFormContent(IManagedForm managedForm) {

		form = managedForm.getForm();
		toolkit = managedForm.getToolkit();

		Composite editorComposite = form.getBody();
		GridLayout editorLayout = new GridLayout();
		editorLayout.verticalSpacing = 3;
		editorLayout.numColumns = 2;
		editorComposite.setLayout(editorLayout);

		Requirement requirement = ((RequirementEditorInput) getEditorInput()).getRequirement();

		// Only local documents support editing !!
		final boolean editable = NewDocumentAction.LOCAL_DOCUMENT_ID.equals(requirement.getDocument().getId());

		// id

		String requirementId = requirement.getId();
		idText = toolkit.createText(form.getBody(), requirementId);
		idText.setEnabled(editable);
				
		GridData gridData = new GridData();
		// A GC measures the pixel width of the current id, and the hint takes at least 100 pixels,
		// so a 40-pixel id still gets a 100-pixel field; the GC holds a native resource and is
		// disposed right away.
		GC gc = new GC(idText);
		gridData.widthHint = Math.max(gc.textExtent(idText.getText()).x, 100);
		gc.dispose();
		idText.setLayoutData(gridData);
		idText.addModifyListener(listener);

		// short description

		String requirementShortDescription = requirement.getShortDescription();
		shortDescriptionText = toolkit.createText(form.getBody(),
				requirementShortDescription);
		shortDescriptionText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		shortDescriptionText.addModifyListener(listener);
		shortDescriptionText.setEnabled(editable);

		// attributes
		
		createAttributeSection(editable);

		// description

		final Section descriptionSection = toolkit.createSection(form.getBody(),
				Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		descriptionSection.setText("Description");
		GridData descriptionSectionLayoutData = new GridData(
				GridData.FILL_BOTH);
		// Spanning both columns places the description section on its own full-width row under the
		// attributes.
		descriptionSectionLayoutData.horizontalSpan = 2;
		descriptionSection.setLayoutData(descriptionSectionLayoutData);
		descriptionSection.addExpansionListener(new ExpansionAdapter() {

			public void expansionStateChanged(ExpansionEvent e) {
				// Collapsing or expanding changes the section height, so the scrolled form must
				// recompute its layout and scroll bars.
				form.reflow(true);
			}

		});

		Composite descriptionSectionClient = toolkit
				.createComposite(descriptionSection);
		descriptionSection.setClient(descriptionSectionClient);
		descriptionSectionClient.setLayout(new GridLayout());
		descriptionSectionClient.setLayoutData(new GridData(
				GridData.FILL_BOTH));
		
		EList<com.lorbezo.requirement.Text> texts = requirement.getTexts();
		// With no texts the field starts empty, and doSave creates the first Text when saving.
		String descriptionTextValue = "";
		if (texts.size() > 0) {
			descriptionTextValue = texts.get(0).getValue();
		}
		descriptionText = toolkit.createText(
				descriptionSectionClient,
				descriptionTextValue, SWT.MULTI | SWT.WRAP | SWT.LEFT);
		descriptionText.setLayoutData(new GridData(GridData.FILL_BOTH));
		descriptionText.addModifyListener(listener);
		descriptionText.setEnabled(editable);
		
	}

	/**
	 * Builds a collapsible table with Name and Value columns filled from the requirement's
	 * attributes; when editable, it appends a blank row and attaches a text editor to every cell.
	 */
	protected void createAttributeSection(final boolean editable) {
		Section section = toolkit.createSection(form.getBody(),
				Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		section.setLayoutData(layoutData);
		section.addExpansionListener(new ExpansionAdapter() {

			public void expansionStateChanged(ExpansionEvent e) {
				form.reflow(true);
			}

		});

		section.setText("Attributes");
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		attributeTable = toolkit
				.createTable(sectionClient, SWT.BORDER | SWT.H_SCROLL
						| SWT.V_SCROLL | SWT.FULL_SELECTION);
		attributeTable.setHeaderVisible(true);
		attributeTable.setLinesVisible(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint = 400;
		attributeTable.setLayoutData(gridData);
		
		List<TableColumn> columns = new ArrayList<TableColumn>();
		TableColumn column = new TableColumn(attributeTable, SWT.NONE);
		column.setText("Name");
		// These widths are only initial; pack() below resizes each column to its content once the
		// rows exist.
		column.setWidth(50);
		columns.add(column);
		
		column = new TableColumn(attributeTable, SWT.NONE);
		column.setText("Value");
		column.setWidth(100);
		columns.add(column);

		List<Attribute> attributes = ((RequirementEditorInput) getEditorInput()).getRequirement().getAttributes();
		for (Attribute attribute : attributes) {
			TableItem item = new TableItem(attributeTable, SWT.NONE);
			item.setText(0, attribute.getName());
			item.setText(1, attribute.getValue());
		}
						
		// The blank row lets the user enter a new attribute; typing a name into it appends the
		// next blank row.
		if (editable) {
			// empty table item to start with
			new TableItem(attributeTable, SWT.NONE);
			associateEditors(attributeTable);
		}
		
		for (TableColumn c : columns) {
			c.pack();
		}

		section.setClient(sectionClient);
	}
	
	
	/**
	 * Disposes the Text controls of any previously created editors before registering fresh ones,
	 * so cells are not covered twice, then attaches editors to each current row by index.
	 */
	private void associateEditors(final Table table) { 
		// remove previously registered editors
		for (TableEditor editor : tableEditors) {
			editor.getEditor().dispose();
		}
		tableEditors.clear();
        final TableItem[] items = table.getItems();
        for (int i = 0; i < items.length; i++) { 
             addEditors(table, i);
		} 
	}

	/**
	 * Creates one Text control for each of the two columns of row i, seeded from the cell, and
	 * tracks its TableEditor in tableEditors so associateEditors can dispose it later.
	 */
	private void addEditors(final Table table, final int i) {
        final TableItem[] items = table.getItems();
         
        // add listeners to editors
        for (int column = 0; column < 2; column++) {
             final TableEditor editor = new TableEditor(table);
             tableEditors.add(editor);
             final int fIndex = column;
             final Text text = new Text(table, SWT.NONE);
             text.setText(items[i].getText(fIndex));
             editor.grabHorizontal = true;
             // grabHorizontal makes the Text fill the whole cell width.
             editor.setEditor(text, items[i], fIndex);
             
             text.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {
					Text text = (Text) editor.getEditor();
					final TableItem item = editor.getItem();
					// Writing back into the TableItem matters because doSave reads the attribute
					// values from the table items, not from the editor controls.
					item.setText(fIndex, text.getText());
					
					isDirty = true;
					getEditor().editorDirtyStateChanged();
					
					// Only a non-empty name in the last row grows the table: with two attributes
					// plus a blank row, typing in row 2's name adds row 3 and its editors, while
					// edits to earlier rows add nothing.
					if (fIndex == 0 && text.getText().length() > 0) {
						Table table = item.getParent();
						if (item.equals(table.getItem(table.getItemCount() - 1))) {				
							new TableItem(attributeTable, SWT.NONE);
							// add editors for new item
							int index = table.getItemCount() - 1;
							addEditors(table, index);
						}
					}
				}});
             
        } 
   } 
	

}
