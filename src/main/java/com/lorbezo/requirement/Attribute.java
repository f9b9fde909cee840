package com.lorbezo.requirement;

/**
 * An attribute is attached to an Element
 */
public interface Attribute extends Element {
    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);

    /**
     * The owner is an AttributeOwner, while an attribute itself is only an Element.
     */
    AttributeOwner getParent();

    void setParent(AttributeOwner value);
}
