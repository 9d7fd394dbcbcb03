/*
 * Callbacks the presenter uses to drive the form; ConflictFormFragment implements them, and the
 * presenter reaches them by casting its view.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report.form;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictType;

public interface ConflictFormView {

	void closeForm();

	String getDescription();

	void showCollectiveLocation(Location location);

	void showConflictType(ConflictType type);

	void showOnlServiceArea(Location location);

	void showRetailLocation(Location location);
}
