package com.lorbezo.requirement;

import java.util.List;

/**
 * The interface for a class that applies a rule.
 */
public interface IAnalysisRule {
    /**
     * Returns RuleInstance objects, the same type Element keeps in getActivatedRules.
     */
    List<RuleInstance> check(Element element);

    void setRule(Rule value);

    Rule getRule();
}
