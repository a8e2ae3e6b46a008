/*
 * After the normal destroy, asks NativeAdsUIUtil to invalidate the native ads tied to this
 * activity.
 */
package letest.ncertbooks.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.midanix.nativead.NativeAdsUIUtil;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeAdsUIUtil.invalidateNativeAds(this);
    }
}
