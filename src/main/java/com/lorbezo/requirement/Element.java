package com.lorbezo.requirement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base class for all analyzed elements
 */
public interface Element extends EObject {
    /**
     * Every model element inherits this list of activated rule instances.
     */
    EList<RuleInstance> getActivatedRules();
}
