package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A skeleton of node through which cover process walks
 */
public interface CoverPoint extends EObject {
    boolean isAndCover();

    void setAndCover(boolean value);

    Document getCoveredDocument();

    void setCoveredDocument(Document value);

    /**
     * No setter exists, so contents change only through the returned list.
     */
    EList<Document> getConnectedDocuments();
}
