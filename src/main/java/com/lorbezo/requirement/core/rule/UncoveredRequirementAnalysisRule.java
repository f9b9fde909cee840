package com.lorbezo.requirement.core.rule;

import com.lorbezo.requirement.Element;
import com.lorbezo.requirement.Requirement;
import com.lorbezo.requirement.RequirementFactory;
import com.lorbezo.requirement.RuleInstance;
import com.lorbezo.requirement.core.analyzer.AbstractRule;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Verify that a requirement has at least one cover link from another element.
 * @generated NOT
 */
public class UncoveredRequirementAnalysisRule extends AbstractRule {
  
  protected static Log log = LogFactory.getLog(UncoveredRequirementAnalysisRule.class.getName());

  /**
   * Constructor.
   */
  public UncoveredRequirementAnalysisRule() {
    
    super();
  }

  /* (non-Javadoc)
   * @see com.lorbezo.requirement.core.analyzer.AbstractRule#check(com.lorbezo.requirement.Element)
   */
  public List<RuleInstance> check(
      Element element) {
    
    List<RuleInstance> ruleInstances = null;
    if (element instanceof Requirement) {
      Requirement requirement = (Requirement) element;
      if (requirement.getIncomingCoverLinks().size() == 0) {
        RuleInstance ruleInstance = RequirementFactory.eINSTANCE.createRuleInstance();
        ruleInstance.setDisplayMessage(rule.getMessage());
        ruleInstances = new ArrayList<RuleInstance>();
        ruleInstances.add(ruleInstance);
        log.debug("Created rule instance for " + element + " message = " + ruleInstance.getDisplayMessage());
      }
    }
    return ruleInstances;
  }
}
