/*
 * Exercises AnalysisEngine in three ways. It compares an old and a new document tree, keeps a
 * per-project map of analysed resources, and moves navigation links onto a new root. Changes are
 * read back through the HAS_CHANGED attribute, which markNewElements sets to "true" on elements it
 * marks.
 */
package com.lorbezo.requirement.core.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.junit.Test;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.core.RequirementPlugin;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class AnalysisEngineTest {

	/**
	 * Gives null when the element carries no HAS_CHANGED attribute, which is how an unmarked
	 * element shows.
	 */
	static String changed(HierarchicalElement element) {
		return element.getAttribute(RequirementPlugin.HAS_CHANGED);
	}

	@Test
	public void newAndModifiedElementsAndTheirParentsAreMarked() {
		Document oldDocument = RequirementHelperTest.createProject().getDocuments().get(0);
		Project newProject = RequirementHelperTest.createProject();
		Document newDocument = newProject.getDocuments().get(0);
		// R1 gets another text, R3 is new in the section, R2 stays as it was
		newProject.getRequirement("R1").getTexts().get(0).setValue("first, reworded");
		// Section S is child 0 of the document; R3 added here has no counterpart in the old tree.
		HierarchicalElement section = newDocument.getChildren().get(0);
		section.getChildren().add(RequirementHelperTest.createRequirement("R3", "third"));

		new AnalysisEngine("problem", "marker").markNewElements(oldDocument, newDocument);

		// Changed R1 and new R3 are marked, and so are their ancestors, the section and the
		// document; untouched R2 stays unmarked.
		assertEquals("true", changed(newProject.getRequirement("R1")));
		assertEquals("true", changed(newProject.getRequirement("R3")));
		assertEquals("true", changed(section));
		assertEquals("true", changed(newDocument));
		assertNull(changed(newProject.getRequirement("R2")));
		// The section had no attributes before, so a size of 1 shows the marker lands once even
		// though both R1 and R3 lie below it.
		assertEquals(1, section.getAttributes().size());
	}

	@Test
	public void aRemovedResourceIsNoLongerAnalysed() {
		Project project = RequirementHelperTest.createProject();
		HierarchicalElement section = project.getDocuments().get(0).getChildren().get(0);
		// A dynamic proxy implements IResource without any workspace. Its equals is identity and
		// its hashCode a constant 1, so it works as a HashMap key; every other call returns null.
		IResource folder = (IResource) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IResource.class }, (proxy, method, args) -> method.getName().equals("equals")
						? proxy == args[0] : method.getName().equals("hashCode") ? 1 : null);
		Map<IResource, HierarchicalElement> analysed = new HashMap<IResource, HierarchicalElement>();
		analysed.put(folder, section);
		AnalysisEngine engine = new AnalysisEngine("problem", "marker");
		// The engine's per-project map is filled directly, in the state an earlier analysis would
		// leave it.
		engine.resourceToHierarchicalElementsByProject.put(project, analysed);

		engine.remove(project, folder);

		// Removing the resource detaches the element it produced and drops its entry from the map.
		assertNull(section.getParent());
		assertTrue(engine.getAnalysedResources(project).isEmpty());
	}

	@Test
	public void copyLinksMoveToTheNewRoot() {
		Document oldDocument = RequirementHelperTest.createProject().getDocuments().get(0);
		Document newDocument = RequirementFactory.eINSTANCE.createDocument();
		oldDocument.getNavigationLinks().add(RequirementFactory.eINSTANCE.createCopyLink());

		new AnalysisEngine("problem", "marker").markNewElements(oldDocument, newDocument);

		// The copy link is moved, not copied: the old root keeps none.
		assertEquals(0, oldDocument.getNavigationLinks().size());
		assertEquals(1, newDocument.getNavigationLinks().size());
	}
}
