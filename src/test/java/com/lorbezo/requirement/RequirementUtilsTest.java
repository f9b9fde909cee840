/*
 * Checks RequirementUtils against fresh copies of the fixture project from RequirementHelperTest.
 * It covers the id path of an element, the change test between two versions of a requirement, and
 * copy links between documents. Every object under test comes from its own createProject call, so
 * an edit made for one assertion never reaches another.
 */
package com.lorbezo.requirement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.lorbezo.requirement.util.RequirementHelperTest;

public class RequirementUtilsTest {

	@Test
	public void idsRunFromProjectDownToElement() {
		Project project = RequirementHelperTest.createProject();
		// R1 lies in section S of document "local" of project "P", so its path holds all four ids
		// from the project down.
		assertArrayEquals(new String[] { "P", "local", "S", "R1" },
				RequirementUtils.getIds(project.getRequirement("R1")));
		// A document's path stops at its own id, and null gives an empty array rather than an
		// exception.
		assertArrayEquals(new String[] { "P", "local" }, RequirementUtils.getIds(project.getDocuments().get(0)));
		assertEquals(0, RequirementUtils.getIds(null).length);
	}

	@Test
	public void hasChangedComparesDescriptionAttributesAndTexts() {
		// Two createProject calls give equal but distinct R2 objects, so hasChanged must compare
		// content, not identity; a null new version counts as unchanged.
		Requirement old = RequirementHelperTest.createProject().getRequirement("R2");
		Requirement same = RequirementHelperTest.createProject().getRequirement("R2");
		assertFalse(RequirementUtils.hasChanged(old, same));
		assertFalse(RequirementUtils.hasChanged(old, null));

		Requirement description = RequirementHelperTest.createProject().getRequirement("R2");
		description.setShortDescription("new");
		assertTrue(RequirementUtils.hasChanged(old, description));

		Requirement attribute = RequirementHelperTest.createProject().getRequirement("R2");
		// Attribute 0 is the fixture's "priority" of "high", so only its value differs from the
		// old R2.
		attribute.getAttributes().get(0).setValue("low");
		assertTrue(RequirementUtils.hasChanged(old, attribute));

		Requirement text = RequirementHelperTest.createProject().getRequirement("R2");
		text.getTexts().add(RequirementFactory.eINSTANCE.createText());
		assertTrue(RequirementUtils.hasChanged(old, text));
	}

	@Test
	public void copyLinksAreAddedOnceAndFoundFromOtherDocuments() {
		Project project = RequirementHelperTest.createProject();
		Document target = project.getDocuments().get(0);
		Document copy = RequirementHelperTest.createProject().getDocuments().get(0);
		copy.setId("copy");
		project.getDocuments().add(copy);
		// Child 0 of the copied document is section S, so child 1 is its R2.
		Requirement copied = (Requirement) copy.getChildren().get(1);

		CopyLink link = RequirementUtils.addCopyLinkIfMissing(copied, target.getFilename());
		// A second call with the same target filename returns the existing link instead of adding
		// another one.
		assertSame(link, RequirementUtils.addCopyLinkIfMissing(copied, target.getFilename()));
		assertSame(copied, link.getFrom());

		List<CopyLink> found = RequirementUtils.findAllCopyLinks(project, target);
		assertEquals(1, found.size());
		assertSame(link, found.get(0));
		// Both documents carry the fixture's filename, yet the search for the copy finds nothing,
		// because the only link starts inside the copy itself.
		assertTrue(RequirementUtils.findAllCopyLinks(project, copy).isEmpty());
	}
}
