/*
 * Adds nothing to CountedAdActivity; onStart only calls the superclass.
 */
package letest.ncertbooks;

import com.midanix.CountedAdActivity;

public class BaseActivity extends CountedAdActivity {

    @Override
    protected void onStart() {
        super.onStart();
    }

}
