/*
 * An AbstractLink whose from and to ends are both HierarchicalElement nodes.
 */
package com.lorbezo.requirement;

/**
 * A link between two elements
 */
public interface NavigationLink extends AbstractLink {
    HierarchicalElement getTo();

    void setTo(HierarchicalElement value);

    HierarchicalElement getFrom();

    void setFrom(HierarchicalElement value);
}
