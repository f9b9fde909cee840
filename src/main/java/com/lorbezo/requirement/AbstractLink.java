package com.lorbezo.requirement;

/**
 * Base of the links between hierarchical elements
 */
public interface AbstractLink extends AttributeOwner {
    /**
     * Unresolved flag kept beside the referenced id string.
     */
    boolean isUnresolved();

    void setUnresolved(boolean value);

    String getReferencedId();

    void setReferencedId(String value);
}
