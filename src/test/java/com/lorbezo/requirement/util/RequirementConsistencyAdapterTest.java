/*
 * Tests the adapter that keeps cover links in step with requirement ids. A link's target and
 * unresolved flag follow requirements entering, leaving or being renamed, across the documents of
 * one project. The target keeps its incoming cover links. Each test starts from the fixture, where
 * R2 covers R1.
 */
package com.lorbezo.requirement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.Test;

import com.lorbezo.requirement.CoverLink;
import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementPackage;

public class RequirementConsistencyAdapterTest {

	@Test
	public void linkFollowsTheRequirementItNames() {
		Project project = RequirementHelperTest.createProject();
		Document document = project.getDocuments().get(0);
		Requirement r2 = project.getRequirement("R2");
		CoverLink link = r2.getCoverLinks().get(0);
		Requirement r1 = project.getRequirement("R1");
		assertEquals(r1, link.getTo());
		assertFalse(link.isUnresolved());

		// the requirement leaves
		r1.getParent().getChildren().remove(r1);
		// Leaving the tree unbinds the link and removes it from R1's incoming links.
		assertNull(link.getTo());
		assertTrue(link.isUnresolved());
		assertTrue(r1.getIncomingCoverLinks().isEmpty());

		// another requirement arrives under that id
		Requirement r1Again = RequirementHelperTest.createRequirement("R1", "again");
		// Adding a requirement with the matching id rebinds the link and registers it as incoming
		// on the newcomer.
		document.getChildren().add(r1Again);
		assertEquals(r1Again, link.getTo());
		assertFalse(link.isUnresolved());
		assertEquals(link, r1Again.getIncomingCoverLinks().get(0));
	}

	@Test
	public void idChangesAndWholeDocumentsAreFollowed() {
		Project project = RequirementHelperTest.createProject();
		CoverLink link = project.getRequirement("R2").getCoverLinks().get(0);

		project.getRequirement("R1").setId("R9");
		// Renaming the target breaks the link, and pointing the link at the new id restores it.
		assertTrue(link.isUnresolved());
		link.setReferencedId("R9");
		assertFalse(link.isUnresolved());

		// a link in another document resolves to a requirement of this one, and loses it with it
		Project other = RequirementHelperTest.createProject();
		Document second = other.getDocuments().get(0);
		second.setId("second");
		// The second document's copy of R2's link is pointed at R9 before it joins the project;
		// once added, it resolves to R9 in the first document.
		second.getAllCoverLinks().get(0).setReferencedId("R9");
		Document first = project.getDocuments().get(0);
		project.getDocuments().add(second);
		CoverLink crossLink = second.getAllCoverLinks().get(0);
		assertEquals(project.getRequirement("R9"), crossLink.getTo());

		project.getDocuments().remove(first);
		// Removing the first document takes R9 out of the project, so the link from the second one
		// loses its target.
		assertTrue(crossLink.isUnresolved());
		assertNull(crossLink.getTo());
	}

	@Test
	public void aResolvedListenerFindsTheTargetAlreadySet() {
		Project project = RequirementHelperTest.createProject();
		CoverLink link = project.getRequirement("R2").getCoverLinks().get(0);
		link.setReferencedId("nothing");
		final List<Object> targetsSeen = new ArrayList<Object>();
		// When the unresolved flag turns false, the listener reads the target, which shows the
		// target is set before that notification goes out.
		link.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				if (msg.getFeature() == RequirementPackage.Literals.ABSTRACT_LINK__UNRESOLVED
						&& !msg.getNewBooleanValue())
					targetsSeen.add(((CoverLink) msg.getNotifier()).getTo());
			}
		});

		link.setReferencedId("R1");

		// Exactly one notification turns the flag false.
		assertEquals(1, targetsSeen.size());
		assertEquals(project.getRequirement("R1"), targetsSeen.get(0));
	}
}
