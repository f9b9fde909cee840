/*
 * Jumps from the selected requirements to the elements that cover them. As a selection listener,
 * selectionChanged passes each structured selection to updateSelection. That method records the
 * Requirement objects and enables the action when at least one of them has an incoming cover link.
 * run then walks the recorded requirements and asks RequirementPlugin to navigate to the source of
 * each incoming cover link. When that fails, it retries under the slave projects of the project
 * named by the first id. updateSelection must have run before run, because run reads
 * selectedRequirements.
 */
package com.lorbezo.requirement.core.ui.navigator;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementUtils;
import com.lorbezo.requirement.core.RequirementPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class NavigateToCoverLinksAction extends Action implements ISelectionChangedListener {

	protected static Log log = LogFactory.getLog(NavigateToCoverLinksAction.class.getName());

	protected ISelectionProvider selectionProvider;

	/**
	 * Requirements from the last selection; each updateSelection call replaces the list with a new
	 * one rather than clearing it.
	 */
	protected List<Requirement> selectedRequirements;

	/**
	 * Sources of the incoming cover links of the selected requirements, kept as a set so an
	 * element covering several selected requirements appears once; run does not read it.
	 */
	protected Set<HierarchicalElement> coveringHierarchicalElements;

	public NavigateToCoverLinksAction(String text) {
		super(text);
	}

	public String getDescription() {
		return "Navigate to cover links.";
	}

	public ImageDescriptor getImageDescriptor() {
		return RequirementPlugin.getImageDescriptor(RequirementPlugin.IMG_REQUIREMENT);
	}

	@Override
	public void run() {
		for (Requirement requirement : selectedRequirements) {
			List<CoverLink> incomingCoverLinks = requirement.getIncomingCoverLinks();
			for (CoverLink coverLink : incomingCoverLinks) {
				HierarchicalElement from = coverLink.getFrom();
				// The id path of the covering element; the fallback below treats its first entry
				// as a project name.
				String[] ids = RequirementUtils.getIds(from);
				try {
					RequirementPlugin.navigateToElement(ids, null, null);
				} catch (Exception e) {
					// Not found in the master project: try its slave projects until one succeeds
					String masterProjectName = ids[0];
					IProject masterProject = ResourcesPlugin.getWorkspace().getRoot().getProject(masterProjectName);
					boolean hasFailed = false;
					Collection<IProject> slaveProjects = RequirementPlugin.getSlaveProjects(masterProject);
					for (IProject slaveProject : slaveProjects) {
						// Rewrites the first id in place so the same path is tried under each
						// slave project in turn, e.g. {master, a, b} becomes {slave1, a, b}, then
						// {slave2, a, b}.
						ids[0] = slaveProject.getName();
						hasFailed = false;
						try {
							RequirementPlugin.navigateToElement(ids, null, null);
						} catch (Exception e1) {
							hasFailed = true;
						}
						// Stops at the first slave project where navigation succeeds; if every
						// slave fails, or there are none, this cover link is skipped without any
						// message.
						if (!hasFailed) {
							break;
						}
					}
				}
			}
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		selectionProvider = event.getSelectionProvider();
		if (event.getSelection() instanceof IStructuredSelection) {
			// The action is enabled only when updateSelection finds a requirement with an incoming
			// cover link; any other kind of selection disables it.
			setEnabled(updateSelection((IStructuredSelection) event.getSelection()));
		} else {
			setEnabled(false);
		}
	}

	public boolean updateSelection(IStructuredSelection selection) {

		selectedRequirements = new ArrayList<Requirement>();
		coveringHierarchicalElements = new HashSet<HierarchicalElement>();
		boolean shouldEnable = false;
		Iterator<?> objects = selection.iterator();
		while (objects.hasNext()) {
			Object object = objects.next();
			if (object instanceof Requirement) {
				Requirement requirement = (Requirement) object;
				selectedRequirements.add(requirement);
				for (CoverLink coverLink : requirement.getIncomingCoverLinks()) {
					HierarchicalElement from = coverLink.getFrom();
					coveringHierarchicalElements.add(from);
				}
				// One requirement with links is enough to enable the action; requirements without
				// links are still kept in selectedRequirements.
				if (requirement.getIncomingCoverLinks().size() > 0) {
					shouldEnable = true;
				}
			}
		}

		if (selectedRequirements.size() > 0 && log.isDebugEnabled()) {
			log.debug("Selected requirements: " + selectedRequirements);
		}

		return shouldEnable;
	}
}
