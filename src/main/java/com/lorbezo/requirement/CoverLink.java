package com.lorbezo.requirement;

/**
 * A link between a from element and a to requirement
 */
public interface CoverLink extends AbstractLink {
    HierarchicalElement getFrom();

    void setFrom(HierarchicalElement value);

    /**
     * Unlike NavigationLink, the target is typed as Requirement, not any element.
     */
    Requirement getTo();

    void setTo(Requirement value);
}
