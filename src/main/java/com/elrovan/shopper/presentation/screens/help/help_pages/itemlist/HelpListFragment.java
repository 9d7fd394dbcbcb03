/*
 * Shows one level of the help tree: a description, a list of the enabled child titles, and a
 * footer row with the title of the last child when that child is disabled. The arguments carry the
 * parent HelpItem into a HelpListPresenter. The presenter also keeps the title list and adapter,
 * so they are built only once for that presenter. A row click is mapped back to its enabled child,
 * and the host is asked through HelpListListener to open it either as a content page or as another
 * list level.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.itemlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class HelpListFragment extends BaseFragment implements HelpListView {

    @Override
    public  String getScreenName() {
        return "Help / Help List";
    }
    // public methods
    public static HelpListFragment newInstance(ToolbarHost handler, HelpItem item) {
        HelpListFragment listFragment = new HelpListFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);

        // initialize the handler
        listFragment.setHelper(handler);

        listFragment.e(bundle);
        return listFragment;
    }

    // listener
    HelpListListener listener;

    // views
    private TextView description;
    private ListView list;

    @Override
    public final void a(Bundle bundle) {
        HelpItem item = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey("item")) {
            item = args.getParcelable("item");
        }
        // From here on the presenter owns the item; onCreateView and the click handler read it
        // from the presenter.
        initPresenter(new HelpListPresenter(this, item));
        super.a(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help_page, container, false);
        description = (TextView) view.findViewById(R.id.help_page_tv_description);
        list = (ListView) view.findViewById(R.id.help_page_list);

        // configure toolbar
        final HelpItem item = ((HelpListPresenter)getPresenter()).item;
        final ToolbarHost toolbar = tracker;
        final Toolbar toolbarView = toolbar.getToolbar();

        toolbar.configureActionBar(item.getTitle(), true);
        toolbar.setNavigationClickListener(toolbarView, v -> {
                listener.close();
        });

       final HelpListPresenter presenter = (HelpListPresenter)getPresenter();
        // set data
        if (presenter.adapter == null) {
            presenter.titles = new ArrayList<>();
            for (HelpItem subItem : presenter.item.getHelpItems()) {
                // getDisabled is a Boolean that may be null, and null counts as enabled. Children
                // A, B (disabled) and C give the titles [A, C].
                if (subItem.getDisabled() != null && subItem.getDisabled()) {
                    // exclude the disabled items
                    continue;
                }
                presenter.titles.add(subItem.getTitle());
            }
            presenter.adapter = new ArrayAdapter<>(presenter.context, R.layout.list_item_help, R.id.item_help_tv, presenter.titles);
        }
        list.setAdapter(presenter.adapter);

        List<HelpItem> items = presenter.item.getHelpItems();
        // A disabled last child was left out of the titles above, so this footer is the only place
        // its title appears.
        HelpItem lastItem  = items.get(items.size() - 1);

        if (lastItem.getDisabled() != null && lastItem.getDisabled()) {

            // a disabled last item is shown as a footer
            LayoutInflater footerInflater = (LayoutInflater) presenter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The footer is inflated with the list as parent for layout but is not attached,
            // because addFooterView attaches it.
            View footer = footerInflater.inflate(R.layout.list_item_help_footer, list, false);
            // configure the footer

            TextView title = (TextView) footer.findViewById(R.id.item_help_tv);
            title.setText(lastItem.getTitle());
            list.addFooterView(footer);
        }

        list.setOnItemClickListener((adapterView, view1, i, l) -> {
                if (presenter.item != null && presenter.item.getHelpItems() != null) {
                    // Rows follow the enabled titles, so map the row to the matching enabled child.
                    HelpItem subItem = null;
                    // Row indexes count only enabled children, so the loop skips disabled ones and
                    // counts position down to zero. For A, B (disabled), C and row 1: A takes
                    // position from 1 to 0 without matching, B is skipped, and C matches at 0.
                    int position = i;
                    for (HelpItem candidate : presenter.item.getHelpItems()) {
                        if (candidate.getDisabled() != null && candidate.getDisabled()) {
                            continue;
                        }
                        if (position-- == 0) {
                            subItem = candidate;
                            break;
                        }
                    }
                    // A footer click gives an index equal to the number of enabled titles, so the
                    // loop finds no child. For A and B (disabled), the footer is row 1: A takes 1
                    // to 0, B is skipped, and the click is ignored.
                    if (subItem == null) {
                        // do nothing
                        return;
                    }
                    // A non-empty content URL opens the child as a page; a null or empty URL opens
                    // it as another list. The analytics event name records which of the two
                    // happened, with the child's title as data.
                    if (subItem.getContentUrl() != null && subItem.getContentUrl().length() > 0) {

                        // view the help content
                        Analytics.logEventWithData(presenter.context, "view_help_content", subItem.getTitle());
                        ((HelpListView) presenter.view).openContent(subItem);
                    } else {

                        // view the sublist
                        Analytics.logEventWithData(presenter.context, "view_help_item", subItem.getTitle());
                        ((HelpListView) presenter.view).openSubList(subItem);
                    }
                }
        });

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HelpListListener) {
            listener = (HelpListListener) context;
        }
    }

    @Override
    public final void setDescription(String text) {
        // Called from the presenter's onResume with the item's description.
        description.setText(text);
    }

    @Override
    public final void  openSubList(HelpItem item) {
        // The click handler reaches the host through this view method, which passes the request on
        // to the listener.
        listener.openSubList(item);
    }

    @Override
    public final void openContent(HelpItem item) {
        listener.openContent(item);
    }

    public interface HelpListListener {
        void openSubList(HelpItem item);
        void openContent(HelpItem item);

        void close();
    }
}
