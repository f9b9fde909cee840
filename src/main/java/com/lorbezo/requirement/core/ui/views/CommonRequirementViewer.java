/*
 * Tree viewer for the requirement navigator that replaces the base viewer's drag-and-drop setup.
 * Drags are served by the requirement DragAdapter, while drops use the navigator framework's
 * CommonDropAdapter, and both are bound to this viewer's content service.
 */
package com.lorbezo.requirement.core.ui.views;

import com.lorbezo.requirement.core.dnd.DragAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A CommonViewer matching the needs of the Requirement Navigator
 */
public class CommonRequirementViewer extends CommonViewer {
	protected static Log log = LogFactory
	.getLog(CommonRequirementViewer.class.getName());

/**
 * @see "org.eclipse.ui.navigator.CommonViewer.CommonViewer(String, Composite, int)"
 */
	public CommonRequirementViewer(String aViewerId, Composite aParent, int aStyle) {
		super(aViewerId, aParent, aStyle);
	}

	/**
	 * Support for Drag and Drop
	 */
	protected void initDragAndDrop() {
		// Copy and move are the only operations offered, for dragging and dropping alike.
		int operations = DND.DROP_COPY | DND.DROP_MOVE;

		// Drag ----------------------
		DragAdapter dragAdapter = new DragAdapter(getNavigatorContentService(),
				this);
		// Each adapter supplies its own transfer types, so the viewer advertises exactly the
		// formats that adapter handles.
		this.addDragSupport(operations, dragAdapter.getSupportedDragTransfers(),
				dragAdapter);

		// Drop ------------------
		CommonDropAdapter dropAdapter = new CommonDropAdapter(
				getNavigatorContentService(), this);
		this.addDropSupport(operations, dropAdapter.getSupportedDropTransfers(),
				dropAdapter);

	}

} // end of CommonRequirementViewer
