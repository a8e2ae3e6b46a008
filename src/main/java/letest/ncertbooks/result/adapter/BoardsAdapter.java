/*
 * Grid adapter over a list of Boards, built on NativeAdsListAdapter, which is given the list and a
 * native ad layout. Each row shows the board's title. A tap opens ContentActivity with the board's
 * id as "board_category_id", but only when NetworkUtils reports a connection; otherwise a toast is
 * shown.
 */
package letest.ncertbooks.result.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.midanix.adapter.NativeAdsListAdapter;

import java.util.List;

import karnataka.board.textbooks.R;

import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.model.Boards;
import letest.ncertbooks.result.utils.NetworkUtils;
import letest.ncertbooks.result.utils.SharedPrefUtil;
import letest.ncertbooks.utils.Logger;

public class BoardsAdapter extends NativeAdsListAdapter {

    private String TAG = "BoardsAdapter";
    private List<Boards> arrayList;
    private Context mContext;

    /**
     * The same list is passed to the base class and kept here. Binding and clicks index arrayList
     * with the position the base class passes, so both must refer to one list.
     */
    public BoardsAdapter(Activity mContext, List<Boards> arrayList) {
        super(mContext, arrayList, R.layout.native_ad_result_app_install, null);
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use the same item_grid_result layout as MainAdapter.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_result, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Saved so the click handler can find this row's board; it is overwritten whenever a
            // recycled holder is bound again.
            holder.position = i;
            holder.title.setText(arrayList.get(i).getTitle());
            // The board image URL is only logged; mainImage is not set here.
            Logger.e(TAG, "==>" + SharedPrefUtil.getBoardImageUrl(arrayList.get(i).getImage()));

            Logger.e(TAG, i + "==>" + arrayList.get(i).getId());
        }
    }

    private void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        ImageView mainImage;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_cat_tv);
            mainImage = itemView.findViewById(R.id.item_cat_iv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // ContentActivity loads its content over the network, so without a connection the tap
            // shows a toast instead of opening it.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                Intent intent = new Intent(mContext, ContentActivity.class);
                // The key must match the one ContentActivity reads. An id of 0 would make it skip
                // loading.
                intent.putExtra("board_category_id", arrayList.get(position).getId());
                mContext.startActivity(intent);
            } else {
                showToast("No internet connection. ");
            }
        }
    }
}
