/*
 * Hosts DailyUpdatesFragment in the content container and hands it the launching intent's
 * extras unchanged. It also shows the up button and, when present, the extras' title on the action
 * bar. Without extras the screen finishes at once, and the home item acts as back.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.midanix.CountedAdActivity;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.DailyUpdatesFragment;

public class NcertNewsUpdatesActivity extends CountedAdActivity {
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);
        loadFragment();
    }

    private void loadFragment() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            // The fragment is created and its transaction run in a Runnable posted to a Handler on
            // the current looper, so it happens after onCreate returns rather than during it.
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // a recreated screen already holds its restored fragment
                    if (getSupportFragmentManager().findFragmentById(R.id.content) != null)
                        return;
                    DailyUpdatesFragment fragment = new DailyUpdatesFragment();
                    fragment.setArguments(extras);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content, fragment);
                    fragmentTransaction.commit();
                }
            };
            Handler mHandler = new Handler(Looper.myLooper());
            mHandler.post(mPendingRunnable);

            setupActionBar();
        } else {
            finish();
        }
    }

    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // A missing or empty title is not passed on, so the action bar keeps its default text.
            if (!TextUtils.isEmpty(title))
                ab.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
