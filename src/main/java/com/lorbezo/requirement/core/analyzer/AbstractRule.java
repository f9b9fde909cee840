/*
 * Base for analysis rules: subclasses implement check to return the rule instances found for an
 * element, while the rule specification is stored through setRule and read back through getRule.
 */
package com.lorbezo.requirement.core.analyzer;

import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.IAnalysisRule;
import com.lorbezo.requirement.Rule;
import com.lorbezo.requirement.RuleInstance;

import java.util.List;

/**
 * @see IAnalysisRule
 * 
 */
public abstract class AbstractRule implements IAnalysisRule {

    /**
     * Stays null until setRule is called, so getRule returns null before then.
     */
    protected Rule rule = null;

    /**
     * @see IAnalysisRule#check(Element)
     */
    public abstract List<RuleInstance> check(Element element);

    /**
     * @see IAnalysisRule#getRule()
     */
    public Rule getRule() {
        return rule;
    }

    /**
     * @see IAnalysisRule#setRule(Rule)
     */
    public void setRule(Rule rule) {
        this.rule = rule;
    }

}
