/*
 * Shows a two-column grid of boards fetched from the server for the parent board id passed in the
 * "intentParentId" extra. onCreate loads ads and the toolbar and reads the id. initLayouts then
 * binds the adapter to the shared boardsList and calls handleIntent, which starts the fetch only
 * when the id is non-zero. On success the list is rebuilt with placeholder items interleaved and
 * the adapter is refreshed, and a status text stays visible while the request runs.
 */
package letest.ncertbooks.result;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.callback.Response;

import java.util.ArrayList;
import java.util.List;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BaseActivity;
import letest.ncertbooks.result.adapter.BoardsAdapter;
import letest.ncertbooks.result.model.Boards;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;

public class AllBoardsActivity extends BaseActivity {
  List<Boards> boardsList = new ArrayList<>();
  private BoardsAdapter boardsAdapter;
  final String TAG = "AllBoardsActivity";
  private int parentId;
  private TextView tvFetchingDataFromServer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_boards);
    RelativeLayout relativeLayout = findViewById(R.id.adViewtop);
    SupportUtil.initAds(relativeLayout,AllBoardsActivity.this);
    setupToolbar();
    getValueFromIntent();
    initLayouts();
  }

  private void setupToolbar() {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void getValueFromIntent() {
    // 0 doubles as the "no parent" value that handleIntent checks before fetching.
    parentId = getIntent().getIntExtra("intentParentId", 0);
  }

  private void initLayouts() {
    tvFetchingDataFromServer = findViewById(R.id.tvFetchingDataFromServer);
    RecyclerView rvBoardCategories = findViewById(R.id.rvBoardCategories);
    rvBoardCategories.setLayoutManager(new GridLayoutManager(this, 2));
    // The adapter holds this same list instance, so later in-place edits followed by
    // notifyDataSetChanged are enough to refresh the grid.
    boardsAdapter = new BoardsAdapter(this, boardsList);
    rvBoardCategories.setAdapter(boardsAdapter);
    handleIntent();
  }

  public void fetchBoardsFromServer(int parentBoardId) {
    tvFetchingDataFromServer.setVisibility(View.VISIBLE);
    NetworkUtil.fetchBoards(parentBoardId, new Response.Callback<List<Boards>>() {
      @Override
      public void onSuccess(final List<Boards> list) {
        tvFetchingDataFromServer.setVisibility(View.GONE);
        // An empty result leaves whatever the grid already shows.
        if (list.size() > 0) {
          boardsList.clear();
          int adCount = 0;
          for (int i = 0; i < list.size(); i++) {
            // after every eight boards a placeholder item (model id 1) is inserted
            if (adCount == 8) {
              Boards boards = new Boards(0, "", "", "");
              boards.setModelId(1);
              boardsList.add(boards);
              adCount = 1;
            } else {
              adCount++;
            }
            boardsList.add(list.get(i));
          }
          boardsAdapter.notifyDataSetChanged();
        } else {
          Logger.e(TAG, "boardsList is Null so not able to update RecyclerView");
        }
      }

      @Override
      public void onFailure(Exception e) {
        tvFetchingDataFromServer.setVisibility(View.GONE);
      }
    });

  }
  private void handleIntent() {
    if (getIntent().hasExtra("intentParentId") && parentId != 0) {
      fetchBoardsFromServer(parentId);
    }
  }
}
