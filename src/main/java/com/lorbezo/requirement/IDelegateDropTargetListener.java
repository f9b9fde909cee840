package com.lorbezo.requirement;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The public interface for a drop listener that delegates to other drop
 * listeners.
 */
public interface IDelegateDropTargetListener extends DropTargetListener {

    /**
     * Attach and detach are keyed by workbench part, so detach with the same part.
     */
    void attach(IWorkbenchPart part, ISelection selection);

    void detach(IWorkbenchPart part);
}
