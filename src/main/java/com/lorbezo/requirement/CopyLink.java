package com.lorbezo.requirement;

/**
 * A NavigationLink associated with a copy
 */
public interface CopyLink extends NavigationLink {
}
