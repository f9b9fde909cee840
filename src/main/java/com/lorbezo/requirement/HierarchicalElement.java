/*
 * Declares a node of the analyzed tree, with a parent, a list of children and the Document it
 * belongs to, plus outgoing and incoming navigation links and outgoing cover links. Many queries
 * come as a plain getter and an All-prefixed one, with resolved, unresolved and type-filtered
 * forms.
 */
package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

/**
 * An element is either a file, a class, a method, a variable up to a sentence
 * or a requirement.
 */
public interface HierarchicalElement extends IdentifiedElement {
    /**
     * Incoming navigation links are listed apart from the outgoing ones below.
     */
    EList<NavigationLink> getIncomingNavigationLinks();

    EList<NavigationLink> getNavigationLinks();

    EList<CoverLink> getCoverLinks();

    EList<HierarchicalElement> getChildren();

    HierarchicalElement getParent();

    void setParent(HierarchicalElement value);

    String getType();

    void setType(String value);

    EList<HierarchicalElement> getAllHierarchicalElements();

    Document getDocument();

    EList<CoverLink> getAllCoverLinks();

    EList<Requirement> getAllRequirements();

    EList<CoverLink> getAllUnresolvedCoverLinks();

    EList<CoverLink> getAllUnresolvedCoverLinks(String type);

    EList<Requirement> getUncoveredRequirements();

    EList<Requirement> getAllUncoveredRequirements();

    EList<Requirement> getRequirements();

    EList<CoverLink> getUnresolvedCoverLinks();

    EList<CoverLink> getUnresolvedCoverLinks(String refType);

    EList<CoverLink> getCoverLinks(String type);

    EList<CoverLink> getAllCoverLinks(String refType);

    EList<CoverLink> getAllResolvedCoverLinks(String refType);

    EList<CoverLink> getResolvedCoverLinks(String refType);

    /**
     * Looks a requirement up by its String id.
     */
    Requirement getRequirement(String id);

    @Override
    String toString();
}
