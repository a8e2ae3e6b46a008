/*
 * Hosts SubjectsFragment in a frame, passes it all of the intent extras, and sets up the action
 * bar with the given title. The fragment is added by a posted runnable, so it is attached after
 * onCreate returns.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.SubjectsFragment;
import letest.ncertbooks.utils.SupportUtil;

public class NewSubjectsActivity extends BaseActivity {

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);
        setupFragment();
    }

    private void setupFragment() {
        // The same Bundle object becomes the fragment's arguments, so every extra the caller sent
        // reaches SubjectsFragment.
        final Bundle args = getIntent().getExtras();
        if (args != null) {
            title = args.getString("title");
            String tagDownload = args.getString("tag_download");
            // A missing or empty tag_download shows a toast and finishes the activity.
            if (tagDownload == null || tagDownload.equals("")) {
                Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            args.putString("tag_download", tagDownload);
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // update the main content by replacing fragments
                    Fragment fragment = new SubjectsFragment();
                    fragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content, fragment);
                    fragmentTransaction.commit();
                }
            };
            // Posting to the current looper delays the transaction to the next message, after
            // onCreate has finished.
            Handler mHandler = new Handler(Looper.myLooper());
            mHandler.post(mPendingRunnable);
            setupActionBar();
        } else {
            // With no extras there is nothing to show, so the screen closes.
            finish();
        }
    }

    private void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
            // The title is set only when one was passed.
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the menu layout for downloaded items.
        getMenuInflater().inflate(R.menu.menu_downloaded, menu);
        return true;
    }

}
