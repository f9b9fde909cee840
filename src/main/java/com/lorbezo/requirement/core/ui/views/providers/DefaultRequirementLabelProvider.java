/*
 * Gives projects, documents, sections and requirements in the navigator their text and image.
 * updateLabel fills a ViewerLabel from the last segment of a tree path and also sets a tool tip
 * for requirements. getText and getImage answer for a single element using the same text rules.
 * Images come from two provider-owned defaults, from workbench shared images, or from a cache
 * keyed by icon path or document file name, which getImage and updateLabel share. dispose frees
 * the defaults and every cached image, then nulls the cache.
 */
package com.lorbezo.requirement.core.ui.views.providers;

import com.lorbezo.requirement.Document;
import com.lorbezo.requirement.HierarchicalElement;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.Section;
import com.lorbezo.requirement.Text;
import com.lorbezo.requirement.core.RequirementPlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreePathLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Special Label Provider which supports different images for representing
 * Requirements and Sections in the workspace tree.
 */
public class DefaultRequirementLabelProvider extends LabelProvider
		implements ITreePathLabelProvider {

	protected static Log log = LogFactory
			.getLog(DefaultRequirementLabelProvider.class);
	
	/**
	 * Created when the provider is constructed and owned by it. It is used for requirements
	 * without an icon or whose icon cannot be loaded, and it is freed in dispose.
	 */
	private Image requirementImage = RequirementPlugin.getImageDescriptor(
			RequirementPlugin.IMG_REQUIREMENT).createImage();

	private Image sectionImage = RequirementPlugin.getImageDescriptor(
			RequirementPlugin.IMG_SECTION).createImage();

	/** Map Image paths to their corresponding images */
	protected Map<String, Image> iconToImageMap = new HashMap<String, Image>();

	/**
	 * Ensures a consistent look and feel throughout the workspace.
	 */
	public void updateLabel(ViewerLabel label, TreePath elementPath) {

		// IProjects
		if (elementPath.getLastSegment() instanceof IProject) {
			// Projects show their name and the workbench's shared project image. That image is not
			// put in the cache, so dispose leaves it alone.
			IProject project = (IProject) elementPath.getLastSegment();

			// text
			label.setText(project.getName());

			// icon
			label.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(
					IDE.SharedImages.IMG_OBJ_PROJECT));

		} // Documents
		else if (elementPath.getLastSegment() instanceof Document) {
			Document document = (Document) elementPath.getLastSegment();

			// text
			label.setText(document.getId());

			// icon
			Image image;
			// Without its own icon a document uses the editor registry's image for its file name;
			// that image is created once per file name and cached with the icons.
			if (document.getIcon() == null) {
				image = iconToImageMap.get(document.getFilename());
				if (image == null) {
					// The editor registry supplies the image for the file name, so documents
					// sharing a file name, e.g. two named "spec.req", share one cached image.
					image = RequirementPlugin.getDefault().getWorkbench()
							.getEditorRegistry()
							.getImageDescriptor(document.getFilename())
							.createImage();
					iconToImageMap.put(document.getFilename(), image);
				}
			} else {
				// A document with its own icon goes through getImage. If that icon cannot be
				// loaded the result is null, since getImage has no default for documents.
				image = getImage(document);
			}

			label.setImage(image);

		} // Sections
		else if (elementPath.getLastSegment() instanceof Section) {
			Section section = (Section) elementPath.getLastSegment();
			String id = section.getId();
			// Id and description that are equal ignoring case, e.g. "S1" and "s1", give "S1". "S1"
			// with "Intro" gives "S1 Intro". A null description gives the id alone, because
			// equalsIgnoreCase is false for null.
			String shortDescription = section.getShortDescription();

			// Prepare the label
			if (id.equalsIgnoreCase(shortDescription)) {
				// Short description equals the ID
				label.setText(id);
			} else if (shortDescription!=null) {
				label.setText(id + " " + shortDescription);
			} else {
				// No short description available
				label.setText(id);				
			}

			// get image
			Image image;
			if (section.getIcon() == null) {
				image = sectionImage;
			} else {
				image = getImage(section);
			}
			
			label.setImage(image);

		} // Requirements
		else if (elementPath.getLastSegment() instanceof Requirement) {
			Requirement req = (Requirement) elementPath.getLastSegment();

			// The first text becomes the tool tip only when a short description fills the label;
			// otherwise it is appended to the id. E.g. id "R1" with text "Must log" gives "R1 Must
			// log" and no tool tip. Adding the description "Logging" gives "R1 Logging" with the
			// tool tip "Must log".
			String toolTip = null;

			EList<Text> texts = req.getTexts();
			if ((texts != null) && (texts.size() > 0)) {
				toolTip = texts.get(0).getValue();
			}

			StringBuffer labelBuffer = new StringBuffer(req.getId());

			String shortDescription = req.getShortDescription();
			if ((shortDescription != null) && (shortDescription.length() > 0)) {
				labelBuffer.append(" ");
				labelBuffer.append(shortDescription);

				label.setTooltipText(toolTip);
			} else if (toolTip != null) {
				labelBuffer.append(" ");
				labelBuffer.append(toolTip);
			}

			label.setText(labelBuffer.toString());

			// icon
			Image image;
			if (req.getIcon() == null) {
				image = this.requirementImage;
			} else {
				image = getImage(req);
			}
			
			label.setImage(image);
			
		} 

	}

	/**
	 * Mirrors updateLabel's text without images or tool tips. A requirement's first text is
	 * appended only when it is non-null, and any other element gives an empty string.
	 */
	public String getText(Object element) {
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			return project.getName();
		} else if (element instanceof Document) {
			Document document = (Document) element;
			return document.getId();
		} else if (element instanceof Section) {
			Section section = (Section) element;
			String id = section.getId();
			String shortDescription = section.getShortDescription();
			
			// Prepare the label
			if (id.equalsIgnoreCase(shortDescription)) {
				// Short description equals the ID
				return id;
			} else if (shortDescription!=null) {
				return id + " " + shortDescription;
			} else {
				// No short description available
				return id;			
			}
		} else if (element instanceof Requirement) {
			Requirement req = (Requirement) element;

			StringBuffer labelBuffer = new StringBuffer(req.getId());

			String shortDescription = req.getShortDescription();
			if ((shortDescription != null) && (shortDescription.length() > 0)) {
				labelBuffer.append(" ");
				labelBuffer.append(shortDescription);
			} else {
				EList<Text> texts = req.getTexts();
				if ((texts != null) && (texts.size() > 0)
						&& (texts.get(0).getValue() != null)) {
					labelBuffer.append(" ");
					labelBuffer.append(texts.get(0).getValue());
				}
			}

			return labelBuffer.toString();
		} else {
			return "";
		}
	}

	/**
	 * For a non-empty icon path, lookup tries the cache, then the plugin's image descriptor for
	 * the path, then, for paths starting with "/", a file URL under the workspace location. When
	 * all of these fail, requirements and sections get their default image. Other elements,
	 * including documents and non-hierarchical objects, get null.
	 */
	public Image getImage(Object element) {
		if (element instanceof HierarchicalElement) {
			HierarchicalElement he = (HierarchicalElement) element;

			String path = he.getIcon();

			if (path != null && path.length() > 0) {

				log.debug("Trying to load icon: " + path);

				// The cache key is the icon path as written in the model, so each path is loaded
				// at most once until dispose.
				Image existingImage = this.iconToImageMap.get(path);

				if (existingImage != null) {
					// don't load twice!
					return existingImage;
				}

				Image loadedImage = null;
				try {
					ImageDescriptor descriptor = RequirementPlugin
							.getImageDescriptor(path);
					if (descriptor != null) {
						loadedImage = descriptor.createImage();
					}
				} catch (Exception e) {
					// Any failure while building the descriptor or image counts as not found, so
					// the workspace fallback below still runs.
					loadedImage = null;
				}

				if (loadedImage != null) {
					// Found!
					log.debug("Found icon: " + path);
					this.iconToImageMap.put(path, loadedImage);
					return loadedImage;
				}

				if (path.startsWith("/")) {
					// try again relative to the workspace location
					try {
						// The workspace root location is prefixed to the icon path, so "/p/i.gif"
						// is read relative to the workspace root.
						IPath platformLocation = Platform.getLocation();
						IPath absoluteIconPath = new Path(platformLocation
								.toPortableString()
								+ path);

						// With workspace "C:/ws" and path "/p/i.gif" this gives
						// "file:/C:/ws/p/i.gif", with "/ws" it gives "file:/ws/p/i.gif".
						String urlToIcon = "file:" + (absoluteIconPath.getDevice() == null ? "" : "/")
								+ absoluteIconPath.toPortableString();

						loadedImage = RequirementPlugin.getImageDescriptor(
								urlToIcon).createImage();

						// don't load twice
						if (loadedImage != null) {
							// Found!
							log.debug("Found icon: "
									+ absoluteIconPath.toPortableString());
							// Stored under the original path rather than the file URL, so the
							// cache lookup above finds it next time.
							this.iconToImageMap.put(path, loadedImage);
							return loadedImage;
						}
					} catch (Exception e) {
						// give up
					}
				}

			}

			// fallback
			if (element instanceof Requirement) {
				return this.requirementImage;
			}

			if (element instanceof Section) {
				return this.sectionImage;
			}
		}

		return null;
	}

	/**
	 * Frees both default images and every image in the cache, including the editor-registry images
	 * for documents. Shared workbench images are never cached and so are not freed here.
	 */
	public void dispose() {

		if (this.sectionImage != null) {
			this.sectionImage.dispose();
			this.sectionImage = null;
		}

		if (this.requirementImage != null) {
			this.requirementImage.dispose();
			this.requirementImage = null;
		}

		if (this.iconToImageMap != null) {
			for (Image image : this.iconToImageMap.values()) {
				image.dispose();
			}
		}

		this.iconToImageMap = null;

		super.dispose();
	}

}
