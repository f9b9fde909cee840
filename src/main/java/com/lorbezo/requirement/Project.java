/*
 * Declares the top container holding documents, rules and coverage results, with lookups of
 * requirements and rules by id and cover link queries filtered by resolved state and type.
 */
package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

public interface Project extends IdentifiedElement {
    EList<Document> getDocuments();

    EList<Rule> getRules();

    EList<CoverageResult> getCoverageResults();

    boolean isAnyDocumentCovered();

    void setAnyDocumentCovered(boolean value);

    EList<CoverLink> getAllUnresolvedCoverLinks();

    EList<CoverLink> getAllUnresolvedCoverLinks(String type);

    EList<CoverLink> getAllResolvedCoverLinks(String refType);

    Requirement getRequirement(String id);

    Rule getRule(String id);

    @Override
    String toString();
}
