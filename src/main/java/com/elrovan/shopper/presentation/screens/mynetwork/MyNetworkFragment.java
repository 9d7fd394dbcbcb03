/*
 * Shows the My Network screen as a tab pager filled by TabPagerAdapter, and can open on a given
 * tab. newInstanceAtPage stores the tab index under start_page in the bundle passed to e. View
 * creation reads start_page back from the bundle returned by f, jumps to that tab, then overwrites
 * the value with -1. The context-taking a keeps the context as callbacks only when it implements
 * Callbacks.
 */
package com.elrovan.shopper.presentation.screens.mynetwork;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class MyNetworkFragment extends BaseFragment {

    public static MyNetworkFragment newInstance() {
        return new MyNetworkFragment();
    }

    /**
     * page is a tab index in TabPagerAdapter order: 0 retails, 1 collectives, 2 onls. A negative
     * page means no jump.
     */
    public static MyNetworkFragment newInstanceAtPage(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("start_page", page);
        MyNetworkFragment fragment = new MyNetworkFragment();
        fragment.e(bundle);
        return fragment;
    }

    private Callbacks callbacks;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;

    public MyNetworkFragment() {
        // Required empty public constructor
    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_network, container, false);
        viewPager = view.findViewById(R.id.my_network_viewpager);
        tabLayout = view.findViewById(R.id.my_network_tablayout);

        pagerAdapter = new TabPagerAdapter(j(), h());
        viewPager.setAdapter(pagerAdapter);
        // The tabs are linked after setAdapter so that the TabLayout finds the adapter already on
        // the pager.
        tabLayout.setupWithViewPager(viewPager);

        // AJUSTES PARA MOVERNOS A UNA PAGINA DESIGNADA
        Bundle bundle = f();
        if (bundle != null) {
            if (bundle.containsKey("start_page")) {
                int page = bundle.getInt("start_page");
                if (page >= 0) {
                    viewPager.a(page, false);
                    // Writing -1 back makes the page >= 0 check fail when this bundle is read
                    // again, so newInstanceAtPage(2) does not jump to tab 2 on every later view
                    // creation.
                    bundle = f();
                    bundle.putInt("start_page", -1);
                }
            }
        }


        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if(context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        } else {
            new StringBuilder()
                    .append("Error: ").append(getClass().getName())
                    .append(" - Activity not implements ")
                    .append(Callbacks.class.getName());
        }
    }


    @Override
    public String getScreenName() {
        return "My Network";
    }

    @Override
    public void o_() {
        super.o_();
    }

    public interface Callbacks {
    }
}
