/*
 * A single navigate call taking a properties array, a location and a name.
 */
package com.lorbezo.requirement;

/**
 * Navigates to a location.
 */
public interface INavigator {

    final String NAVIGATOR_HINT = "navigator.hint";

    void navigate(String[] properties, String location, String name);
}
