/*
 * Shows the help screen with three buttons whose clicks go to the hosting Activity through
 * HelpListener. Tutorials and support pass the matching HelpItem from the presenter's loaded
 * response. Report conflict only asks the listener to start a conflict report. The item is read
 * from the presenter's helpResponse field at click time, so a click before the response arrives
 * passes null. setConnected hides all three buttons while offline, and the options menu hides the
 * help entry on this screen.
 */
package com.elrovan.shopper.presentation.screens.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class HelpFragment extends BaseFragment implements HelpView {

    public interface HelpListener {
        void onHelpItemSelected(HelpItem helpItem);
        void onReportConflictRequested();
    }

    public static final String SCREEN_NAME = "Help";

    private Button tutorialsButton;
    private Button supportButton;
    private Button reportConflictButton;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    /**
     * Assigned in onAttach only when the host implements HelpListener; the click handlers call it
     * without a null check, so the host must implement it.
     */
    HelpListener listener;

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The HelpPresenter gets this fragment as its view and is installed before super.onCreate
        // runs.
        initPresenter(new HelpPresenter(this));

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        tutorialsButton = (Button) view.findViewById(R.id.help_btn_tutorials);
        tutorialsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpPresenter presenter = (HelpPresenter) getPresenter();
                // Null when help has not loaded yet, so the listener must accept a null item.
                HelpItem item = (presenter.helpResponse != null) ? presenter.helpResponse.getTutoriales() : null;
                listener.onHelpItemSelected(item);
            }
        });

        supportButton = (Button) view.findViewById(R.id.help_btn_support);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpPresenter presenter = (HelpPresenter) getPresenter();
                HelpItem item = (presenter.helpResponse != null) ? presenter.helpResponse.getSoporte() : null;
                listener.onHelpItemSelected(item);
            }
        });

        reportConflictButton = (Button) view.findViewById(R.id.help_btn_report_conflict);
        reportConflictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReportConflictRequested();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HelpListener) {
            listener = (HelpListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Assumes the menu already holds the menu_help item, because findItem returns null when it
        // is absent.
        menu.findItem(R.id.menu_help).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);

        // Buttons appear only while connected; they must already be bound by onCreateView when
        // this runs.
        reportConflictButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        supportButton.setVisibility(connected ? View.VISIBLE : View.GONE);
        tutorialsButton.setVisibility(connected ? View.VISIBLE : View.GONE);
    }
}
