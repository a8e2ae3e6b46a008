/*
 * Base activity for screens with a navigation drawer and a bottom navigation bar. onCreate
 * initializes the shared application, applies night mode and app features, and subclasses build
 * their content through initContent once the version callback fires. A notification action in the
 * menu shows an unread count, which is read from the database in a background task and refreshed
 * when the menu is set up and on every resume. Slide callbacks move the bottom bar up or down, and
 * a drawer switch flips day and night mode, with its view and menu ids looked up by name at
 * runtime.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.norlevan.interfaces.RemoteCallback;
import com.norlevan.interfaces.VersionCallback;
import com.norlevan.utility.RemoteModel;
import com.norlevan.utility.ReviewApi;
import com.norlevan.utility.UIModel;
import com.config.statistics.LastStats;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.helper.callback.Response;
import com.helper.task.TaskRunner;

import karnataka.board.textbooks.R;

import letest.ncertbooks.activity.BaseActivity;
import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.listener.OnUriSelectedListener;
import letest.ncertbooks.utils.AnimationUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public abstract class BaseNavActivity extends BaseActivity implements RemoteCallback, VersionCallback, Response.SlideListener, OnUriSelectedListener {
    protected int selectedIndex = 0;
    protected boolean isBusy = false;
    protected BottomNavigationView bottomNav;
    String title;
    private View rootView;
    /*Notification*/
    private TextView badgeText;
    /**
     * Overwritten by the database count in applyBadgeCount before updateBadgeText ever reads it.
     */
    private int badgeCount = 4;
    /*Slide up down*/
    private Animation slideAnimation;
    /**
     * slideUpState is the direction most recently requested by a slide callback, and
     * lastSlideState is the direction last animated. Both start true, so the bar counts as already
     * up and a first onSlideUp starts no animation.
     */
    private boolean slideUpState = true;
    private boolean lastSlideState = true;

    /**
     * Called from showVersionDialog whatever its arguments, so subclasses build their screen
     * content only after the version check reports back.
     */
    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application instance is initialized before night mode is applied and before the app
        // features that receive this activity.
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().init();
        MyApplication.getInstance().applyNightMode(this);
        MyApplication.getInstance().initAppFeature(this);
    }

    /**
     * Ids are resolved by name, so a layout without nav_view or a menu without nav_day_night skips
     * the switch. The switch is checked when night mode is on, since checked equals not day mode.
     * Toggling stores day mode as the inverse of the new checked state and then reapplies night
     * mode.
     */
    void setupDayNightSwitch() {
        NavigationView navView = findViewByName("nav_view", NavigationView.class, getRootView());
        if (navView == null) {
            return;
        }
        int itemId = getResourceId("nav_day_night");
        if (itemId == 0) {
            return;
        }
        MenuItem item = navView.getMenu().findItem(itemId);
        if (item != null) {
            // The item's action view must be a Switch, or this cast throws.
            Switch dn = (Switch) item.getActionView();
            boolean on = AppPreferences.isDayMode(this);
            dn.setChecked(!on);
            dn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    AppPreferences.setDayMode(BaseNavActivity.this, !isChecked);
                    MyApplication.getInstance().applyNightMode(compoundButton.getContext());
                }
            });
        }

    }

    /**
     * Returns null when the id name is unknown or root is null. If the view found is of a type
     * other than clz, cast throws.
     */
    private <T> T findViewByName(String name, Class<T> clz, View root) {
        int resid = getResourceId(name);
        return resid != 0 && root != null ? clz.cast(root.findViewById(resid)) : null;
    }

    private int getResourceId(String name) {
        try {
            // getIdentifier yields 0 for an unknown name, and any exception also maps to 0, so
            // callers test only for 0.
            return getResources().getIdentifier(name, "id", getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Caches the window's decor root on first use, and later calls return the same view.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = getWindow().getDecorView().getRootView();
        }
        return rootView;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onComplete(String data, RemoteModel cacheModel) {
        // Removes the callback registered under this activity's hashCode with the feature manager,
        // then starts the in-app review flow.
        MyApplication.getInstance().getOrInitFeatureManager(this).removeRemoteCallback(hashCode());
        ReviewApi reviewApi = new ReviewApi(this);
        reviewApi.requestReviewFlowAPI();
    }

    @Override
    public void showVersionDialog(Boolean showDialog, UIModel model) {
        initContent();
    }

    @Override
    public void onUriSelected(Uri uri) {

    }

    /**
     * If the notification item is missing, findItem returns null and the resulting exception is
     * caught and printed. badgeText then stays null, so later badge refreshes do nothing.
     */
    protected void setupNotificationAction(Menu menu) {
        try {
            View actionView = menu.findItem(R.id.action_notification).getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(BaseNavActivity.this, NotificationActivity.class));
                    }
                });
                badgeText = actionView.findViewById(R.id.tv_notification_badge_count);
                refreshBadge();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing until setupNotificationAction has found the badge view, so an onResume that
     * comes before the menu exists loads nothing.
     */
    private void refreshBadge() {
        if (badgeText != null) {
            TaskRunner.getInstance().executeAsync(BaseNavActivity.this::loadBadgeCount, BaseNavActivity.this::onBadgeLoaded);
        }
    }

    /**
     * Runs as the async part of the TaskRunner call. It reads the count inside a database
     * transaction and stores it in badgeCount, and onBadgeLoaded then pushes that value to the
     * view.
     */
    private Void loadBadgeCount() throws Exception {
        NcertDatabaseHelper database = MyApplication.getInstance().getRepository();
        database.runInTransaction(() -> applyBadgeCount(database));
        return null;
    }

    private Void applyBadgeCount(NcertDatabaseHelper database) throws Exception {
        this.badgeCount = database.countUnreadNotifications();
        return null;
    }

    private void onBadgeLoaded(Void result) {
        updateBadgeText();
    }

    /**
     * A count above zero is shown as text, so 3 shows "3"; zero or less hides the badge.
     */
    private void updateBadgeText() {
        if (badgeText != null) {
            if (badgeCount > 0) {
                badgeText.setText("" + badgeCount);
                badgeText.setVisibility(View.VISIBLE);
            } else {
                badgeText.setVisibility(View.GONE);
            }
        }
    }

    protected void setActionBarTitle(String title) {
        // Does nothing below KitKat or when the activity has no support action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onSlideUp() {
        slideUpState = true;
        animateBottomBar(true);

    }

    @Override
    public void onSlideDown() {
        slideUpState = false;
        animateBottomBar(false);

    }

    /**
     * Starts a new animation only when none exists or the last one has ended, and only when the
     * requested direction differs from the last animated one. Example: after onSlideDown,
     * slideUpState false differs from lastSlideState true, so lastSlideState becomes false and
     * slideDown runs; a second onSlideDown finds them equal and does nothing. A request that
     * arrives mid-animation starts nothing, but slideUpState keeps it, so a later call after the
     * animation ends can apply it. The direction of the animation comes from state, not from the
     * field.
     */
    public void animateBottomBar(boolean state) {
        if (slideAnimation == null || slideAnimation.hasEnded()) {
            if (lastSlideState != slideUpState) {
                lastSlideState = slideUpState;
                if (state) {
                    slideAnimation = AnimationUtil.slideUp(bottomNav);
                } else {
                    slideAnimation = AnimationUtil.slideDown(bottomNav);
                }
            }
        }
    }

    protected abstract void onBarStateChanged(boolean slide);

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the unread count so the badge matches the database each time the screen
        // resumes.
        refreshBadge();
        LastStats.clear(this);
    }

}
