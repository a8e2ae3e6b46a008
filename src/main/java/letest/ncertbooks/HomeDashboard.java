/*
 * Hosts the main screen: a bottom navigation bar that swaps fragments into R.id.content, a drawer
 * menu that starts sharing, rating, downloads, bookmarks and update actions, and an options menu
 * for rating and sharing. onCreate shows the home fragment, wires the bottom bar and drawer, and
 * hides the App Update drawer entry until initContent reveals it. The update tab relies on the
 * fields isBusy, selectedIndex and title, which this class uses without declaring and so come from
 * its base class. Exiting takes two back presses within two seconds, tracked by exitPending.
 */
package letest.ncertbooks;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pelvivik.PDFDatabaseManager;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.BooksSolutionsFragment;
import letest.ncertbooks.fragments.BoardResultFragment;
import letest.ncertbooks.fragments.TextbookCategoryFragment;
import letest.ncertbooks.fragments.UpdatesPagerFragment;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class HomeDashboard extends BaseNavActivity
		implements NavigationView.OnNavigationItemSelectedListener {



	/**
	 * Stays true for 2000 ms after the first back press, and the second press in that window
	 * closes the screen.
	 */
	boolean exitPending = false;

	/**
	 * Each tab builds its fragment and sets the bar title. The solution tab starts ClassesActivity
	 * instead, so selectedFragment stays null and the current fragment remains. Returning true
	 * marks the tapped item as selected.
	 */
	private BottomNavigationView.OnNavigationItemSelectedListener navListener =
			new BottomNavigationView.OnNavigationItemSelectedListener() {

				@Override
				public boolean onNavigationItemSelected(MenuItem item) {

					Fragment selectedFragment = null;

					switch (item.getItemId()) {

						case R.id.app_navigation_home:

							selectedFragment = TextbookCategoryFragment.newInstance();
							setActionBarTitle("Home");

							break;

						case R.id.app_navigation_update:

							// The page index is reset to 0 unless isBusy was set beforehand.
							// isBusy is cleared below, so a preset index survives only one
							// selection.
							if (!isBusy)
								selectedIndex = 0;


							title = SupportUtil.getDailyUpdateIds();
							selectedFragment = UpdatesPagerFragment.newInstance(selectedIndex, title);
							setActionBarTitle("Updates");
							onBarStateChanged(true);
							isBusy = false;

							break;


						case R.id.navigation_board_result:

							selectedFragment = BoardResultFragment.newInstance();
							setActionBarTitle("Board Result");

							break;


						case R.id.navigation_solution:
							openSolutionClasses();
							break;
						case R.id.navigation_books:

							selectedFragment = BooksSolutionsFragment.newInstance();
							setActionBarTitle("R Book");

							break;

					}

					if (selectedFragment != null)
						showFragment(selectedFragment);

					return true;
				}


			};


	private View rootView;
	private MenuItem navUpdateItem;

	/**
	 * Opens ClassesActivity with SOLUTION_ID and no tab strip. tag_download must be sent, because
	 * ClassesActivity finishes without it.
	 */
	private void openSolutionClasses() {
		Intent intent = new Intent(this, ClassesActivity.class);
		intent.putExtra("booktype", "TextBooks");
		intent.putExtra("langids", HomeListData.SOLUTION_ID);
		intent.putExtra("tabs_show", false);
		intent.putExtra("tag_download", "TextBooks");
		intent.putExtra("title", "TextBooks");
		startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tamilnadu);
		Toolbar toolbar = findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		SupportUtil.initAds(findViewById(R.id.adViewtop),this);


		showFragment(TextbookCategoryFragment.newInstance());
		setActionBarTitle(getResources().getString(R.string.app_name));


		bottomNav = findViewById(R.id.navigation);

		bottomNav.setOnNavigationItemSelectedListener(navListener);
		bottomNav.setSelectedItemId(R.id.app_navigation_home);

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle =
				new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
						R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);


		navigationView.setNavigationItemSelectedListener(this);


		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			SupportUtil.actionBarColor(this, actionBar);
		}
		SupportUtil.handleNotification(this);
		// Keeps a reference to the update entry and hides it until initContent runs.
		styleUpdateItem(navigationView);
		setupDayNightSwitch();
	}

	/**
	 * Reveals the App Update entry hidden in styleUpdateItem. The null check covers a menu without
	 * nav_update and a call made before styleUpdateItem.
	 */
	@Override
	protected void initContent() {
		if (navUpdateItem != null) {
			navUpdateItem.setVisible(true);
		}
	}

	private void styleUpdateItem(NavigationView navigationView) {
		Menu menu = navigationView.getMenu();
		navUpdateItem = menu.findItem(R.id.nav_update);
		if (navUpdateItem != null) {
			navUpdateItem.setVisible(false);
			SpannableString spanString = new SpannableString("App Update");
			// The span covers the whole string, so the entire title is drawn red.
			spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
			navUpdateItem.setTitle(spanString);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		setupNotificationAction(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_rateUs: {
				SupportUtil.rateUs(this);
				break;
			}

			case R.id.action_share: {
				String sharebody = "";
				SupportUtil.share(sharebody, this);
				break;
			}

		}

		return super.onOptionsItemSelected(item);
	}

	public void showFragment(Fragment fragment) {


		// Only fragments with no arguments get this default bundle with isbookmark 0. Fragments
		// whose factory set arguments keep their own.
		if (fragment.getArguments() == null) {
			Bundle bundle = new Bundle();
			bundle.putInt("isbookmark", 0);
			fragment.setArguments(bundle);
		}


		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content, fragment);
		// Each swap goes on the back stack, but onBackPressed below closes the activity on the
		// second press regardless.
		transaction.addToBackStack(null);
		transaction.commit();
	}


	@Override
	protected void onBarStateChanged(boolean isClosed) {

	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		// Handle navigation view item clicks here.
		int id = item.getItemId();

		if (id == R.id.nav_share) {
			String sharebody = "";
			SupportUtil.share(sharebody, this);

		} else if (id == R.id.nav_rate_us) {
			SupportUtil.rateUs(this);

		} else if (id == R.id.nav_more_apps) {
			SupportUtil.openMoreApps(this);

		} else if (id == R.id.privacy_policy) {
            startActivity(new Intent(this, BrowserActivity.class));


		} else if (id == R.id.nav_downloaded_books) {

			PDFDatabaseManager.openDownloadedBooks(this);


		}else if (id == R.id.nav_update) {
			SupportUtil.updateApp(this);

		} else if (id == R.id.nav_bookmark_pdf) {
            PDFDatabaseManager.openPdfBookmarks(this);

        }else if (id == R.id.nav_bookmark) {
            String title = SupportUtil.getDailyUpdateIds();
			SupportUtil.openUpdatesActivity(this,title,"Article Bookmarks", 1);
		}

		// The drawer is closed after any item, including ids that match no branch.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onUriSelected(Uri uri) {

	}


	@Override
	public void onBackPressed() {
		if (exitPending) {
			// super.onBackPressed may just pop a back-stack entry, so finish() is what ends the
			// activity.
			super.onBackPressed();
			finish();
		} else {
			exitPending = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

			(new Handler()).postDelayed(new Runnable() {
				@Override
				public void run() {
					exitPending = false;
				}
			}, 2000);
		}
	}


	@Override
	void setupDayNightSwitch() {

		NavigationView navigationView = findViewByName("nav_view",NavigationView.class,getRootView());
		if (navigationView != null) {
			int switchMenuId = getResourceId("nav_day_night");
			if (switchMenuId != 0) {
				MenuItem item = navigationView.getMenu().findItem(switchMenuId);
				if (item != null) {
					Switch theSwitch = (Switch) item.getActionView();
					theSwitch.setChecked(!AppPreferences.isDayMode(this));
					theSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							AppPreferences.setDayMode(HomeDashboard.this, !isChecked);
							MyApplication.getInstance().applyNightMode(buttonView.getContext());
						}
					});
				}
			}
		}
	}

	/**
	 * Returns null when the name resolves to id 0 or no view is given. Class.cast throws
	 * ClassCastException if the view found is not of the requested type.
	 */
	private <T> T findViewByName(String name, Class<T> returnType, View inflatedView) {
		int id = getResourceId(name);
		return id != 0 && inflatedView != null ? returnType.cast(inflatedView.findViewById(id)) :
				null;
	}

	private int getResourceId(String name) {
		int id;
		try {
			// getIdentifier returns 0 for an unknown name, and any exception is also mapped to 0,
			// so callers treat 0 as not found.
			id = getResources().getIdentifier(name, "id", getPackageName());
		} catch (Exception e) {
			id = 0;
		}

		return id;
	}

	@Override
	public View getRootView() {
		// The decor view's root is cached on first use, and later calls return the same view.
		if (rootView == null) {
			rootView = getWindow().getDecorView().getRootView();
		}
		return rootView;
	}



}
