/*
 * A HierarchicalElement that also lists the cover links pointing at it and stores a float
 * sub-covering ratio.
 */
package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

/**
 * Requirement interface.
 *
 */
public interface Requirement extends HierarchicalElement {
    EList<CoverLink> getIncomingCoverLinks();

    float getSubCoveringRequirementsRatio();

    void setSubCoveringRequirementsRatio(float value);
}
