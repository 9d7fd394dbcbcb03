/*
 * Hosts a paged notification list whose data and adapter are kept on a NotificationListPresenter,
 * so a rebuilt view reattaches the same NotificationAdapter instead of creating a new one. The
 * EndlessRecyclerView asks for more rows through onLoadPage, which hands the page number to the
 * presenter. The NotificationsView methods here switch the loading bar, the list and the
 * placeholder. Selection and link-request callbacks are passed unchanged to the host activity's
 * NotificationsListener, which onAttach captures.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.common.utils.SupportDialogs;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.notifications.adapter.NotificationAdapter;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;

public final class NotificationsFragment extends BaseFragment
    implements
      PlaceholderViews.PlaceholderCallback,
      NotificationsView,
      ListActions,
      PageLoadListener {

  /**
   * Host activity captured in onAttach; it stays null when the host does not implement
   * NotificationsListener, and the forwarding methods below call it without a check, so the host
   * has to implement the interface.
   */
  private NotificationsListener listener;

  private EndlessRecyclerView recyclerView;
  /**
   * Switched between VISIBLE and INVISIBLE, so the bar keeps its layout space while hidden.
   */
  private ProgressBar loadingView;

  @Override public final String getScreenName() {
    return "Notifications";
  }

  public static NotificationsFragment newInstance() {
    return new NotificationsFragment();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    initPresenter(new NotificationListPresenter(this, this));
    setHelper(this);

    super.onCreate(savedInstanceState);

    a_(true);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_notification_list, container, false);

    recyclerView = (EndlessRecyclerView) view.findViewById(R.id.notification_list);
    loadingView = (ProgressBar) view.findViewById(R.id.loading_view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(g());
    recyclerView.setLayoutManager(layoutManager);

    // The page size comes from an integer resource; enableEndless receives it together with this
    // fragment as PageLoadListener, which is how paging requests arrive at onLoadPage.
    int pageSize = i().getInteger(R.integer.page_size_notifications);
    recyclerView.enableEndless(pageSize, this);

    NotificationListPresenter presenter = (NotificationListPresenter) getPresenter();

    // The adapter is created once and kept by the presenter
    if (presenter.adapter == null) {
      // With no saved state the presenter starts from an empty list; with saved state the list is
      // restored from the "notifications" parcelable array, and if that key is absent
      // presenter.notifications is left as it was.
      if (savedInstanceState == null) {
        presenter.notifications = new ArrayList<>();
      } else if (savedInstanceState.containsKey("notifications")) {
        presenter.notifications = savedInstanceState.getParcelableArrayList("notifications");
      }
      // The presenter fills all five listener slots, so every row event goes to the presenter
      // first.
      presenter.adapter = new NotificationAdapter(presenter.notifications,
          presenter, presenter, presenter, presenter, presenter);
    }

    NotificationAdapter adapter = presenter.adapter;

    recyclerView.setAdapter(adapter);

    int adapterSize = adapter.getItemCount();

    // Only a non-empty adapter, for example one kept across a view rebuild, hides the loading bar
    // and shows the list at once; with zero items nothing is changed here and the visible state is
    // left to later calls.
    if (adapterSize > 0) {
      hideLoading();
      hideEmpty();
    }

    return view;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The help item is hidden before the superclass handles the menu; findItem expects menu_help
    // to be in the menu already.
    menu.findItem(R.id.menu_help).setVisible(false);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof NotificationsListener) {
      listener = (NotificationsListener) context;
    } else {
      String err =
          "Error: " + getClass().getName() + " - Activity not implements " + NotificationsListener.class.getName();
    }
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * EndlessRecyclerView calls this with the page it needs next; the presenter does the loading.
   */
  @Override public final void onLoadPage(int page) {
    NotificationListPresenter presenter = (NotificationListPresenter) getPresenter();
    presenter.loadPage(page);
  }

  @Override public final void onLastPageReached() {
  }

  /**
   * The list is hidden with GONE rather than INVISIBLE, and the notifications placeholder text is
   * shown with the SOCIAL_PROJECT placeholder type.
   */
  @Override public final void onDismiss() {
    recyclerView.setVisibility(View.GONE);

    PlaceholderViews.showPlaceholder(
        (ViewGroup) q(), g(),
        b(R.string.placeholder_notificaciones),
        PlaceholderViews.PlaceholderType.SOCIAL_PROJECT);
  }

  /**
   * This only removes the placeholder; the list stays GONE until hideEmpty sets it VISIBLE again.
   */
  @Override public final void onRetry() {
    PlaceholderViews.hidePlaceholder((ViewGroup) q());
  }

  /**
   * Contract for the host activity: the fragment does no navigation or link-request handling of
   * its own and passes each event here with its arguments unchanged.
   */
  public interface NotificationsListener {
    void openRetail(Retail retail);

    void openCollective(Collective collective);

    void openOnl(Onl onl);

    void openSocialProject(SocialProject socialProject);

    void openCustomer(long customerId);

    void declineLinkRequest(long customerId);

    void cancelLinkRequest(long customerId);

    void acceptLinkRequest(long customerId);

    void openLink(String title, String url);

    void openGenericTarget(NotificationGenericTargetAction notification);

    void openGenericTargetDirect(NotificationGenericTargetActionDirect notification);

    void openTransactionConfirmed(NotificationTransactionConfirmed notification);

    /**
     * Reached through onRetryRequested.
     */
    void retryLoading();
  }

  @Override
  public final void showSupportDialog() {
    SupportDialogs.show((android.support.v7.a.f_2) h());
  }

  @Override
  public final void onRetryRequested() {
    listener.retryLoading();
  }

  @Override public final void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override public final void hideListLoading() {
    loadingView.setVisibility(View.INVISIBLE);
  }

  /**
   * INVISIBLE, unlike the GONE used in onDismiss, keeps the list's layout space while it is empty.
   */
  @Override public final void showEmpty() {
    recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void hideEmpty() {
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onRetailSelected(Retail retail) {
    listener.openRetail(retail);
  }

  @Override
  public final void onCollectiveSelected(Collective collective) {
    listener.openCollective(collective);
  }

  @Override
  public final void onOnlSelected(Onl onl) {
    listener.openOnl(onl);
  }

  @Override
  public final void onSocialProjectSelected(SocialProject socialProject) {
    listener.openSocialProject(socialProject);
  }

  @Override
  public final void onCustomerClicked(long customerId) {
    listener.openCustomer(customerId);
  }

  @Override public final void onLinkRequestDeclined(long customerId) {
    listener.declineLinkRequest(customerId);
  }

  @Override public final void onLinkRequestCancelled(long customerId) {
    listener.cancelLinkRequest(customerId);
  }

  @Override public final void onLinkRequestAccepted(long customerId) {
    listener.acceptLinkRequest(customerId);
  }

  /**
   * Starts a call chain seeded with the given id and hands its outcome to three callbacks built on
   * the same presenter: RefreshCallback, ErrorCallback and ActionDoneCallback as the final
   * subscriber.
   */
  @Override public final void fetchNotificationData(long userId) {
    NotificationListPresenter presenter = (NotificationListPresenter) getPresenter();
    ActionDoneCallback subscriber = new ActionDoneCallback(presenter);

    f.c_2.b(Long.valueOf(userId))
        .b(f.g.a_2.a())
        .a(f.a.b.a_2.a())
        .a(new RefreshCallback(presenter))
        .a(new ErrorCallback(presenter))
        .c(subscriber);
  }

  @Override
  public final void onLinkClicked(String title, String url) {
    listener.openLink(title, url);
  }

  @Override
  public final void onGenericTargetSelected(NotificationGenericTargetAction notification) {
    listener.openGenericTarget(notification);
  }

  @Override
  public final void onGenericTargetDirectSelected(NotificationGenericTargetActionDirect notification) {
    listener.openGenericTargetDirect(notification);
  }

  @Override
  public final void onTransactionConfirmed(NotificationTransactionConfirmed notification) {
    listener.openTransactionConfirmed(notification);
  }

  @Override
  public final void onItemDeleted(int position) {
    recyclerView.setMaxPages(position);
  }
}
