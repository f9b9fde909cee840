/*
 * Hover tool tip for the requirement tree that shows the first text of the requirement under the
 * pointer. shouldCreateToolTip runs first: it finds the hovered tree item and stores its
 * Requirement in currentRequirement. createToolTipContentArea then builds a two-column composite,
 * with an icon label in the first column and a wrapping label filled from that stored requirement
 * in the second. The content code depends on this order, since it reads currentRequirement without
 * a null check.
 */
package com.lorbezo.requirement.core.ui.views;

import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.Text;
import com.lorbezo.requirement.core.RequirementPlugin;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class RequirementToolTip extends ToolTip {

	protected static Log log = LogFactory.getLog(RequirementToolTip.class.getName());
	
	/**
	 * Non-null exactly when the last shouldCreateToolTip call returned true.
	 */
	protected Requirement currentRequirement;
	
	public RequirementToolTip(Control control) {
		super(control);
	}

	protected Composite createToolTipContentArea(Event event, Composite parent) {
		Composite comp= createToolTipContentAreaComposite(parent);
		// No image is passed, so the first grid column holds an empty label and the text stays in
		// the second column.
		addIconAndLabel(comp, null);
		return comp;
	}
	
	protected void addIconAndLabel(Composite comp, Image image) {
		// Icon
		Label label= new Label(comp, SWT.NONE);
		label.setForeground(comp.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		label.setBackground(comp.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));
		label.setImage(image);
		
		// Label
		label= new Label(comp, SWT.WRAP);
		label.setForeground(comp.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
		label.setBackground(comp.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER));
		
		if (currentRequirement.getTexts().size()>0
				&& currentRequirement.getTexts().get(0).getValue() != null) {
			label.setText(currentRequirement.getTexts().get(0).getValue());
		} else {
			// A requirement with no text, or a first text without value, leaves the label empty and
			// logs a warning instead of failing.
			RequirementPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, RequirementPlugin.PLUGIN_ID, "Requirement has no long description: " + currentRequirement.getId()) );
		}
		
		// The width hint is the text's pixel width capped at 600. A text measuring 900 pixels gets
		// 600 and wraps onto further lines, while one measuring 200 keeps 200. The GC is disposed
		// in finally even if applying the hint fails.
		GC gc= new GC(label);
		int width= Math.min(gc.textExtent(label.getText()).x, 600);
		try {
			GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).hint(width, SWT.DEFAULT).applyTo(label);
		} finally {
			gc.dispose();
		}

	}
		
	protected Composite createToolTipContentAreaComposite(Composite parent) {
		Composite composite= new Composite(parent, SWT.NONE);
		GridLayout gridLayout= new GridLayout();
		gridLayout.numColumns= 2;
		gridLayout.marginWidth= 5;
		gridLayout.marginHeight= 2;
		composite.setLayout(gridLayout);
		composite.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		return composite;
	}
		
	protected boolean shouldCreateToolTip(Event event) {
		// Cleared first so a requirement from an earlier hover never carries over into this one.
		currentRequirement = null;
		
		if (super.shouldCreateToolTip(event)) {
			if (event.widget instanceof Tree) {
				// Get hovered element
				Tree tree = (Tree) event.widget;
				
				TreeItem item= tree.getItem(new Point(event.x, event.y));
				
				// No row under the pointer means no tool tip.
				if (item == null) {
					return false;
				}
				
				// Get hovered element
				Object hoverElement = item.getData();
				
				if (hoverElement instanceof Requirement) {
					currentRequirement = (Requirement) hoverElement;					
					
					// Check text availability
					List<Text> texts = currentRequirement.getTexts();					
					if ((texts != null) && (texts.size() > 0)
							&& (texts.get(0).getValue() != null)) {
						return true;
					}
				} else {
					currentRequirement = null;
				}
			} else {
				currentRequirement = null;
			}
		}
		
		// Any hover that did not land on a requirement hides a tool tip still showing from before.
		if (currentRequirement == null) {
			hide();
			return false;
		}
		
		// Also reached for a requirement without a usable first text; addIconAndLabel then leaves
		// the label empty and logs a warning.
		return true;
	}

}
