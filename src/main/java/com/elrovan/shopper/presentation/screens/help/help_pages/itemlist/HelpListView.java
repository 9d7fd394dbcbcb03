/*
 * The contract that the list presenter and the row click handler use to reach the fragment: set
 * the description, or open a child as content or as another list.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.itemlist;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface HelpListView extends BaseView {
    void setDescription(String description);
    void openSubList(HelpItem subItem);
    void openContent(HelpItem subItem);
}
