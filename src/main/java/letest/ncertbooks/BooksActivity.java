/*
 * Lists the book PDFs of a subject: hosts DownloadsFragment with the intent's extras as its
 * arguments, as SubjectsActivity hosts SubjectsFragment2.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.DownloadsFragment;
import letest.ncertbooks.utils.SupportUtil;

public class BooksActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_holder);
        Bundle args = getIntent().getExtras();
        // Without extras there is nothing to pass on, so the screen closes before it touches the
        // action bar or adds fragments.
        if (args == null) {
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
            // "title" wins and "subjectName" is the fallback. If both are empty or missing, the
            // action bar keeps its existing title.
            String title = args.getString("title", args.getString("subjectName"));
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
        // After recreation the fragment manager restores the fragment it had, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new DownloadsFragment();
            // The whole extras bundle is passed on, so DownloadsFragment reads the same keys the
            // caller put in the intent.
            fragment.setArguments(args);
            // Needs a container with id content in activity_frag_holder.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
