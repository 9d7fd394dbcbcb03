/*
 * Report kinds; INVALID marks a form created without a type argument.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report;

public enum ConflictType {
	INVALID, RETAIL, ONL, COLLECTIVE, APP
}
