/*
 * Switches one activity, identified by an int id, on or off, returning a boxed Boolean.
 */
package com.elrovan.domain.shoppers.tasks.activities;

public interface ActivityStore {
    Boolean setActivityEnabled(int id, boolean enable);
}
