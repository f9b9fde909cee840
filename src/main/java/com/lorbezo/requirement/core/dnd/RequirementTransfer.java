/*
 * Keeps one transfer instance with its own SWT type, registered once when the class loads, so that
 * drag sources and drop targets that list this transfer agree on one type id and name.
 * LocalSelectionTransfer holds the selection itself. getSelection narrows it to a structured
 * selection, and getSelectedRequirements picks the Requirement items out of that.
 */
package com.lorbezo.requirement.core.dnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

import com.lorbezo.requirement.IRequirementTransfer;
import com.lorbezo.requirement.Requirement;

/**
 * Transfers the selection of the Requirement Explorer to other views and editors of the same
 * workbench. The selection itself stays in this process, as with JFace's LocalSelectionTransfer.
 */
public class RequirementTransfer extends LocalSelectionTransfer implements IRequirementTransfer {

	/**
	 * Appending the load time makes the name, and so the id registered for it, change from one run
	 * to the next.
	 */
	private static final String TYPE_NAME = "com.lorbezo.requirement.core.requirementTransfer"
			+ System.currentTimeMillis();

	/**
	 * Static fields initialize in text order: TYPE_NAME must stay above this line, or registerType
	 * would be given null.
	 */
	private static final int TYPE_ID = registerType(TYPE_NAME);

	/**
	 * Created after TYPE_ID, so its type id is ready before any caller can get the instance.
	 */
	private static final RequirementTransfer INSTANCE = new RequirementTransfer();

	protected RequirementTransfer() {
		super();
	}

	public static RequirementTransfer getInstance() {
		return INSTANCE;
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	@Override
	public IStructuredSelection getSelection() {
		ISelection selection = super.getSelection();
		// A null or non-structured selection, such as a text selection, yields null.
		return selection instanceof IStructuredSelection ? (IStructuredSelection) selection : null;
	}

	public void setSelection(IStructuredSelection value) {
		super.setSelection(value);
	}

	/**
	 * Never returns null: with no selection the list is empty, and items that are not a
	 * Requirement are skipped, keeping selection order.
	 */
	public List<Requirement> getSelectedRequirements() {
		List<Requirement> requirements = new ArrayList<Requirement>();
		IStructuredSelection selection = getSelection();
		if (selection != null)
			for (Iterator<?> it = selection.iterator(); it.hasNext();) {
				Object element = it.next();
				if (element instanceof Requirement)
					requirements.add((Requirement) element);
			}
		return requirements;
	}

}
