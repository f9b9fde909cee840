package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;

/**
 * An element with an id, a short description, texts and an icon.
 */
public interface IdentifiedElement extends AttributeOwner {
    String getId();

    void setId(String value);

    String getShortDescription();

    void setShortDescription(String value);

    /**
     * Texts form a list with no setter, while id, description and icon are single strings.
     */
    EList<Text> getTexts();

    String getIcon();

    void setIcon(String value);
}
