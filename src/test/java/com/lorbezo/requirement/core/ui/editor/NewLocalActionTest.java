/*
 * Tests extractLocalParent of NewLocalAction. For an element of the local document, it returns the
 * element with the same id read back from that document's file, not the shown object. The fixture
 * is first saved to a temporary ".myreq" file, whose URI the document then stores as its filename.
 */
package com.lorbezo.requirement.core.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.util.RequirementHelper;
import com.lorbezo.requirement.util.RequirementHelperTest;

public class NewLocalActionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * An empty anonymous subclass gives an instance whose extractLocalParent is called directly.
	 */
	final NewLocalAction action = new NewLocalAction() {
	};

	@Test
	public void theLocalDocumentAndItsSectionsAreParents() throws Exception {
		Project project = RequirementHelperTest.createProject();
		Document document = project.getDocuments().get(0);
		File file = new File(folder.getRoot(), "Local Requirements.myreq");
		// Writes the whole fixture to the file, so the document and its section can be read back
		// from it.
		RequirementHelper.save(file.getAbsolutePath(), project);
		// as the analyzer leaves it
		document.setFilename(file.toURI().toString());

		HierarchicalElement parent = action.extractLocalParent(document);
		assertNotNull(parent);
		// A different object with the id "local" shows the parent was read from the file rather
		// than returned as shown.
		assertNotSame(document, parent);
		assertEquals("local", parent.getId());

		HierarchicalElement section = action.extractLocalParent(document.getChildren().get(0));
		assertEquals("S", section.getId());
		// The section found in the file hangs under the reloaded "local" document.
		assertEquals("local", section.getDocument().getId());

		document.setId("imported");
		// Once the document no longer has the id "local", no parent is found; a requirement gives
		// null too.
		assertNull(action.extractLocalParent(document));
		assertNull(action.extractLocalParent(project.getRequirement("R2")));
	}
}
