/*
 * Plain RecyclerView adapter over MainBean items. Each row shows a title and a drawable resource,
 * and a tap opens ContentActivity with the item's id as "board_category_id". Unlike BoardsAdapter,
 * it makes no network check before opening the screen.
 */
package letest.ncertbooks.result.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.model.MainBean;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private ArrayList<MainBean> arrayList;
    private Context mContext;

    /**
     * The list is kept by reference; getItemCount reads its current size each time.
     */
    public MainAdapter(Context mContext, ArrayList<MainBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_result, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Saved for onClick; recycled holders get the new position on every bind.
        holder.position = i;
        holder.title.setText(arrayList.get(i).getTitle());
        holder.mainImage.setImageResource(arrayList.get(i).getImgRes());

        // items at even positions get right padding
        if (i % 2 == 0) {
            holder.llBoardMainBox.setPadding(0, 0, 5, 0);
        } else {
            holder.llBoardMainBox.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        ImageView mainImage;
        LinearLayout llBoardMainBox;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_cat_tv);
            mainImage = itemView.findViewById(R.id.item_cat_iv);
            llBoardMainBox = itemView.findViewById(R.id.llBoardMainBox);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // ContentActivity requires a nonzero id under this key, or it loads nothing.
            Intent intent = new Intent(mContext, ContentActivity.class);
            intent.putExtra("board_category_id", arrayList.get(position).getId());
            mContext.startActivity(intent);

        }
    }
}
