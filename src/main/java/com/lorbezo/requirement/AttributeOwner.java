package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

/**
 * A container of an attribute
 */
public interface AttributeOwner extends Element {
    EList<Attribute> getAttributes();

    /**
     * Looks up one attribute by name and returns its value text, not the Attribute.
     */
    String getAttribute(String name);
}
