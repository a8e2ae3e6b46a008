/*
 * Hosts NotificationFragment in a plain holder layout. onCreate inflates the container and sets up
 * the action bar, then posts the fragment transaction to the current thread's Looper. The
 * transaction therefore runs only after onCreate has returned. Selecting the home menu item is
 * handled as a back press.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.NotificationFragment;

public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);

        setupActionBar();

        // onCreate runs on the main thread, so myLooper() is the main looper. Posting defers
        // loadFragment until the current message, including the rest of onCreate, has finished.
        Handler handler = new Handler(Looper.myLooper());
        handler.post(this::loadFragment);
    }

    private void loadFragment() {
        // a recreated screen already holds its restored fragment
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // R.id.content must exist in activity_frag_holder.
        transaction.add(R.id.content, NotificationFragment.newInstance());
        transaction.commit();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Notification List");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to action Bar's Up button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
