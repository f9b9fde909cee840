/*
 * A property page that shows which analyzer the engine finds for the selected resource and lets
 * the user edit that analyzer's arguments. The arguments are stored as a persistent resource
 * property under the requirement package namespace. createContents builds the read-only analyzer
 * section, a separator and the arguments section in that order. The order matters because
 * addFirstSection sets the analyzer field, which addSecondSection and performDefaults use as a
 * fallback. performOk writes the text back, and Restore Defaults resets it to the analyzer's
 * default arguments or to an empty string.
 */
package com.lorbezo.requirement.core.ui.properties;

import com.lorbezo.requirement.IAnalyzer;
import com.lorbezo.requirement.RequirementPackage;
import com.lorbezo.requirement.core.RequirementPlugin;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

public class RequirementPropertyPage extends PropertyPage {

	private static final String ANALYZER_TITLE = "Analyzer:";
	private static final String ARGUMENTS_TITLE = "Arguments:";
	private static final String DEFAULT_ARGUMENTS = "";

	private static final int TEXT_FIELD_WIDTH = 100;
	private static final int TEXT_FIELD_HEIGHT = 50;

	private Text argumentsText;
	/**
	 * Set by addFirstSection; stays null when the element does not adapt to a resource or no
	 * analyzer is found for it.
	 */
	protected IAnalyzer analyzer;

	private void addFirstSection(Composite parent) {

		Composite composite = createDefaultComposite(parent);

		Label analyzerLabel = new Label(composite, SWT.NONE);
		analyzerLabel.setText(ANALYZER_TITLE);

		// Left empty when no resource or no analyzer is found.
		Text analyzerValueText = new Text(composite, SWT.WRAP | SWT.READ_ONLY);
		IResource resource = getResource();
		if (resource != null) {
			analyzer = RequirementPlugin.getEngine().findAnalyzer(resource);
			if (analyzer != null) {
				analyzerValueText.setText(analyzer.getClass().getCanonicalName());
			}
		}
	}

	public IResource getResource() {
		// May return null when the element does not adapt to IResource.
		return getElement().getAdapter(IResource.class);
	}

	private void addSeparator(Composite parent) {
		Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gridData);
	}

	private void addSecondSection(Composite parent) {

		Composite composite = createDefaultComposite(parent);

		Label argumentsLabel = new Label(composite, SWT.NONE);
		argumentsLabel.setText(ARGUMENTS_TITLE);

		argumentsText = new Text(composite, SWT.MULTI | SWT.BORDER);
		GridData gd = new GridData();
		// Both hints are character counts converted to pixels, so the field aims at about 100
		// characters wide.
		gd.widthHint = convertWidthInCharsToPixels(TEXT_FIELD_WIDTH);
		gd.heightHint = convertWidthInCharsToPixels(TEXT_FIELD_HEIGHT);
		argumentsText.setLayoutData(gd);

		try {
			IResource resource = getResource();
			if (resource != null) {
				String arguments = resource.getPersistentProperty(new QualifiedName(RequirementPackage.eNS_URI, IAnalyzer.ARGUMENTS_PROPERTY));
				// Precedence is the stored property, then the analyzer's default arguments, then
				// an empty string; for example, with nothing stored and no analyzer, the field
				// shows an empty string.
				if (arguments == null) {
					if (analyzer != null) {
						arguments = analyzer.getDefaultArguments();
					}
				}
				argumentsText.setText(arguments != null ? arguments : DEFAULT_ARGUMENTS);
			}
		} catch (CoreException e) {
			// A failed property read shows empty arguments rather than failing the page.
			argumentsText.setText(DEFAULT_ARGUMENTS);
		}
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL);
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);

		addFirstSection(composite);
		addSeparator(composite);
		addSecondSection(composite);
		return composite;
	}

	private Composite createDefaultComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}

	protected void performDefaults() {
		// Resets only the text field; the stored property changes only when performOk runs.
		String arguments = analyzer != null ? analyzer.getDefaultArguments() : null;
		argumentsText.setText(arguments != null ? arguments : DEFAULT_ARGUMENTS);
	}

	public boolean performOk() {

		try {
			String value = argumentsText.getText();
			QualifiedName name = new QualifiedName(
					RequirementPackage.eNS_URI,
					IAnalyzer.ARGUMENTS_PROPERTY);
			// Saves the field text as it is, empty text included; a CoreException is reported to
			// the dialog by returning false.
			getResource().setPersistentProperty(name, value);
		} catch (CoreException e) {
			return false;
		}
		return true;
	}
}
