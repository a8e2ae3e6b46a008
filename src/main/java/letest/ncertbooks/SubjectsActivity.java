/*
 * Same setup as NewSubjectsActivity, but it hosts SubjectsFragment2 and has an empty options menu.
 * The intent extras become the fragment arguments, a missing tag ends the screen, and the fragment
 * transaction is posted to run after onCreate.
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

import letest.ncertbooks.fragments.SubjectsFragment2;
import letest.ncertbooks.utils.SupportUtil;

public class SubjectsActivity extends BaseActivity {

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);
        setupFragment();
    }

    private void setupFragment() {
        // All extras, including title and tag, are handed to the fragment as they are.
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
                    Fragment fragment = new SubjectsFragment2();
                    fragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.content, fragment);
                    fragmentTransaction.commit();
                }
            };
            // Posted so that the fragment is added on the next message of the current looper.
            Handler mHandler = new Handler(Looper.myLooper());
            mHandler.post(mPendingRunnable);
            setupActionBar();
        } else {
            // Without extras the screen closes.
            finish();
        }
    }

    private void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

}
