/*
 * Shows the logged-in user's notifications as a list, or a placeholder panel when there are none.
 * onCreate builds a NotificationPresenter from the base class's retrofitHelper and dataStorage,
 * then updateUi either asks it to fetch or shows the placeholder for guests. Replies come back
 * through the base class's onSuccess and onFail overrides: success goes to the presenter, which
 * builds an adapter and calls setAdapter on this activity, and failure goes straight to the
 * placeholder. setAdapter keeps exactly one of the list and the placeholder visible.
 */
package com.renmevex.activity.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.notification.adapters.NotificationAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class NotificationActivity extends BaseActivity implements NotificationModel {


    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.notifications_rv)
    RecyclerView notificationsRv;
    @BindView(R.id.no_notifications_tv)
    LinearLayout noNotificationsTv;
    @BindView(R.id.tool_notify_iv)
    ImageView toolNotifyIv;
    /**
     * Created in onCreate before updateUi runs; updateUi and onSuccess both dereference it, so
     * neither may run earlier.
     */
    private NotificationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The activity is passed twice, once as the Context for the adapter and once as the
        // NotificationModel callback target.
        presenter = new NotificationPresenter(this, retrofitHelper, dataStorage, this);
        updateUi();
    }

    private void updateUi() {
        toolbarTv.setText(getString(R.string.notifications));
        toolNotifyIv.setVisibility(View.GONE);

        // Guests never reach the network; they get the placeholder at once.
        if (isLoggedIn()) {
            presenter.getNotifications();
        } else {
            setAdapter(null);
        }
    }


    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        // The presenter returns without calling setAdapter when the body or its list is null, so
        // in that case the screen keeps its current state.
        presenter.onApiSuccess(response);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        // Any failure code is shown the same way as "no notifications".
        setAdapter(null);
    }

    @OnClick(R.id.tool_back_iv)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onNotificationClick(ResponseBody.ResData item) {
    }

    @Override
    public void setAdapter(NotificationAdapter adapter) {

        // A null adapter stands for "nothing to show" and comes from the guest and failure paths.
        if (adapter == null) {
            noNotificationsTv.setVisibility(View.VISIBLE);
            notificationsRv.setVisibility(View.GONE);
            return;
        }
        // A new layout manager is attached on every call, so calling this again replaces the
        // previous setup.
        notificationsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        notificationsRv.setAdapter(adapter);
        // The two visibilities are complementary: with 0 items the list is GONE and the
        // placeholder VISIBLE; with 3 items it is the reverse.
        notificationsRv.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        noNotificationsTv.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);

        // The list animation runs only when there are rows to show.
        if (adapter.getItemCount() > 0)
            animateRecyclerView(notificationsRv);
    }
}
