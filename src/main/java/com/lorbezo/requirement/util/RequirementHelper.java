package com.lorbezo.requirement.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.lorbezo.requirement.Project;
import com.lorbezo.requirement.RequirementPackage;

/**
 * Loads and saves traceability projects. The files (".req" and "*.myreq") are EMF XMI of the
 * requirement package.
 */
public class RequirementHelper {

	/**
	 * Loads the project held in the given file.
	 * 
	 * @param fileName
	 *            an absolute file path, or a "file:" URI such as the ones that analyzers store
	 *            in Document.filename
	 * @return the project, or null when the file holds none
	 */
	public static Project load(String fileName) throws IOException {
		Resource resource = createResourceSet().createResource(toURI(fileName));
		// Runtime exceptions from loading are rethrown as IOException, so callers handle a single
		// checked failure type.
		try {
			resource.load(null);
		} catch (RuntimeException e) {
			throw new IOException("Could not load " + fileName, e);
		}
		// The first Project among the root objects is returned and other roots are ignored; a file
		// with no project gives null.
		for (Object content : resource.getContents())
			if (content instanceof Project)
				return (Project) content;
		return null;
	}

	/**
	 * Saves the project into the given file, which becomes the file that
	 * {@link #save(Project)} writes to.
	 */
	public static void save(String fileName, Project project) throws IOException {
		Resource resource = project.eResource();
		// A project in no resource gets a fresh one; a loaded project keeps its resource and only
		// its URI moves, so later save(Project) calls write to this file.
		if (resource == null) {
			resource = createResourceSet().createResource(toURI(fileName));
			resource.getContents().add(project);
		} else {
			resource.setURI(toURI(fileName));
		}
		save(project);
	}

	/**
	 * Saves the project into the file it was loaded from or last saved to.
	 */
	public static void save(Project project) throws IOException {
		Resource resource = project.eResource();
		if (resource == null)
			throw new IOException("Project " + project.getId() + " has never been loaded or saved");
		Map<Object, Object> options = new HashMap<Object, Object>();
		// Rule instances detached by a later rule check are still listed by their rule: those
		// references are dropped rather than failing the save.
		options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		resource.save(options);
	}

	protected static URI toURI(String fileName) {
		// A "file:" string is taken as an already encoded URI, while a plain path is made absolute
		// and encoded, so a path with spaces and its file URI name the same file.
		if (fileName.startsWith("file:"))
			return URI.createURI(fileName);
		return URI.createFileURI(new File(fileName).getAbsolutePath());
	}

	protected static ResourceSet createResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// XMI is registered for the default extension, so ".req", ".myreq" and any other extension
		// load and save as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
		// Registering the package under its namespace URI lets this resource set resolve the
		// requirement model's types when loading.
		resourceSet.getPackageRegistry().put(RequirementPackage.eNS_URI, RequirementPackage.eINSTANCE);
		return resourceSet;
	}

}
