package com.lorbezo.requirement.core.dnd;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.navigator.CommonDragAdapter;
import org.eclipse.ui.navigator.INavigatorContentService;

/**
 * Drag support of the Requirement Explorer. The platform's CommonDragAdapter, which cannot be
 * extended, does the work: it offers the transfers of the navigator's drag assistants and calls
 * them at drag start, set data and drag end.
 */
public class DragAdapter extends DragSourceAdapter {

	protected final CommonDragAdapter commonDragAdapter;

	public DragAdapter(INavigatorContentService contentService, ISelectionProvider provider) {
		// One CommonDragAdapter serves every callback, so the transfers it offers at drag start
		// are the ones it fills at set data and cleans up at drag end.
		commonDragAdapter = new CommonDragAdapter(contentService, provider);
	}

	public Transfer[] getSupportedDragTransfers() {
		return commonDragAdapter.getSupportedDragTransfers();
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		commonDragAdapter.dragStart(event);
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		commonDragAdapter.dragSetData(event);
	}

	@Override
	public void dragFinished(DragSourceEvent event) {
		commonDragAdapter.dragFinished(event);
	}

}
