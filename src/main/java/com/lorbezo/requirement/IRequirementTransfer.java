package com.lorbezo.requirement;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Used to transfer selection from RequirementsView to other views.
 */
public interface IRequirementTransfer {
    IStructuredSelection getSelection();

    void setSelection(IStructuredSelection value);

    /**
     * Requirements drawn from the selection given to setSelection.
     */
    List<Requirement> getSelectedRequirements();
}
